/*
 * Shows one album's photos in a grid and the picked photos in a strip, with a count out of nine.
 * setup wires the done, cancel and list controls and a camera result listener to helper objects
 * that work through the static accessors, which read and set this view's private state such as the
 * album, the camera file path and the picked count. showAlbum marks each photo whose id appears
 * among the picked ImageItems, and loadAlbum rereads an album by key from MediaStore.
 */
package cn.zhui.client2910072.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.AlbumCancelClickListener;
import unnamed.AlbumDoneClickListener;
import unnamed.AlbumItem;
import unnamed.AlbumViewClickListener;
import unnamed.CameraResultListener;
import unnamed.ImageItem;
import unnamed.LoadingDialog;
import unnamed.SelectedImageAdapter;
import unnamed.SelectedPicsAdapter;

/**
 * One album's photos with a camera tile: up to nine are picked, shown in a strip, and handed back.
 */
public class WeShopAlbumView extends RelativeLayout {
    private BaseActivity activity;
    private AlbumItem album;
    /**
     * Kept apart from album so the album can be reread by key.
     */
    private String albumKey;
    /**
     * Picked photos as ImageItems; the last entry is the "add photo" one, so the picked count is
     * size minus one.
     */
    private ArrayList selectedPics;
    private int selectedCount;
    private String cameraPath;
    private SelectedImageAdapter thumbAdapter;
    private SelectedPicsAdapter selectedAdapter;
    private TextView countText;
    private View limitHintView;
    private Animation checkAnimation;
    private Animation limitAnimation;
    private ProgressDialog progressDialog;
    private Handler handler = new Handler();

    public WeShopAlbumView(Context context) {
        super(context);
    }

    /** Shows album, with selectedPics (ending in the "add photo" entry) picked. */
    public void setup(BaseActivity activity, AlbumItem album, ArrayList selectedPics) {
        this.activity = activity;
        this.albumKey = album.key;
        this.selectedPics = selectedPics;
        LayoutInflater.from(activity).inflate(R.layout.album_view, this);
        countText = (TextView) findViewById(R.id.album_count);
        limitHintView = findViewById(R.id.album_limit);
        // Check marks grow from half size to full over 200 ms.
        checkAnimation = new ScaleAnimation(0.5F, 1F, 0.5F, 1F);
        checkAnimation.setDuration(200);
        // The limit hint fades in from 0.2 alpha to full over 500 ms.
        limitAnimation = new AlphaAnimation(0.2F, 1F);
        limitAnimation.setDuration(500);
        progressDialog = LoadingDialog.create(activity);
        // thumbAdapter feeds the album grid, selectedAdapter the strip of picked photos.
        thumbAdapter = new SelectedImageAdapter(this);
        selectedAdapter = new SelectedPicsAdapter(this);
        ((GridView) findViewById(R.id.album_strip)).setAdapter(selectedAdapter);
        findViewById(R.id.album_done).setOnClickListener(new AlbumDoneClickListener(this));
        findViewById(R.id.album_cancel).setOnClickListener(new AlbumCancelClickListener(this));
        findViewById(R.id.album_list).setOnClickListener(new AlbumViewClickListener(this));
        // Replaces the activity's result listener, so results now go to the camera helper.
        activity.activityResultListener = new CameraResultListener(this);
        activity.showTitle(album.title, null);
        // Four entries in selectedPics mean three picked photos, shown as "3/9".
        selectedCount = selectedPics.size() - 1;
        countText.setText(selectedCount + "/9");
        // Run last, once the adapters it and the grid use exist.
        showAlbum(this, album, selectedPics);
    }

    /** Shows album's photos, those in selectedPics checked. */
    public static void showAlbum(WeShopAlbumView view, AlbumItem album, ArrayList selectedPics) {
        view.album = album;
        // Starts at 1 to skip the placeholder at index 0.
        for (int i = 1; i < album.imageUrls.size(); i++) {
            boolean picked = false;
            for (int j = 0; j < selectedPics.size(); j++) {
                // Ids compare as strings, so the picked id "1234" matches image 1234; the OR keeps
                // a match once found.
                picked |= ((ImageItem) selectedPics.get(j)).id.equals("" + album.imageUrls.get(i));
            }
            // Every flag is overwritten, so photos no longer picked are unchecked again.
            album.selected.set(i, Boolean.valueOf(picked));
        }
        ((GridView) view.findViewById(R.id.album_grid)).setAdapter(view.thumbAdapter);
    }

    /** The device's album key, as it is now. */
    public static AlbumItem loadAlbum(WeShopAlbumView view, String key) {
        // Rescans every album on the device and keeps only the one with the key.
        ArrayList albums = WeShopAlbumCoverView.loadAlbums(view.activity);
        for (int i = 0; i < albums.size(); i++) {
            if (((AlbumItem) albums.get(i)).key.equals(key)) {
                return (AlbumItem) albums.get(i);
            }
        }
        // If the key is no longer found, the album already shown is kept.
        return view.album;
    }

    /** Up to max bytes of in. */
    public static byte[] readStream(WeShopAlbumView view, InputStream in, int max) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Each read asks for no more than is left: with max 10000 it reads 8192 and then 1808
        // bytes, and stops early when read returns 0 or -1.
        for (int n; out.size() < max && (n = in.read(buf, 0, Math.min(buf.length, max - out.size()))) > 0; ) {
            out.write(buf, 0, n);
        }
        // The stream is closed here, so callers must not reuse it.
        in.close();
        return out.toByteArray();
    }

    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static AlbumItem getAlbum(WeShopAlbumView view) {
        return view.album;
    }

    public static String getAlbumKey(WeShopAlbumView view) {
        return view.albumKey;
    }

    public static String getCameraPath(WeShopAlbumView view) {
        return view.cameraPath;
    }

    public static Animation getCheckAnimation(WeShopAlbumView view) {
        return view.checkAnimation;
    }

    public static TextView getCountText(WeShopAlbumView view) {
        return view.countText;
    }

    public static Handler getHandler(WeShopAlbumView view) {
        return view.handler;
    }

    public static Animation getLimitAnimation(WeShopAlbumView view) {
        return view.limitAnimation;
    }

    public static View getLimitHintView(WeShopAlbumView view) {
        return view.limitHintView;
    }

    public static ProgressDialog getProgressDialog(WeShopAlbumView view) {
        return view.progressDialog;
    }

    public static SelectedPicsAdapter getSelectedAdapter(WeShopAlbumView view) {
        return view.selectedAdapter;
    }

    public static ArrayList getSelectedPics(WeShopAlbumView view) {
        return view.selectedPics;
    }

    public static SelectedImageAdapter getThumbAdapter(WeShopAlbumView view) {
        return view.thumbAdapter;
    }

    public static void setAlbum(WeShopAlbumView view, AlbumItem album) {
        view.album = album;
    }

    public static void setCameraPath(WeShopAlbumView view, String path) {
        view.cameraPath = path;
    }

    public static void setSelectedCount(WeShopAlbumView view, int count) {
        view.selectedCount = count;
    }
}
