package cn.zhui.client2910072;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * What the app's tests share: the stand-in server, and waiting for the app's background work.
 */
public abstract class AppTest {
    /**
     * Started once per test class and shared by all of its tests. Its data is reset before each
     * test.
     */
    protected static StandInServer server;

    /** A state the app reaches. */
    protected interface Condition {
        boolean met() throws Exception;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        server.setDown(false);
    }

    /** Each test starts from the state the stand-in's data files seed (carts, orders, comments …). */
    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    /** Runs the UI thread until condition holds; fails after 20 seconds. */
    protected static void waitFor(String what, Condition condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 400 polls with a 50 ms sleep gives about 20 seconds, plus the time spent idling. The
        // looper runs before each check, so results that background threads posted are applied
        // first.
        for (int i = 0; i < 400; i++) {
            looper.idle();
            if (condition.met()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
