/*
 * Maps D-pad, Back, Escape, centre and Enter presses to overridable hooks that do nothing here. It
 * also gives subclasses a geometric search for the neighbour in each direction. The screen is kept
 * so that subclasses can move focus on it.
 */
package com.torranix.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.torranix.ui.widget.FocusActor;

/**
 * Turns remote keys into on* calls, and finds the entry beside a focused one.
 */
public class InputHandlerBase extends InputAdapter {
	protected BaseScreen screen;

	public InputHandlerBase(BaseScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean keyDown(int keycode) {
		switch (keycode) {
		case Input.Keys.DPAD_UP:
			onUp();
			break;
		case Input.Keys.DPAD_DOWN:
			onDown();
			break;
		case Input.Keys.DPAD_LEFT:
			onLeft();
			break;
		case Input.Keys.DPAD_RIGHT:
			onRight();
			break;
		case Input.Keys.BACK:
		case Input.Keys.ESCAPE:
			onBack();
			break;
		case Input.Keys.DPAD_CENTER:
		case Input.Keys.ENTER:
			onSelect();
			break;
		// Any other key returns false, so libGDX can hand it on.
		default:
			return false;
		}
		return true;
	}

	protected void onUp() {
	}

	protected void onDown() {
	}

	protected void onLeft() {
	}

	protected void onRight() {
	}

	protected void onBack() {
	}

	protected void onSelect() {
	}

	protected String findUpName(FocusActor actor) {
		// libGDX's y axis points up, so Up looks for larger y and Down for smaller y.
		return findName(actor, 0, 1);
	}

	protected String findDownName(FocusActor actor) {
		return findName(actor, 0, -1);
	}

	protected String findLeftName(FocusActor actor) {
		return findName(actor, -1, 0);
	}

	protected String findRightName(FocusActor actor) {
		return findName(actor, 1, 0);
	}

	/**
	 * The nearest visible entry of the same group that lies beyond the given side (dx, dy) and in
	 * line with the actor, or null. Entries of other groups are reached by the navigator's jumps.
	 */
	private String findName(FocusActor actor, int dx, int dy) {
		Group parent = actor.getParent();
		if (parent == null) {
			return null;
		}
		String name = null;
		float nearest = Float.MAX_VALUE;
		for (Actor other : parent.getChildren()) {
			// Only visible FocusActor siblings qualify.
			if (other == actor || !(other instanceof FocusActor) || !other.isVisible()) {
				continue;
			}
			float offsetX = other.getX() - actor.getX();
			float offsetY = other.getY() - actor.getY();
			// distance is the offset along the asked direction alone. For example, for Up (0, 1)
			// an entry 120 above scores 120, while one 40 below scores -40 and is dropped.
			float distance = dx * offsetX + dy * offsetY;
			// In line means within one actor size across the direction. Moving left or right, an
			// entry whose y differs by less than the actor's height counts. Moving up or down, the
			// test uses the width.
			boolean inLine = dx != 0 ? Math.abs(offsetY) < actor.getHeight() : Math.abs(offsetX) < actor.getWidth();
			// The strict comparison keeps the first of equally near entries in child order.
			if (distance > 0 && inLine && distance < nearest) {
				nearest = distance;
				name = other.getName();
			}
		}
		return name;
	}
}
