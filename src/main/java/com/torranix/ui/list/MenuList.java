/*
 * Builds a one-column list of MenuButtons for the given categories, laid out from the top.
 */
package com.torranix.ui.list;

import com.torranix.ui.entity.MenuEntity;
import com.torranix.ui.widget.FocusScrollBase;
import com.torranix.ui.widget.MenuButton;

import java.util.ArrayList;

/**
 * The categories, one MenuButton each, named menu-0, menu-1, ... from the top down.
 */
public class MenuList extends FocusScrollBase {
	public MenuList(ArrayList<MenuEntity> items) {
		super(1, false);
		for (int idx = 0; idx < items.size(); idx++) {
			MenuButton button = new MenuButton(idx, items.get(idx).getTitle());
			button.setName("menu-" + idx);
			addActor(button);
		}
		// The selection is one static index in MenuButton, so building any list resets it to the
		// first category.
		MenuButton.setSelectedIndex(0);
		setDefaultFocusName("menu-0");
	}

	public int getSelectedIndex() {
		return MenuButton.getSelectedIndex();
	}
}
