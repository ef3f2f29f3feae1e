package com.torranix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torranix.host.ContentServer;
import com.torranix.host.Tv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@After
	public void restoreContent() {
		ContentServer.root = new File("stubs/content");
	}

	@Test
	public void opensHomeWithTheFeedAfterFourSeconds() throws Exception {
		Tv tv = new Tv();
		tv.frames(3.5f);
		assertEquals("splash: version 1.0 ", tv.describe());
		assertTrue(tv.until(() -> tv.screen() instanceof HomeScreen));
		assertEquals(Arrays.asList("Movies", "Shows"), tv.texts("menu-"));
	}

	@Test
	public void showsEachNetworkErrorAndExits() throws Exception {
		Path badFeed = Files.createTempDirectory("feed");
		Files.write(Files.createDirectory(badFeed.resolve("feed")).resolve("index.json"), "oops".getBytes());
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkInfo online = manager.getActiveNetworkInfo();
		String[][] cases = { { null, "网络未连接" }, { "target/none", "网络请求数据失败" }, { badFeed.toString(), "网络解析数据错误" } };
		for (String[] errorCase : cases) {
			shadowOf(manager).setActiveNetworkInfo(errorCase[0] == null ? null : online);
			if (errorCase[0] != null) {
				ContentServer.root = new File(errorCase[0]);
			}
			Tv tv = new Tv();
			tv.frames(3);
			assertEquals("splash: version 1.0 " + errorCase[1], tv.describe());
			assertTrue(tv.until(() -> tv.launcher.isFinishing()));
		}
	}

	@Test
	public void backLeavesTheSplash() throws Exception {
		Tv tv = new Tv();
		tv.press("back");
		assertEquals("exited", tv.describe());
	}
}
