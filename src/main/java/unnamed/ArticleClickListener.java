package unnamed;

import android.view.View;

/**
 * A tap on an article row: runs its default action, else its first.
 */
final class ArticleClickListener implements View.OnClickListener {
    private MicroblogListAdapter adapter;
    private ArticleItem item;

    ArticleClickListener(MicroblogListAdapter adapter, ArticleItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item.actionItems.size() == 0) {
            return;
        }
        ActionItem action = (ActionItem) item.actionItems.get(0);
        for (int i = 0; i < item.actionItems.size(); i++) {
            if (((ActionItem) item.actionItems.get(i)).isDefault) {
                action = (ActionItem) item.actionItems.get(i);
                break;
            }
        }
        ActionHelper.open(adapter.activity, action, null);
    }
}
