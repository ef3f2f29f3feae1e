/*
 * Every setter lays out the whole group again, and so does prepareScroll after it shifts the
 * offset. The group's own width and height must be set for the layout to mean anything.
 */
package com.torranix.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.torranix.ui.App;
import com.torranix.ui.BaseScreen;

/**
 * Lays its entries out in rows of the given number of columns, from the top down or from the
 * bottom up, and scrolls them so that the focused entry stays inside.
 */
public class FocusScrollBase extends FocusGroup {
	private final int columns;
	private final boolean upward;
	private float gap;
	private float itemSize;
	private float padding;
	private float scroll;

	public FocusScrollBase(int columns, boolean upward) {
		this.columns = columns;
		this.upward = upward;
	}

	public void setGap(float gap) {
		this.gap = gap;
		layoutItems();
	}

	public void setItemSize(float itemSize) {
		this.itemSize = itemSize;
		layoutItems();
	}

	public void setPadding(float padding) {
		this.padding = padding;
		layoutItems();
	}

	protected void resetScroll() {
		scroll = 0;
		layoutItems();
	}

	protected void layoutItems() {
		// The column width shares what padding and gaps leave. For example, width 960, padding 20,
		// 3 columns and gap 10 give (960 - 40 - 20) / 3 = 300.
		float width = (getWidth() - 2 * padding - (columns - 1) * gap) / columns;
		int index = 0;
		for (Actor actor : getChildren()) {
			float rowOffset = (index / columns) * (itemSize + gap);
			// Upward fills rows from the bottom edge, otherwise from the top. scroll is added
			// either way, so a positive scroll moves every entry up.
			float y = upward ? padding + rowOffset : getHeight() - padding - itemSize - rowOffset;
			actor.setBounds(padding + (index % columns) * (width + gap), y + scroll, width, itemSize);
			index++;
		}
	}

	public void prepareScroll(Direction direction) {
		Actor target = findActor(((BaseScreen) App.getInstance().getScreen()).getFocusTarget());
		if (target == null) {
			return;
		}
		// above is how far the target reaches past the top padding, and below is how far it sits
		// under the bottom padding. For a target shorter than the inner height only one can be
		// positive, and the shift brings that edge just inside.
		float above = target.getY() + target.getHeight() - (getHeight() - padding);
		float below = padding - target.getY();
		if (above > 0) {
			scroll -= above;
		} else if (below > 0) {
			scroll += below;
		}
		layoutItems();
	}

	public void handleEdge(Direction direction) {
	}
}
