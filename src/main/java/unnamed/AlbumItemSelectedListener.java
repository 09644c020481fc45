/*
 * Gallery selection handler that keeps the album screen's counter and touch layer in step with the
 * selected position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2910072.AlbumActivity;

final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private AlbumView owner;

    AlbumItemSelectedListener(AlbumView owner, AlbumActivity albumActivity) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        // The touch layer takes touches only while the first image is selected, and any other
        // position turns it off.
        if (i == 0)
            owner.albumActivity.touchLayer.setTouchable(true);
        else
            owner.albumActivity.touchLayer.setTouchable(false);
        // Positions are zero-based, so selecting position 2 of 5 paths shows "3/5".
        AlbumActivity.getCounter(owner.albumActivity).setText((new StringBuilder()).append(i + 1).append("/")
                .append(AlbumActivity.getPaths(owner.albumActivity).length).toString());
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
