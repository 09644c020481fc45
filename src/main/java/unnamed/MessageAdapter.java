/*
 * Turns the history view's chat messages into list rows. Incoming and other messages use separate
 * view types and the left and right layouts, and each row caches its children in a
 * MessageViewHolder tag. A message with id 0 becomes the placeholder row, which shows progress
 * and, when no load is running, loads more on tap. The list object is shared with the history
 * view, so callers change it and then call notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageAdapter extends BaseAdapter
{
    /**
     * Computed once from 48 dp, and used as both the requested image size and the loader's target
     * size for avatars.
     */
    private int avatarSize;
    
    private LayoutInflater inflater;
    
    BaseActivity activity;
    
    /**
     * Same list object the history view holds. HistoryRefreshRunnable reassigns it on later pages
     * before notifying.
     */
    ArrayList messages;
    final WeShopMessageHistroyListView listView;
    
    /**
     * The list needs types from 0 to getViewTypeCount() minus 1: 0 here for incoming messages, 1
     * for all others.
     */
    private int firstMessageType = 0;
    private int otherMessageType = 1;
    
    public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList chatMessages)
    {
    	super();
    	this.listView = view;
    	this.activity=activity;
        messages=chatMessages;
        inflater = LayoutInflater.from(activity);
        avatarSize = DensityUtil.dipToPx(activity, 48.0F);
    }

    @Override
    public final int getCount()
    {
        return messages.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return messages.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id, so ids shift whenever a page is inserted at the front.
        return position;
    }
    
    @Override
    public final int getItemViewType(int position)
    {
    	return ((ChatMessage)messages.get(position)).incoming?firstMessageType:otherMessageType;
    }
    
    @Override
    public final int getViewTypeCount()
    {
    	return 2;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	ChatMessage message = (ChatMessage)messages.get(position);
    	MessageViewHolder holder;
        if (message.id != 0L)
        {
            // The tag check is needed because placeholder rows carry no holder. A recycled
            // placeholder is inflated over rather than reused.
            if(convertView == null||convertView.getTag()==null)
            {
            	holder=new MessageViewHolder(this.listView);
            	if (message.incoming)
            	{
            		convertView = View.inflate(this.activity, R.layout.message_chat_view_left, null);
            	}
            	else
            	{
            		convertView = View.inflate(this.activity, R.layout.message_chat_view_right, null);
            	}
            	holder.timeView = ((TextView)convertView.findViewById(R.id.message_chat_item_header));
                holder.avatarView = ((ImageView)convertView.findViewById(R.id.message_chat_item_avatar));
                convertView.findViewById(R.id.arrow);
                holder.contentView = ((TextView)convertView.findViewById(R.id.message_chat_item_text));
                convertView.findViewById(R.id.message_chat_item_image_layout);
                holder.imageView = ((ImageView)convertView.findViewById(R.id.message_chat_item_image));
                convertView.setTag(holder);
            }
            else
            {
            	holder = (MessageViewHolder)convertView.getTag();
            }
            
            this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, message.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarView, this.activity.defaultAvatar, this.avatarSize, this.avatarSize, null, 0);   
            // A new listener on each bind ties the tap to this message, not to the one the
            // recycled row showed before.
            holder.avatarView.setOnClickListener(new AvatarClickListener(this, message));

            if ((message.content != null) && !message.content.equals(""))
            {
                holder.contentView.setVisibility(View.VISIBLE);
                // Caps the text width at half the screen, for example 540 pixels on a
                // 1080-pixel-wide screen.
                holder.contentView.setMaxWidth(this.activity.screenWidth * 1 / 2);
                holder.contentView.setText(message.content);
            }
            else
            {
                holder.contentView.setVisibility(View.GONE);
            }
            // The time must not be null. An empty time is the one blanked by the 20-minute rule,
            // so no header is drawn for it.
            if (message.time.equals(""))
            {
                holder.timeView.setVisibility(View.GONE);
            }
            else
            {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(message.time);
            }
            // A goodsId of 0 means no attached goods. Any other value shows the image and opens
            // the preview on tap.
            if (message.goodsId == 0L)
            {
                holder.imageView.setVisibility(View.GONE);
            }
            else
            {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setOnClickListener(new ImagePreviewClickListener(this, message));
            }
        }
        else
        {
        	// The placeholder is inflated new on each bind and never tagged, and only its progress
        	// indicator is left visible.
        	convertView = this.inflater.inflate(R.layout.friend_dynamic_more,null);
			convertView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.pull_down_arrow).setVisibility(View.GONE);
			convertView.findViewById(R.id.label).setVisibility(View.GONE);
			convertView.findViewById(R.id.last_time).setVisibility(View.GONE);
			convertView.findViewById(R.id.action_label).setVisibility(View.GONE);
			convertView.findViewById(R.id.action_icon).setVisibility(View.GONE);
			convertView.findViewById(R.id.parallax).setVisibility(View.GONE);
			// Tapping the placeholder fetches the next page, unless a page is loading.
			if (!WeShopMessageHistroyListView.isLoading(this.listView))
				convertView.setOnClickListener(new ChatMoreClickListener(this));
        }
        return convertView;
    }
}
