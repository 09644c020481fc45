/*
 * Shows each content item as one text row. It renders the item's text as HTML into the status_text
 * view of a single layout and reuses recycled rows.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.CListFullView;

import java.util.ArrayList;

/**
 * Text rows of a page of content items in the full list.
 */
public final class TextListAdapter extends BaseListAdapter {
    final CListFullView listView;
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;

    public TextListAdapter(CListFullView listView, BaseActivity activity, AdapterSource source, ArrayList items) {
        super(activity, source, items);
        this.listView = listView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // Count and items read the list passed to the constructor, so changes to it show after the
        // adapter is refreshed.
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when earlier items are
        // inserted or removed.
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        // Only one layout is used, so any recycled row fits and inflation happens only when none
        // is supplied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.status_text_item, null);
        }
        ((TextView) convertView.findViewById(R.id.status_text)).setText(Html.fromHtml(((ContentItem) items.get(position)).text));
        return convertView;
    }
}
