/*
 * Shows a person's detail page as a ListView of rows parsed from the page HTML. The entry method
 * renders a page already fetched; loadContent fetches it again through NetUtil on whichever thread
 * runs it and posts the outcome to the handler, where a successful status renders the rows and a
 * failed one opens a dialog of the status's actions. getLoadContent hands that runnable to other
 * classes.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ContentResult;
import unnamed.HtmlPageInfo;
import unnamed.NetUtil;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDetailItem;
import unnamed.PersonDialogClickListener;

/**
 * A person's detail page: rows of header image, title, subtitle, a picture or a person's card,
 * and content.
 */
public class PersonDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ListView listView;
    /**
     * Bound to the thread that builds the view, so the posted results and dialogs run there.
     */
    private Handler handler = new Handler();
    private Runnable loadContent = new Runnable() {
        @Override
        public void run() {
            try {
                final HtmlPageInfo page = NetUtil.loadHtmlPage(activity, actionItem.zid, actionItem.actionId, "",
                        actionItem.actionParam, 1, 0, "", "", 200, actionItem, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The status decides between rendering the rows and offering the error
                        // dialog.
                        if (page.status.success) {
                            show(page);
                        } else {
                            showError(page.status);
                        }
                    }
                });
            } catch (final Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any failure is shown as its message; String.valueOf turns a null message
                        // into the text "null".
                        ActionHelper.showMessage(activity, String.valueOf(e.getMessage()), null);
                    }
                });
            }
        }
    };

    public PersonDetailPageView(Context context) {
        super(context);
        listView = new ListView(context);
        // The list fills the whole layout.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows page, the detail page of actionItem. */
    public void a(BaseActivity activity, ActionItem actionItem, HtmlPageInfo page) {
        // Stored before show, and loadContent reads both, so this must run before that runnable
        // does.
        this.activity = activity;
        this.actionItem = actionItem;
        show(page);
    }

    private void show(HtmlPageInfo page) {
        ArrayList<PersonDetailItem> items = new ArrayList<PersonDetailItem>();
        // A parse failure is logged and the list shows no rows.
        try {
            items = PersonDetailItem.parse(page.html);
        } catch (Exception e) {
            NetUtil.logWarn("PersonDetail", String.valueOf(e));
        }
        listView.setAdapter(new PersonDetailAdapter(this, activity, items));
    }

    /** Offers a failed status's actions and a reload unless hidden. */
    private void showError(ContentResult status) {
        ArrayList names = new ArrayList();
        for (int i = 0; i < status.actionItems.size(); i++) {
            names.add(((ActionItem) status.actionItems.get(i)).title);
        }
        if (!status.hideReload) {
            // Retry goes last, so its index equals the number of actions.
            names.add(activity.getString(R.string.retry));
        }
        // Converted to the array the dialog and its click listener share, so indexes line up with
        // the labels.
        CharSequence[] items = (CharSequence[]) names.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new PersonDialogClickListener(this, status, activity, items)).show();
    }

    public static Runnable getLoadContent(PersonDetailPageView view) { return view.loadContent; }
}
