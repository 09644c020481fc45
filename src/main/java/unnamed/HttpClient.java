/*
 * Every network call uses HttpURLConnection with a 10 s connect timeout and a 20 s read timeout.
 * fetchBytes opens a GET connection, readAnswer rejects any status but 200, and readAll drains the
 * stream; request and fetchBitmap then decode those bytes as UTF-8 JSON or as a bitmap. upload
 * builds a whole multipart body in memory, streams it in 8 KB chunks and reads the answer through
 * the same readAnswer. Each connection is disconnected in a finally block, whether reading
 * succeeds or throws.
 */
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
        // decodeByteArray returns null when the bytes are not a decodable image, so callers can
        // get null without an exception.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    static byte[] fetchBytes(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        try {
            return readAnswer(conn, url);
        } finally {
            // Runs even when readAnswer throws on a non-200 status, so no connection is left open.
            conn.disconnect();
        }
    }

    /** The body of conn's answer; an answer other than 200 throws. */
    private static byte[] readAnswer(HttpURLConnection conn, String url) throws IOException {
        if (conn.getResponseCode() != 200) {
            throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
        }
        return readAll(conn.getInputStream());
    }

    /** Reads in to its end and closes it. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Stops when read returns -1 at the end of the stream; each pass copies only the n bytes
        // just read, not the whole 8 KB buffer.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Posts files as a multipart form to url with the query params, and parses the JSON answer;
     * the upload's progress goes into item.progress (up to 99) and is shown through adapter, when a
     * handler is given.
     */
    public static JsonNode upload(Context ctx, String url, String params, FilePart[] files, android.os.Handler handler,
                                  final android.widget.BaseAdapter adapter, final ImageItem item) throws IOException {
        // Base64 output never contains '-', so this dashed boundary cannot occur inside a part's
        // encoded data; the time makes it differ between uploads.
        String boundary = "----ZhuiUpload" + System.currentTimeMillis();
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        for (FilePart part : files) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name + "\"; filename=\"" + part.fileName
                    + "\"\r\nContent-Type: " + part.contentType + "\r\nContent-Transfer-Encoding: base64\r\n\r\n").getBytes("UTF-8"));
            body.write(android.util.Base64.encode(part.data, android.util.Base64.NO_WRAP));
            body.write("\r\n".getBytes("UTF-8"));
        }
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        byte[] data = body.toByteArray();
        NetUtil.logDebug("ZhuiDebug", "upload " + url);
        // params is appended after '?' exactly as given, so it must already be an encoded query
        // string.
        HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + params).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        // The body is built fully beforehand because fixed-length streaming needs the exact byte
        // count before any write.
        conn.setFixedLengthStreamingMode(data.length);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try {
            java.io.OutputStream out = conn.getOutputStream();
            for (int sent = 0; sent < data.length; ) {
                int n = Math.min(8192, data.length - sent);
                out.write(data, sent, n);
                sent += n;
                if (handler == null) {
                    continue;
                }
                // The long product avoids int overflow on large bodies. For example, with 20000
                // bytes the chunks give 8192*100/20000 = 40, then 81, then 100, which is capped to
                // 99.
                final int progress = Math.min(99, (int) (sent * 100L / data.length));
                // Each runnable captures its own final progress value; item and adapter are
                // updated only on the handler's thread.
                handler.post(new Runnable() {
                    public void run() {
                        item.progress = progress;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            out.close();
            return JsonNode.parse(new String(readAnswer(conn, url), "UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
