/*
 * Serves as the base for list adapters: getView simply forwards to the abstract getItemView, so a
 * subclass builds its rows there and keeps its own data and count.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter whose rows come from getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    private AdapterSource source;

    public BaseListAdapter(Activity activity, AdapterSource source, ArrayList data) {
        this.source = source;
    }

    /**
     * Gets getView's arguments unchanged, including a convertView that may be null.
     */
    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
