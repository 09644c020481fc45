/*
 * Manages the evaluation form. setup inflates the layout and seeds the picture list with one tile
 * of type 3, which canSubmit treats as the last entry and skips. It then loads album covers, shows
 * the 140-character counter, and attaches the text watcher, photo picker, submit button and
 * activity-result handler. Picked photos and their upload results are kept in selectedPics and
 * uploadResults, which the listeners reach through the static accessors. canSubmit reads both
 * lists and the text to decide whether sending is allowed, and refresh rebuilds the whole form
 * with empty lists.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.CharCountWatcher;
import unnamed.ImageItem;
import unnamed.PhotoResultHandler;
import unnamed.PickPhotoClickListener;
import unnamed.PictureGridAdapter;
import unnamed.SubmitClickListener;

/**
 * Writing an evaluation: up to 140 characters and photos, each uploaded as it is picked, sent as
 * a comment or as the finish of the order the action names.
 */
public class WeShopEvaluationView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Holds picked photos followed by the type 3 tile as the last entry; canSubmit relies on that
     * tile being last.
     */
    private ArrayList selectedPics = new ArrayList();
    /**
     * If it is not empty, canSubmit counts it as content even when the text is empty.
     */
    private ArrayList uploadResults = new ArrayList();
    private ArrayList coverInfos;
    private PictureGridAdapter photoAdapter;
    private EditText messageInput;
    private TextView countText;
    private GridView photoGrid;
    private View photoPlaceholder;
    private View contentLayout;
    private InputMethodManager inputMethodManager;
    private Handler handler = new Handler();

    public WeShopEvaluationView(Context context) {
        super(context);
    }

    /** Shows an empty form for item. */
    public void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        LayoutInflater.from(activity).inflate(R.layout.evaluation, this);
        messageInput = (EditText) findViewById(R.id.eval_message);
        countText = (TextView) findViewById(R.id.eval_count);
        photoGrid = (GridView) findViewById(R.id.eval_photo_grid);
        photoPlaceholder = findViewById(R.id.eval_photo_placeholder);
        contentLayout = findViewById(R.id.eval_content);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The add tile is the only entry at first, so with no photos canSubmit's loop checks
        // nothing.
        ImageItem addTile = new ImageItem();
        addTile.type = 3;
        selectedPics.add(addTile);
        coverInfos = WeShopAlbumCoverView.loadAlbums(activity);
        // Replaces the # in the counter string with 140, the count shown before anything is typed.
        countText.setText(activity.getString(R.string.eval_count).replace("#", "140"));
        messageInput.addTextChangedListener(new CharCountWatcher(this));
        photoPlaceholder.setOnClickListener(new PickPhotoClickListener(this));
        findViewById(R.id.eval_submit).setOnClickListener(new SubmitClickListener(this, item));
        // Replaces the activity's result listener, so the activity's results reach a handler built
        // on this form.
        activity.activityResultListener = new PhotoResultHandler(this);
    }

    /** Whether the form may be sent: some text or a photo, and no photo still uploading. */
    public static boolean canSubmit(WeShopEvaluationView view) {
        // Stops before the last entry, the add tile. With photos A and B plus the tile, size is 3,
        // so only indexes 0 and 1 are checked, and each must have progress 100.
        for (int i = 0; i < view.selectedPics.size() - 1; i++) {
            if (((ImageItem) view.selectedPics.get(i)).progress != 100) {
                return false;
            }
        }
        // Once all uploads are done, some text or at least one upload result is enough. Empty text
        // with no results gives false.
        return view.messageInput.getText().length() > 0 || view.uploadResults.size() > 0;
    }

    /** Shows the form again for data. */
    public static void refresh(WeShopEvaluationView view, ActionItem data) {
        // Removing the old children first keeps setup's inflate from adding a second copy of the
        // layout.
        view.removeAllViews();
        // Fresh lists mean setup's add tile is the only entry again, and old upload results no
        // longer count.
        view.selectedPics = new ArrayList();
        view.uploadResults = new ArrayList();
        view.setup(view.activity, data);
    }

    /** The file of the photo with media id. */
    public static String getImagePath(WeShopEvaluationView view, String id) {
        // Looks the id up among external images and asks only for the DATA column.
        Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, MediaStore.Images.Media._ID + "=?", new String[] {id}, null);
        String path = null;
        if (cursor != null) {
            // An id with no matching row leaves path null, and null is returned.
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }

    public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
        ActionHelper.showMessage(activity, message, null);
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) {
        return view.activity;
    }

    public static View getContentLayout(WeShopEvaluationView view) {
        return view.contentLayout;
    }

    public static TextView getCountText(WeShopEvaluationView view) {
        return view.countText;
    }

    public static ArrayList getCoverInfos(WeShopEvaluationView view) {
        return view.coverInfos;
    }

    public static Handler getHandler(WeShopEvaluationView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
        return view.inputMethodManager;
    }

    public static EditText getMessageInput(WeShopEvaluationView view) {
        return view.messageInput;
    }

    public static String getOrderParams(WeShopEvaluationView view) {
        return view.actionItem.actionParam;
    }

    public static PictureGridAdapter getPhotoAdapter(WeShopEvaluationView view) {
        return view.photoAdapter;
    }

    public static GridView getPhotoGrid(WeShopEvaluationView view) {
        return view.photoGrid;
    }

    public static View getPhotoPlaceholder(WeShopEvaluationView view) {
        return view.photoPlaceholder;
    }

    public static ActionItem getRefreshData(WeShopEvaluationView view) {
        return view.actionItem;
    }

    public static ArrayList getSelectedPics(WeShopEvaluationView view) {
        return view.selectedPics;
    }

    public static ArrayList getUploadResults(WeShopEvaluationView view) {
        return view.uploadResults;
    }

    public static void setPhotoAdapter(WeShopEvaluationView view, PictureGridAdapter adapter) {
        view.photoAdapter = adapter;
    }

    public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
        view.selectedPics = pics;
    }
}
