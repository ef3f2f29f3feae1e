/*
 * Main screen built with libGDX: a menu of categories on the left and a MediaPage of items fetched
 * per category on the right, driven by DpadNavigator. show() builds the stage and loads a
 * category's page through selectMedia, which clears the page and fetches the category URL with
 * HttpFetcher, handing the response to PageLoadListener. postMediaList passes a media list to
 * MediaListTask on the render thread. focusIndex, set when an item is chosen, decides which
 * far-off items updateVisibility unloads on hide and reloads on resume.
 */
package com.torranix.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SnapshotArray;
import com.torranix.android.util.HttpFetcher;
import com.torranix.ui.entity.MenuEntity;
import com.torranix.ui.image.ScreenScale;
import com.torranix.ui.widget.LoadingSpinner;
import com.torranix.ui.widget.MediaItem;
import com.torranix.ui.widget.PictureActor;
import com.torranix.ui.widget.ToastActor;
import com.torranix.ui.widget.list.MediaPage;
import com.torranix.ui.list.MenuList;

import java.util.ArrayList;

public class HomeScreen extends BaseScreen {

	MediaPage mediaPage;
	LoadingSpinner loadingSpinner;
	private ToastActor toast;

	/**
	 * Index of the media item last chosen for playback; updateVisibility counts distance from it.
	 */
	private int focusIndex;
	private ArrayList items = null;
	/**
	 * Starts at -1, so the first selectMedia call is never skipped by the same-index check.
	 */
	private int currentIndex = -1;
	String currentUrl;
	boolean urlReady;

	public HomeScreen(ArrayList mediaItems) {
		super();
		items = mediaItems;
		inputHandler = new DpadNavigator(this);
	}

	private void loadPage(String url, PageType type, LoadListener listener) {
		// The spinner is null until show() creates it, so a page load before that shows no
		// spinner.
		if (loadingSpinner != null) {
			loadingSpinner.show();
		}
		if (listener != null) {
			listener.onLoadStart();
		}
		HttpFetcher.getInstance().fetch(url, new PageLoadListener(this, listener, type));
	}

	void postMediaList(ArrayList mediaList, PageType pageType, LoadListener loadListener) {
		if (mediaList != null) {
			// Gdx.app.postRunnable runs the task on the render thread at the start of a later
			// frame, so page actors are built there rather than on the fetch callback's thread.
			Gdx.app.postRunnable(new MediaListTask(this, mediaList, loadListener));
		}
	}

	public void selectMedia(int index) {
		// Reselecting the category already shown is ignored, so its page is not fetched again.
		if (currentIndex == index) {
			return;
		}
		if (items == null || items.size() == 0) {
			return;
		}
		// The index must be within the menu list, otherwise ArrayList.get throws.
		MenuEntity item = (MenuEntity) items.get(index);
		String url = item.getUrl();
		// An empty URL leaves currentIndex unchanged, so the same index can be tried again.
		if (url == null || "".equals(url)) {
			return;
		}
		// The old items are disposed and the page reset before the new fetch, and the page is
		// placed at x 340 in scaled units.
		mediaPage.disposeItems();
		mediaPage.reset();
		mediaPage.setPosition(ScreenScale.toScreenX(340), 0);
		loadPage(url, PageType.anotherClass, null);
		// currentIndex changes only after the fetch has started.
		currentIndex = index;
	}

	public void reload(LoadListener loadListener) {
		// Does nothing until both urlReady and currentUrl are set.
		if (!urlReady || currentUrl == null) {
			return;
		}
		loadPage(currentUrl, PageType.anotherPage, loadListener);
	}

	// Releases or restores media items far away from the focused one.
	public void updateVisibility(boolean force) {
		if (mediaPage == null) {
			return;
		}
		SnapshotArray<Actor> actors = mediaPage.getChildren();
		// Pages with 9 or fewer children are left as they are.
		if (actors.size <= 9) {
			return;
		}
		int cnt = 0;
		int count = 0;
		for (Actor actor : actors) {
			++count;
			// count is the 1-based child position; with focusIndex 20 and 40 children, positions 1
			// to 11 and 29 to 40 are far and get unloaded or reloaded.
			if (count > focusIndex + 8 || count < focusIndex - 8) {
				if (actor instanceof MediaItem) {
					if (force) {
						((MediaItem) actor).unload();
					} else {
						((MediaItem) actor).reload();
					}
				}
				// Far children of any type count toward the cap, so at most 51 far children are
				// visited per call.
				++cnt;
				if (cnt > 50) {
					break;
				}
			}
		}
	}

	public void setFocusIndex(int index) {
		focusIndex = index;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void hide() {
		super.hide();
		// Hiding unloads far-off items; resume() reloads them.
		updateVisibility(true);
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void render(float delta) {
		// The base render runs before the screen is cleared and the stage drawn.
		super.render(delta);

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resume() {
		super.resume();
		updateVisibility(false);
	}

	@Override
	public void show() {
		super.show();

		stage = new Stage();

		PictureActor background = new PictureActor();
		background.load("images/bg.jpg");
		background.setFrame(0, 0, 1920, 1080);
		background.setZIndex(0);
		stage.addActor(background);

		PictureActor menuBackground = new PictureActor();
		menuBackground.load("images/menuview_bg.png");
		menuBackground.setZIndex(0);
		menuBackground.setFrame(0, 0, 300, 1080);
		stage.addActor(menuBackground);

		PictureActor iconView = new PictureActor();
		iconView.load("images/icon_128.png");
		iconView.setZIndex(10);
		iconView.setFrame(86, 870, 128, 128);
		stage.addActor(iconView);

		MenuList menuPage = new MenuList(items);
		menuPage.setName("menuPage");
		menuPage.setPosition(0, 0);
		menuPage.setSize(ScreenScale.toScreenX(300), ScreenScale.toScreenY(830));
		menuPage.setZIndex(10);
		menuPage.setGap(ScreenScale.toScreenY(10));
		menuPage.setItemSize(ScreenScale.toScreenY(250));
		menuPage.setPadding(ScreenScale.toScreenY(10));
		stage.addActor(menuPage);

		// Focus is reset after the menu is on the stage, so there is an item to focus.
		resetFocus();

		// mediaPage and loadingSpinner must exist before selectMedia below, which uses mediaPage
		// without a null check.
		mediaPage = new MediaPage();
		mediaPage.setPosition(ScreenScale.toScreenX(320), 0);
		mediaPage.setSize(ScreenScale.toScreenX(1570), ScreenScale.toScreenY(1020));
		mediaPage.setZIndex(0);
		mediaPage.setName("mediaPage");
		mediaPage.setGap(ScreenScale.toScreenY(24));
		mediaPage.setItemSize(ScreenScale.toScreenY(100));
		mediaPage.setPadding(ScreenScale.toScreenY(20));
		stage.addActor(mediaPage);

		loadingSpinner = new LoadingSpinner();
		loadingSpinner.load("images/loading_front.png");
		loadingSpinner.setFrame(1065, 385, 130, 130);
		loadingSpinner.setSize(100, 100);
		loadingSpinner.setOrigin(loadingSpinner.getWidth() / 2, loadingSpinner.getHeight() / 2);
		loadingSpinner.setZIndex(100);
		loadingSpinner.hide();
		stage.addActor(loadingSpinner);
		selectMedia(menuPage.getSelectedIndex());

		toast = new ToastActor();
		toast.setName("toast");
		toast.load("images/menu_item_default.png");
		toast.setFrame(710, 50, 500, 100);
		toast.setText("再按一次返回键退出", 40);
		toast.setZIndex(100);
		toast.hide();
		stage.addActor(toast);

		// If the menu's selected index is 0 this call returns at the same-index check; otherwise
		// it replaces that load with category 0.
		selectMedia(0);
	}
}
