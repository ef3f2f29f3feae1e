/*
 * Base of the focusable scene2d entries. It draws a background texture, swapped for the shared
 * focus image while focused, with its text centred over it. The four neighbour names are plain
 * slots that navigation code fills and reads, and nothing here computes them. Images and font come
 * from TextureCache, so clearing that cache leaves the texture held here disposed.
 */
package com.torranix.ui.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.torranix.ui.cache.TextureCache;

/**
 * An entry that the D-pad can focus. The names of its neighbours are kept once found; the focused
 * entry draws on the focus image.
 */
public class FocusActor extends Actor {
	protected static final String IMAGE = "images/menu_item_default.png";
	private static final String FOCUS_IMAGE = "images/item_focus.png";

	private String upName;
	private String downName;
	private String leftName;
	private String rightName;
	private boolean focused;
	protected Texture texture;
	private final String text;

	public FocusActor(String text) {
		this.text = text;
		// texture is protected so subclasses can replace or drop it. While it is null and the
		// entry is unfocused, only the text is drawn.
		texture = TextureCache.getInstance().get(IMAGE);
	}

	public String getUpName() {
		return upName;
	}

	public void setUpName(String upName) {
		this.upName = upName;
	}

	public String getDownName() {
		return downName;
	}

	public void setDownName(String downName) {
		this.downName = downName;
	}

	public String getLeftName() {
		return leftName;
	}

	public void setLeftName(String leftName) {
		this.leftName = leftName;
	}

	public String getRightName() {
		return rightName;
	}

	public void setRightName(String rightName) {
		this.rightName = rightName;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The focus image is fetched at every draw, so it loads at the first focus if nothing
		// preloaded it.
		Texture background = focused ? TextureCache.getInstance().get(FOCUS_IMAGE) : texture;
		if (background != null) {
			batch.draw(background, getX(), getY(), getWidth(), getHeight());
		}
		BitmapFont font = TextureCache.getInstance().getFont();
		// The font's y is the top of the capitals, so half of height plus cap height centres them.
		// For example, y 0, height 80 and cap height 20 give 50.
		font.draw(batch, text, getX(), getY() + (getHeight() + font.getCapHeight()) / 2, getWidth(), Align.center, false);
	}
}
