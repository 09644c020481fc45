/*
 * Tests the product detail page. openFirstProduct opens the shop home, taps the left cell of its
 * first row, waits for the started intent and builds a BaseActivity from it, keeping the
 * controller in the static itemPage so a test can drive the lifecycle. The page is the
 * WeShopDetailPageView in that activity's content layout, and its parts are reached through static
 * getters. Tests then check the gallery thread, cart badge, favourites, comments and replies,
 * links and the expand panel, waiting wherever a server answer changes the view.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zhui.client2910072.view.WeShopDetailPageView;
import cn.zhui.client2910072.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.CommentItem;
import unnamed.UserAvatar;

@RunWith(RobolectricTestRunner.class)
public class ItemPageTest extends AppTest {
    @Before
    public void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    /**
     * Holds the controller of the last opened item page; each openFirstProduct call replaces it,
     * so a test reads it only after its own open.
     */
    private static org.robolectric.android.controller.ActivityController<BaseActivity> itemPage;

    /** Opens the shop and taps its first product. */
    private static WeShopDetailPageView openFirstProduct() throws Exception {
        WeShopShopHomeView shop = ShopHomeTest.openShop();
        final BaseActivity shopActivity = WeShopShopHomeView.getActivity(shop);
        ListView list = WeShopShopHomeView.getListView(shop);
        // Row 0 is built straight from the adapter without laying out the list, and its left cell
        // is the first product.
        list.getAdapter().getView(0, null, list).findViewById(R.id.shop_row_left).performClick();
        final Intent[] started = new Intent[1];
        waitFor("the item page", new Condition() {
            public boolean met() {
                started[0] = shadowOf(shopActivity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        itemPage = Robolectric.buildActivity(BaseActivity.class, started[0]).setup();
        return (WeShopDetailPageView) itemPage.get().contentLayout.getChildAt(0);
    }

    @Test
    public void closingThePageEndsItsGalleryScrolling() throws Exception {
        final WeShopDetailPageView page = openFirstProduct();
        // The gallery scrolls on its own thread, which must be running while the page is open.
        assertTrue(WeShopDetailPageView.getScrollThread(page).isAlive());
        // The lifecycle is stepped in order through pause, stop and destroy; the thread ends some
        // time after, hence the wait.
        itemPage.pause().stop().destroy();
        waitFor("the scrolling to end", new Condition() {
            public boolean met() {
                return !WeShopDetailPageView.getScrollThread(page).isAlive();
            }
        });
    }

    @Test
    public void productPageShowsPicturesPriceAndCartCount() throws Exception {
        final WeShopDetailPageView page = openFirstProduct();
        BaseActivity activity = WeShopDetailPageView.getActivity(page);
        assertEquals("Green tea no. 1", ((TextView) page.findViewById(R.id.detail_title)).getText().toString());
        waitFor("the cart badge", new Condition() {
            public boolean met() {
                return WeShopDetailPageView.getCartCountView(page).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("5", WeShopDetailPageView.getCartCountView(page).getText().toString());
        // The quantity picker updates the total.
        WeShopDetailPageView.getCountPicker(page).setCount(3);
        assertEquals("¥9.75", WeShopDetailPageView.getTotalPriceText(page).getText().toString());
        // A picture opens the album on all the item's pictures.
        WeShopDetailPageView.getGallery(page).performItemClick(null, 0, 0);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // The album gets the item's two pictures in the piclist extra.
        assertEquals(2, album.getStringArrayExtra("piclist").length);
        // The pictures button opens the pictures screen (type 200002).
        page.findViewById(R.id.detail_pictures).performClick();
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(200002, ((ActionItem) pictures.getSerializableExtra("ActionItem")).type);
        assertTrue(pictures.hasExtra("Pictures"));
        // The gallery moves on by itself.
        waitFor("the gallery to scroll", new Condition() {
            public boolean met() {
                // Position 1 means the gallery has moved one picture on without any tap.
                return WeShopDetailPageView.getGallery(page).getSelectedItemPosition() == 1;
            }
        });
    }

    @Test
    public void theCartBadgeCountsTheCartTheCartScreenShows() throws Exception {
        // With the demo cart emptied and cartCount at -1, the count can only reach 0 once the page
        // has fetched it, and the badge then stays hidden.
        standin.OrderRoutes.emptyCart("demo");
        MyApplication.cartCount = -1;
        WeShopDetailPageView page = openFirstProduct();
        waitFor("the cart count", new Condition() {
            public boolean met() {
                return MyApplication.cartCount == 0;
            }
        });
        assertEquals(View.GONE, WeShopDetailPageView.getCartCountView(page).getVisibility());
    }

    @Test
    public void favouriteAddsAndRemovesTheUser() throws Exception {
        final WeShopDetailPageView page = openFirstProduct();
        final TextView count = (TextView) page.findViewById(R.id.detail_favorite_count);
        assertEquals("7", count.getText().toString());
        assertEquals(View.VISIBLE, WeShopDetailPageView.getMoreFavoritesView(page).getVisibility());
        // Favouriting adds user 1 at the front of the list and raises the count from 7 to 8, with
        // six avatars in the list.
        WeShopDetailPageView.getFavoriteIcon(page).performClick();
        waitFor("the favourite", new Condition() {
            public boolean met() {
                return WeShopDetailPageView.getDetail(page).item.favorited;
            }
        });
        assertEquals("8", count.getText().toString());
        assertEquals(1L, ((UserAvatar) WeShopDetailPageView.getFavoriteAdapter(page).getItem(0)).uid);
        assertEquals(6, WeShopDetailPageView.getFavoriteAdapter(page).getCount());
        // A second tap removes user 1 again and the count goes back to 7.
        WeShopDetailPageView.getFavoriteIcon(page).performClick();
        waitFor("the favourite removed", new Condition() {
            public boolean met() {
                return !WeShopDetailPageView.getDetail(page).item.favorited;
            }
        });
        assertEquals("7", count.getText().toString());
        for (int i = 0; i < WeShopDetailPageView.getFavoriteAdapter(page).getCount(); i++) {
            assertTrue(((UserAvatar) WeShopDetailPageView.getFavoriteAdapter(page).getItem(i)).uid != 1L);
        }
    }

    @Test
    public void replyPrefixesTheNameAndLikingHidesTheLike() throws Exception {
        final WeShopDetailPageView page = openFirstProduct();
        final ListView comments = WeShopDetailPageView.getCommentList(page);
        View first = comments.getAdapter().getView(0, null, comments);
        // Reply fills the input with "@", the commenter's name and a colon, and sets the target to
        // that comment's id, 9001.
        first.findViewById(R.id.comment_item_reply).performClick();
        EditText input = WeShopDetailPageView.getCommentInput(page);
        assertEquals("@Alice:", input.getText().toString());
        assertEquals(9001L, WeShopDetailPageView.getTargetId(page));
        assertEquals(View.VISIBLE, first.findViewById(R.id.comment_item_count).getVisibility());
        // After the like the row is rebuilt from the adapter, since only a fresh row shows the
        // count hidden.
        first.findViewById(R.id.comment_item_count).performClick();
        waitFor("the like", new Condition() {
            public boolean met() {
                View row = comments.getAdapter().getView(0, null, comments);
                return row.findViewById(R.id.comment_item_count).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void commentGoesFirstAndAReplyKeepsItsTarget() throws Exception {
        final WeShopDetailPageView page = openFirstProduct();
        final ListView comments = WeShopDetailPageView.getCommentList(page);
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.comment_item_reply).performClick();
        final EditText input = WeShopDetailPageView.getCommentInput(page);
        // append keeps the "@Alice:" prefix, so the send goes out as a reply to comment 9001.
        input.append(" how long does it keep?");
        page.findViewById(R.id.detail_comment_send).performClick();
        waitFor("the reply", new Condition() {
            public boolean met() {
                // Three rows and an empty input mean the reply was added and the input was
                // cleared.
                return comments.getAdapter().getCount() == 3 && input.getText().length() == 0;
            }
        });
        assertEquals("@Alice: how long does it keep?", ((CommentItem) comments.getAdapter().getItem(0)).content);
        assertEquals(9001L, WeShopDetailPageView.getTargetId(page));
        // Without the prefix it is a plain comment; the preview keeps three.
        input.setText("Great tea");
        page.findViewById(R.id.detail_comment_send).performClick();
        waitFor("the comment", new Condition() {
            public boolean met() {
                return "Great tea".equals(((CommentItem) comments.getAdapter().getItem(0)).content);
            }
        });
        assertEquals(3, comments.getAdapter().getCount());
        assertEquals(0L, WeShopDetailPageView.getTargetId(page));
    }

    @Test
    public void linksShareTabsAndTheExpandArrow() throws Exception {
        final WeShopDetailPageView page = openFirstProduct();
        BaseActivity activity = WeShopDetailPageView.getActivity(page);
        page.findViewById(R.id.detail_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Green tea no. 1", share.getStringExtra("Title"));
        // The first tab shows the shops panel and hides the comments panel.
        page.findViewById(R.id.detail_tab_first).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_panel_shops).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.detail_panel_comments).getVisibility());
        // The first shop opens the item's shop's home, the second another shop's.
        page.findViewById(R.id.detail_shop_first).performClick();
        assertEquals("Zhui Tea House", shopTitle(activity));
        page.findViewById(R.id.detail_shop_second).performClick();
        assertEquals("Paper Mill", shopTitle(activity));
        // Consult opens a chat with the seller.
        page.findViewById(R.id.detail_consult).performClick();
        assertEquals("Message", nextScreen(activity));
        page.findViewById(R.id.detail_expand_arrow).performClick();
        // The arrow animates the panel open, so the wait needs it both not collapsed and not
        // animating.
        waitFor("the panel to open", new Condition() {
            public boolean met() {
                return !WeShopDetailPageView.isCollapsed(page).booleanValue() && !WeShopDetailPageView.isAnimating(page);
            }
        });
        assertEquals(View.VISIBLE, WeShopDetailPageView.getExpandPanel(page).getVisibility());
    }

    /** The title of the shop home that activity starts, as the server sent it. */
    private static String shopTitle(final BaseActivity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor("the shop home", new Condition() {
            public boolean met() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // The ShopHomeIndex extra holds the server's shop home answer, read here for its title.
        return ((unnamed.ShopHomeResult) started[0].getSerializableExtra("ShopHomeIndex")).title;
    }

    /** Waits for the screen activity starts and returns its payload extra. */
    private static String nextScreen(final BaseActivity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor("a screen to start", new Condition() {
            public boolean met() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // Keys are checked in this order and the first one present is returned; if none is present
        // the result is null.
        for (String key : new String[]{"ShopHomeIndex", "Message", "WeShopItemInfo"}) {
            if (started[0].hasExtra(key)) {
                return key;
            }
        }
        return null;
    }
}
