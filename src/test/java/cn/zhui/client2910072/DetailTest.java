/*
 * Drives the commodity and person detail screens that the dispatcher opens, and checks the pages
 * they fill from the test server and the intents their views start. Each test opens a detail
 * action from the home through FormTest.open, then polls until the page has loaded, since loading
 * finishes after setup returns. opened() links the tests: it clicks a view, waits for a queued
 * started intent and pops it, so each call takes exactly one intent, in click order. The error
 * paths set server.setDown or set the page's action id to 999 to get the load error or the
 * failed-status dialog, then restore the state before retrying or reloading.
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
import android.graphics.Paint;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zhui.client2910072.view.CommodityDetailPageView;
import cn.zhui.client2910072.view.PersonDetailPageView;
import unnamed.ActionItem;
import unnamed.ApiFormList;
import unnamed.DetailPageRefreshCallback;
import unnamed.HtmlPageInfo;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppTest {
    /**
     * Runs before every test so that the home and its requests start with a stored login string in
     * the "login" preferences.
     */
    @Before
    public void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    /**
     * Builds a type-2 action through FormTest.action (zid 1) and sets detailType, which picks the
     * page: these tests use 2 for a commodity and 301 for the person page.
     */
    static ActionItem detail(int detailType, int actionId, String title) {
        ActionItem item = FormTest.action(2, actionId, title);
        item.detailType = detailType;
        return item;
    }

    /** Clicks view and returns the screen its action opens. */
    static Intent opened(final Activity activity, View view) throws Exception {
        view.performClick();
        // The condition only peeks, so the intent stays queued until getNextStartedActivity below
        // removes it; an intent left over from an earlier click would satisfy the wait at once.
        waitFor("the action's screen", new Condition() {
            public boolean met() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the ActionItem extra that the app puts on the started intent; an intent without that
     * extra fails here with a NullPointerException.
     */
    private static int formOf(Intent intent) {
        return ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId;
    }

    private BaseActivity openCommodity() throws Exception {
        // Action 801 is titled "Phone", but the wait below looks for the server's product title
        // "Phone X", so it passes only once the page has loaded.
        final BaseActivity activity = FormTest.open(StartupTest.startHome(), detail(2, 801, "Phone")).get();
        waitFor("the product", new Condition() {
            public boolean met() {
                return ((TextView) activity.findViewById(R.id.cd_title)).getText().toString().equals("Phone X");
            }
        });
        return activity;
    }

    @Test
    public void commodityShowsItsProductAndEachBlockRunsItsAction() throws Exception {
        BaseActivity activity = openCommodity();
        assertEquals("999.00", ((TextView) activity.findViewById(R.id.cd_price)).getText().toString());
        TextView old = (TextView) activity.findViewById(R.id.cd_original_price);
        // The original price is drawn struck through, which shows as the strike-through bit set on
        // the view's paint flags.
        assertTrue((old.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, activity.findViewById(R.id.cd_note).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cd_extra).getVisibility());
        assertEquals("Get a coupon", ((TextView) activity.findViewById(R.id.cd_advert_button_text)).getText().toString());

        // The product button opens form 703 and also passes the form list the page received, under
        // "ApiFormShowList".
        Intent product = opened(activity, activity.findViewById(R.id.cd_product_button));
        assertEquals(703, formOf(product));
        assertNotNull(product.getSerializableExtra("ApiFormShowList"));
        assertEquals(701, formOf(opened(activity, activity.findViewById(R.id.cd_advert_button))));
        assertEquals(701, formOf(opened(activity, activity.findViewById(R.id.cd_promotion))));
        // The link opens a person page (detailType 301) and carries an HtmlPageInfo whose title is
        // the shop's name.
        Intent shop = opened(activity, activity.findViewById(R.id.cd_link));
        assertEquals(301, ((ActionItem) shop.getSerializableExtra("ActionItem")).detailType);
        assertEquals("Demo shop", ((HtmlPageInfo) shop.getSerializableExtra("HtmlPageInfo")).title);

        ListView same = (ListView) activity.findViewById(R.id.cd_same_list);
        assertEquals(1, same.getAdapter().getCount());
        // Builds the row straight from the adapter with no recycled view, so the row can be
        // checked and clicked without the list laying it out.
        View row = same.getAdapter().getView(0, null, same);
        assertEquals("Phone X (shop 2) 989.00", ((TextView) row.findViewById(R.id.ci_title)).getText().toString());
        assertEquals(802, formOf(opened(activity, row)));

        // Sharing opens ShareActivity and passes the product's title and its first image path as
        // extras.
        Intent share = opened(activity, activity.findViewById(R.id.cd_share));
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Phone X", share.getStringExtra("Title"));
        assertEquals("/images/phone_1.png", share.getStringExtra("ImageURL"));
    }

    @Test
    public void mainImageOpensTheAlbumThatCountsItsPictures() throws Exception {
        // The second picture has no address: the album keeps its place.
        org.json.JSONArray pictures = server.data.getJSONObject("detailPages").getJSONObject("801")
                .getJSONObject("commodity").getJSONObject("product").getJSONArray("pictures");
        // The original entry is kept so the finally block can put it back into the server data
        // that other tests read.
        Object second = pictures.get(1);
        Intent intent;
        try {
            // An empty string takes the second picture's address away while its slot remains.
            pictures.put(1, "");
            BaseActivity activity = openCommodity();
            intent = opened(activity, activity.findViewById(R.id.cd_image));
        } finally {
            pictures.put(1, second);
        }
        // Three entries come back even though one is blank, so the blank picture still counts and
        // keeps its position.
        assertEquals(3, intent.getStringArrayExtra("piclist").length);
        // The album is started from the intent the image click produced, so it sees the same
        // "piclist".
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TextView counter = (TextView) album.findViewById(R.id.counter);
        assertEquals("1/3", counter.getText().toString());
        Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
        assertEquals(3, gallery.getAdapter().getCount());
        // Selecting index 2 and then idling the main looper lets the gallery's selection callback
        // run, and that callback moves the counter from "1/3" to "3/3".
        gallery.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("3/3", counter.getText().toString());
        assertTrue(!album.touchLayer.touchable);
    }

    @Test
    public void commodityLoadErrorOffersRetryAndAFailedStatusOffersReload() throws Exception {
        final BaseActivity activity = openCommodity();
        CommodityDetailPageView view = (CommodityDetailPageView) activity.contentLayout.getChildAt(0);
        ((TextView) activity.findViewById(R.id.cd_title)).setText("");
        // With the server down the refresh fails and shows the load error; the server is brought
        // back up before the positive button retries.
        server.setDown(true);
        new DetailPageRefreshCallback(view).call();
        AlertDialog error = FormTest.waitForDialog("the load error");
        server.setDown(false);
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final TextView title = (TextView) activity.findViewById(R.id.cd_title);
        waitFor("the product again", new Condition() {
            public boolean met() {
                return title.getText().toString().equals("Phone X");
            }
        });
        // Action id 999 makes the refresh end in the "This page is gone." status dialog.
        CommodityDetailPageView.getActionItem(view).actionId = 999;
        new DetailPageRefreshCallback(view).call();
        AlertDialog failed = FormTest.waitForDialog("the failed status");
        assertEquals("This page is gone.", shadowOf(failed).getTitle().toString());
        // The id is changed to 802 before item 0 is clicked, so the reload fetches the other
        // shop's product; the price 989.00 proves which page came back.
        CommodityDetailPageView.getActionItem(view).actionId = 802;
        shadowOf(failed).clickOnItem(0);
        waitFor("the other shop's product", new Condition() {
            public boolean met() {
                return title.getText().toString().equals("Phone X")
                        && ((TextView) activity.findViewById(R.id.cd_price)).getText().toString().equals("989.00");
            }
        });
    }

    @Test
    public void personRowsShowPicturesAndCardsThatOpenTheImageDialog() throws Exception {
        final BaseActivity activity = FormTest.open(StartupTest.startHome(), detail(301, 811, "Shop")).get();
        final ListView list = FormTest.find(activity.contentLayout, ListView.class).get(0);
        waitFor("the rows", new Condition() {
            public boolean met() {
                // Both the adapter and two laid-out children are needed, because getChildAt below
                // reads the on-screen rows.
                return list.getAdapter() != null && list.getChildCount() == 2;
            }
        });
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // The first row shows only a picture and hides the info block, while the second row is a
        // card with an info line.
        assertEquals(View.VISIBLE, first.findViewById(R.id.picture).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.info_layout).getVisibility());
        assertEquals("Code: A-17", ((TextView) second.findViewById(R.id.info_line1)).getText().toString());
        // Both the plain picture and the card's image open the image dialog, and each passes its
        // own path as "SourceID".
        assertEquals("/images/shop_front.png", opened(activity, first.findViewById(R.id.picture)).getStringExtra("SourceID"));
        assertEquals("/images/li_lei.png", opened(activity, second.findViewById(R.id.info_image)).getStringExtra("SourceID"));
        // Clicking the card row itself opens form 701 and passes a form list along.
        Intent contact = opened(activity, second);
        assertEquals(701, formOf(contact));
        assertNotNull((ApiFormList) contact.getSerializableExtra("ApiFormShowList"));

        PersonDetailPageView view = (PersonDetailPageView) activity.contentLayout.getChildAt(0);
        // The load runs on a new thread, as it does in the app, with id 999 so that it ends in the
        // failed-status dialog.
        activity.actionItem.actionId = 999;
        new Thread(PersonDetailPageView.getLoadContent(view)).start();
        AlertDialog failed = FormTest.waitForDialog("the failed status");
        assertEquals("This page is gone.", shadowOf(failed).getTitle().toString());
        activity.actionItem.actionId = 811;
        // Clearing the adapter means the final wait passes only once the reload has set a new
        // adapter with two rows.
        list.setAdapter(null);
        shadowOf(failed).clickOnItem(0);
        waitFor("the rows again", new Condition() {
            public boolean met() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
    }
}
