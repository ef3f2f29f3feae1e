/*
 * Owns a texture of its own, unlike the cached ones the widgets share. It draws that texture
 * scaled from layout units to screen pixels.
 */
package com.torranix.ui.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.torranix.ui.image.ScreenScale;

/**
 * An image drawn by a screen with its own batch. The frame is given for a 1920 x 1080 screen
 * and fills it unless set.
 */
public class ImageActor {
	private Texture texture;
	protected float x;
	protected float y;
	protected float width = 1920;
	protected float height = 1080;

	public void load(String path) {
		// The previous texture is freed first, so repeated loads do not pile up GPU memory.
		dispose();
		texture = new Texture(Gdx.files.internal(path));
	}

	public void setFrame(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void draw(Batch batch) {
		// Drawing before any load draws nothing.
		if (texture != null) {
			batch.draw(texture, ScreenScale.toScreenX(x), ScreenScale.toScreenY(y), ScreenScale.toScreenX(width),
					ScreenScale.toScreenY(height));
		}
	}

	/**
	 * Safe to call more than once. After it, draw does nothing until the next load.
	 */
	public void dispose() {
		if (texture != null) {
			texture.dispose();
			texture = null;
		}
	}
}
