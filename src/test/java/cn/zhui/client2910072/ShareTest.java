/*
 * Robolectric tests of the share screen that a product page opens. Each test logs in through the
 * "login" preferences, opens product 801 from the home and waits for its title. It then follows
 * the share button's intent into a ShareActivity and clicks a row of its target list. One test
 * follows target 2 into the share form and submits it, and the other checks the messages for the
 * first and last targets, so the order of the four rows is part of what is tested.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTest {
    @Before
    public void logIn() {
        // commit() writes synchronously, so the token is stored before any activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    /** The share screen, opened by a product page's share button. */
    private ShareActivity openShare() throws Exception {
        final BaseActivity product = FormTest.open(StartupTest.startHome(), DetailTest.detail(2, 801, "Phone")).get();
        // Waiting for a non-empty title makes sure the detail has loaded before the share button
        // is used.
        waitFor("the product", new Condition() {
            public boolean met() {
                return ((TextView) product.findViewById(R.id.cd_title)).getText().length() > 0;
            }
        });
        // The share button's started intent is replayed into a ShareActivity built here.
        Intent intent = DetailTest.opened(product, product.findViewById(R.id.cd_share));
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static void pick(ShareActivity share, int row) {
        ListView list = (ListView) share.findViewById(R.id.share_list);
        // The row index serves as both position and id for the item click.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    @Test
    public void pickedTargetOpensItsShareFormWhichShares() throws Exception {
        final ShareActivity share = openShare();
        // The list must hold exactly four share targets.
        assertEquals(4, ((ListView) share.findViewById(R.id.share_list)).getAdapter().getCount());
        pick(share, 2);
        waitFor("the share form", new Condition() {
            public boolean met() {
                // Both a started activity and the share screen finishing are required, since the
                // form starts first and the screen closes itself.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null && share.isFinishing();
            }
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started form carries an action of type 3 and ShareType 3 for the picked target.
        assertEquals(3, ((ActionItem) intent.getSerializableExtra("ActionItem")).type);
        assertEquals(3, intent.getIntExtra("ShareType", 0));
        assertTrue(share.isFinishing());
        final BaseActivity form = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        waitFor("the form", new Condition() {
            public boolean met() {
                // The form is ready once exactly one EditText has been built in contentLayout.
                return FormTest.find(form.contentLayout, EditText.class).size() == 1;
            }
        });
        // The prefilled text joins the product title and its image path, with two spaces between
        // them.
        assertEquals("Phone X  /images/phone_1.png", FormTest.find(form.contentLayout, EditText.class).get(0).getText().toString());
        FormTest.button(form.contentLayout, "Share").performClick();
        AlertDialog answer = FormTest.waitForDialog("the answer");
        assertEquals("Shared to Microblog: Phone X  /images/phone_1.png", shadowOf(answer).getTitle().toString());
        // The last submission recorded for user demo carries "1,801," in its About field.
        assertEquals("1,801,", FormTest.last("demo").get("About"));
    }

    @Test
    public void weChatTargetsSayWeChatIsMissingAndAnUnknownTargetShowsTheRefusal() throws Exception {
        ShareActivity share = openShare();
        pick(share, 0);
        AlertDialog dialog = FormTest.waitForDialog("the WeChat message");
        assertEquals(share.getString(R.string.nowechat), shadowOf(dialog).getMessage().toString());
        // Dismissing the first dialog lets the next wait find the refusal rather than the WeChat
        // message.
        dialog.dismiss();
        pick(share, 3);
        dialog = FormTest.waitForDialog("the refusal");
        assertEquals("This target can't share.", shadowOf(dialog).getMessage().toString());
        // A refused target leaves the share screen open, unlike the successful pick.
        assertTrue(!share.isFinishing());
    }
}
