/*
 * Reads the updater's fields only at click time, so the favourite action opened is whichever one
 * the detail data holds when tapped.
 */
package unnamed;

import android.view.View;

/**
 * Runs a microblog's favourite action.
 */
final class FavoriteClickListener implements View.OnClickListener {
    private WeiboDetailUpdater updater;

    FavoriteClickListener(WeiboDetailUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onClick(View v) {
        ActionHelper.open(updater.activity, updater.detailData.favoriteItem, null);
    }
}
