/*
 * Opens an article's action through ActionHelper.open with the adapter's activity. Both
 * constructors copy that activity up front, so the listener keeps no adapter reference.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.BaseActivity;

/**
 * A tap on an article (row or grid image): runs its default action, else its first.
 */
final class ArticleItemClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private ArticleItem item;

    ArticleItemClickListener(MicroblogListAdapter adapter, ArticleItem item) {
        this.activity = adapter.activity;
        this.item = item;
    }

    ArticleItemClickListener(ArticleGridAdapter adapter, ArticleItem item) {
        this.activity = adapter.activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // An article with no actions ignores the tap, which also keeps get(0) below from throwing.
        if (item.actionItems.size() == 0) {
            return;
        }
        // Starts from the first action; the loop takes the earliest action flagged isDefault, if
        // there is one.
        ActionItem action = (ActionItem) item.actionItems.get(0);
        for (int i = 0; i < item.actionItems.size(); i++) {
            if (((ActionItem) item.actionItems.get(i)).isDefault) {
                action = (ActionItem) item.actionItems.get(i);
                break;
            }
        }
        ActionHelper.open(activity, action, null);
    }
}
