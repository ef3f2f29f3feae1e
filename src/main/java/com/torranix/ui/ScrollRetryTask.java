/*
 * A Timer task that calls DpadNavigator.onUp again when it fires, whatever state the page is in by
 * then.
 */
package com.torranix.ui;

import com.badlogic.gdx.utils.Timer;

/**
 * Presses Up again while the media page waits for its next page.
 */
class ScrollRetryTask extends Timer.Task {
	final DpadNavigator navigator;

	ScrollRetryTask(DpadNavigator dpadNavigator) {
		navigator = dpadNavigator;
	}

	@Override
	public void run() {
		navigator.onUp();
	}
}
