/*
 * Runs on the looper of the thread that constructs it and, for message code 1, hides its owner's
 * media list through hideList().
 */
package com.torranix.android.medialist;

import android.os.Handler;
import android.os.Message;

class AutoHideHandler extends Handler {
    final MediaListView owner;

    AutoHideHandler(MediaListView mediaListView) {
        owner = mediaListView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
		case 1:
            owner.hideList();
			break;
		}
    }
}
