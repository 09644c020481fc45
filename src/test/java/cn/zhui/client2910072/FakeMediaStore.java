/*
 * Serves image rows from a static list as a ContentProvider registered under the "media"
 * authority, with each row backed by a small file in target/fake-media. install clears the list,
 * writes one file per row and then registers the provider, so it must run before the app queries.
 * query returns the requested columns for each row, or only the row whose _id matches the
 * selection argument. insert adds a camera row and registers an output stream for its file, and
 * openFile opens a row's file by the id at the end of its uri. The list and directory are static,
 * so they stay shared with whatever provider instance Robolectric creates.
 */
package cn.zhui.client2910072;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Stands in for the device's media store in tests: photos in albums, each a small file.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Each row holds, in order, _id, bucket_id, bucket_display_name, _data and date_added, the
     * same order as the column names in query.
     */
    static final List<Object[]> rows = new ArrayList<Object[]>();
    static File dir;

    /** Fills the store with camera photos and screenshots and registers it. */
    static void install(int camera, int screenshots) throws Exception {
        rows.clear();
        dir = new File("target/fake-media");
        dir.mkdirs();
        // For install(10, 2), rows 0 to 9 go in bucket "cam" named Camera, and rows 10 and 11 go
        // in "shot" named Screenshots.
        for (int i = 0; i < camera + screenshots; i++) {
            add(i < camera ? "cam" : "shot", i < camera ? "Camera" : "Screenshots");
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    static long add(String bucket, String name) throws Exception {
        // Ids start at 11, so the first row is 11 and the twelfth is 22. date_added counts down
        // from 1000, so each later row has an older date.
        long id = 11 + rows.size();
        File file = new File(dir, id + ".png");
        FileOutputStream out = new FileOutputStream(file);
        // Every file gets the same fixed bytes, decoded from Base64.
        out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", 0));
        out.close();
        rows.add(new Object[] {id, bucket, name, file.getAbsolutePath(), 1000 - rows.size()});
        return id;
    }

    public boolean onCreate() {
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String[] all = {"_id", "bucket_id", "bucket_display_name", "_data", "date_added"};
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            // Any non-null selection is treated as a match on _id against args[0]; the rows that
            // don't match are skipped.
            if (selection != null && !String.valueOf(row[0]).equals(args[0])) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Each requested column is found by its position in all, so the cursor's columns
                // follow the caller's projection order.
                values[i] = row[java.util.Arrays.asList(all).indexOf(projection[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    public Uri insert(Uri uri, ContentValues values) {
        try {
            // The given values are ignored; the new row always goes in the Camera bucket and gets
            // the next id.
            Uri added = ContentUris.withAppendedId(uri, add("cam", "Camera"));
            // Its file is written through a stream, as file descriptors don't work here.
            org.robolectric.Shadows.shadowOf(getContext().getContentResolver()).registerOutputStream(added,
                    new FileOutputStream(new File(dir, ContentUris.parseId(added) + ".png")));
            return added;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            // The file is found from the id at the end of the uri, and the mode string, such as
            // "r" or "w", is turned into ParcelFileDescriptor flags.
            return ParcelFileDescriptor.open(new File(dir, ContentUris.parseId(uri) + ".png"),
                    ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getType(Uri uri) {
        return "image/png";
    }

    /**
     * Nothing is deleted or updated; both return 0 rows.
     */
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
