package cn.zhui.client2910072;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionHelper;
import unnamed.ActionItem;

/**
 * Where the screen tests start: the app's home, logged in as demo, and the screens its actions open.
 */
final class DemoScreens extends AppTest {
    /**
     * Holds only static helpers, so it is never constructed.
     */
    private DemoScreens() {
    }

    /** Starts the home logged in as demo. */
    static main home() throws Exception {
        // commit() writes synchronously, so the token is stored before startHome reads the login
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
        return StartupTest.startHome();
    }

    /** An action as the server sends it. */
    static ActionItem action(int type, String param) {
        ActionItem item = new ActionItem();
        item.type = type;
        item.title = "Action " + type;
        item.actionParam = param;
        return item;
    }

    /** Runs item from activity through ActionHelper and starts the screen it opens. */
    static BaseActivity open(final Activity from, ActionItem item) throws Exception {
        ActionHelper.open(from, item, null);
        // A one-element array lets the anonymous Condition hand the intent back, since a captured
        // local must be final.
        final Intent[] started = new Intent[1];
        waitFor("the screen of action " + item.type, new Condition() {
            public boolean met() {
                // getNextStartedActivity takes the intent off the queue, so this polls until one
                // appears and keeps it.
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
    }

    /** The first view of class type under view, or null. */
    static <T> T find(View view, Class<T> type) {
        // Depth-first in child order, and the view itself counts, so a matching root is returned
        // before its children.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
