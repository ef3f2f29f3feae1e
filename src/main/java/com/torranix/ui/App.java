/*
 * The libGDX game, one lazily made shared instance, which opens on StartScreen when created.
 */
package com.torranix.ui;

import com.badlogic.gdx.Game;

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
