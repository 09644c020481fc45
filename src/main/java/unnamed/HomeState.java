package unnamed;

import java.util.ArrayList;

/**
 * What the home knows of the app: its action groups, whether the account entry hides, and the
 * splash settings.
 */
public final class HomeState {
    public ArrayList items = new ArrayList();
    public boolean hideAccount;
    public final Settings settings = new Settings();

    /** The splash settings. */
    public static final class Settings {
        /** 0: a tap on the splash icon opens the first action. */
        public int mode;
    }
}
