/*
 * Hosts the libGDX App in the launcher activity and starts PlayerController for videos.
 * getInstance returns null until the first onCreate has run.
 */
package com.torranix.android;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.torranix.android.player.PlayerController;
import com.torranix.ui.App;

import java.util.ArrayList;

/**
 * The launcher activity: it hosts the libGDX front end and starts the player.
 */
public class AndroidLauncher extends AndroidApplication {
	private static AndroidLauncher instance;

	public static AndroidLauncher getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initialize, so code run by the App can already reach this activity through
		// getInstance.
		instance = this;
		initialize(App.getInstance(), new AndroidApplicationConfiguration());
	}

	public boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null active network, meaning no connection at all, counts as disconnected.
		return info != null && info.isConnected();
	}

	public void playMedia(ArrayList mediaList, int index) {
		// The list travels through AppState rather than the intent, and PlayerController reads it
		// back in onCreate, so only the index goes in the extra.
		AppState.getInstance().setMediaList(mediaList);
		Intent intent = new Intent(this, PlayerController.class);
		intent.putExtra(PlayerController.EXTRA_INDEX, index);
		startActivity(intent);
	}
}
