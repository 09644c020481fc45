package unnamed;

import android.view.View;

/**
 * A tap on a product cell of the shop's grid opens the product's page.
 */
final class ShopItemClickListener implements View.OnClickListener {
    private final ShopItemAdapter adapter;
    private final ShopItem item;

    ShopItemClickListener(ShopItemAdapter adapter, ShopItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // Opens the item's own action in the adapter's activity, with no extra argument.
        ActionHelper.open(adapter.activity, item.action, null);
    }
}
