package com.torranix.ui.widget;

/**
 * Turns while a page loads.
 */
public class LoadingSpinner extends PictureActor {
	@Override
	public void act(float delta) {
		super.act(delta);
		rotateBy(-360 * delta);
	}
}
