package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client2910072.R;

/**
 * The server's address and the parameters every request carries.
 */
public final class ServerConfig {
    /** The login token ("loginstr"); empty while nobody is logged in. */
    public static String token = "";
    /** The last location fix as "lat,lon". */
    public static String coordinates = "";
    /** The server's script extension. */
    public static final String pageExtension = "aspx";

    private ServerConfig() {
    }

    /** The server's address, from the server_url setting. */
    public static String getBaseUrl(Context ctx, String serverId) {
        // serverId is not used; every id gets the same server_url.
        return ctx.getString(R.string.server_url);
    }

    /** The parameters every request carries, each led by "&". */
    public static String getCommonParams(Context ctx) {
        // Token and coordinates are URL-encoded and the soft id is not; empty values still send
        // their keys, e.g. "&LoginStr=".
        return "&SoftID=" + ctx.getString(R.string.soft_id) + "&LoginStr=" + URLEncoder.encode(token)
                + "&Coord=" + URLEncoder.encode(coordinates);
    }
}
