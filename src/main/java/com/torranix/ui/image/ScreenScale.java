/*
 * Scales the 1920 by 1080 layout units by the current window size. For example, x 960 on a
 * 1280-wide window gives 640.
 */
package com.torranix.ui.image;

import com.badlogic.gdx.Gdx;

/**
 * Layouts are given for a 1920 x 1080 screen and scaled to the real one.
 */
public class ScreenScale {
	public static float toScreenX(float x) {
		return x * Gdx.graphics.getWidth() / 1920f;
	}

	public static float toScreenY(float y) {
		return y * Gdx.graphics.getHeight() / 1080f;
	}
}
