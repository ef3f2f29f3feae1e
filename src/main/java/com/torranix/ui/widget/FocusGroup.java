/*
 * A Group that remembers by name which entry had focus last and which should get it first.
 */
package com.torranix.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Group;

public class FocusGroup extends Group {
	/**
	 * Null until set. MediaPage.reset clears it again.
	 */
	private String lastFocusName;
	private String defaultFocusName;

	public String getLastFocusName() {
		return lastFocusName;
	}

	public void setLastFocusName(String lastFocusName) {
		this.lastFocusName = lastFocusName;
	}

	public String getDefaultFocusName() {
		return defaultFocusName;
	}

	public void setDefaultFocusName(String defaultFocusName) {
		this.defaultFocusName = defaultFocusName;
	}
}
