/*
 * Builds RelativeLayout parameters that place a view of the given size at x, y by means of its
 * left and top margins.
 */
package com.torranix.android.util;

import android.widget.RelativeLayout;

public class LayoutUtils {
	public static RelativeLayout.LayoutParams createParams(int x, int y, int width, int height) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.leftMargin = x;
		params.topMargin = y;
		return params;
	}
}
