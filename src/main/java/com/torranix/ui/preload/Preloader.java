/*
 * Warms TextureCache with a fixed set of images and marks completion in a static flag.
 */
package com.torranix.ui.preload;

import com.torranix.ui.cache.TextureCache;

/**
 * Loads the home screen's images into TextureCache while the splash shows.
 */
public class Preloader {
	public static boolean ready;

	private static final String[] IMAGES = { "images/bg.jpg", "images/menuview_bg.png", "images/icon_128.png",
			"images/loading_front.png", "images/menu_item_default.png", "images/item_focus.png" };

	public static void init() {
		// Run init before load, so that ready refers to this round's load.
		ready = false;
	}

	public static void load() {
		for (String path : IMAGES) {
			TextureCache.getInstance().get(path);
		}
		// ready turns true only after every image has loaded. A failing file throws before this
		// line.
		ready = true;
	}
}
