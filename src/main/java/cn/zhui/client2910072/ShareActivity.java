/*
 * Shows the share choices. onCreate reads the action item, title, image URL and description from
 * the intent, adds four ShareItem rows with codes 1 to 4, and gives the list a ShareItemAdapter
 * and a ShareItemClickListener. The rest of the sharing state (the loading dialog, the fetched
 * form list and the sharing flag) lives in fields that other classes read and write through the
 * static accessors, and showMessage opens an alert whose OK button gets this activity.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ApiFormList;
import unnamed.LoadingDialog;
import unnamed.ShareMessageOkListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * Lists the share targets; picking one fetches its share form and opens it.
 */
public class ShareActivity extends Activity {
    /**
     * Made while the activity is constructed on the main thread, so it posts to that thread's
     * looper.
     */
    private Handler handler = new Handler();
    private ArrayList shareItems = new ArrayList();
    private ActionHolder actionHolder;
    private String shareTitle;
    private String shareImageUrl;
    private String shareDescription;
    /**
     * Stays null until setProgressDialog is called; onCreate never creates one.
     */
    private LoadingDialog progressDialog;
    private ApiFormList response;
    private boolean sharing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        actionHolder = new ActionHolder((ActionItem) getIntent().getSerializableExtra("ActionItem"));
        // Title has no default and is null when absent, unlike the two extras below, which fall
        // back to an empty string.
        shareTitle = getIntent().getStringExtra("Title");
        shareImageUrl = getIntent().hasExtra("ImageURL") ? getIntent().getStringExtra("ImageURL") : "";
        shareDescription = getIntent().hasExtra("Description") ? getIntent().getStringExtra("Description") : "";
        shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat_friend), 1));
        shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_wechat_moments), 2));
        shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
        shareItems.add(new ShareItem(this, R.drawable.share_sms, getString(R.string.share_sms), 4));
        ListView list = (ListView) findViewById(R.id.share_list);
        list.setAdapter(new ShareItemAdapter(this, this, shareItems));
        list.setOnItemClickListener(new ShareItemClickListener(this));
    }

    /**
     * The dialog is built on the given context, which may differ from the activity passed to the
     * OK listener.
     */
    public static void showMessage(ShareActivity activity, Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, new ShareMessageOkListener(activity)).show();
    }

    public static ArrayList getShareItems(ShareActivity a) { return a.shareItems; }
    public static ActionHolder getActionHolder(ShareActivity a) { return a.actionHolder; }
    public static String getShareTitle(ShareActivity a) { return a.shareTitle; }
    public static String getShareImageUrl(ShareActivity a) { return a.shareImageUrl; }
    public static String getShareDescription(ShareActivity a) { return a.shareDescription; }
    public static Handler getHandler(ShareActivity a) { return a.handler; }
    public static LoadingDialog getProgressDialog(ShareActivity a) { return a.progressDialog; }
    public static void setProgressDialog(ShareActivity a, LoadingDialog d) { a.progressDialog = d; }
    public static ApiFormList getResponse(ShareActivity a) { return a.response; }
    public static void setResponse(ShareActivity a, ApiFormList r) { a.response = r; }
    public static boolean isSharing(ShareActivity a) { return a.sharing; }
    public static void setSharing(ShareActivity a, boolean s) { a.sharing = s; }
}
