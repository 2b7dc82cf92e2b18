// Stand-in for the NIM UIKit common.ui.dialog.EasyAlertDialogHelper: a one-button alert (the
// method name's spelling is the kit's).
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class EasyAlertDialogHelper {
    public static AlertDialog showOneButtonDiolag(Context context, int titleResId, int msgResId, int buttonResId,
                                                  boolean cancelable, final View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setMessage(msgResId)
                .setCancelable(cancelable)
                .setPositiveButton(buttonResId, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onClick(null);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
