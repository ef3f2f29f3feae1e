/*
 * unload and reload only drop and restore the reference. The shared cached texture itself is never
 * disposed here.
 */
package com.torranix.ui.widget;

import com.torranix.ui.cache.TextureCache;
import com.torranix.ui.entity.MediaBean;

/**
 * A video of the media page. Far from the focus it lets go of its texture.
 */
public class MediaItem extends FocusActor {
	public MediaItem(MediaBean mediaBean) {
		super(mediaBean.getTitle());
	}

	public void unload() {
		texture = null;
	}

	public void reload() {
		texture = TextureCache.getInstance().get(IMAGE);
	}
}
