/*
 * Tests the recent-messages list and the chat screen, both opened through ShopHomeTest.open with a
 * shop action: 250 for the recent list, and 240 with a toUID parameter for a chat. The recent list
 * pages forward on scroll and reloads when the chat returns result code 60235. The chat loads its
 * newest page first and older pages through a "more" row at index 0 or a scroll to the top.
 * Setting ServerConfig.token to "expired" makes requests fail, so the server's message shows in a
 * dialog that dialogText reads. Replies sent from a chat come back when that chat is opened again.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;
import cn.zhui.client2910072.view.WeShopMessageLastListView;
import unnamed.ChatMessage;
import unnamed.MessageItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTest {
    @Before
    public void logIn() {
        // Stores a login string in the "login" preferences before each test, ahead of any screen
        // being opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    private static void waitForCount(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Condition() {
            public boolean met() {
                // The adapter is null until the first page arrives, so it is checked before its
                // count is read.
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    private static String dialogText() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or the latest one is no longer showing, so a
        // condition can poll it until a message appears.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void recentListPagesOpensAChatAndReloadsOnReturn() throws Exception {
        BaseActivity activity = ShopHomeTest.open(ShopHomeTest.action(250, "Messages", "", ""));
        WeShopMessageLastListView view = (WeShopMessageLastListView) activity.contentLayout.getChildAt(0);
        ListView list = WeShopMessageLastListView.getListView(view);
        // The first page holds 20 conversations.
        waitForCount(list, 20);
        // Newest conversation first.
        MessageItem first = (MessageItem) list.getAdapter().getItem(0);
        // Times compare as strings, so newest first means each time is not less than the one after
        // it.
        assertTrue(first.time.compareTo(((MessageItem) list.getAdapter().getItem(1)).time) >= 0);
        // Rows 15 to 19 of 20 are visible: 15 + 5 reaches the total, so page 2 is fetched. It
        // brings 3 more, 23 in all, and the footer is hidden after that short last page.
        view.onScroll(list, 15, 5, 20);
        waitForCount(list, 23);
        assertEquals(View.GONE, WeShopMessageLastListView.getFooterView(view).getVisibility());
        list.getAdapter().getView(0, null, list).performClick();
        final BaseActivity host = activity;
        final Intent[] chat = new Intent[1];
        waitFor("the chat to open", new Condition() {
            public boolean met() {
                chat[0] = shadowOf(host).getNextStartedActivity();
                return chat[0] != null;
            }
        });
        // The chat intent carries the tapped conversation as the "Message" extra.
        assertTrue(chat[0].hasExtra("Message"));
        // Result code 60235, the one the chat sets when it finishes, makes the list reload from
        // page 1, back to 20 rows.
        shadowOf(activity).receiveResult(chat[0], 60235, null);
        waitForCount(list, 20);
        assertEquals(1, WeShopMessageLastListView.getPage(view));
    }

    @Test
    public void failedPageShowsTheServersMessage() throws Exception {
        BaseActivity activity = ShopHomeTest.open(ShopHomeTest.action(250, "Messages", "", ""));
        WeShopMessageLastListView view = (WeShopMessageLastListView) activity.contentLayout.getChildAt(0);
        ListView list = WeShopMessageLastListView.getListView(view);
        waitForCount(list, 20);
        // An expired token makes the server reject page 2 with its login message, which the dialog
        // shows as it is.
        ServerConfig.token = "expired";
        view.onScroll(list, 15, 5, 20);
        waitFor("the error", new Condition() {
            public boolean met() {
                return "Please log in to see your messages.".equals(dialogText());
            }
        });
    }

    private static WeShopMessageHistroyListView openChat(String with) throws Exception {
        // The chat partner goes into the action's parameter string as "&toUID=" followed by the
        // id.
        BaseActivity activity = ShopHomeTest.open(ShopHomeTest.action(240, "Chat", "&toUID=" + with, ""));
        final WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) activity.contentLayout.getChildAt(0);
        waitFor("the chat", new Condition() {
            public boolean met() {
                // adapter is set once the chat's first page has loaded.
                return view.adapter != null;
            }
        });
        return view;
    }

    @Test
    public void chatShowsLastMessagesAndLoadsOlderOnes() throws Exception {
        WeShopMessageHistroyListView view = openChat("2");
        java.util.ArrayList messages = WeShopMessageHistroyListView.getMessages(view);
        // The "more" row, then lines 6 to 15 oldest first.
        assertEquals(0L, ((ChatMessage) messages.get(0)).id);
        assertEquals("Alice chat line 6", ((ChatMessage) messages.get(1)).content);
        assertFalse(((ChatMessage) messages.get(1)).incoming);
        assertTrue(((ChatMessage) messages.get(2)).incoming);
        // Line 9 (11:10) is a minute before line 10, so its time is hidden; line 10 keeps its own.
        assertEquals("", ((ChatMessage) messages.get(4)).time);
        assertEquals("2026-12-01 11:11:00", ((ChatMessage) messages.get(5)).time);
        ListView list = WeShopMessageHistroyListView.getListView(view);
        View right = list.getAdapter().getView(1, null, list);
        assertEquals("Alice chat line 6", ((TextView) right.findViewById(R.id.message_chat_item_text)).getText().toString());
        list.getAdapter().getView(0, null, list).performClick();
        waitForCount(list, 15);
        assertEquals("Alice chat line 1", ((ChatMessage) messages.get(0)).content);
    }

    @Test
    public void theMoreRowStaysDrawnAfterAFailedPage() throws Exception {
        WeShopMessageHistroyListView view = openChat("2");
        ListView list = WeShopMessageHistroyListView.getListView(view);
        String token = ServerConfig.token;
        ServerConfig.token = "expired";
        try {
            // The "more" tap fails while the token is expired; the token is restored in finally
            // even if the wait times out.
            list.getAdapter().getView(0, null, list).performClick();
            waitFor("the error", new Condition() {
                public boolean met() {
                    return dialogText() != null;
                }
            });
        } finally {
            ServerConfig.token = token;
        }
        // Drawing position 0 after the failure still yields a view, so the "more" row stays in
        // place for another try.
        assertNotNull(list.getAdapter().getView(0, null, list));
    }

    @Test
    public void repeatedScrollsAtTheTopLoadTheNextOlderPageOnce() throws Exception {
        final WeShopMessageHistroyListView sender = openChat("2");
        for (int i = 1; i <= 6; i++) {
            final int before = WeShopMessageHistroyListView.getMessages(sender).size();
            WeShopMessageHistroyListView.getInputBar(sender).setMessage("Reply " + i);
            sender.findViewById(R.id.message_input_send).performClick();
            waitFor("reply " + i, new Condition() {
                public boolean met() {
                    return WeShopMessageHistroyListView.getMessages(sender).size() == before + 1;
                }
            });
        }
        // 21 messages, three pages: two callbacks at the top row in a row bring page 2 alone.
        WeShopMessageHistroyListView view = openChat("2");
        ListView list = WeShopMessageHistroyListView.getListView(view);
        android.widget.AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // First visible 0 of 11 rows is the top. The second, identical call arrives while page 2
        // is loading and must not start another request.
        scroll.onScroll(list, 0, 5, 11);
        scroll.onScroll(list, 0, 5, 11);
        waitForCount(list, 21);
        assertEquals("Alice chat line 2", ((ChatMessage) WeShopMessageHistroyListView.getMessages(view).get(1)).content);
    }

    @Test
    public void sendingPostsAndAppendsAndAnEmptyMessageFails() throws Exception {
        final WeShopMessageHistroyListView view = openChat("3");
        final int before = WeShopMessageHistroyListView.getMessages(view).size();
        WeShopMessageHistroyListView.getInputBar(view).setMessage("See you at the shop");
        view.findViewById(R.id.message_input_send).performClick();
        waitFor("the sent message", new Condition() {
            public boolean met() {
                return WeShopMessageHistroyListView.getMessages(view).size() == before + 1;
            }
        });
        // The sent message is appended at the old size, which is the end of the list.
        ChatMessage sent = (ChatMessage) WeShopMessageHistroyListView.getMessages(view).get(before);
        assertEquals("See you at the shop", sent.content);
        assertFalse(sent.incoming);
        // The input is cleared after a successful send, so the next click sends an empty message,
        // which fails.
        assertEquals("", WeShopMessageHistroyListView.getInputBar(view).getMessage());
        view.findViewById(R.id.message_input_send).performClick();
        waitFor("the failure", new Condition() {
            public boolean met() {
                return "Write a message first.".equals(dialogText());
            }
        });
    }

    @Test
    public void productMessageOpensAndClosesThePreviewAndLeavingAsksForReload() throws Exception {
        WeShopMessageHistroyListView view = openChat("2");
        ListView list = WeShopMessageHistroyListView.getListView(view);
        // Line 14 mentions product 101.
        View row = list.getAdapter().getView(9, null, list);
        // The row's image opens the product preview panel, filled with product 101's name.
        row.findViewById(R.id.message_chat_item_image).performClick();
        assertEquals(View.VISIBLE, WeShopMessageHistroyListView.getPreviewPanel(view).getVisibility());
        assertEquals("Green tea no. 1", WeShopMessageHistroyListView.getPreviewName(view).getText().toString());
        WeShopMessageHistroyListView.getPreviewClose(view).performClick();
        assertEquals(View.GONE, WeShopMessageHistroyListView.getPreviewPanel(view).getVisibility());
        BaseActivity activity = WeShopMessageHistroyListView.getActivity(view);
        // Finishing the chat sets result 60235, the code the recent list reloads on.
        activity.finish();
        assertEquals(60235, shadowOf(activity).getResultCode());
    }
}
