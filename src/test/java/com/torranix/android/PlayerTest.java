/*
 * Robolectric tests of the player. Each test waits for atHome, passes "right right right ok" to
 * press, and compares what describe returns.
 */
package com.torranix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.VideoView;

import com.torranix.android.medialist.MediaListView;
import com.torranix.host.Tv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	/**
	 * Expected descriptions are this prefix followed by an ending such as "3.mp4".
	 */
	private static final String VIDEO = "player: plays http://content.example/video/m";

	private Tv play() throws Exception {
		Tv tv = new Tv();
		tv.until(tv::atHome);
		tv.press("right right right ok");
		return tv;
	}

	@Test
	public void okOnAMediaItemPlaysIt() throws Exception {
		assertEquals(VIDEO + "3.mp4", play().describe());
	}

	@Test
	public void theListMovesPlaysAndHides() throws Exception {
		Tv tv = play();
		// Steps alternate: the string given to press, then the ending describe should show after
		// it.
		String[] steps = { "down", "3.mp4, list shown at 2", "down ok", "4.mp4, list shown at 3", "ok", "4.mp4, list shown at 3",
				"right", "4.mp4", "up", "4.mp4, list shown at 3", "back", "4.mp4", "ok", "4.mp4, list shown at 3" };
		for (int step = 0; step < steps.length; step += 2) {
			tv.press(steps[step]);
			assertEquals(steps[step], VIDEO + steps[step + 1], tv.describe());
		}
		// After eight idle seconds on the main looper, with no key pressed, the list is expected
		// to be gone again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertEquals(VIDEO + "4.mp4", tv.describe());
	}

	@Test
	public void anEndedVideoIsFollowedByTheNextWrappingAround() throws Exception {
		Tv tv = play();
		VideoView videoView = (VideoView) Tv.field(tv.player, "videoView");
		// Each completion should play the following file, going from the sixth back to the first.
		for (String next : new String[] { "4", "5", "6", "1" }) {
			shadowOf(videoView).getOnCompletionListener().onCompletion(null);
			assertEquals(VIDEO + next + ".mp4", tv.describe());
		}
		MediaListView list = (MediaListView) Tv.field(tv.player, "mediaListView");
		// The expected titles pin moveSelection's results for these flag sets, and an empty list
		// must give null.
		assertEquals("Movie 2", list.moveSelection(true, true, true).getTitle());
		assertEquals("Movie 6", list.moveSelection(false, true, false).getTitle());
		list.setData(new java.util.ArrayList());
		assertNull(list.moveSelection(true, true, false));
	}
}
