/*
 * Builds the menu bar's item views from a list of ActionItem objects, reusing a recycled view when
 * its tag holds a MenuItemViewHolder. Display types 100, 101, 102 and 105 get a fixed icon, a
 * title string and their own click listener; any other type gets a built-in icon picked from its
 * action id and title keywords, or else one loaded from the item's icon URL, plus an
 * ActionMenuClickListener carrying the item. The listeners reach back through this adapter's
 * menuBar and activity fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuBarAdapter extends BaseAdapter {
	final BaseMenuBar menuBar;
	Activity activity;
	private ArrayList items;
	private LayoutInflater inflater;
	String title;
	
	public MenuBarAdapter(BaseMenuBar mb, Activity act, ArrayList it, String t) {
		menuBar = mb;
		activity = act;
		items = it;
		title = t;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		MenuItemViewHolder viewHolder;
		ActionItem item = (ActionItem)items.get(position);
		View view = convertView;
		
		// A null item leaves convertView untouched and returns it, which is null when nothing was
		// recycled.
		if(item != null) {
			if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof MenuItemViewHolder)) {
				viewHolder = (MenuItemViewHolder)convertView.getTag();
			} else {
				viewHolder = new MenuItemViewHolder(this);
				view = inflater.inflate(R.layout.menubar_item, null);
				viewHolder.icon = (ImageView)view.findViewById(R.id.icontitle_icon);
                viewHolder.title = (TextView)view.findViewById(R.id.icontitle_title);
                view.setTag(viewHolder);
			}
			
			switch(item.displayType) {
				case 100:
					viewHolder.icon.setBackgroundResource(R.drawable.menu_icon_home);
					viewHolder.title.setText(menuBar.getResources().getString(R.string.menu_home));
					view.setOnClickListener(new MenuItemClickListener(this));
					
					break;
				case 101:
					viewHolder.icon.setBackgroundResource(R.drawable.menu_icon_back);
					viewHolder.title.setText(menuBar.getResources().getString(R.string.menu_back));
					view.setOnClickListener(new BackMenuClickListener(this));
					
					break;
				case 102:
					viewHolder.icon.setBackgroundResource(R.drawable.menu_icon_more);
					viewHolder.title.setText(menuBar.getResources().getString(R.string.menu_more));
					view.setOnClickListener(new MoreMenuClickListener(this));
					
					break;
				case 105:
					viewHolder.icon.setBackgroundResource(R.drawable.menu_icon_title);
					viewHolder.title.setText(menuBar.getResources().getString(R.string.menu_title));
					view.setOnClickListener(new TitleMenuClickListener(this));
					
					break;
				default:
					// Stays 0 when no rule matches or when the lookup below throws, which sends
					// the item to the URL icon path.
					int id = 0;
					
					// Built-in icon chosen by action id and keywords in the title
					try {
						int zid = item.zid;
						int actionId = item.actionId;
						String label = item.title;
						
						// Rules are checked top to bottom and the first match wins; for example an
						// item with actionId 500 whose title holds both the account and the order
						// keyword gets the user icon, since the account test comes first.
						if (actionId == 401) {
							id = R.drawable.menu_icon_search;
						} else if (zid == 5 && actionId == 1 && label.indexOf(activity.getString(R.string.menu_kw_photo)) != -1) {
							id = R.drawable.menu_icon_photos;
						} else if (actionId == 500 && label.indexOf(activity.getString(R.string.menu_kw_account)) != -1) {
							id = R.drawable.menu_icon_user;
						} else if (actionId == 500 && label.indexOf(activity.getString(R.string.menu_kw_comment)) != -1) {
							id = R.drawable.menu_icon_comment;
						} else if (actionId == 800) {
							id = R.drawable.menu_icon_map;
						} else if (actionId == 500 && label.indexOf(activity.getString(R.string.menu_kw_order)) != -1) {
							id = R.drawable.menu_icon_order;
						} else if (actionId == 500 && label.indexOf(activity.getString(R.string.menu_kw_cart)) != -1) {
							id = R.drawable.menu_icon_cart;
						} else if (actionId == 500 && label.indexOf(activity.getString(R.string.menu_kw_share)) != -1) {
							id = R.drawable.menu_icon_share;
						} else if (label.indexOf(activity.getString(R.string.menu_kw_favourite)) == -1
								&& label.indexOf(activity.getString(R.string.menu_kw_collection)) == -1) {
							if (label.indexOf(activity.getString(R.string.menu_kw_message)) != -1) {
								id = R.drawable.menu_icon_message;
							} else if (label.indexOf(activity.getString(R.string.menu_kw_video)) != -1) {
								id = R.drawable.menu_icon_video;
							} else if (label.indexOf(activity.getString(R.string.menu_kw_shop)) != -1) {
								id = R.drawable.menu_icon_shop;
							} else if (actionId == 500) {
								id = R.drawable.menu_icon_action;
							} else {
								id = 0;
							}
						} else {
							id = R.drawable.menu_icon_favourite;
						}
					} catch (Exception e) {
						
					}
					
					if(id != 0) {
						viewHolder.icon.setBackgroundResource(id);
					} else {
						if(!item.icon.equals("")) {
							// The URL has 32x32 replaced with 64x64 and is stored back into the
							// item, so later calls find nothing left to replace; the image is
							// requested at 128 by 128 with no placeholder.
							item.icon = item.icon.replace("32x32", "64x64");
							BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.icon, viewHolder.icon, null, 128, 128, null, 0);
						}
					}

					// An empty title leaves whatever text a recycled view already shows.
					if(!item.title.equals("")) {
						viewHolder.title.setText(item.title);
					}
					
					view.setOnClickListener(new ActionMenuClickListener(this, item));
					
					break;
			}
		}
		
		return view;
	}
}
