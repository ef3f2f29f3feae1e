/*
 * Turns clockwise, one full turn per second, while it acts.
 */
package com.torranix.ui.widget;

public class LoadingSpinner extends PictureActor {
	@Override
	public void act(float delta) {
		super.act(delta);
		rotateBy(-360 * delta);
	}
}
