/*
 * Backs a list of recent conversations that the caller owns; each row shows a MessageItem's
 * avatar, name, latest text and time. Rows are inflated only when no view is given to reuse, and
 * every bind sets a new click listener that runs the item's action through ActionHelper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopMessageLastListView;

/**
 * The recent conversations, one row each; a row opens its chat for a result, so that coming back
 * reloads the list.
 */
public final class MessageListAdapter extends BaseAdapter {
    private final BaseActivity activity;
    private final LayoutInflater inflater;
    /**
     * Shared with the caller, not copied; getCount and getView read it live, so changes show once
     * the adapter is notified.
     */
    private final ArrayList items;

    public MessageListAdapter(WeShopMessageLastListView view, BaseActivity activity, LayoutInflater inflater, ArrayList items) {
        this.activity = activity;
        this.inflater = inflater;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place, not its conversation.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.message_last_item, null);
        }
        final MessageItem item = (MessageItem) items.get(position);
        // The avatar is 48 dp square, converted to pixels; that size is passed both to getImageUrl
        // and to the loader.
        int size = DensityUtil.dipToPx(activity, 48.0F);
        activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, item.avatarUrl, size, size),
                (ImageView) convertView.findViewById(R.id.message_last_avatar), activity.defaultAvatar, size, size, null, 0);
        ((TextView) convertView.findViewById(R.id.message_last_name)).setText(item.name);
        ((TextView) convertView.findViewById(R.id.message_last_content)).setText(item.content);
        ((TextView) convertView.findViewById(R.id.message_last_time)).setText(item.time);
        // Replaced on each bind so a reused row opens the chat of the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActionHelper.run(activity, item.action, "", 1, null, null, null);
            }
        });
        return convertView;
    }
}
