/*
 * One lazily made shared instance that starts a fresh thread for every fetch, with no cap on how
 * many run at once.
 */
package com.torranix.android.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * GETs a url on a thread of its own and hands the UTF-8 body to the callback there.
 */
public class HttpFetcher {
	private static HttpFetcher instance;

	public static synchronized HttpFetcher getInstance() {
		if (instance == null) {
			instance = new HttpFetcher();
		}
		return instance;
	}

	public void fetch(final String url, final FetchCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String data = null;
				try {
					data = read(url);
				} catch (IOException e) {
				}
				// result is false only when read threw, and data is then null. The callback runs
				// on the worker thread, so UI work must be posted to the right thread by the
				// receiver.
				callback.onDataLoaded(data != null, data);
			}
		}).start();
	}

	private static String read(String url) throws IOException {
		InputStream in = new URL(url).openConnection().getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int count; (count = in.read(buffer)) != -1;) {
				out.write(buffer, 0, count);
			}
			// The whole body is buffered in memory and decoded as UTF-8, whatever charset the
			// server declares.
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
