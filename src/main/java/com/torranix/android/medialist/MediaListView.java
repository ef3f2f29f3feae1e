/*
 * Shows the playlist as a one-column grid inside a scroll view for a player overlay, and drives
 * selection, playback and auto-hide from remote keys. The adapter is first filled from the
 * app-wide media list and can be replaced through setData. selectedPos tracks the entry that plays
 * and is moved by moveSelection, getMediaAt and the Enter key. ItemSelectionListener, show() and
 * Enter each restart an 8-second message 1 on handler, which AutoHideHandler turns into
 * hideList(). Hiding and playing go through the app's PlayerController rather than through this
 * view's own hide().
 */
package com.torranix.android.medialist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.torranix.android.R;
import com.torranix.android.AppState;
import com.torranix.android.player.PlayerController;
import com.torranix.android.util.DisplayUtils;
import com.torranix.android.util.LayoutUtils;
import com.torranix.ui.entity.MediaBean;

import java.util.ArrayList;

public class MediaListView extends RelativeLayout {

	/**
	 * Raw list of MediaBean entries set by setData; while it is null, getCount() is 0 and every
	 * lookup returns null.
	 */
	private ArrayList items;
	private MediaGrid grid;
	private ScrollView scrollView;

	/**
	 * Starts true, so show() only acts after hide() has run at least once.
	 */
	private boolean visible = true;
	/**
	 * Screen height, used by scrollToView as the lower edge a row must not pass.
	 */
	private int listOffset;
	/**
	 * Index of the entry that plays; it is also the row highlighted when the list is shown again.
	 */
	private int selectedPos;

	private MediaAdapter adapter = null;
	/**
	 * Reused buffer for getLocationOnScreen, so each selection change allocates nothing.
	 */
	private int[] locationOnScreen = new int[2];

	/**
	 * Must exist before ItemSelectionListener fires, because the listener posts hide messages to
	 * it.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new AutoHideHandler(this);

	public MediaListView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		scrollView = new ScrollView(context);
		scrollView.setBackgroundResource(R.drawable.medialist_bg);
		super.addView(scrollView, LayoutUtils.createParams(0, 0, 530, ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout layout = new LinearLayout(context);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		scrollView.addView(layout, layoutParams);

		grid = new MediaGrid(context);
		grid.setNumColumns(1);
		grid.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		grid.setSelected(true);
		grid.setSelector(R.drawable.gridview_item_selector);
		layout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		adapter = new MediaAdapter(context);
		// Initial contents come from AppState, before any setData call.
		adapter.setItems(AppState.getInstance().getMediaList());
		grid.setAdapter(adapter);
		grid.setOnItemSelectedListener(new ItemSelectionListener(this));
		grid.setOnItemClickListener(new ItemClickListener(this));
		listOffset = DisplayUtils.getScreenHeight();
	}

	// Scrolls the list so that the given item stays within the visible area.
	void scrollToView(View subView) {
		subView.getLocationOnScreen(locationOnScreen);
		int subBottom = locationOnScreen[1] + subView.getHeight();
		// Example with a 1080-pixel screen: a row at y 1000 with height 120 ends at 1120, so
		// offset is 40 and the view scrolls down by 40 pixels.
		int offset = subBottom - listOffset;
		if (offset > 0) {
			scrollView.smoothScrollBy(0, offset);
			return;
		}
		// A row whose top is above the screen scrolls up by that negative amount; a fully visible
		// row causes no scroll.
		if (locationOnScreen[1] < 0) {
			scrollView.smoothScrollBy(0, locationOnScreen[1]);
		}
	}

	private void refreshData() {
		// With null items the adapter keeps its previous contents.
		if (items != null) {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
			grid.requestFocus();
		}
	}

	final void hideList() {
		// The controller decides how to hide the list; AutoHideHandler and the Back key both route
		// through here.
		PlayerController controller = (PlayerController) AppState.getInstance().getController();
		controller.showMediaList(false);
	}

	private int getCount() {
		return items == null ? 0 : items.size();
	}

	public MediaBean getMediaAt(int index) {
		if (items == null || items.size() == 0) {
			return null;
		}
		// A negative index means "the current selection", so getMediaAt(-1) returns the playing
		// entry.
		if (index < 0) {
			index = selectedPos;
		}
		// The index must be below the item count, otherwise ArrayList.get throws
		// IndexOutOfBoundsException after selectedPos was already changed.
		setPos(index);
		return (MediaBean) items.get(index);
	}

	public MediaBean moveSelection(boolean forward, boolean goOnCycle, boolean doNotMove) {
		if (getCount() <= 0) {
			return null;
		}
		int index = selectedPos;
		// The index wraps: with 5 items, forward from 4 gives 0 and backward from 0 gives 4.
		if (forward) {
			if (index < getCount() - 1) {
				++index;
			} else {
				index = 0;
			}
		} else {
			if (index > 0) {
				--index;
			} else {
				index = getCount() - 1;
			}
		}

		// With doNotMove the neighbour is only peeked at and selectedPos stays where it is.
		if (!doNotMove) {
			selectedPos = index;
		}
		return doNotMove ? (MediaBean) items.get(index) : getMediaAt(index);
	}

	public boolean isVisible() {
		return visible;
	}

	public void show() {
		if (!visible) {
			// Raising the view first keeps it above sibling views while it is shown again.
			bringToFront();
			// highlight the entry that plays
			grid.setSelection(selectedPos);
			setVisibility(View.VISIBLE);
			// hide the list again after 8 seconds without input
			if (handler.hasMessages(1)) {
				handler.removeMessages(1);
			}
			handler.sendEmptyMessageDelayed(1, 8000L);
			visible = true;
		}
	}

	public void hide() {
		if (visible) {
			setVisibility(View.INVISIBLE);
			visible = false;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only Right checks the key action; Back and Enter run for down and up events alike.
		int keyCode = event.getKeyCode();
		// Back is consumed without reaching the grid.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideList();
			return true;
		}
		// Focus is pulled back to the grid, so the keys below act on its current row.
		grid.requestFocus();
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			int selectedItemPosition = grid.getSelectedItemPosition();
			// Pressing Enter on the entry that already plays is consumed with no effect.
			if (selectedPos == selectedItemPosition) {
				return true;
			}
			MediaBean mediaBean = (MediaBean) grid.getItemAtPosition(selectedItemPosition);
			if (mediaBean != null) {
				if (handler.hasMessages(1)) {
					handler.removeMessages(1);
				}
				// Choosing an entry counts as input, so the hide countdown restarts.
				handler.sendEmptyMessageDelayed(1, 8000L);
				PlayerController controller = (PlayerController) AppState.getInstance().getController();
				controller.playItem(selectedItemPosition);
				// selectedPos is updated only after playItem is called and only when the row held
				// a MediaBean.
				selectedPos = selectedItemPosition;
			}
			return true;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// Only the down event triggers the controller, so a single press runs handleRightKey
			// once.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				PlayerController controller = (PlayerController) AppState.getInstance().getController();
				controller.handleRightKey();
			}
			return true;
		}
		// Any other key, such as the up and down arrows, goes to the grid, whose selection changes
		// then reach ItemSelectionListener.
		return grid.dispatchKeyEvent(event);
	}

	public int getPos() {
		return selectedPos;
	}

	public void setData(ArrayList items) {
		this.items = items;
		refreshData();
	}

	public void setPos(int selectedPos) {
		this.selectedPos = selectedPos;
	}
}
