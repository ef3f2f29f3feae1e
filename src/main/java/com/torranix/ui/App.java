package com.torranix.ui;

import com.badlogic.gdx.Game;

/**
 * The libGDX application: it starts on the splash screen.
 */
public class App extends Game {
	private static App instance;

	public static App getInstance() {
		if (instance == null) {
			instance = new App();
		}
		return instance;
	}

	@Override
	public void create() {
		setScreen(new StartScreen());
	}
}
