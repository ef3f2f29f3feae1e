/*
 * Handles keys on the start screen, where only Back does anything.
 */
package com.torranix.ui;

import com.torranix.android.AndroidLauncher;

/**
 * The splash has nothing to focus: Back leaves the app.
 */
class StartInputHandler extends InputHandlerBase {
	StartInputHandler(StartScreen startScreen) {
		super(startScreen);
	}

	@Override
	protected void onBack() {
		// exit closes the hosting activity.
		AndroidLauncher.getInstance().exit();
	}
}
