/*
 * Shows a flat CartItem list in which a null title marks a shop header and any other item is
 * goods. The constructor computes the total once from the list it gets and writes it into the
 * view's total label, so a changed list needs a new adapter to refresh the total.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopCartView;

/**
 * The cart's rows: a shop's header, then its goods; it shows the goods' total under the list.
 */
public final class CartListAdapter extends BaseAdapter {
    final WeShopCartView view;
    final BaseActivity activity;
    private ArrayList items;

    public CartListAdapter(WeShopCartView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            CartItem item = (CartItem) items.get(i);
            // Headers are skipped, and each goods row adds price times count; for example, "12.50"
            // with buyCount 2 adds 25.0. A price that is not a number throws NumberFormatException
            // out of the constructor.
            if (item.title != null) {
                total += Double.parseDouble(item.price) * item.buyCount;
            }
        }
        // Formats with two decimals in the default locale; for example, 25.0 becomes "25.00".
        WeShopCartView.getTotalPriceView(view).setText(String.format("%.2f", total));
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            // Inflated with a null parent, so the layout root's parameters are not applied.
            row = LayoutInflater.from(activity).inflate(R.layout.weshop_cart_item, null);
        }
        CartItem item = (CartItem) items.get(position);
        TextView title = (TextView) row.findViewById(R.id.cart_item_title);
        TextView price = (TextView) row.findViewById(R.id.cart_item_price);
        // A header row shows the shop name and clears the price, which a reused goods row would
        // otherwise keep.
        if (item.title == null) {
            title.setText(item.shopName);
            price.setText("");
        } else {
            title.setText(item.title);
            price.setText(item.price + " x " + item.buyCount);
        }
        return row;
    }
}
