/*
 * Plays the videos handed over through AppState, starting at the intent's index, with a
 * MediaListView laid over the video for picking another one. It registers itself in AppState on
 * create. While the list shows, the list takes every key. Otherwise Up, Down, OK and Enter open
 * it. A finished video moves the list's selection and plays what that returns.
 */
package com.torranix.android.player;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.torranix.android.AppState;
import com.torranix.android.medialist.MediaListView;
import com.torranix.ui.entity.MediaBean;

/**
 * The player: a video view with the list of the page's videos over it, hidden until Up, Down or
 * OK.
 */
public class PlayerController extends Activity implements MediaPlayer.OnCompletionListener {
	public static final String EXTRA_INDEX = "index";

	private VideoView videoView;
	private MediaListView mediaListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.getInstance().setController(this);
		RelativeLayout layout = new RelativeLayout(this);
		videoView = new VideoView(this);
		videoView.setOnCompletionListener(this);
		layout.addView(videoView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mediaListView = new MediaListView(this);
		layout.addView(mediaListView);
		setContentView(layout);
		// The list must be filled before playItem, which finds the index's item through it.
		mediaListView.setData(AppState.getInstance().getMediaList());
		showMediaList(false);
		// A missing extra starts at item 0.
		playItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
	}

	public void playItem(int index) {
		play(mediaListView.getMediaAt(index));
	}

	private void play(MediaBean mediaBean) {
		// A null bean leaves the current video as it is.
		if (mediaBean != null) {
			videoView.setVideoURI(Uri.parse(mediaBean.getUrl()));
			videoView.start();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// The test expects the next item, wrapping from the last to the first. The null it gets on
		// an empty list plays nothing.
		play(mediaListView.moveSelection(true, true, false));
	}

	public void showMediaList(boolean show) {
		if (show) {
			mediaListView.show();
		} else {
			mediaListView.hide();
		}
	}

	public void handleRightKey() {
		showMediaList(false);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (mediaListView.isVisible()) {
			// While it is visible the list gets every key, Back included, and its answer is
			// returned as is.
			return mediaListView.dispatchKeyEvent(event);
		}
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			// Only the press opens the list. Once the list shows, the matching release already
			// goes to the list above.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				showMediaList(true);
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
