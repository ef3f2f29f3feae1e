/*
 * Draws its background image, then its text, centred across by the font and up and down by hand.
 */
package com.torranix.ui.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.torranix.ui.image.ScreenScale;

/**
 * A line of text centred in its frame, over an optional background image.
 */
public class TextSprite extends ImageActor {
	private String text;

	public TextSprite() {
		this("");
	}

	public TextSprite(String text) {
		this.text = text;
	}

	public void setBackground(String path) {
		load(path);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void draw(Batch batch, BitmapFont font) {
		draw(batch);
		// font.draw takes the top of the capitals, so placing it half a cap height above the
		// frame's middle centres them. For example, y 0 and height 100 on a 1080-high screen with
		// cap height 20 give 50 + 10 = 60.
		float top = ScreenScale.toScreenY(y + height / 2) + font.getCapHeight() / 2;
		font.draw(batch, text, ScreenScale.toScreenX(x), top, ScreenScale.toScreenX(width), Align.center, false);
	}
}
