/*
 * Keeps its beans in step with its MediaItem children, each named by the list size at the moment
 * it was added. Through LoadListener it tracks whether a page fetch is pending. Reaching the down
 * edge asks the current HomeScreen to reload it.
 */
package com.torranix.ui.widget.list;

import com.torranix.ui.App;
import com.torranix.ui.HomeScreen;
import com.torranix.ui.LoadListener;
import com.torranix.ui.entity.MediaBean;
import com.torranix.ui.widget.Direction;
import com.torranix.ui.widget.FocusScrollBase;
import com.torranix.ui.widget.MediaItem;

import java.util.ArrayList;

/**
 * The videos of a category, named media-0, media-1, ... in rows of three from the bottom up, so
 * that DpadNavigator's Up goes to higher indexes and the top row is the edge where the next page
 * loads.
 */
public class MediaPage extends FocusScrollBase implements LoadListener {
	private final ArrayList<MediaBean> mediaList = new ArrayList<MediaBean>();
	private boolean fetchPending;

	public MediaPage() {
		super(3, true);
		setDefaultFocusName("media-0");
	}

	public void addItems(ArrayList<MediaBean> items) {
		for (MediaBean mediaBean : items) {
			MediaItem item = new MediaItem(mediaBean);
			// Names come from the list size, so they carry on across pages. After disposeItems
			// they start from 0 again.
			item.setName("media-" + mediaList.size());
			mediaList.add(mediaBean);
			addActor(item);
		}
		layoutItems();
	}

	public int getItemCount() {
		return mediaList.size();
	}

	public ArrayList<MediaBean> getMediaList() {
		return mediaList;
	}

	public void disposeItems() {
		// clearChildren only detaches the items. Their textures are shared from TextureCache and
		// stay loaded.
		clearChildren();
		mediaList.clear();
	}

	public void reset() {
		setLastFocusName(null);
		fetchPending = false;
		// reset keeps the items but scrolls back and forgets the last focus. Call disposeItems as
		// well to empty the page.
		resetScroll();
	}

	public boolean isFetchPending() {
		return fetchPending;
	}

	@Override
	public void handleEdge(Direction direction) {
		// Only the down edge reacts, and the current screen must be a HomeScreen.
		if (direction == Direction.down) {
			((HomeScreen) App.getInstance().getScreen()).reload(this);
		}
	}

	@Override
	public void onLoadStart() {
		fetchPending = true;
	}

	@Override
	public void onLoadDone() {
		fetchPending = false;
	}
}
