/*
 * Checks the splash screen through the Tv harness: its version line, the switch to home after four
 * seconds, the message and exit for each network failure, and Back leaving at once.
 */
package com.torranix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torranix.host.Tv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void opensHomeWithTheFeedAfterFourSeconds() throws Exception {
		Tv tv = new Tv();
		StartScreen splash = (StartScreen) tv.screen();
		assertEquals("splash: version 1.0 ", tv.describe());
		assertTrue(tv.until(() -> tv.screen() instanceof HomeScreen));
		assertTrue(splash.elapsedTime >= 4);
		assertEquals("[Movies, Shows]", tv.texts("menu-").toString());
	}

	@Test
	public void showsEachNetworkErrorAndExits() throws Exception {
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkInfo online = manager.getActiveNetworkInfo();
		// Each case is a content folder and the splash message expected with it, split at the
		// space.
		String[] cases = { "stubs/content 网络未连接", "target/none 网络请求数据失败", "stubs/errors/unreadable 网络解析数据错误" };
		for (String errorCase : cases) {
			// Only the first case has no active network; the others restore the info read before
			// the loop.
			shadowOf(manager).setActiveNetworkInfo(errorCase == cases[0] ? null : online);
			Tv tv = new Tv(errorCase.split(" ")[0]);
			assertTrue(tv.until(() -> tv.describe().equals("splash: version 1.0 " + errorCase.split(" ")[1])));
			assertTrue(tv.until(() -> tv.launcher.isFinishing()));
			// The exit comes no sooner than 5.5 s into the splash.
			assertTrue(((StartScreen) tv.screen()).elapsedTime >= 5.5f);
		}
	}

	@Test
	public void backLeavesTheSplash() throws Exception {
		Tv tv = new Tv();
		tv.press("back");
		assertEquals("exited", tv.describe());
	}
}
