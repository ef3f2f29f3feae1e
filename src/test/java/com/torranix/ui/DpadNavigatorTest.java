/*
 * Checks remote navigation on the home screen through the Tv harness: arrow focus moves, paging on
 * Up from the top row, and the toast-then-exit Back. Each test first waits until the first page
 * has loaded, so focus starts from the same actor.
 */
package com.torranix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torranix.host.Tv;
import com.torranix.ui.widget.ToastActor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DpadNavigatorTest {
	@Test
	public void movesByPositionAndJumpsBetweenMenuAndPage() throws Exception {
		Tv tv = new Tv();
		tv.until(tv::atHome);
		// Alternates a key with the actor expected in focus after it; for example, down gives
		// menu-1, then right gives media-0.
		String moves = "down menu-1 right media-0 up media-3 right media-4 left media-3 left menu-1 right media-3 down media-0";
		String[] steps = moves.split(" ");
		for (int step = 0; step < steps.length; step += 2) {
			tv.press(steps[step]);
			assertEquals(moves, steps[step + 1], tv.focus());
		}
	}

	@Test
	public void upFromTheTopRowLoadsTheNextPageOnce() throws Exception {
		Tv tv = new Tv();
		tv.until(tv::atHome);
		// the second Up finds the next page pending and is retried until it is in
		tv.press("right up up up");
		assertTrue(tv.until(() -> "media-6".equals(tv.focus())));
		assertEquals(12, tv.texts("media-").size());
		tv.press("up up");
		assertEquals("media-9", tv.focus());
		// No spinner shows, so the two extra Ups started no further load.
		assertTrue(tv.atHome());
	}

	@Test
	public void backShowsTheToastAndBackAgainExits() throws Exception {
		Tv tv = new Tv();
		tv.until(tv::atHome);
		ToastActor toast = (ToastActor) tv.screen().findActor("toast");
		tv.press("back");
		assertTrue(toast.isShowing());
		// About 2.5 s of frames, 25 at 0.1 s, hide the toast again.
		tv.frames(2.5f);
		assertFalse(toast.isShowing());
		tv.press("back");
		assertTrue(toast.isShowing());
		tv.press("back");
		assertEquals("exited", tv.describe());
	}
}
