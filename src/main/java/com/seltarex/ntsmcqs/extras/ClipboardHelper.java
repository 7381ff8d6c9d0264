/*
 * Copies a question's text to the system clipboard as plain text and shows a short toast saying
 * whether the copy worked.
 */
package com.seltarex.ntsmcqs.extras;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ClipboardHelper {
	public static void copyToClipboard(
			Context context,
			String questionTxt) {

		ClipboardManager clipboard = (ClipboardManager)
				context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The first argument is only the clip's label; the text that is pasted is questionTxt.
		ClipData clip = ClipData.newPlainText("find us on playstore \"sampledev ntsmcqs\n", questionTxt);
		try {
			clipboard.setPrimaryClip(clip);
			Toast.makeText(context, "Question Copied", Toast.LENGTH_SHORT).show();
		} catch (NullPointerException ne) {
			Log.d("CopyManager", "copyToClip: ", ne);
			Toast.makeText(context, "Error Occurred In Copy Manager", Toast.LENGTH_SHORT).show();
		}
	}
}
