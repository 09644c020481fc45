/*
 * Covers the evaluation form: it opens the form through DemoScreens, picks photos in the album
 * picker that reads FakeMediaStore, returns the picker's result, waits for the uploads and
 * submits. Before each test setUp fills the media store with 10 camera photos and 2 screenshots.
 * openForm must run first because every other helper reads the form and evaluation fields it sets.
 * openPicker and returnFrom work as a pair: openPicker only peeks at the for-result intent, and
 * returnFrom pops it and delivers the picker's result code and intent. The results are read back
 * from the server's order and comment routes.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.zhui.client2910072.view.WeShopAlbumView;
import cn.zhui.client2910072.view.WeShopEvaluationView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest extends AppTest {
    /**
     * Set by openForm; the form activity, and the evaluation view found inside its content layout.
     */
    private BaseActivity form;
    private WeShopEvaluationView evaluation;

    @Before
    public void setUp() throws Exception {
        // Rows get ids 11 to 22; the first ten go in the Camera bucket and the last two in
        // Screenshots.
        FakeMediaStore.install(10, 2);
    }

    /**
     * comment sets isComment on the action, and order is passed as the action's parameter string,
     * such as "itemId=21&orderId=1002".
     */
    private void openForm(boolean comment, String order) throws Exception {
        ActionItem item = DemoScreens.action(ActionHelper.TYPE_EVALUATION, order);
        item.isComment = comment;
        form = DemoScreens.open(DemoScreens.home(), item);
        evaluation = DemoScreens.find(form.contentLayout, WeShopEvaluationView.class);
    }

    /** Opens the picker from the form's placeholder. */
    private BaseActivity openPicker() {
        evaluation.findViewById(R.id.eval_photo_placeholder).performClick();
        // Peeking leaves the for-result intent queued, so returnFrom can pop it and pair it with
        // the picker's result.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Hands the picker's result back to the form. */
    private void returnFrom(BaseActivity picker) {
        // Checks that the picker has finished, so its result code and intent are set before they
        // are handed back.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The live threads of thread pools made without a thread factory. */
    private static int poolThreads() {
        // Counts threads whose names start with "pool-", the names Executors' default thread
        // factory gives. Comparing the counts before and after the uploads shows whether the
        // upload pools were left running.
        int count = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            count += t.getName().startsWith("pool-") ? 1 : 0;
        }
        return count;
    }

    private static View cell(GridView grid, int position) {
        // Makes a fresh cell view from the adapter; clicks go to that view's own listeners and not
        // to an on-screen child.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void photosUploadAndTheOrderIsFinished() throws Exception {
        openForm(false, "itemId=21&orderId=1002");
        EditText message = WeShopEvaluationView.getMessageInput(evaluation);
        message.setText("Great");
        // "Great" is 5 characters, so 135 left means a limit of 140.
        assertEquals("135 characters left", ((TextView) evaluation.findViewById(R.id.eval_count)).getText().toString());
        BaseActivity picker = openPicker();
        WeShopAlbumView album = DemoScreens.find(picker.contentLayout, WeShopAlbumView.class);
        GridView grid = (GridView) album.findViewById(R.id.album_grid);
        assertEquals(11, grid.getAdapter().getCount());
        cell(grid, 1).findViewById(R.id.thumbnail).performClick();
        cell(grid, 2).findViewById(R.id.thumbnail).performClick();
        // Two photos picked out of at most nine.
        assertEquals("2/9", ((TextView) album.findViewById(R.id.album_count)).getText().toString());
        picker.findViewById(R.id.album_done).performClick();
        // Counted before returnFrom, which starts the uploads, so any pool threads the uploads
        // leave behind show up in the later count.
        int poolThreads = poolThreads();
        returnFrom(picker);
        assertEquals(View.VISIBLE, WeShopEvaluationView.getPhotoGrid(evaluation).getVisibility());
        waitFor("the uploads", new Condition() {
            public boolean met() {
                return WeShopEvaluationView.getUploadResults(evaluation).size() == 2;
            }
        });
        // The uploads leave no threads of their own behind.
        assertEquals(poolThreads, poolThreads());
        // A photo whose upload finished reports progress 100.
        assertEquals(100, ((ImageItem) WeShopEvaluationView.getSelectedPics(evaluation).get(1)).progress);
        // The grid's add tile opens the picker again with the picks so far.
        GridView photos = WeShopEvaluationView.getPhotoGrid(evaluation);
        // With two photos in the grid, position 2 is the add tile.
        cell(photos, 2).findViewById(R.id.eval_add_image).performClick();
        Intent again = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(3, again.getParcelableArrayListExtra("SelectedPics").size());
        // The picker is opened again with action type 200007.
        assertEquals(200007, ((ActionItem) again.getSerializableExtra("ActionItem")).type);
        evaluation.findViewById(R.id.eval_submit).performClick();
        waitFor("the finish", new Condition() {
            public boolean met() {
                return form.isFinishing();
            }
        });
        // The photo evaluation finishes with result code 60235; the comment path in
        // textAloneIsPostedAsAComment finishes with 222.
        assertEquals(60235, shadowOf(form).getResultCode());
        assertEquals("Thanks for your evaluation.", ShadowToast.getTextOfLatestToast());
        assertEquals("Great", standin.OrderRoutes.order(1002).getJSONObject("evaluation").getString("msg"));
        // picIds are stored joined by commas, so the two uploaded photos split into two ids.
        assertEquals(2, standin.OrderRoutes.order(1002).getJSONObject("evaluation").getString("picIds").split(",").length);
    }

    @Test
    public void failedUploadIsMarkedAndSubmitSaysWhatIsMissing() throws Exception {
        openForm(true, "itemId=21&orderId=1002");
        // Submitting an empty form gives the eval_missing toast.
        evaluation.findViewById(R.id.eval_submit).performClick();
        assertEquals(form.getString(R.string.eval_missing), ShadowToast.getTextOfLatestToast());
        BaseActivity picker = openPicker();
        WeShopAlbumView album = DemoScreens.find(picker.contentLayout, WeShopAlbumView.class);
        cell((GridView) album.findViewById(R.id.album_grid), 3).findViewById(R.id.thumbnail).performClick();
        picker.findViewById(R.id.album_done).performClick();
        // The server is down only while the result is delivered and its one upload runs, so that
        // upload fails; the finally block brings the server back for later tests.
        server.setDown(true);
        try {
            returnFrom(picker);
            waitFor("the failure mark", new Condition() {
                public boolean met() {
                    return ((ImageItem) WeShopEvaluationView.getSelectedPics(evaluation).get(0)).failed == 1;
                }
            });
        } finally {
            server.setDown(false);
        }
        GridView photos = WeShopEvaluationView.getPhotoGrid(evaluation);
        // A failed photo keeps showing 0% progress.
        assertEquals("0%", ((TextView) cell(photos, 0).findViewById(R.id.eval_picture_progress)).getText().toString());
        WeShopEvaluationView.getMessageInput(evaluation).setText("Nice shop");
        evaluation.findViewById(R.id.eval_submit).performClick();
        // With the text filled in and the failed photo still in the list, submit again gives the
        // eval_missing toast.
        assertEquals(form.getString(R.string.eval_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textAloneIsPostedAsAComment() throws Exception {
        openForm(true, "itemId=21&orderId=1002");
        WeShopEvaluationView.getMessageInput(evaluation).setText("Fast delivery");
        evaluation.findViewById(R.id.eval_submit).performClick();
        waitFor("the finish", new Condition() {
            public boolean met() {
                return form.isFinishing();
            }
        });
        assertEquals(222, shadowOf(form).getResultCode());
        // The double-brace map builds the query parameters {itemId=21}; the newest comment for
        // that item, at index 0, should hold the posted text.
        assertEquals("Fast delivery", standin.ShopRoutes.commentsOf(new java.util.HashMap<String, String>() {{
            put("itemId", "21");
        }}).getJSONObject(0).getString("content"));
    }
}
