/*
 * Album screen layout that wires itself into the AlbumActivity when it is built. It inflates the
 * album layout and reads the "piclist" string array from the activity's intent. It then stores the
 * gallery, the counter and a new AlbumAdapter back on the activity. The paths are set first
 * because the counter text and the adapter both read them.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.AlbumActivity;
import unnamed.R;

public final class AlbumView extends RelativeLayout {
    /**
     * Package-visible so AlbumItemSelectedListener can reach the activity's touch layer and
     * counter through this view.
     */
    final AlbumActivity albumActivity;

    public AlbumView(AlbumActivity activity, Context context) {
        super(context);
        albumActivity = activity;
        inflate(context, R.layout.layout_album, this);
        AlbumActivity.setPaths(albumActivity, albumActivity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(albumActivity, (Gallery) findViewById(R.id.gallery));
        AlbumActivity.setCounter(albumActivity, (TextView) findViewById(R.id.counter));
        // The counter starts at "1/n" because the gallery opens on the first image; the selection
        // listener rewrites it afterwards. If the "piclist" extra is missing, the paths are null
        // and this length read fails.
        AlbumActivity.getCounter(albumActivity).setText("1/" + AlbumActivity.getPaths(albumActivity).length);
        AlbumActivity.setAdapter(albumActivity, new AlbumAdapter(albumActivity, albumActivity, AlbumActivity.getPaths(albumActivity)));
        AlbumActivity.getGallery(albumActivity).setSpacing(-1);
        AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getAdapter(albumActivity));
        AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, albumActivity));
        activity.loadPicture(null, null);
    }
}
