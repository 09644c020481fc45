/*
 * Covers three media screens: the image dialog, the full image viewer and the media player. Each
 * test builds its activity directly from an intent or through ActionHelper.open from the started
 * home, then drives the views and checks the intents the activity starts and its finishing state.
 * setUp stores the demo login token in the login preferences before each test.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import unnamed.ActionHelper;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ImageAndMediaTest extends AppTest {
    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    @Test
    public void imageDialogShowsTheImageAndOpensTheViewer() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageViewDialogActivity.class)
                .putExtra("SourceID", "/images/tea.png");
        final ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, open).setup().get();
        waitFor("the image", new Condition() {
            public boolean met() {
                // The loaded image is scaled to three quarters of the screen width.
                return ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.image_dialog_image)).getDrawable())
                        .getBitmap().getWidth() == dialog.getResources().getDisplayMetrics().widthPixels * 3 / 4;
            }
        });
        // Open hands the same SourceID to the full viewer and finishes the dialog.
        dialog.findViewById(R.id.image_dialog_open).performClick();
        Intent viewer = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("/images/tea.png", viewer.getStringExtra("SourceID"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void viewerShowsTheImageWithItsControls() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("SourceID", "/images/tea.png");
        final ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        waitFor("the image page", new Condition() {
            public boolean met() {
                // The viewer wraps the image in an HTML page loaded as data, so the wait is on
                // loadDataWithBaseURL rather than a URL load.
                return shadowOf(viewer.webView).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertTrue(shadowOf(viewer.webView).getLastLoadDataWithBaseURL().data.contains("/images/tea.png"));
        View controls = viewer.findViewById(R.id.viewer_controls);
        // The viewer button toggles the controls: the first tap hides them and the second shows
        // them.
        viewer.findViewById(R.id.viewer_button).performClick();
        assertEquals(View.GONE, controls.getVisibility());
        viewer.findViewById(R.id.viewer_button).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());

        GridView bar = (GridView) viewer.findViewById(R.id.viewer_bottom);
        // Cells are built straight from the adapter without laying out the grid; cell 0 is Home
        // and cell 1 reloads.
        View home = bar.getAdapter().getView(0, null, bar);
        assertEquals(viewer.getString(R.string.home), ((TextView) home.findViewById(R.id.viewer_bottom_item_text)).getText().toString());
        home.performClick();
        Intent main = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), main.getComponent().getClassName());
        // CLEAR_TOP with SINGLE_TOP returns to a running main instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());

        // Reload with the server down: the load error toasts.
        server.setDown(true);
        // finally brings the server back up even if the wait fails, so what follows finds it
        // running.
        try {
            bar.getAdapter().getView(1, null, bar).performClick();
            waitFor("the error toast", new Condition() {
                public boolean met() {
                    return ShadowToast.getTextOfLatestToast() != null;
                }
            });
            assertEquals(viewer.getString(R.string.connectionerror), ShadowToast.getTextOfLatestToast());
        } finally {
            server.setDown(false);
        }
        viewer.findViewById(R.id.viewer_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void mediaActionPlaysWithProgressPauseSeekAndClose() throws Exception {
        main home = StartupTest.startHome();
        ActionItem item = new ActionItem();
        // Type 81 opens the media player with the full URL in the url extra.
        item.type = 81;
        item.actionParam = "/media/film.mp4";
        ActionHelper.open(home, item, null);
        Intent open = shadowOf(home).getNextStartedActivity();
        String url = open.getStringExtra("url");
        assertTrue(url.endsWith("/media/film.mp4"));
        // ShadowMediaPlayer plays only data sources with registered info; this one is 125000 ms
        // long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        final MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.media_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.media_controls).getVisibility());
        final MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
        assertTrue(player.isPlaying());

        // After three seconds the time text ends with the duration: 125000 ms is 125 s, printed as
        // 02:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor("the time", new Condition() {
            public boolean met() {
                return ((TextView) activity.findViewById(R.id.media_time)).getText().toString().endsWith(" / 02:05");
            }
        });

        // The play button toggles between pause and play.
        activity.findViewById(R.id.media_play).performClick();
        assertFalse(player.isPlaying());
        activity.findViewById(R.id.media_play).performClick();
        assertTrue(player.isPlaying());

        SeekBar seek = (SeekBar) activity.findViewById(R.id.media_seek);
        // Half the seek bar's max maps to half the duration, 62500 ms, checked to within 100 ms.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, seek.getMax() / 2, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(62500, player.getCurrentPosition(), 100);

        activity.findViewById(R.id.media_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
