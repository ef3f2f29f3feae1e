package com.torranix.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app on the TV stand-in against the content stand-in, waits for the home
 * screen, presses the keys of -Dkeys and prints what shows after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() throws Exception {
		Tv tv = new Tv();
		tv.frame();
		System.out.println(tv.describe());
		tv.until(tv::atHome);
		System.out.println(tv.describe());
		String keys = System.getProperty("keys", "").trim();
		for (String key : keys.isEmpty() ? new String[0] : keys.split("\\s+")) {
			tv.press(key);
			tv.frames(0.5f);
			System.out.println(key + ": " + tv.describe());
		}
	}
}
