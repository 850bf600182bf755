/*
 * Shows a dialog only when it has an owner activity that is not finishing. show() is posted to
 * that activity's decor view, so it runs on the UI thread after the current message. The boolean
 * reports whether the show was scheduled, not whether the dialog actually appeared.
 */
package com.selvoRa.warofempire.ysdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

/**
 * Dialog utils
 */
public class DialogUtils {

    private static final String TAG = "DialogUtils";

    private DialogUtils() {
    }

    public static boolean showSelf(final Dialog dialog) {
        if (dialog == null) {
            return false;
        }

        final Activity act = dialog.getOwnerActivity();
        if (act == null) {
            Log.e(TAG, "act is null");
            return false;
        }

        // A finishing activity's window may be gone by the time show() runs, so its dialogs are
        // skipped and logged instead.
        if (act.isFinishing()) {
            Log.e(TAG, "activity is finishing");
            return false;
        }

        try {
            act.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                }
            });
            return true;
        } catch (Exception e) {
            Log.e(TAG, "showSelf error " + e.getLocalizedMessage());
            return false;
        }
    }
}
