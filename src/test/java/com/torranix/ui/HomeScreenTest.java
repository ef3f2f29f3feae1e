/*
 * Checks what the home screen shows: the spinner while a page loads, loading a category with OK,
 * an empty page when the feed fails, and texture unloading on hide. The checks read the Tv
 * harness's one-line describe() and the texts of the actors named menu-N and media-N.
 */
package com.torranix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torranix.host.Tv;
import com.torranix.ui.widget.MenuButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	@Test
	public void showsTheFirstCategoryWithASpinnerWhileItLoads() throws Exception {
		Tv tv = new Tv();
		assertTrue(tv.until(() -> tv.screen() instanceof HomeScreen));
		// Focus starts on menu-0 with no items while the first page loads.
		assertEquals("home: menu [Movies, Shows] media [] focus menu-0 loading", tv.describe());
		assertTrue(tv.until(tv::atHome));
		assertEquals("[Movie 1, Movie 2, Movie 3, Movie 4, Movie 5, Movie 6]", tv.texts("media-").toString());
	}

	@Test
	public void okOnAMenuEntryLoadsItsPageOnce() throws Exception {
		Tv tv = new Tv();
		tv.until(tv::atHome);
		tv.press("down ok");
		assertTrue(tv.describe().endsWith("media [] focus menu-1 loading"));
		assertTrue(tv.until(tv::atHome));
		assertEquals("[Show 1, Show 2, Show 3, Show 4]", tv.texts("media-").toString());
		assertEquals(1, MenuButton.getSelectedIndex());
		// OK again on the chosen entry shows no spinner and keeps the four shows, so the page is
		// not fetched again.
		tv.press("ok");
		assertEquals(4, tv.texts("media-").size());
		assertTrue(tv.atHome());
	}

	@Test
	public void aMissingOrUnreadablePageLeavesAnEmptyPage() throws Exception {
		Tv tv = new Tv("stubs/errors");
		assertTrue(tv.until(tv::atHome));
		tv.press("down ok");
		assertTrue(tv.until(tv::atHome));
		// The failed page of B leaves no items and no spinner, and focus stays on menu-1.
		assertEquals("home: menu [A, B] media [] focus menu-1", tv.describe());
	}

	@Test
	public void hideUnloadsFarItemsAndResumeReloadsThem() throws Exception {
		Tv tv = new Tv();
		tv.until(tv::atHome);
		tv.press("right up up");
		assertTrue(tv.until(() -> tv.texts("media-").size() == 12));
		tv.screen().hide();
		// Hide keeps media-7's texture but drops media-8's, and resume brings back the far ones.
		assertNotNull(Tv.field(tv.screen().findActor("media-7"), "texture"));
		assertNull(Tv.field(tv.screen().findActor("media-8"), "texture"));
		tv.screen().resume();
		assertNotNull(Tv.field(tv.screen().findActor("media-11"), "texture"));
	}
}
