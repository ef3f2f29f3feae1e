/*
 * Receives item clicks from a MediaListView's grid and keeps that view as owner; the click
 * callback has an empty body, since Enter and center keys are handled in
 * MediaListView.dispatchKeyEvent.
 */
package com.torranix.android.medialist;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	ItemClickListener(MediaListView mediaListView) {
		owner = mediaListView;
	}

	final MediaListView owner;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
