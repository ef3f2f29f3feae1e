/*
 * Lazily made shared helper for folders under the app's cache directory.
 */
package com.torranix.android.util;

import android.content.Context;

import java.io.File;

public class StorageHelper {
	private static StorageHelper instance;

	public static StorageHelper getInstance() {
		if (instance == null) {
			instance = new StorageHelper();
		}
		return instance;
	}

	/**
	 * A folder of that name under the app's cache folder, made if missing; null if it can't be.
	 */
	public File getCacheDirectory(Context context, String name) {
		File dir = new File(context.getCacheDir(), name);
		// isDirectory is checked first because mkdirs returns false for a folder that already
		// exists. A plain file with that name gives null.
		return dir.isDirectory() || dir.mkdirs() ? dir : null;
	}
}
