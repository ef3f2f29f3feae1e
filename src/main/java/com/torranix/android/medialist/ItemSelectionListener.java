/*
 * Reacts to selection changes in the media grid: it scrolls the owner's list so the newly selected
 * row is on screen, then restarts the owner's 8-second auto-hide message.
 */
package com.torranix.android.medialist;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
	final MediaListView owner;

	ItemSelectionListener(MediaListView mediaListView) {
		owner = mediaListView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		synchronized (view) {
			owner.scrollToView(view);
		}
		// Removing any pending message 1 first keeps only one queued, so the hide countdown always
		// starts from the latest selection.
		if (owner.handler.hasMessages(1)) {
			owner.handler.removeMessages(1);
		}
		owner.handler.sendEmptyMessageDelayed(1, 8000L);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
