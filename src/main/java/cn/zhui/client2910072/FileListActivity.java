/*
 * Lists the plain files directly in the external storage root, keeping files and their names in
 * the same order so that a tapped position indexes straight into files. The pick ends the screen
 * with RESULT_OK and the file's Uri.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the files of the storage card and returns the one picked (its Uri as the result's data).
 */
public class FileListActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Its order matches the adapter's names, position for position.
     */
    private ArrayList<File> files = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        ArrayList<String> names = new ArrayList<String>();
        File[] all = Environment.getExternalStorageDirectory().listFiles();
        // listFiles returns null when the root cannot be read, which leaves an empty list.
        for (int i = 0; all != null && i < all.length; i++) {
            // Directories are skipped, so only the root's own files appear and no subfolders are
            // listed.
            if (all[i].isFile()) {
                files.add(all[i]);
                names.add(all[i].getName());
            }
        }
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, names));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uri.fromFile gives a file: Uri for the chosen path.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(files.get(position))));
        finish();
    }
}
