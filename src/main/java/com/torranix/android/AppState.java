/*
 * Process-wide holder, made lazily on the first getInstance, that carries the media list from the
 * launcher to the player and keeps the player activity as controller. Both fields start null, and
 * getInstance is not synchronized.
 */
package com.torranix.android;

import android.app.Activity;

import java.util.ArrayList;

public class AppState {
	private static AppState instance;
	private ArrayList mediaList;
	private Activity controller;

	public static AppState getInstance() {
		if (instance == null) {
			instance = new AppState();
		}
		return instance;
	}

	public ArrayList getMediaList() {
		return mediaList;
	}

	public void setMediaList(ArrayList mediaList) {
		this.mediaList = mediaList;
	}

	public Activity getController() {
		return controller;
	}

	public void setController(Activity controller) {
		this.controller = controller;
	}
}
