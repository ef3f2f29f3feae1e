/*
 * Makes the grid report the height of all its content.
 */
package com.torranix.android.medialist;

import android.content.Context;
import android.widget.GridView;

/**
 * The list's grid, as tall as all its rows: the ScrollView around it does the scrolling.
 */
public class MediaGrid extends GridView {
	public MediaGrid(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with the largest size the spec's size bits can hold lets GridView measure every
		// row instead of capping the height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
