/*
 * Feeds a list of MediaBean items to an adapter view as one TextView per title, reusing the view
 * it is given when there is one.
 */
package com.torranix.android.medialist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torranix.ui.entity.MediaBean;

import java.util.ArrayList;

public class MediaAdapter extends BaseAdapter {
	private final Context context;
	private ArrayList items;

	public MediaAdapter(Context context) {
		this.context = context;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// Until setItems is called the list is null and shows as empty.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows its slot, not its item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are assumed to be TextViews made here.
		TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
		view.setText(((MediaBean) getItem(position)).getTitle());
		view.setTextSize(24);
		return view;
	}
}
