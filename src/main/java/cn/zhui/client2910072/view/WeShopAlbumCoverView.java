/*
 * Lists the device's photo albums in a ListView, grouping MediaStore images by bucket. loadAlbums
 * does the grouping and is reused by WeShopAlbumView to reload one album; the list adapter
 * receives this view and reads the photos picked so far through getSelectedPics.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import unnamed.AlbumCoverAdapter;
import unnamed.AlbumItem;

/**
 * The device's photo albums, each with its cover and count; one is opened to pick photos from.
 */
public class WeShopAlbumCoverView extends RelativeLayout {
    /**
     * Photos picked so far, passed in by setup and read back through getSelectedPics.
     */
    private ArrayList selectedPics;

    public WeShopAlbumCoverView(Context context) {
        super(context);
    }

    /** Lists the albums; selectedPics are the photos picked so far. */
    public void setup(BaseActivity activity, ArrayList selectedPics) {
        this.selectedPics = selectedPics;
        ListView list = new ListView(activity);
        addView(list, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        list.setAdapter(new AlbumCoverAdapter(this, loadAlbums(activity), activity));
    }

    public static ArrayList getSelectedPics(WeShopAlbumCoverView view) {
        return view.selectedPics;
    }

    /** The device's albums, newest photos first, each led by the camera tile's slot. */
    public static ArrayList loadAlbums(Context ctx) {
        ArrayList albums = new ArrayList();
        // Newest images come first, so each album's photo order and its first photo follow the
        // date added.
        Cursor cursor = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // No cursor gives an empty album list.
        if (cursor == null) {
            return albums;
        }
        while (cursor.moveToNext()) {
            AlbumItem album = null;
            // Linear search by bucket id; each key is added only once, so at most one album
            // matches.
            for (int i = 0; i < albums.size(); i++) {
                if (((AlbumItem) albums.get(i)).key.equals(cursor.getString(1))) {
                    album = (AlbumItem) albums.get(i);
                }
            }
            if (album == null) {
                album = new AlbumItem();
                album.key = cursor.getString(1);
                album.title = cursor.getString(2);
                // Index 0 of imageUrls and selected holds a placeholder id 0, so photo ids start
                // at index 1 and the two lists stay the same length.
                album.imageUrls.add(Integer.valueOf(0));
                album.selected.add(Boolean.FALSE);
                albums.add(album);
            }
            // Two images in bucket A and one in B give A the ids [0, a1, a2] and B [0, b1], each
            // with matching false flags.
            album.imageUrls.add(Integer.valueOf(cursor.getInt(0)));
            album.selected.add(Boolean.FALSE);
        }
        // The cursor is closed once every row has been grouped.
        cursor.close();
        return albums;
    }
}
