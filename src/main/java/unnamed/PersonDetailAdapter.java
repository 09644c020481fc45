/*
 * List adapter for a person's detail page, binding each PersonDetailItem to a reused row with an
 * optional icon, title, subtitle, text content and either a large picture or an info block. Each
 * view is shown or hidden on every bind, so a recycled row does not keep the previous row's
 * layout. Image taps open an image dialog activity, and every bound row also gets new touch and
 * click listeners that hold its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter
{
  private ArrayList<PersonDetailItem> items;
  private LayoutInflater inflater;
  BaseActivity activity;

  /**
   * The inflater is taken once from the context's layout inflater service and reused for every
   * row.
   */
  public PersonDetailAdapter(PersonDetailPageView personDetailPageView, BaseActivity context, ArrayList<PersonDetailItem> items)
  {
    this.items = items;
    this.activity = context;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * A null item returns convertView as given, which may be null or a row still bound to other
   * data.
   */
  public final View getView(int position, View oldView, ViewGroup parent)
  {
	  PersonDetailViewHolder holder;
	  PersonDetailItem item = (PersonDetailItem)this.items.get(position);
    if (item != null)
    {
      // The instanceof check makes rows whose tag is some other object get inflated anew instead
      // of failing the cast.
      if (oldView != null && oldView.getTag() != null && (oldView.getTag() instanceof PersonDetailViewHolder)) {
        holder = (PersonDetailViewHolder)oldView.getTag();
      }
      else {
        holder = new PersonDetailViewHolder(this, (byte)0);
        oldView = this.inflater.inflate(R.layout.view_person_view_item, null);
        holder.image = ((ImageView)oldView.findViewById(R.id.image));
        holder.title = ((TextView)oldView.findViewById(R.id.title));
        holder.subtitle = ((TextView)oldView.findViewById(R.id.subtitle));
        holder.picture = ((ImageView)oldView.findViewById(R.id.picture));
        holder.infoLayout = ((RelativeLayout)oldView.findViewById(R.id.info_layout));
        holder.infoName = ((TextView)oldView.findViewById(R.id.info_name));
        holder.infoTitle = ((TextView)oldView.findViewById(R.id.info_title));
        holder.infoImage = ((ImageView)oldView.findViewById(R.id.info_image));
        holder.content = ((TextView)oldView.findViewById(R.id.content));
        holder.infoLine1 = ((TextView)oldView.findViewById(R.id.info_line1));
        holder.infoLine2 = ((TextView)oldView.findViewById(R.id.info_line2));
        oldView.setTag(holder);
      }

      // Every string field compared here must be non-null, since equals is called on it; an empty
      // string hides the matching view.
      if (!item.imageUrl.equals(""))
      {
        holder.image.setVisibility(View.VISIBLE);
        // The same pixel size from dipToPx(32) goes into the image URL and to the loader as both
        // width and height.
        int imgSize = DensityUtil.dipToPx(this.activity, 32.0F);
        this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, item.imageUrl, imgSize, imgSize), holder.image, this.activity.loadingImage, imgSize, imgSize, null, 0);
      }
      else
      {
        holder.image.setVisibility(View.GONE);
      }

      if (!item.title.equals("")) {
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(item.title);
      } else {
        holder.title.setVisibility(View.GONE);
      }

      if (!item.subtitle.equals(""))
      {
        holder.subtitle.setVisibility(View.VISIBLE);
        holder.subtitle.setText(item.subtitle);
      }
      else
      {
        holder.subtitle.setVisibility(View.GONE);
      }

      // A non-empty sourceId takes precedence: the picture is shown and the info block hidden,
      // whatever info holds.
      if (!item.sourceId.equals(""))
      {
        holder.picture.setVisibility(View.VISIBLE);
        holder.infoLayout.setVisibility(View.GONE);
        int imgSize = DensityUtil.dipToPx(this.activity, 150.0F);
        this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, item.sourceId, imgSize, imgSize), holder.picture, this.activity.loadingImage, imgSize, imgSize, null, 0);
        // Tapping the picture opens the full image for this item's sourceId.
        holder.picture.setOnClickListener(new PersonImageClickListener(this, item));
      }
      else
      {
        // Without a sourceId the row shows the info block when info is set, and neither the
        // picture nor the block when it is null.
        if (item.info == null) {
          holder.infoLayout.setVisibility(View.GONE);
          holder.picture.setVisibility(View.GONE);
        }
        else {
          holder.infoLayout.setVisibility(View.VISIBLE);
          holder.picture.setVisibility(View.GONE);
          if (item.info != null)
          {
            PersonInfo info = item.info;
            if (!info.name.equals("")) {
              holder.infoName.setVisibility(View.VISIBLE);
              holder.infoName.setText(info.name);
            } else {
              holder.infoName.setVisibility(View.GONE);
            }

            if (!info.title.equals("")) {
              holder.infoTitle.setVisibility(View.VISIBLE);
              holder.infoTitle.setText(info.title);
            } else {
              holder.infoTitle.setVisibility(View.GONE);
            }

            if (!info.imageUrl.equals(""))
            {
              holder.infoImage.setVisibility(View.VISIBLE);
              int imgSize = DensityUtil.dipToPx(this.activity, 150.0F);
              this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, info.imageUrl, imgSize, imgSize), holder.infoImage, this.activity.loadingImage, imgSize, imgSize, null, 0);
              holder.infoImage.setOnClickListener(new PersonInfoImageClickListener(this, info));
            }
            else
            {
              holder.infoImage.setVisibility(View.GONE);
            }

            // These two lines are always shown and put a string resource before code and note, so
            // no field hides them.
            holder.infoLine1.setText(this.activity.getString(R.string.person_view_info_code) + info.code);
            holder.infoLine2.setText(this.activity.getString(R.string.person_view_info_note) + info.note);
          }
        }
      }

      if (!item.content.equals("")) {
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(item.content);
      } else {
        holder.content.setVisibility(View.GONE);
      }

      // Listeners are created anew on each bind, so a recycled row always acts on the item it now
      // shows.
      oldView.setOnTouchListener(new PersonDetailTouchListener(this));
      // Every row gets the same row_odd background, whatever its position.
      oldView.setBackgroundColor(oldView.getResources().getColor(R.color.row_odd));
      oldView.setClickable(true);
      oldView.setOnClickListener(new PersonDetailClickListener(this, item));
    }
   
    return oldView;
  }
}
