package com.seltarex.ntsmcqs.extras;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A util class to handle asset loading in Android apps.
 *
 */
public class JsonAssetLoader {
	private static JSONObject jsonRoot;

	/**
	 * Parse a json string and keep it as the current root
	 *
	 * @param load Json text to parse
	 * @return The parsed json object, or the previous root if parsing failed
	 */
	public static JSONObject parseJson(String load) {
		try {
			jsonRoot = new JSONObject(load);
		} catch (JSONException e) {
			Log.i("JSON_ERROR", load);
			e.printStackTrace();
		}

		return jsonRoot;
	}

	public static JSONArray getJsonArray(String key) {
		if (jsonRoot.has(key)) {
			try {
				return jsonRoot.getJSONArray(key);
			} catch (JSONException jsex) {
				jsex.printStackTrace();
			}
		}
		return new JSONArray();
	}


	public static String readAsset(AssetManager am, String toLoad) throws IOException {
		InputStream is = am.open("jsondata/" + toLoad);
		int size = is.available();
		byte[] buffer = new byte[size];
		is.read(buffer);
		is.close();
		return new String(buffer, "UTF-8");
	}


	public static String[] loadJsonData(Context context) {

		AssetJsonLister assetJsonLister = new AssetJsonLister();
		return assetJsonLister.listJsonAssets(context, "jsondata");
	}
}
