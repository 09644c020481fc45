/*
 * Backs the evaluation photo grid with a list of image items. Each item becomes either an add
 * tile, which reopens picture selection, or a picture cell. A picture cell shows the loaded image,
 * an upload-progress label and mask, and a delete button when the item allows it. Picture cells
 * reuse a tagged holder across recycled views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PictureGridAdapter extends BaseAdapter
{
	final WeShopEvaluationView view;
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	@Override
	public final Object getItem(int position)
	{
		return getEntry(position);
	}

	public PictureGridAdapter(WeShopEvaluationView view, ArrayList items)
	{
		this.view = view;
		// The given list is stored as is, so getItems returns the very list the caller passed in.
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	public final ArrayList getItems()
	{
		return this.items;
	}

	/**
	 * Throws for a position outside the list, as ArrayList.get does; the cast needs each element
	 * to be an ImageItem.
	 */
	public final ImageItem getEntry(int position)
	{
		return (ImageItem)this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup viewGroup)
	{
		ImageItem imageItem = (ImageItem)this.items.get(position);
		if (imageItem != null)
		{
			// type 3 is the "add photo" button
			if (imageItem.type == 3)
			{
				// The add tile is inflated anew on every call and gets no holder tag here, so the
				// picture branch never reuses it.
				convertView = this.inflater.inflate(R.layout.evaluation_add, null);
				ImageView addButton = (ImageView)convertView.findViewById(R.id.eval_add_image);
				addButton.setImageResource(R.drawable.eval_add_photo);
				
				// The listener reaches the evaluation view through this adapter's view field.
				addButton.setOnClickListener(new AddPhotoClickListener(this));
			}
			else
			{
				PictureHolder holder;
				// A recycled view is reused only when it carries a PictureHolder tag; otherwise a
				// new cell is inflated and its child views are looked up once.
				if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof PictureHolder)))
				{
					holder = new PictureHolder(this);
					convertView = this.inflater.inflate(R.layout.evaluation_picture, null);
					holder.image = ((ImageView)convertView.findViewById(R.id.eval_picture_image));
					holder.progressText = ((TextView)convertView.findViewById(R.id.eval_picture_progress));
					holder.mask = convertView.findViewById(R.id.eval_picture_mask);
					holder.deleteButton = ((ImageView)convertView.findViewById(R.id.eval_picture_delete));
					convertView.setTag(holder);
				}
				else
				{
					holder = (PictureHolder)convertView.getTag();
				}
				if (imageItem.type == 1)
				{
					// Only type 1 items load an image, keyed by the item id turned into a string.
					WeShopEvaluationView.getActivity(this.view).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.view), "" + imageItem.id, holder.image, null, 0, 0, null, 5);
				}
				if (imageItem.progress != 100)
				{
					holder.progressText.setVisibility(View.VISIBLE);
					holder.mask.setVisibility(View.VISIBLE);
					holder.progressText.setText(imageItem.progress + "%");
					// For example, an image 200 pixels high at 30 percent gives a mask 200 * 70 /
					// 100 = 140 pixels high. A failure here is only logged, and the label still
					// shows.
					try
					{
						// the mask covers the part of the picture not yet uploaded
						holder.mask.getLayoutParams().height = (holder.image.getLayoutParams().height * (100 - imageItem.progress) / 100);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					holder.progressText.setVisibility(View.GONE);
					holder.mask.setVisibility(View.GONE);
				}
				if (imageItem.deletable != 0)
				{
					holder.deleteButton.setVisibility(View.VISIBLE);
					// A new listener carrying the current position is attached each time the cell
					// is bound, since recycled cells move between positions.
					holder.deleteButton.setOnClickListener(new PictureDeleteClickListener(this, position));
				}
				else
				{
					holder.deleteButton.setVisibility(View.GONE);
				}
			}
		}
		return convertView;
	}
}
