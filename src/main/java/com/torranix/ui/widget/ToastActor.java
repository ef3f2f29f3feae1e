/*
 * Shows text over its background and hides itself two seconds after each show.
 */
package com.torranix.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.torranix.ui.cache.TextureCache;

/**
 * A message that shows for two seconds.
 */
public class ToastActor extends PictureActor {
	private String text;
	private float textScale;

	public void setText(String text, int size) {
		this.text = text;
		// The scale makes one line size pixels high. For example, size 48 with a 32-pixel line
		// height gives 1.5. getFont loads the font if needed.
		textScale = size / TextureCache.getInstance().getFont().getLineHeight();
	}

	@Override
	public void show() {
		// Clearing the pending actions restarts the timer, so a repeated show gets a full two
		// seconds.
		clearActions();
		super.show();
		addAction(Actions.delay(2f, Actions.hide()));
	}

	public boolean isShowing() {
		return isVisible();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		BitmapFont font = TextureCache.getInstance().getFont();
		font.getData().setScale(textScale);
		font.draw(batch, text, getX(), getY() + (getHeight() + font.getCapHeight()) / 2, getWidth(), Align.center, false);
		// The font is shared, so its scale goes back to 1 for the other widgets.
		font.getData().setScale(1);
	}
}
