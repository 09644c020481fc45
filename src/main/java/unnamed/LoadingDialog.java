/*
 * Builds a progress dialog already set to the app's loading message; callers can get one only
 * through create, since the constructor is private.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2910072.R;

/**
 * The "loading" dialog shown while a screen's data loads.
 */
public final class LoadingDialog extends ProgressDialog {
    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        return dialog;
    }
}
