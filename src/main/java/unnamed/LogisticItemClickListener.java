/*
 * Handles a tap on a logistic site item. It marks only its own item as selected in the shared list
 * and redraws the item container. It then starts a LogisticQueryTask thread that fetches the trace
 * for this item's actionParam.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopLogisticView;

import java.util.List;

/**
 * 物流站点项点击
 *
 */
public final class LogisticItemClickListener
        implements View.OnClickListener
{
    final WeShopLogisticView logisticView;

    final ListItem item;

    /**
     * The same list that holds item; every entry in it is cast to ListItem.
     */
    private List items;

    public LogisticItemClickListener(WeShopLogisticView logisticView, List items, ListItem item)
    {
        this.logisticView = logisticView;
        this.items = items;
        this.item = item;
    }

    @Override
    public final void onClick(View paramView) {
        // Clearing every flag first means exactly one item is selected after the click.
        for (int i = 0; i < this.items.size(); i++) {
            ((ListItem)this.items.get(i)).selected = false;
        }

        this.item.selected = true;
        this.logisticView.updateItems(this.items, WeShopLogisticView.getItemContainer(this.logisticView));

        // The query runs on its own thread, and the result comes back through the view's handler.
        new Thread(new LogisticQueryTask(this)).start();
    }
}
