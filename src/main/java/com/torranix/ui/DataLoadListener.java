/*
 * Parses the start screen's feed response into MenuEntity entries on StartScreen.mediaItems and
 * sets hasData. On failure it flags networkError, shows an error text and resets elapsedTime, so
 * the exit delay in checkNext counts from the error. The JSON holds a count "num" and objects
 * keyed "1" to "num", each with "url" and "title".
 */
package com.torranix.ui;

import com.torranix.android.util.FetchCallback;
import com.torranix.ui.entity.MenuEntity;

import org.json.JSONObject;

class DataLoadListener implements FetchCallback {

    DataLoadListener(StartScreen startScreen) {
        owner = startScreen;
    }

    final StartScreen owner;

    @Override
	public void onDataLoaded(boolean result, String data) {
		if (!result) {
			owner.networkError = true;
			owner.messageItem.setText("网络请求数据失败");
			owner.elapsedTime = 0.0f;
		} else {
			try {
				JSONObject rootObj = new JSONObject(data);
				int num = rootObj.getInt("num");
				// A zero or negative count returns without setting hasData, so StartScreen never
				// moves on to HomeScreen.
				if (num <= 0) {
					return;
				}
				for (int idx = 1; idx <= num; idx++) {
					// Keys are the decimal index, for example {"num":2,"1":{…},"2":{…}} yields
					// entries with ids "1" and "2".
					String key = String.format("%d", idx);
					// A missing key or field makes org.json throw JSONException, caught below;
					// entries added before that stay in mediaItems while hasData stays false.
					JSONObject itemObj = rootObj.getJSONObject(key);
					if (itemObj != null) {
						MenuEntity item = new MenuEntity();
						item.setId("" + idx);
						item.setUrl(itemObj.getString("url"));
						item.setTitle(itemObj.getString("title"));
						owner.mediaItems.add(item);
					}
				}
				owner.hasData = true;
			} catch (Exception e) {
				owner.networkError = true;
				owner.messageItem.setText("网络解析数据错误");
				owner.elapsedTime = 0.0f;
			}
		}
	}
}
