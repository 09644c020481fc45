package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches from the server: JSON answers as JsonNode, and bitmaps.
 */
public final class HttpClient {
    private HttpClient() {
    }

    /** Fetches url and parses its JSON answer. */
    public static JsonNode request(Context ctx, String url, int method, boolean withLogin, boolean quiet) throws IOException {
        NetUtil.logDebug("ZhuiDebug", "request " + url);
        return JsonNode.parse(new String(fetchBytes(url), "UTF-8"));
    }

    public static Bitmap fetchBitmap(Context ctx, String url) throws IOException {
        byte[] data = fetchBytes(url);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    static byte[] fetchBytes(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        try {
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}
