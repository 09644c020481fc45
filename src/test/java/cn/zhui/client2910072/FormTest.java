/*
 * Tests the generic form screen opened from the dispatcher, and holds the helpers the other screen
 * tests share: opening an action's screen, building actions, finding views in tree order, finding
 * buttons by text, waiting for the visible answer dialog, and reading the server's last
 * submission. Each test logs in, opens a form from the home and waits for its entries before
 * acting on them. The tests walk through refusal and load errors, input limits and dependent
 * spinners, saved state, and attaching a photo and a file. The values sent are checked in the
 * server's submissions map.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.zhui.client2910072.view.ActionView;
import unnamed.ActionHelper;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class FormTest extends AppTest {
    /**
     * Kept from open so that fillingCutsTheInputKeepsChecksFillsTheCityAndSavesState can save the
     * state of the same activity.
     */
    private ActivityController<BaseActivity> controller;

    @Before
    public void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    /** Runs item through the app's dispatcher from the home and starts the screen it opens. */
    static ActivityController<BaseActivity> open(final Activity from, ActionItem item) throws Exception {
        ActionHelper.open(from, item, null);
        waitFor("the screen to open", new Condition() {
            public boolean met() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Every action opened here must start BaseActivity; otherwise the test fails before the
        // activity is built.
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(BaseActivity.class, intent).setup();
    }

    /**
     * Every action built here has zid 1; type picks what the dispatcher does, for example 3 for a
     * form and 2 for a detail page.
     */
    static ActionItem action(int type, int actionId, String title) {
        ActionItem item = new ActionItem();
        item.type = type;
        item.zid = 1;
        item.actionId = actionId;
        item.title = title;
        return item;
    }

    /** The views of class type under root, in order. */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Matches the exact text and returns the first match in tree order; if none matches it throws
     * an AssertionError that names the text.
     */
    static Button button(View root, String text) {
        for (Button b : find(root, Button.class)) {
            if (b.getText().toString().equals(text)) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static AlertDialog waitForDialog(final String what) throws Exception {
        waitFor(what, new Condition() {
            public boolean met() {
                // A ProgressDialog is also an AlertDialog, so it is excluded; this way a loading
                // spinner can't pass as the answer, and the dialog must also be showing.
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                        && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the feedback form (action 701) from the home. */
    private BaseActivity openForm() throws Exception {
        main home = StartupTest.startHome();
        controller = open(home, action(3, 701, "Feedback"));
        final BaseActivity activity = controller.get();
        waitFor("the form's entries", new Condition() {
            public boolean met() {
                // The form counts as loaded once its one text entry exists.
                return find(activity.contentLayout, EditText.class).size() == 1;
            }
        });
        return activity;
    }

    @Test
    public void formOpensFromTheDispatcherWithItsEntriesAndButtons() throws Exception {
        BaseActivity activity = openForm();
        assertEquals("Feedback", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
        assertEquals(5, find(activity.contentLayout, CheckBox.class).size());
        assertEquals(2, find(activity.contentLayout, Spinner.class).size());
        assertNotNull(button(activity.contentLayout, "Send"));
        assertNotNull(button(activity.contentLayout, activity.getString(R.string.form_take_photo)));
        assertNotNull(button(activity.contentLayout, activity.getString(R.string.form_pick_file)));
        // The link button starts a view intent whose data is the help address.
        button(activity.contentLayout, activity.getString(R.string.form_open_link)).performClick();
        assertEquals("http://localhost/form-help", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void cardFormSendsItsFirstAction() throws Exception {
        main home = StartupTest.startHome();
        final BaseActivity activity = open(home, action(3, 703, "Offer")).get();
        waitFor("the card", new Condition() {
            public boolean met() {
                return find(activity.contentLayout, Button.class).size() == 1;
            }
        });
        button(activity.contentLayout, "Join").performClick();
        // The card form's one button sends no fields, and the server records the action id 703 for
        // the demo user.
        assertTrue(shadowOf(waitForDialog("the answer")).getTitle().toString().startsWith("Sent 0 fields"));
        assertEquals("703", last("demo").get("ActionID"));
    }

    @Test
    public void refusedAnswerOffersReloadAndALoadErrorOffersRetry() throws Exception {
        final BaseActivity activity = openForm();
        button(activity.contentLayout, "Send").performClick();
        AlertDialog refused = waitForDialog("the refusal");
        assertEquals("Please fill in Message.", shadowOf(refused).getTitle().toString());
        // The refusal offers two items; item 0 is clicked below while the server is down, which
        // leads to the load error.
        assertEquals(2, shadowOf(refused).getItems().length);
        server.setDown(true);
        shadowOf(refused).clickOnItem(0);
        final AlertDialog error = waitForDialog("the load error");
        assertNotNull(error.getButton(AlertDialog.BUTTON_NEGATIVE));
        server.setDown(false);
        // A box is checked before the retry, so the wait below passes only when the form has been
        // rebuilt with all five boxes unchecked.
        find(activity.contentLayout, CheckBox.class).get(0).setChecked(true);
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the form loaded again", new Condition() {
            public boolean met() {
                return !error.isShowing() && find(activity.contentLayout, CheckBox.class).size() == 5
                        && !find(activity.contentLayout, CheckBox.class).get(0).isChecked();
            }
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).dismiss();
        // The negative button of the load error closes the screen; idling the main looper lets the
        // finish run before it is checked.
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fillingCutsTheInputKeepsChecksFillsTheCityAndSavesState() throws Exception {
        final BaseActivity activity = openForm();
        EditText input = find(activity.contentLayout, EditText.class).get(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 141; i++) {
            text.append('x');
        }
        input.setText(text);
        // 141 characters are typed and the input keeps 140, and the first text view's count starts
        // with "140".
        assertEquals(140, input.getText().length());
        assertTrue(find(activity.contentLayout, TextView.class).get(0).getText().toString().startsWith("140"));
        List<CheckBox> checks = find(activity.contentLayout, CheckBox.class);
        checks.get(0).setChecked(true);
        checks.get(2).setChecked(true);
        // Box 0 ends unchecked and box 2 checked, which the server receives as "photos,".
        checks.get(0).setChecked(false);
        // Reply by: Mail, E-mail, Mail off and on again; "mail" is part of "email".
        checks.get(3).setChecked(true);
        checks.get(4).setChecked(true);
        // Boxes 3 and 4 both end checked and are sent as "email,mail,", email first even though
        // mail was checked last.
        checks.get(3).setChecked(false);
        checks.get(3).setChecked(true);
        final List<Spinner> spinners = find(activity.contentLayout, Spinner.class);
        // Choosing province 1 loads its three cities into the other spinner; the first city,
        // Nanjing, is sent as "nj" with the province as "js".
        spinners.get(1).setSelection(1);
        waitFor("the cities of Jiangsu", new Condition() {
            public boolean met() {
                return spinners.get(0).getAdapter() != null && spinners.get(0).getAdapter().getCount() == 3;
            }
        });
        assertEquals("Nanjing", spinners.get(0).getAdapter().getItem(0));
        Bundle state = new Bundle();
        // The saved state keeps the 140-character text under "content" and the province position
        // under "province".
        controller.saveInstanceState(state);
        assertEquals(140, state.getString("content").length());
        assertEquals(1, state.getInt("province"));

        button(activity.contentLayout, "Send").performClick();
        AlertDialog answer = waitForDialog("the answer");
        Map<String, String> sent = last("demo");
        assertEquals("photos,", sent.get("topics"));
        assertEquals("email,mail,", sent.get("reply"));
        assertEquals("js", sent.get("province"));
        assertEquals("nj", sent.get("city"));
        assertTrue(shadowOf(answer).getTitle().toString().startsWith("Sent 5 fields"));
    }

    @Test
    public void photoAndFileShowTheirResultsAndClear() throws Exception {
        // External storage is mounted before the form opens, so the camera and file buttons have a
        // place to work with.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseActivity activity = openForm();
        button(activity.contentLayout, activity.getString(R.string.form_take_photo)).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The test writes a 4x4 PNG at the path the app passed as EXTRA_OUTPUT, as a camera would,
        // and then returns RESULT_OK with no data.
        File photo = new File(capture.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The photo box is the clear button's parent; clear hides the whole box.
        View photoBox = (View) button(activity.contentLayout, activity.getString(R.string.form_clear)).getParent();
        assertEquals(View.VISIBLE, photoBox.getVisibility());
        assertNotNull(((BitmapDrawable) find(photoBox, ImageView.class).get(0).getDrawable()).getBitmap());
        button(photoBox, activity.getString(R.string.form_clear)).performClick();
        assertEquals(View.GONE, photoBox.getVisibility());

        // A 5-byte notes.txt is put in the root of external storage so that the file list shows
        // it.
        File doc = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        out = new FileOutputStream(doc);
        out.write("notes".getBytes("UTF-8"));
        out.close();
        button(activity.contentLayout, activity.getString(R.string.form_pick_file)).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
        ListView rows = find(files.getWindow().getDecorView(), ListView.class).get(0);
        int at = -1;
        // at ends as the index of the last row named notes.txt, or -1 if no row has that name.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i).equals("notes.txt")) {
                at = i;
            }
        }
        rows.performItemClick(null, at, at);
        assertTrue(files.isFinishing());
        // The file list's result goes back to the form, which then shows the file's name in a
        // visible row.
        shadowOf(activity).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertNotNull(find(activity.contentLayout, TextView.class));
        boolean named = false;
        for (TextView t : find(activity.contentLayout, TextView.class)) {
            named |= t.getText().toString().equals("notes.txt") && ((View) t.getParent()).getVisibility() == View.VISIBLE;
        }
        assertTrue(named);

        // The first image view on the form is its icon, which opens the image dialog with its own
        // path.
        find(activity.contentLayout, ImageView.class).get(0).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("/images/form_icon.png", image.getStringExtra("SourceID"));

        // A new photo and the chosen file are sent with the form's values.
        button(activity.contentLayout, activity.getString(R.string.form_take_photo)).performClick();
        // This capture returns without a new file being written, and the expected text uses
        // photo.length(), the size of the file written earlier.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        find(activity.contentLayout, EditText.class).get(0).setText("With files");
        button(activity.contentLayout, "Send").performClick();
        assertTrue(shadowOf(waitForDialog("the answer")).getTitle().toString()
                .endsWith("Files: camera.jpg (" + photo.length() + " bytes), notes.txt (5 bytes)"));
    }

    /**
     * Returns the newest submission the server recorded for the user.
     */
    static Map<String, String> last(String user) {
        List<Map<String, String>> list = standin.ContentRoutes.submissions.get(user);
        return list.get(list.size() - 1);
    }
}
