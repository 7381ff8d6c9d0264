/*
 * Callbacks for confirming or cancelling an action in a MaterialDialog; each receives that dialog.
 */
package com.seltarex.ntsmcqs.extras;

import com.afollestad.materialdialogs.MaterialDialog;

public interface ItemActionListener {
	void onConfirm(MaterialDialog dialog);

	void onCancel(MaterialDialog dialog);
}
