/*
 * Serves as both the row button's listener and the dialog's item listener. The constructor filters
 * out hidden actions once, a tap lists the titles of that filtered list, and the picked index maps
 * back into the same list to choose the action to open.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

/**
 * The button of an article row with several actions: offers its visible actions and runs the
 * picked one.
 */
final class ArticleMenuClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private MicroblogListAdapter adapter;
    /**
     * A filtered copy, so dialog indices match positions here and not in item.actionItems.
     */
    private ArrayList actions = new ArrayList();

    ArticleMenuClickListener(MicroblogListAdapter adapter, ArticleItem item) {
        this.adapter = adapter;
        for (int i = 0; i < item.actionItems.size(); i++) {
            if (!((ActionItem) item.actionItems.get(i)).hidden) {
                actions.add(item.actionItems.get(i));
            }
        }
    }

    @Override
    public final void onClick(View view) {
        CharSequence[] titles = new CharSequence[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((ActionItem) actions.get(i)).title;
        }
        new AlertDialog.Builder(adapter.activity).setItems(titles, this).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionHelper.open(adapter.activity, (ActionItem) actions.get(which), null);
    }
}
