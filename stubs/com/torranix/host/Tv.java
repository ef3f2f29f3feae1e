package com.torranix.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.VideoView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.torranix.android.AndroidLauncher;
import com.torranix.android.medialist.MediaListView;
import com.torranix.android.player.PlayerController;
import com.torranix.ui.App;
import com.torranix.ui.BaseScreen;
import com.torranix.ui.HomeScreen;
import com.torranix.ui.StartScreen;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the TV that runs the app under Robolectric: a GL that draws nothing, a frame pump
 * in place of the GL thread, and the remote's keys.
 */
public class Tv {
	private static final GL10 GL10_STANDIN = proxy(GL10.class);
	private static final Map<String, Integer> KEYS = Map.of("up", KeyEvent.KEYCODE_DPAD_UP, "down",
			KeyEvent.KEYCODE_DPAD_DOWN, "left", KeyEvent.KEYCODE_DPAD_LEFT, "right", KeyEvent.KEYCODE_DPAD_RIGHT, "ok",
			KeyEvent.KEYCODE_DPAD_CENTER, "back", KeyEvent.KEYCODE_BACK);
	public final AndroidLauncher launcher;
	public PlayerController player;

	public Tv() throws Exception {
		this("stubs/content");
	}

	/** Starts the app with the content of that folder. */
	public Tv(String content) throws Exception {
		ContentServer.start(new File(content));
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		Gdx.gl = Gdx.gl20 = proxy(GL20.class);
		graphics().onSurfaceChanged(GL10_STANDIN, 1920, 1080);
	}

	/** Past the splash, with the page of the chosen category in. */
	public boolean atHome() {
		return screen() instanceof HomeScreen && !describe().contains("loading");
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type) {
		// Unlike a real GL, this draws nothing: each call answers 1, true, a fixed version string
		// or null.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (method.getName().startsWith("glGet") && args != null) {
				for (Object arg : args) {
					if (arg instanceof IntBuffer) {
						((IntBuffer) arg).put(0, 1);
					}
				}
			}
			Class<?> result = method.getReturnType();
			return result == int.class ? 1 : result == boolean.class ? true : result == String.class ? "OpenGL ES 2.0" : null;
		});
	}

	private static AndroidGraphics graphics() {
		return (AndroidGraphics) Gdx.graphics;
	}

	/**
	 * Draws one frame 0.1 s after the last (libGDX times frames by the real clock), then runs what
	 * the main thread has due. As on a TV, a finished activity draws no more.
	 */
	public void frame() throws InterruptedException {
		Thread.sleep(100);
		if (!launcher.isFinishing()) {
			graphics().onDrawFrame(GL10_STANDIN);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	public void frames(float seconds) throws InterruptedException {
		for (int count = 0; count < seconds * 10; count++) {
			frame();
		}
	}

	/** Draws frames until the condition holds, for at most 20 s. */
	public boolean until(BooleanSupplier condition) throws InterruptedException {
		for (int count = 0; count < 200 && !condition.getAsBoolean(); count++) {
			frame();
		}
		return condition.getAsBoolean();
	}

	public BaseScreen screen() {
		return (BaseScreen) App.getInstance().getScreen();
	}

	/** Presses remote keys by name (up, down, left, right, ok, back), then draws a frame. */
	public void press(String keys) throws InterruptedException {
		for (String key : keys.split(" ")) {
			for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
				KeyEvent event = new KeyEvent(action, KEYS.get(key));
				if (player != null && !player.isFinishing()) {
					player.dispatchKeyEvent(event);
				} else {
					graphics().getView().dispatchKeyEvent(event);
				}
			}
		}
		frame();
		Intent started = shadowOf(launcher).getNextStartedActivity();
		if (started != null) {
			player = Robolectric.buildActivity(PlayerController.class, started).setup().get();
		}
	}

	/** The named actor's field, read as the screen shows it. */
	public static Object field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (ReflectiveOperationException e) {
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** The texts of the actors named prefix0, prefix1, ... */
	public List<Object> texts(String prefix) {
		List<Object> texts = new ArrayList<Object>();
		for (Actor actor; (actor = screen().findActor(prefix + texts.size())) != null;) {
			texts.add(field(actor, "text"));
		}
		return texts;
	}

	public String focus() {
		Actor actor = screen().getFocusedActor();
		return actor == null ? null : actor.getName();
	}

	/** What shows now, in a line. */
	public String describe() {
		if (player != null && !player.isFinishing()) {
			MediaListView list = (MediaListView) field(player, "mediaListView");
			String playing = shadowOf((VideoView) field(player, "videoView")).getVideoURIString();
			return "player: plays " + playing + (list.isVisible() ? ", list shown at " + list.getPos() : "");
		}
		if (launcher.isFinishing()) {
			return "exited";
		}
		Object shown = screen();
		if (shown instanceof StartScreen) {
			Object message = field(field(shown, "messageItem"), "text");
			return "splash: version " + field(field(shown, "titleItem"), "text") + " " + message;
		}
		Actor spinner = (Actor) field(shown, "loadingSpinner");
		return "home: menu " + texts("menu-") + " media " + texts("media-") + " focus " + focus()
				+ (spinner.isVisible() ? " loading" : "");
	}
}
