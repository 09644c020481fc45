package unnamed;

import java.util.ArrayList;

/**
 * What the home knows of the app: its action groups, whether the account entry hides, and the
 * splash settings.
 */
public final class HomeState {
    /**
     * The home's action groups, empty until filled.
     */
    public ArrayList items = new ArrayList();
    public boolean hideAccount;
    /**
     * Final reference, but its fields stay mutable.
     */
    public final Settings settings = new Settings();

    /** The splash settings. */
    public static final class Settings {
        /** 0: a tap on the splash icon opens the first action. */
        public int mode;
        /** The splash's actions: the icon's tap runs the first. */
        public ArrayList items = new ArrayList();
        /** The splash icon's address. */
        public String imageUrl = "";
        /** How long the splash stays, in milliseconds. */
        public int delay;
        /** Whether a touch skips the splash. */
        public boolean touchToSkip;
        /**
         * A resolved color value, not a resource id.
         */
        public int backgroundColor;
        /** Whether touching the page hides the popup. */
        public boolean hidePopupOnTouch;

        /**
         * Leaves every value at its default: mode 0, no delay, empty image address, empty actions.
         */
        public Settings() {
        }

        /** The splash settings of the app's resources, with the given actions. */
        public Settings(android.content.Context ctx, ArrayList items) {
            mode = ctx.getResources().getInteger(cn.zhui.client2910072.R.integer.splash_mode);
            this.items = items;
            // The server's base URL with the resource's icon path appended.
            imageUrl = ServerConfig.getBaseUrl(ctx, "") + ctx.getString(cn.zhui.client2910072.R.string.splash_icon);
            delay = ctx.getResources().getInteger(cn.zhui.client2910072.R.integer.splash_delay);
            touchToSkip = ctx.getResources().getBoolean(cn.zhui.client2910072.R.bool.splash_touch_skip);
            backgroundColor = ctx.getResources().getColor(cn.zhui.client2910072.R.color.splash_background);
            hidePopupOnTouch = ctx.getResources().getBoolean(cn.zhui.client2910072.R.bool.hide_popup_on_touch);
        }
    }
}
