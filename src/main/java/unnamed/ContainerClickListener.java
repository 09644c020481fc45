package unnamed;

import android.view.View;

/**
 * A tap on the shade beside the category list closes the panel.
 */
final class ContainerClickListener implements View.OnClickListener {
    final ShopCategoryPanel panel;

    ContainerClickListener(ShopCategoryPanel panel) {
        this.panel = panel;
    }

    public final void onClick(View v) {
        // Any tap on the shade closes the panel.
        panel.hide();
    }
}
