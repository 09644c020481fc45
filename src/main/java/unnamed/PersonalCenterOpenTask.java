/*
 * Loads page 1 of an action's list, twenty entries, in the background behind a loading dialog. For
 * a mode of 0 or above it opens BaseActivity with the page, the action and its ids as extras. For
 * a negative mode it builds a WeShopPersonalCenterView from the page and adds it to the given
 * container. The dialog is shown by the constructor and dismissed in onPostExecute, so one
 * instance covers one load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterOpenTask extends AsyncTask
{
    private Context context;
    private Intent intent;
    private OrderListPageResult orderListPage;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    public PersonalCenterOpenTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative relative, RelativeLayout.LayoutParams params)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = relative;
        this.layoutParams = params;

        // The dialog appears when the task is built, not when execute is called.
        this.progressDialog = LoadingDialog.create(this.context);
        this.progressDialog.show();
    }

    private OrderListPageResult loadAction()
    {
        try {
            // On any exception the field stays null, and onPostExecute then reports that as a load
            // error.
            this.orderListPage = NetUtil.getOrderListPage(this.context, this.actionItem.actionParam, 1, 20);
        }
        catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }

        return this.orderListPage;
    }

    protected final Object doInBackground(Object[] params) {
        return loadAction();
    }

    protected final void onPostExecute(Object result) {
        OrderListPageResult response = (OrderListPageResult)result;

        // Reads the field set in the background rather than the passed result; both hold the same
        // page.
        if (this.orderListPage != null) {
            if (this.orderListPage.status.success) {
                // Mode 0 starts the screen, mode 1 starts it for a result with request code 60234,
                // and a negative mode embeds the page in the container instead.
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("HomePage", this.orderListPage);
                    this.intent.putExtra("ActionItem", this.actionItem);

                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);

                    this.intent.putExtra("InnerItem", this.innerItem);

                    if (!this.actionItem.keepHistory) {
                        // The screen is kept out of the back stack.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopPersonalCenterView customContainerView = new WeShopPersonalCenterView(this.context);
                    customContainerView.setLayoutParams(this.layoutParams);
                    // In this embedded mode the context must be a BaseActivity, or the cast throws
                    // ClassCastException.
                    customContainerView.bindData((BaseActivity)this.context, this.actionItem, this.orderListPage);
                    this.container.addView(customContainerView);
                }
            } else {
                // A page that loaded but reports failure shows the server's status message instead
                // of opening anything.
                ActionHelper.showMessage((Activity)this.context, this.orderListPage.status.message, this.orderListPage.status);
            }
        }
        else {
            ActionHelper.showMessage((Activity)this.context, this.context.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
        }

        // Dismissed after each branch above, so success, server failure and load error all close
        // the dialog.
        this.progressDialog.dismiss();

        super.onPostExecute(response);
    }
}
