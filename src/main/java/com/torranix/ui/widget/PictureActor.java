/*
 * Draws a cached texture with the actor's position, size, origin, scale and rotation, so actions
 * such as LoadingSpinner's turning take effect.
 */
package com.torranix.ui.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.torranix.ui.cache.TextureCache;
import com.torranix.ui.image.ScreenScale;

/**
 * An image on the stage. The frame is given for a 1920 x 1080 screen.
 */
public class PictureActor extends Actor {
	private Texture texture;

	public void load(String path) {
		texture = TextureCache.getInstance().get(path);
	}

	public void setFrame(float x, float y, float width, float height) {
		// setFrame takes layout units and converts them, while a plain setBounds takes pixels.
		setBounds(ScreenScale.toScreenX(x), ScreenScale.toScreenY(y), ScreenScale.toScreenX(width),
				ScreenScale.toScreenY(height));
	}

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// load must run before the first draw. Rotation turns around the origin, which is the
		// lower-left corner unless set.
		batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation(), 0, 0, texture.getWidth(), texture.getHeight(), false, false);
	}
}
