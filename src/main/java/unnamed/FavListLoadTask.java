/*
 * Loads the first page of a favourite-item list for an action item behind a loading dialog. The
 * result is then either opened in BaseActivity or inserted inline as a CListView in a given
 * container. The constructor shows the dialog, and the background step builds the URL from the
 * action's parameters plus the common parameters and parses the reply into FavListResult.
 * onPostExecute picks the path by mode and response status, and shows a message on failure or on a
 * missing result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.CListView;

public final class FavListLoadTask extends AsyncTask {
    public FavListLoadTask(Context context, ActionItem item, int mode,
            InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // The dialog appears as soon as the task is constructed, before execute, and onPostExecute
        // dismisses it at its end.
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    private Context context;
    private ActionItem item;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private FavListResult result;
    private LoadingDialog dialog;
    private Intent intent;

    protected final Object doInBackground(Object[] params) {
        return loadFavList();
    }

    private FavListResult loadFavList() {
        try {
            Context ctx = this.context;
            String params = this.item.actionParam;
            String baseUrl = ServerConfig.getBaseUrl(ctx, "");
            StringBuilder urlBuilder = new StringBuilder();
            // The action parameter string goes after the ? unchanged, followed by CurrentPage=1
            // and PageSize=20. For example, params a=1 gives ...?a=1&CurrentPage=1&PageSize=20.
            String pageUrl = baseUrl + "/weshop/item/WsItemFavList."
                    + ServerConfig.pageExtension + "?" + params + "&CurrentPage=1&PageSize="
                    + 20;
            // The common parameters are appended straight after PageSize, with no separator added
            // here.
            String fullUrl = ServerConfig.getCommonParams(ctx);
            urlBuilder.append(pageUrl).append(fullUrl);
            fullUrl = urlBuilder.toString();
            this.result = new FavListResult(HttpClient
                    .request(ctx, fullUrl, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            // On exception the result field stays null, so onPostExecute shows the load-error
            // message.
            this.dialog.dismiss();
        }

        return this.result;
    }

    protected final void onPostExecute(Object value) {
        FavListResult loadResult = (FavListResult) value;
        // The field is tested rather than the passed value; both are the same object, because the
        // background step returns the field.
        if (this.result != null) {
            if (this.result.status.success) {
                // mode >= 0 opens a new screen, otherwise the list is added inline
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context,
                            BaseActivity.class);
                    this.intent.putExtra("ListInfo", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if (!this.item.keepHistory) {
                        // FLAG_ACTIVITY_NO_HISTORY
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the screen plainly and mode 1 starts it for a result with
                    // request code 60234; any other non-negative mode builds the intent but starts
                    // nothing.
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context)
                                .startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // The inline path needs context to be a BaseActivity and needs container and
                    // layoutParams to be non-null.
                    CListView wView = new CListView(this.context);
                    wView.setLayoutParams(this.layoutParams);
                    wView.bind((BaseActivity) this.context, this.item,
                            this.result);
                    this.container.addView(wView);
                }
            } else {
                // When the server answers with a failed status, its message is shown together with
                // the status object.
                ActionHelper.showMessage((Activity) this.context, this.result.status.message,
                        this.result.status);
            }
        } else {
            // A null result means the request or parsing threw, so a generic load-error string is
            // shown instead.
            ActionHelper.showMessage((Activity) this.context, this.context
                    .getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
        }

        this.dialog.dismiss();
        super.onPostExecute(loadResult);
    }
}
