/*
 * Keeps one shared progress dialog in a static field; showing creates it on demand, and dismissing
 * or cancelling closes it and clears the field so the next show builds a fresh one.
 */
package cn.zennovik.activity.util;

import android.content.Context;
import android.content.DialogInterface;

import cn.stzp.framework.view.CommonProgressDialog;

@Deprecated
public class ShowUtils {
	/**
	 * 显示进度条Dialog
	 */
	private static CommonProgressDialog progressDialog;

	public synchronized static void showProgressDialog(Context context) {
		if (context == null)
			return;
		if (progressDialog == null) {
			progressDialog = new CommonProgressDialog(context);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					dismissProgressDialog();
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			});
		}
		// Repeat calls while it shows do nothing, and a later context is ignored until the field
		// is cleared.
		if (progressDialog.getContext() != null && !progressDialog.isShowing())
			progressDialog.show();
	}

	public static void dismissProgressDialog() {
		if (progressDialog == null)
			return;
		if (progressDialog.getContext() != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}
}
