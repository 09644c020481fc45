/*
 * Turns a list of ArticleItem into card rows, reusing convertView. Each bind resets every view it
 * touches (image visibility, time label, button), because a reused row still carries the previous
 * item's state. Only the first non-hidden action gets a button, wired to ListItemDeleteListener
 * with this adapter, that action and the item.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.CListView;

import java.util.ArrayList;

/**
 * Card rows of a page of articles: image, text and the first visible action's button.
 */
public final class CListItemAdapter extends BaseListAdapter {
    final CListView listView;
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;

    public CListItemAdapter(CListView listView, BaseActivity activity, FavListResult listInfo, ArrayList items) {
        super(activity, listView, items);
        this.listView = listView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching, so the layout's parameters apply and the
        // list adds the row itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cardboardlist_item, parent, false);
        }
        ArticleItem item = (ArticleItem) items.get(position);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_crlistpic);
        // An empty imageUrl hides the image; otherwise it loads through the activity's image
        // loader with the activity's defaultImage.
        if (!item.imageUrl.equals("")) {
            imageView.setVisibility(View.VISIBLE);
            activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, item.imageUrl, 0, 0), imageView,
                    activity.defaultImage, 60, 60, null, 0);
        } else {
            imageView.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_tippopmenu)).setText(Html.fromHtml(item.title.equals("") ? item.text : item.title));
        // These rows never show the time label, so it is hidden on each bind.
        convertView.findViewById(R.id.tv_crlisttime).setVisibility(View.GONE);
        Button button = (Button) convertView.findViewById(R.id.btn_crlistbutton);
        // Hidden first, so an item with no visible action keeps no button from a reused row; for
        // example, actions [hidden, "Delete", "Share"] show only "Delete".
        button.setVisibility(View.GONE);
        for (int i = 0; i < item.actionItems.size(); i++) {
            ActionItem action = (ActionItem) item.actionItems.get(i);
            if (!action.hidden) {
                button.setVisibility(View.VISIBLE);
                button.setText(action.title);
                button.setOnClickListener(new ListItemDeleteListener(this, action, item));
                break;
            }
        }
        return convertView;
    }
}
