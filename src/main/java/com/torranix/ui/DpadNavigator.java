/*
 * Turns D-pad presses on a scene2d screen into focus moves between named FocusActor items. Each
 * direction first uses the neighbour name stored on the focused actor, then a lookup through
 * findXName, and stores that result on the actor for later presses. When no neighbour exists,
 * names decide the fallback: "media-N" items page or scroll their MediaPage, "menu-" items scroll
 * their list, and left/right jump between the "menuPage" and "mediaPage" groups, each remembering
 * its last focused name. Back must be pressed twice to exit, and Select either loads a menu
 * category or starts playback of a media item.
 */
package com.torranix.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Timer;
import com.torranix.android.AndroidLauncher;
import com.torranix.ui.cache.TextureCache;
import com.torranix.ui.widget.Direction;
import com.torranix.ui.widget.FocusActor;
import com.torranix.ui.widget.FocusGroup;
import com.torranix.ui.widget.FocusScrollBase;
import com.torranix.ui.widget.MenuButton;
import com.torranix.ui.widget.ToastActor;
import com.torranix.ui.widget.list.MediaPage;

import java.util.ArrayList;

public class DpadNavigator extends InputHandlerBase {
	public DpadNavigator(BaseScreen screen) {
		super(screen);
	}

	@Override
	protected void onUp() {
		Actor actor = screen.getFocusedActor();
		// With nothing focused, a press only restores the default focus and moves nothing.
		if (actor == null) {
			screen.resetFocus();
		} else if (actor instanceof FocusActor) {
			FocusActor focusActor = (FocusActor) actor;
			String upName = focusActor.getUpName();
			if (upName == null) {
				upName = findUpName(focusActor);
				if (upName == null) {
					String focusName = focusActor.getName();
					// Media items are named "media-N", where N is their index on the page.
					if (focusName.contains("media-")) {
						Group parent = focusActor.getParent();
						if ((parent == null) || !(parent instanceof MediaPage)) {
							return;
						}
						MediaPage mediaPage = (MediaPage) parent;
						// While the page is still fetching, the press is retried by
						// ScrollRetryTask after 0.2 seconds, on the shared Timer.
						if (mediaPage.isFetchPending()) {
							Timer.schedule(new ScrollRetryTask(this), 0.2f);
							return;
						}
						int itemCount = mediaPage.getItemCount();
						try {
							String[] nameSplit = focusActor.getName().split("-");
							int itemIndex = Integer.parseInt(nameSplit[1]);
							// Rows are taken as groups of three by integer division; with 10
							// items, index 9 gives 3 == 9/3, so it is in the last row and the page
							// scrolls or pages at its edge instead of moving focus.
							if (itemIndex / 3 == (itemCount - 1) / 3) {
								mediaPage.prepareScroll(Direction.down);
								mediaPage.handleEdge(Direction.down);
								return;
							}
							// Example with 10 items: from index 4 the target is "media-6"; with 7
							// items, index 5 has no index 7, so it falls back to "media-6".
							if (itemIndex + 2 < itemCount) {
								upName = String.format("%s%s%d", nameSplit[0], "-", itemIndex + 2);
							} else {
								upName = String.format("%s%s%d", nameSplit[0], "-", itemIndex + 1);
							}
							// Names found on this path are not stored on the actor, so they are
							// recomputed on every press as the page contents change.
							screen.setFocusTarget(upName);
							mediaPage.prepareScroll(Direction.down);
							screen.moveFocus(upName, focusActor);
							return;
						} catch (Exception e) {
							return;
						}
					}
					if (focusActor.getName().contains("menu-")) {
						Group parent = focusActor.getParent();
						// A menu item with no neighbour lets its scroll list react at its edge.
						if ((parent != null) && (parent instanceof FocusScrollBase)) {
							((FocusScrollBase) parent).handleEdge(Direction.down);
							return;
						}
					}
					return;
				}
				// Caching the lookup means later presses reuse this name even if the layout
				// changes.
				focusActor.setUpName(upName);
			}
			// The target is recorded and the parent scroll container prepared before focus
			// actually moves.
			screen.setFocusTarget(upName);
			Group parent = focusActor.getParent();
			if ((parent != null) && (parent instanceof FocusScrollBase)) {
				((FocusScrollBase) parent).prepareScroll(Direction.down);
			}
			screen.moveFocus(upName, focusActor);
		}
	}

	@Override
	protected void onDown() {
		Actor actor = screen.getFocusedActor();
		if (actor == null) {
			screen.resetFocus();
		} else if (actor instanceof FocusActor) {
			FocusActor focusActor = (FocusActor) actor;
			String downName = focusActor.getDownName();
			if (downName == null) {
				downName = findDownName(focusActor);
				if (downName == null) {
					// Only media and menu items have an edge action; other actors without a
					// neighbour ignore the press.
					if (!focusActor.getName().contains("media-") && !focusActor.getName().contains("menu-")) {
						return;
					}
					Group parent = focusActor.getParent();
					if ((parent != null) && (parent instanceof FocusScrollBase)) {
						((FocusScrollBase) parent).handleEdge(Direction.up);
					}
					return;
				}
				focusActor.setDownName(downName);
			}
			screen.setFocusTarget(downName);
			Group parent = focusActor.getParent();
			if ((parent != null) && (parent instanceof FocusScrollBase)) {
				((FocusScrollBase) parent).prepareScroll(Direction.up);
			}
			screen.moveFocus(downName, focusActor);
		}
	}

	@Override
	protected void onLeft() {
		Actor actor = screen.getFocusedActor();
		if (actor == null) {
			screen.resetFocus();
		} else if (actor instanceof FocusActor) {
			FocusActor focusActor = (FocusActor) actor;
			String leftName = focusActor.getLeftName();
			if (leftName == null) {
				leftName = findLeftName(focusActor);
				if (leftName == null) {
					String focusName = actor.getName();
					// This check matches any name containing "media", not only "media-N".
					if (focusName.contains("media")) {
						Actor menuBase = screen.findActor("menuPage");
						if ((menuBase != null) && (menuBase instanceof FocusGroup)) {
							// Focus returns to the menu item used last, or to the menu's default
							// item the first time.
							String menuName = ((FocusGroup) menuBase).getLastFocusName();
							if (menuName == null) {
								menuName = ((FocusGroup) menuBase).getDefaultFocusName();
							}
							Actor mediaBase = screen.findActor("mediaPage");
							if (mediaBase != null) {
								((FocusGroup) mediaBase).setLastFocusName(focusActor.getName());
								screen.moveFocus(menuName, (FocusActor) screen.getFocusedActor());
							}
							return;
						}
					}
					return;
				}
				focusActor.setLeftName(leftName);
			}
			screen.moveFocus(leftName, focusActor);
		}
	}

	@Override
	protected void onRight() {
		Actor actor = screen.getFocusedActor();
		if (actor == null) {
			screen.resetFocus();
		} else if (actor instanceof FocusActor) {
			FocusActor focusActor = (FocusActor) actor;
			String rightName = focusActor.getRightName();
			if (rightName == null) {
				rightName = findRightName(focusActor);
				if (rightName == null) {
					String focusName = actor.getName();
					// Mirrors onLeft: the menu side jumps into the media page at its remembered or
					// default item and records the menu item it left.
					if (focusName.contains("menu")) {
						Actor mediaBase = screen.findActor("mediaPage");
						if (mediaBase == null || !(mediaBase instanceof FocusGroup)) {
							return;
						}

						String mediaName = ((FocusGroup) mediaBase).getLastFocusName();
						if (mediaName == null) {
							mediaName = ((FocusGroup) mediaBase).getDefaultFocusName();
						}

						Actor menuBase = screen.findActor("menuPage");
						if (menuBase != null) {
							((FocusGroup) menuBase).setLastFocusName(focusActor.getName());
							screen.moveFocus(mediaName, (FocusActor) screen.getFocusedActor());
						}
					}
					return;
				} else {
					focusActor.setRightName(rightName);
				}
			}
			screen.moveFocus(rightName, focusActor);
		}
	}

	@Override
	protected void onBack() {
		if (screen == null) {
			return;
		}
		// Without a "toast" actor, Back does nothing.
		Actor toastActor = screen.findActor("toast");
		if (toastActor != null) {
			ToastActor toast = (ToastActor) toastActor;
			// A second press while the hint toast is showing clears the texture cache and exits;
			// otherwise the first press only shows the hint.
			if (toast.isShowing()) {
				TextureCache.getInstance().clear();
				TextureCache.destroy();
				AndroidLauncher.getInstance().exit();
			} else {
				toast.show();
			}
		}
	}

	@Override
	protected void onSelect() {
		Actor actor = screen.getFocusedActor();
		if (actor == null) {
			return;
		}
		String focusName = actor.getName();
		if (focusName.contains("menu-")) {
			// Assumes the screen is a HomeScreen and the actor a MenuButton.
			int position = ((MenuButton) actor).getIndex();
			((HomeScreen) screen).selectMedia(position);
			MenuButton.setSelectedIndex(position);
		} else if (focusName.contains("media-")) {
			try {
				// The index again comes from the "media-N" name; a failed parse is swallowed by
				// the empty catch and nothing plays.
				int index = Integer.parseInt(focusName.split("-")[1]);
				Group parent = actor.getParent();
				if (parent == null || !(parent instanceof MediaPage)) {
					return;
				}
				ArrayList mediaList = ((MediaPage) parent).getMediaList();
				((HomeScreen) screen).setFocusIndex(index);
				screen.pause();
				screen.hide();
				App.getInstance().pause();
				AndroidLauncher.getInstance().playMedia(mediaList, index);
			} catch (Exception e) {
			}
		}
	}
}
