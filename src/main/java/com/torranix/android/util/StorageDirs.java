/*
 * Static slot for the image cache folder path, null until assigned.
 */
package com.torranix.android.util;

public class StorageDirs {
	public static String imageCachePath;
}
