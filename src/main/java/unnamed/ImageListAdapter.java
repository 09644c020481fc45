/*
 * List adapter for the image viewer's bottom menu. Each row is an ActionItem whose type picks the
 * icon, label and click handler. Rows reuse an ImageListViewHolder stored in the view tag, which
 * avoids repeated findViewById calls. The context and activity fields are read by
 * HomeClickListener and ReloadClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.ImageViewerActivity;
import cn.zhui.client2910072.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
    final ImageViewerActivity activity;

    public ImageListAdapter(ImageViewerActivity parent, Context context2,
            ArrayList items2) {
        activity = parent;

        context = context2;
        items = items2;
        // "layout_inflater" is the system service name for obtaining a LayoutInflater.
        inflater = (LayoutInflater) context.getSystemService(
                "layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // Item ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageListViewHolder holder;

        // A recycled view is reused only if its tag is an ImageListViewHolder; otherwise a new row
        // is inflated and tagged.
        if (convertView != null && convertView.getTag() != null
                && (convertView.getTag() instanceof ImageListViewHolder)) {
            holder = (ImageListViewHolder) convertView.getTag();
        } else {
            holder = new ImageListViewHolder(this);
            convertView = inflater.inflate(R.layout.mstyle_viewer_bottom_item,
                    null);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.viewer_bottom_item_icon);
            holder.text = (TextView) convertView
                    .findViewById(R.id.viewer_bottom_item_text);

            convertView.setTag(holder);
        }

        // Type 100 makes a home row and type 105 a reload row. Any other type leaves the row's
        // icon, text and listener as they already were.
        switch (((ActionItem) items.get(position)).type) {
        case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(
                    R.drawable.menu_icon_home));
            holder.text.setText(activity.getResources().getString(R.string.home));
            convertView.setOnClickListener(new HomeClickListener(this));
            break;
        case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(
                    R.drawable.menu_icon_title));
            holder.text.setText(activity.getResources().getString(R.string.reload));
            convertView.setOnClickListener(new ReloadClickListener(this));
            break;
        }
        return convertView;
    }
}
