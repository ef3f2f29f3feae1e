/*
 * Height in pixels of the default display, taken from the system resources.
 */
package com.torranix.android.util;

import android.content.res.Resources;

public class DisplayUtils {
	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
