/*
 * Tests the album picker that opens from the evaluation form's photo placeholder, against a media
 * store that FakeMediaStore fills. openPicker builds the picker from the form's for-result intent
 * before each test and keeps the album view in album. tap and count read album's grid and its
 * "n/9" counter, and albumsListOpensAnotherAlbumKeepingThePicks reassigns album after switching
 * albums. The tests cover the nine-pick limit, removing picks from the strip, cancelling,
 * switching albums with the picks kept, and adding a camera photo.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.zhui.client2910072.view.WeShopAlbumCoverView;
import cn.zhui.client2910072.view.WeShopAlbumView;
import cn.zhui.client2910072.view.WeShopEvaluationView;
import unnamed.ActionHelper;
import unnamed.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest extends AppTest {
    private BaseActivity picker;
    private WeShopAlbumView album;

    @Before
    public void openPicker() throws Exception {
        // The fake media store has to be installed before the form opens, so the picker reads its
        // contents.
        FakeMediaStore.install(10, 2);
        BaseActivity form = DemoScreens.open(DemoScreens.home(), DemoScreens.action(ActionHelper.TYPE_EVALUATION, "itemId=7&orderId=5"));
        form.findViewById(R.id.eval_photo_placeholder).performClick();
        // The picker is built from the intent the placeholder started for a result, the same way
        // cancelReturnsNoPicks later reads its result.
        picker = Robolectric.buildActivity(BaseActivity.class, shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        album = DemoScreens.find(picker.contentLayout, WeShopAlbumView.class);
    }

    /**
     * Grid position 0 is the camera cell, as cameraPhotoJoinsTheAlbumAndThePicks shows, so photo
     * taps start at 1.
     */
    private void tap(int position) {
        GridView grid = (GridView) album.findViewById(R.id.album_grid);
        // A fresh cell view is built each time, and its thumbnail is the part that takes the tap.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.thumbnail).performClick();
    }

    private String count() {
        return ((TextView) album.findViewById(R.id.album_count)).getText().toString();
    }

    @Test
    public void tapsCheckAndUncheckUpToNineAndTheStripRemoves() throws Exception {
        GridView grid = (GridView) album.findViewById(R.id.album_grid);
        // The same cell is kept so its bottom mark can be checked after each of the two taps.
        View cell = grid.getAdapter().getView(1, null, grid);
        cell.findViewById(R.id.thumbnail).performClick();
        assertEquals(View.VISIBLE, cell.findViewById(R.id.thumbnail_bottom).getVisibility());
        cell.findViewById(R.id.thumbnail).performClick();
        assertEquals(View.GONE, cell.findViewById(R.id.thumbnail_bottom).getVisibility());
        assertEquals("0/9", count());
        // Ten photos at positions 1 to 10 are tapped, one more than the nine allowed.
        for (int i = 1; i <= 10; i++) {
            tap(i);
        }
        // The tenth is refused.
        assertEquals("9/9", count());
        ArrayList picks = WeShopAlbumView.getSelectedPics(album);
        assertEquals("19", ((ImageItem) picks.get(0)).id);
        GridView strip = (GridView) album.findViewById(R.id.album_strip);
        assertEquals(9, strip.getAdapter().getCount());
        // Tapping an entry in the strip removes that pick, and its cell in the album is unchecked.
        strip.getAdapter().getView(0, null, strip).performClick();
        assertEquals("8/9", count());
        assertEquals(Boolean.FALSE, WeShopAlbumView.getAlbum(album).selected.get(9));
    }

    @Test
    public void cancelReturnsNoPicks() {
        tap(1);
        picker.findViewById(R.id.album_cancel).performClick();
        // Cancel finishes the picker with a result intent that exists but holds no SelectedPics
        // list, even though one photo was picked.
        assertTrue(picker.isFinishing());
        assertEquals(50000, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics"));
    }

    @Test
    public void albumsListOpensAnotherAlbumKeepingThePicks() {
        tap(1);
        // The albums list replaces the album view in the same activity and changes the title to
        // "Albums".
        picker.findViewById(R.id.album_list).performClick();
        WeShopAlbumCoverView covers = DemoScreens.find(picker.contentLayout, WeShopAlbumCoverView.class);
        assertEquals("Albums", ((TextView) picker.findViewById(R.id.base_title)).getText().toString());
        ListView list = DemoScreens.find(covers, ListView.class);
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        // Each cover's label is the album name followed by its photo count in parentheses.
        assertEquals("Screenshots(2)", ((TextView) second.findViewById(R.id.label)).getText().toString());
        second.performClick();
        album = DemoScreens.find(picker.contentLayout, WeShopAlbumView.class);
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.base_title)).getText().toString());
        // The counter reads 1/9 in the new album because the pick from the first album is kept.
        assertEquals("1/9", count());
        tap(2);
        assertEquals("2/9", count());
    }

    @Test
    public void cameraPhotoJoinsTheAlbumAndThePicks() throws Exception {
        // External storage is set as mounted before the camera cell is tapped.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        GridView grid = (GridView) album.findViewById(R.id.album_grid);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.thumbnail).performClick();
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera writes its photo where it was asked to.
        java.nio.file.Files.copy(new java.io.File(FakeMediaStore.dir, "11.png").toPath(),
                new java.io.FileOutputStream(WeShopAlbumView.getCameraPath(album)));
        shadowOf(picker).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        waitFor("the new photo", new Condition() {
            public boolean met() {
                // Adding the camera photo gives the album 12 image URLs, and it also joins the
                // picks, so the counter reads 1/9.
                return WeShopAlbumView.getAlbum(album).imageUrls.size() == 12;
            }
        });
        assertEquals("1/9", count());
    }
}
