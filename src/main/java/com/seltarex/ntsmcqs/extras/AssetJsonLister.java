package com.seltarex.ntsmcqs.extras;

import android.content.Context;

import java.io.IOException;

/**
 * Lists the file names (without the folder) under a folder of the app's assets.
 */
public class AssetJsonLister {

	public String[] listJsonAssets(Context context, String folder) {
		try {
			return context.getAssets().list(folder);
		} catch (IOException e) {
			e.printStackTrace();
			return new String[0];
		}
	}
}
