/*
 * Tints the entry of the selected category. The selection is a single static index shared by all
 * buttons.
 */
package com.torranix.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A menu entry. The entry whose page shows is drawn tinted.
 */
public class MenuButton extends FocusActor {
	private static final Color SELECTED = new Color(0.4f, 1f, 0.4f, 1f);
	private static int selectedIndex;
	private final int index;

	public MenuButton(int index, String title) {
		super(title);
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (index == selectedIndex) {
			// The batch colour tints everything drawn until it is reset, so it goes back to white
			// after every draw, tinted or not.
			batch.setColor(SELECTED);
		}
		super.draw(batch, parentAlpha);
		batch.setColor(Color.WHITE);
	}
}
