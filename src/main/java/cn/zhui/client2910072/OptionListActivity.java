/*
 * Runs the options screen. onCreate reads the "isFromUserInfo" and "HideAccount" extras, creates a
 * loading dialog, sets the title and adds an OptionListLayout. initOptions then builds the rows
 * into optionList, each an OptionItem carrying one of the action codes below.
 */
package cn.zhui.client2910072;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options list: local settings, update check, the account menu and log out.
 */
public class OptionListActivity extends BaseActivity {
    /** Row actions, as OptionListAdapter picks each row's listener. */
    static final int OPTION_SETTINGS = 2;
    static final int OPTION_UPDATE = 3;
    static final int OPTION_ACCOUNT = 5;
    static final int OPTION_LOGOUT = 7;

    public ListView optionList;
    public boolean useAltIcons = false;
    /**
     * Bound to the main looper, so posts from background work reach the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean fromUserInfo;
    /**
     * Comes from the "HideAccount" extra; when true, the list has three rows instead of four.
     */
    private boolean hideAccount;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        hideAccount = getIntent().getBooleanExtra("HideAccount", false);
        progressDialog = LoadingDialog.create(this);
        showTitle(getString(R.string.item_title_set), null);
        contentLayout.addView(new OptionListLayout(this, this));
    }

    public static ProgressDialog getProgressDialog(OptionListActivity a) {
        return a.progressDialog;
    }

    /** Fills the list; the account menu is left out while the account is hidden. */
    public static void initOptions(OptionListActivity a) {
        ArrayList items = new ArrayList();
        items.add(new OptionItem(a, a.getString(R.string.option_settings), OPTION_SETTINGS));
        items.add(new OptionItem(a, a.getString(R.string.option_update), OPTION_UPDATE));
        if (!a.hideAccount) {
            items.add(new OptionItem(a, a.getString(R.string.option_account), OPTION_ACCOUNT));
        }
        items.add(new OptionItem(a, a.getString(R.string.option_logout), OPTION_LOGOUT));
        // optionList must already be assigned before this runs; this class never sets it, so it is
        // null until another class does.
        a.optionList.setAdapter(new OptionListAdapter(a, a, items));
    }
}
