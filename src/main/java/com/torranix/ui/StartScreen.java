/*
 * Splash screen that shows the app version and a status text while it checks the network, sets the
 * image cache directory, starts Preloader and fetches the menu feed, which DataLoadListener parses
 * into mediaItems. render() adds each frame's time to elapsedTime and then calls checkNext().
 * After at least 4 seconds, with Preloader.ready, data loaded and no error, it swaps in a
 * HomeScreen. On an error it exits the app 5.5 seconds after the error was reported, since each
 * error path resets elapsedTime to 0.
 */
package com.torranix.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.torranix.android.AndroidLauncher;
import com.torranix.android.util.AppInfo;
import com.torranix.android.util.HttpFetcher;
import com.torranix.android.util.StorageDirs;
import com.torranix.android.util.StorageHelper;
import com.torranix.ui.preload.Preloader;
import com.torranix.ui.sprite.ImageActor;
import com.torranix.ui.sprite.TextSprite;

import java.io.File;
import java.util.ArrayList;

public class StartScreen extends BaseScreen {

	private String dataUrl = "http://content.example/feed/";
	private ImageActor background;
	private ImageActor icon;
	private TextSprite titleItem;
	TextSprite messageItem;
	private Batch batch;
	private BitmapFont font;
	/**
	 * Seconds since show() or since the latest error, whichever came later.
	 */
	float elapsedTime;
	boolean networkError;
	/**
	 * Filled by DataLoadListener and handed on to HomeScreen.
	 */
	ArrayList mediaItems = new ArrayList();
	boolean hasData;

	public StartScreen() {
		super();
		inputHandler = new StartInputHandler(this);
	}

	private void loadData() {
		boolean connected = AndroidLauncher.getInstance().isNetworkConnected();
		networkError = !connected;
		// Without a connection the error text is set, but the feed fetch below is still started.
		if (networkError) {
			messageItem.setText("网络未连接");
			elapsedTime = 0.0f;
		}
		File cacheDir = StorageHelper.getInstance().getCacheDirectory(AndroidLauncher.getInstance(), "imageCache");
		if (cacheDir != null) {
			// Only set when a cache directory is available; otherwise the shared path keeps its
			// earlier value.
			StorageDirs.imageCachePath = cacheDir.getAbsolutePath();
		}
		HttpFetcher.getInstance().fetch(dataUrl, new DataLoadListener(this));
	}

	private void checkNext() {
		// An error exits 5.5 seconds after it is reported, even if the data arrived earlier.
		if (networkError && elapsedTime >= 5.5f) {
			dispose();
			pause();
			hide();
			AndroidLauncher.getInstance().exit();
		} else if (elapsedTime >= 4.0f && Preloader.ready) {
			// An error between 4 and 5.5 seconds also blocks the switch here, so the screen waits
			// for the exit branch.
			if (!hasData || networkError) {
				return;
			}
			dispose();
			pause();
			hide();
			// Resources are disposed before the new screen is set, so this screen must not be
			// drawn again after the switch.
			App.getInstance().setScreen(new HomeScreen(mediaItems));
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Each member is checked for null because dispose() can run before show() created them.
		if (background != null) {
			background.dispose();
		}
		if (icon != null) {
			icon.dispose();
		}
		if (messageItem != null) {
			messageItem.dispose();
		}
		if (titleItem != null) {
			titleItem.dispose();
		}
		if (batch != null) {
			batch.dispose();
		}
		if (font != null) {
			font.dispose();
		}
	}

	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		background.draw(batch);
		icon.draw(batch);
		titleItem.draw(batch, font);
		// The status text is drawn only while networkError is set.
		if (networkError && messageItem != null) {
			messageItem.draw(batch, font);
		}
		batch.end();
		// Time is added before checkNext, so each check sees the current frame's time.
		elapsedTime += Gdx.graphics.getDeltaTime();
		checkNext();
		super.render(delta);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void show() {
		super.show();
		font = new BitmapFont(Gdx.files.internal("font/hint.fnt"));
		batch = new SpriteBatch();
		background = new ImageActor();
		background.load("images/bg.jpg");
		icon = new ImageActor();
		icon.load("images/launcher_icon.png");
		icon.setFrame(700, 470, 605, 339);
		String version = AppInfo.getVersionName(AndroidLauncher.getInstance());
		titleItem = new TextSprite(version);
		titleItem.setFrame(860, 100, 200, 100);

		// messageItem must be created before loadData below, which writes to it when there is no
		// connection.
		messageItem = new TextSprite();
		messageItem.setBackground("images/menu_item_default.png");
		messageItem.setFrame(710, 20, 500, 100);

		Preloader.init();
		Preloader.load();
		loadData();
	}
}
