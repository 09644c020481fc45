/*
 * List adapter that turns ArticleItem objects into rows. An item whose detail type is 2 gets a
 * microblog row, built from a view holder reused through the recycled view's tag. Every other item
 * gets a freshly inflated generic row with a thumbnail, an optional grid image, text lines and an
 * action button. Afterwards, a LoadingItem becomes a "more" row when the list is not loading, and
 * any other item gets an ArticleItemClickListener. Image taps go to ImageClickListener,
 * ReplyImageClickListener and OriginalImageClickListener, and action taps go to
 * ActionButtonClickListener or ArticleMenuClickListener.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.MyGridImageView;
import cn.zhui.client2910072.view.CListFullView;

import java.util.ArrayList;

public final class MicroblogListAdapter
  extends BaseListAdapter
{
  /**
   * The list view this adapter feeds. Listeners reach its items, inner list and adapter source
   * through CListFullView's static helpers.
   */
  final CListFullView listView;
  /**
   * getCount, getItem and getItemView all read positions from this list.
   */
  ArrayList items;
  BaseActivity activity;
  private LayoutInflater inflater;
  
  public MicroblogListAdapter(CListFullView listView, BaseActivity activity, AdapterSource source, ArrayList items)
  {
    super(activity, source, items);
    this.listView = listView;
    this.items = items;
    this.activity = activity;
    // The inflater is fetched once, by the "layout_inflater" service name, and used for every row.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  public final long getItemId(int position)
  {
    // Ids are plain positions, so an item's id shifts when an earlier row is removed.
    return position;
  }
  
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    // A null item returns the recycled view unchanged, and that view may itself be null.
    ArticleItem item = (ArticleItem)this.items.get(position);
    View itemView;
    if (item == null)
    {
      itemView = convertView;
    }
    else
    {
      boolean handled = false;
      // An item with no detail, or with a detail of type 0, goes straight to the generic row.
      if ((item.detail != null) && (item.detail.type != 0))
      {
        switch (item.detail.type)
        {
        case 2:
          MicroblogViewHolder holder;
          // reuse the holder when the recycled view already carries one
          if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof MicroblogViewHolder)))
          {
            holder = (MicroblogViewHolder)convertView.getTag();
          }
          else
          {
            // A new holder caches every child view once, so later binds of a recycled view skip
            // the findViewById lookups.
            holder = new MicroblogViewHolder(this, (byte)0);
            convertView = this.inflater.inflate(R.layout.microblog_item, null);
            holder.avatar = ((ImageView)convertView.findViewById(R.id.mb_avatar));
            holder.thumbnail = ((ImageView)convertView.findViewById(R.id.mb_thumbnail));
            holder.title = ((TextView)convertView.findViewById(R.id.mb_title));
            holder.subtitle = ((TextView)convertView.findViewById(R.id.mb_subtitle));
            holder.content = ((TextView)convertView.findViewById(R.id.mb_content));
            holder.firstCount = ((TextView)convertView.findViewById(R.id.mb_first_count));
            holder.secondCount = ((TextView)convertView.findViewById(R.id.mb_second_count));
            holder.replyContainer = ((RelativeLayout)convertView.findViewById(R.id.mb_reply));
            holder.replyName = ((TextView)convertView.findViewById(R.id.mb_reply_name));
            holder.replyText = ((TextView)convertView.findViewById(R.id.mb_reply_text));
            holder.replyImage = ((ImageView)convertView.findViewById(R.id.mb_reply_image));
            convertView.setTag(holder);
          }
          // Title, subtitle and body are HTML and are hidden when empty. They must not be null,
          // since equals is called on each of them.
          if (!item.detail.content.title.equals(""))
          {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(Html.fromHtml(item.detail.content.title));
          }
          else
          {
            holder.title.setVisibility(View.GONE);
          }
          if (!item.detail.content.subtitle.equals(""))
          {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(Html.fromHtml(item.detail.content.subtitle));
          }
          else
          {
            holder.subtitle.setVisibility(View.GONE);
          }
          if (!item.detail.content.body.equals(""))
          {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(Html.fromHtml(item.detail.content.body));
          }
          else
          {
            holder.content.setVisibility(View.GONE);
          }
          // Each counter is a localized label followed by the raw count.
          holder.firstCount.setText(this.activity.getString(R.string.count_first) + item.detail.content.firstCount);
          holder.secondCount.setText(this.activity.getString(R.string.count_second) + item.detail.content.secondCount);
          if (!item.detail.content.avatarUrl.equals(""))
          {
            holder.avatar.setVisibility(View.VISIBLE);
            // The avatar is requested square, on both sides using the pixel size that DensityUtil
            // gives for 32 dp.
            int size = DensityUtil.dipToPx(this.activity, 32.0F);
            this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, item.detail.content.avatarUrl, size, size), holder.avatar, this.activity.defaultAvatar, size, size, null, 0);
          }
          else
          {
            holder.avatar.setVisibility(View.GONE);
          }
          // A reply takes the thumbnail's place: the reply block shows and the item's own image is
          // hidden, even if the item has one.
          if (item.detail.content.reply != null)
          {
            holder.replyContainer.setVisibility(View.VISIBLE);
            holder.thumbnail.setVisibility(View.GONE);
            holder.replyName.setText("@" + item.detail.content.reply.name + ":");
            holder.replyText.setText(item.detail.content.reply.text);
            if (!item.detail.content.reply.imageUrl.equals(""))
            {
              holder.replyImage.setVisibility(View.VISIBLE);
              int width = DensityUtil.dipToPx(this.activity, 150.0F);
              this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, item.detail.content.reply.imageUrl, width, 0), holder.replyImage, this.activity.defaultImage, width, 0, null, 0);
              holder.replyImage.setClickable(true);
              // A recycled holder view gets a fresh listener here, so a tap opens the image of the
              // item bound now, not of an earlier one.
              holder.replyImage.setOnClickListener(new ReplyImageClickListener(this, item));
            }
            else
            {
              holder.replyImage.setVisibility(View.GONE);
            }
          }
          else
          {
            holder.replyContainer.setVisibility(View.GONE);
            if (!item.detail.content.imageUrl.equals(""))
            {
              holder.thumbnail.setVisibility(View.VISIBLE);
              int width = DensityUtil.dipToPx(this.activity, 150.0F);
              this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, item.detail.content.imageUrl, width, 0), holder.thumbnail, this.activity.defaultImage, width, 0, null, 0);
              holder.thumbnail.setClickable(true);
              holder.thumbnail.setOnClickListener(new ImageClickListener(this, item));
            }
            else
            {
              holder.thumbnail.setVisibility(View.GONE);
            }
          }
          handled = true;
          break;
        default:
          break;
        }
        // Only the type 2 row is kept; other types get the generic row below.
        if (handled) {
          // Type 2 rows always take the odd-row color, whatever their position.
          convertView.setOnTouchListener(new NoOpTouchListener(this));
          convertView.setBackgroundColor(convertView.getResources().getColor(R.color.row_odd));
        }
      }
      itemView = convertView;
      if (!handled)
      {
        NetUtil.log("微博列表 view new");
        // On this path the generic row is inflated anew each time, and convertView is not reused.
        itemView = this.inflater.inflate(R.layout.microblog_generic_item, null);
        itemView.findViewById(R.id.more_progress).setVisibility(View.GONE);
        itemView.findViewById(R.id.row_thumb).setVisibility(View.VISIBLE);
        // With a thumbUrl, the thumbnail is sized to wrap its content (-2 is WRAP_CONTENT) and
        // loaded with 0 for both sizes.
        if (!item.thumbUrl.equals(""))
        {
          ImageView thumbView = (ImageView)itemView.findViewById(R.id.row_thumb);
          thumbView.getLayoutParams().width = -2;
          thumbView.getLayoutParams().height = -2;
          this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, item.thumbUrl, 0, 0), thumbView, this.activity.defaultImage, 0, 0, null, 0);
        }
        // The grid image appears only when originalUrl is set. It loads thumbUrl at 90 by 90,
        // while a tap opens originalUrl in the image viewer.
        if (!item.originalUrl.equals(""))
        {
          MyGridImageView gridImageView = (MyGridImageView)itemView.findViewById(R.id.row_grid_image);
          gridImageView.setVisibility(View.VISIBLE);
          this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, item.thumbUrl, 90, 90), gridImageView, this.activity.defaultImage, 90, 90, null, 0);
          gridImageView.setClickable(true);
          gridImageView.setOnClickListener(new OriginalImageClickListener(this, item));
        }
        else
        {
          itemView.findViewById(R.id.row_grid_image).setVisibility(View.GONE);
        }
        TextView textView = (TextView)itemView.findViewById(R.id.row_text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(item.text));
        // The two sub-texts treat null like empty. The main text is rendered with no such check.
        if ((item.subText1 != null) && (!item.subText1.equals("")))
        {
          TextView subTextView = (TextView)itemView.findViewById(R.id.row_subtext1);
          subTextView.setText(Html.fromHtml(item.subText1));
          subTextView.setVisibility(View.VISIBLE);
        }
        else
        {
          itemView.findViewById(R.id.row_subtext1).setVisibility(View.GONE);
        }
        if ((item.subText2 != null) && (!item.subText2.equals("")))
        {
          TextView subTextView = (TextView)itemView.findViewById(R.id.row_subtext2);
          subTextView.setText(Html.fromHtml(item.subText2));
          subTextView.setVisibility(View.VISIBLE);
        }
        else
        {
          itemView.findViewById(R.id.row_subtext2).setVisibility(View.GONE);
        }
        // Counts the actions not marked hidden. For example, three actions with one hidden gives
        // 2, so the expand button is shown.
        int visibleCount = 0;
        for (int i = 0; i < item.actionItems.size(); i++) {
          if (!((ActionItem)item.actionItems.get(i)).hidden) {
            visibleCount++;
          }
        }
        Button button = (Button)itemView.findViewById(R.id.row_button);
        // Two or more visible actions show an expand button. Exactly one shows that action
        // directly. Zero hides the button.
        if (visibleCount > 1)
        {
          button.setVisibility(View.VISIBLE);
          button.setOnClickListener(new ArticleMenuClickListener(this, item));
        }
        else if (visibleCount == 1)
        {
          // Only the first visible action is bound, and its title becomes the button label.
          for (int i = 0; i < item.actionItems.size(); i++) {
            if (!((ActionItem)item.actionItems.get(i)).hidden)
            {
              button.setVisibility(View.VISIBLE);
              button.setText(((ActionItem)item.actionItems.get(i)).title);
              ActionItem action = (ActionItem)item.actionItems.get(i);
              button.setOnClickListener(new ActionButtonClickListener(this, action, item));
              break;
            }
          }
        }
        else
        {
          button.setVisibility(View.GONE);
        }
        itemView.setOnTouchListener(new NoOpTouchListener(this));
        // Generic rows alternate colors by position: odd positions such as 1 and 3 get the odd-row
        // color, and even ones get the even-row color.
        if (position % 2 == 1) {
          itemView.setBackgroundColor(itemView.getResources().getColor(R.color.row_odd));
        } else {
          itemView.setBackgroundColor(itemView.getResources().getColor(R.color.row_even));
        }
      }
      // This check runs after either row type is built, so a loading item is first rendered as a
      // normal row.
      if ((item instanceof LoadingItem))
      {
        // While the list is loading, the row stays as built and gets no click listener here.
        if (!CListFullView.isLoading(this.listView))
        {
          ((ImageView)itemView.findViewById(R.id.row_thumb)).setImageResource(R.drawable.more_icon);
          TextView textView = (TextView)itemView.findViewById(R.id.row_text);
          textView.setVisibility(View.VISIBLE);
          textView.setText(Html.fromHtml(item.text));
          itemView.findViewById(R.id.row_subtext1).setVisibility(View.GONE);
          itemView.setOnClickListener(new MicroblogMoreClickListener(this));
        }
      }
      else
      {
        // Every other item is made clickable as a whole and handed to ArticleItemClickListener.
        itemView.setClickable(true);
        itemView.setOnClickListener(new ArticleItemClickListener(this, item));
      }
    }
    return itemView;
  }
}
