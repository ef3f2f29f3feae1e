/*
 * Base for the app's screens. show routes input to the subclass's inputHandler and keeps Back
 * inside the app, while resize and dispose act on the stage only where one was made. Focus moves
 * by name: moveFocus looks the actor up anywhere under the stage root, clears the old entry's flag
 * and gives the new one keyboard focus. focusTarget is a name kept here for
 * FocusScrollBase.prepareScroll to scroll toward.
 */
package com.torranix.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.torranix.ui.widget.FocusActor;
import com.torranix.ui.widget.FocusGroup;

/**
 * A screen whose keys go to its input handler. Its stage, where it has one, holds the named
 * actors that the D-pad moves the focus between.
 */
public class BaseScreen implements Screen {
	protected Stage stage;
	protected InputHandlerBase inputHandler;
	private String focusTarget;

	@Override
	public void show() {
		// The subclass must set inputHandler before show, or no keys are handled.
		Gdx.input.setInputProcessor(inputHandler);
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
		if (stage != null) {
			// true recentres the camera, so stage coordinates start at the screen's bottom-left
			// corner.
			stage.getViewport().update(width, height, true);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		if (stage != null) {
			stage.dispose();
		}
	}

	public Actor getFocusedActor() {
		return stage == null ? null : stage.getKeyboardFocus();
	}

	public Actor findActor(String name) {
		return stage == null ? null : stage.getRoot().findActor(name);
	}

	/**
	 * Focuses the default entry of the first focus group on the stage.
	 */
	public void resetFocus() {
		// Needs a stage. With no FocusGroup on it, focus stays as it was.
		for (Actor actor : stage.getActors()) {
			if (actor instanceof FocusGroup) {
				moveFocus(((FocusGroup) actor).getDefaultFocusName(), null);
				return;
			}
		}
	}

	public String getFocusTarget() {
		return focusTarget;
	}

	public void setFocusTarget(String name) {
		focusTarget = name;
	}

	public void moveFocus(String name, FocusActor from) {
		Actor actor = findActor(name);
		// An unknown name, or a name that belongs to a non-focusable actor, changes nothing, and
		// the old entry also keeps its flag.
		if (!(actor instanceof FocusActor)) {
			return;
		}
		if (from != null) {
			from.setFocused(false);
		}
		((FocusActor) actor).setFocused(true);
		stage.setKeyboardFocus(actor);
	}
}
