/*
 * Fetches user info on a background thread while a loading dialog is shown, then acts on the
 * result on the UI thread. The constructor shows the dialog, doInBackground loads the data through
 * NetUtil.getUserInfo, and onPostExecute then takes one of three paths. It can start BaseActivity
 * with the action's details as extras, add a user info view to the given container, or show an
 * error message. The dialog is dismissed on each path. The mode argument picks between launching
 * and embedding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class ActionLoadTask extends AsyncTask {
    /**
     * Set on the background thread by loadUserInfo and read in onPostExecute. It stays null if the
     * fetch throws.
     */
    private UserInfo userInfo;
    private Context context;
    private ActionItem action;
    private String plusParams;
    private int mode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog dialog;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadUserInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The context must be an Activity for the message paths and for mode 1, and a BaseActivity
        // for a negative mode, or the casts fail.
        UserInfo userInfo = (UserInfo) result;
        if (userInfo != null) {
            if (userInfo.status.success) {
                // Mode 0 starts the activity, and mode 1 starts it for a result with a fixed
                // request code. Any other non-negative mode builds the intent but starts nothing.
                // A negative mode embeds the view instead.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("UserInfo", this.userInfo);
                    intent.putExtra("PlusParams", plusParams);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Actions without keepHistory launch with FLAG_ACTIVITY_NO_HISTORY, so the new
                    // screen is not kept on the back stack after it is left.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // negative mode: show the user info inside the given container
                    WeShopUserInfoView userInfoView = new WeShopUserInfoView(context);
                    // The view takes the caller-supplied layout params before it is added to the
                    // container.
                    userInfoView.setLayoutParams(layoutParams);
                    userInfoView.showUserInfo(((BaseActivity) context), this.userInfo, plusParams);
                    container.addView(userInfoView);
                }

            } else {
                // A reply that arrives but is unsuccessful shows the server's status message. A
                // null reply shows the generic failure string below.
                ActionHelper.showMessage((Activity) context, userInfo.status.message, userInfo.status);
            }
        } else {
            ActionHelper.showMessage((Activity) context, context.getString(R.string.actionfailed), null);
        }
        // Dismissed only after the result is handled, on both the success and the failure
        // branches.
        dialog.dismiss();
        super.onPostExecute(userInfo);
    }

    public ActionLoadTask(Context context, ActionItem action, String params, int mode, InnerItem item, LayoutRelative container, RelativeLayout.LayoutParams lps) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = item;
        this.container = container;
        this.layoutParams = lps;
        this.plusParams = params;
        // The dialog appears as soon as the task is constructed, before execute is called.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    /**
     * Exceptions from the network call are printed and swallowed, so a failure reaches
     * onPostExecute as null.
     */
    private UserInfo loadUserInfo() {
        try {
            userInfo = NetUtil.getUserInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }
}
