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

/**
 * Lists menu entries; the display types 100, 101, 102 and 105 are fixed entries, and every other
 * type is an action item.
 */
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
		// The inflater comes from the activity, so the activity must not be null.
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
		// Items are cast to ActionItem; any other element type throws here.
		ActionItem item = (ActionItem)items.get(position);
		View view = convertView;
		
		// A null item returns convertView unchanged, which may be null.
		if(item != null) {
			// A recycled row is reused only if its tag is this adapter's holder type; otherwise a
			// fresh row is inflated.
			if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof MenuItemViewHolder)) {
				viewHolder = (MenuItemViewHolder)convertView.getTag();
			} else {
				viewHolder = new MenuItemViewHolder(this);
				view = inflater.inflate(2130903106, null);
				viewHolder.icon = (ImageView)view.findViewById(R.id.icontitle_icon);
                viewHolder.title = (TextView)view.findViewById(R.id.icontitle_title);
                view.setTag(viewHolder);
			}
			
			// Each branch sets its own click listener, so a recycled row never keeps the previous
			// row's action.
			switch(item.displayType) {
				case 100:
					viewHolder.icon.setBackgroundResource(2130837615);
					viewHolder.title.setText(menuBar.getResources().getString(2131165266));
					view.setOnClickListener(new MenuItemClickListener(this));
					
					break;
				case 101:
					viewHolder.icon.setBackgroundResource(2130837617);
					viewHolder.title.setText(menuBar.getResources().getString(2131165242));
					view.setOnClickListener(new BackMenuClickListener(this));
					
					break;
				case 102:
					viewHolder.icon.setBackgroundResource(2130837620);
					viewHolder.title.setText(menuBar.getResources().getString(2131165241));
					view.setOnClickListener(new MoreMenuClickListener(this));
					
					break;
				case 105:
					viewHolder.icon.setBackgroundResource(2130837623);
					viewHolder.title.setText(menuBar.getResources().getString(2131165342));
					view.setOnClickListener(new TitleMenuClickListener(this));
					
					break;
				default:
					int id = 0;
					
					// Built-in icon chosen by action id and keywords in the title
					try {
						// Rules are checked in order, and the first match wins; a thrown
						// exception, such as a null title, leaves id at 0.
						int zid = item.zid;
						int actionId = item.actionId;
						String label = item.title;
						
						if (actionId == 401) {
							id = 2130837610;
						} else if (zid == 5 && actionId == 1 && label.indexOf(activity.getString(2131165239)) != -1) {
							id = 2130837599;
						} else if (actionId == 500 && label.indexOf(activity.getString(2131165324)) != -1) {
							id = 2130837628;
						} else if (actionId == 500 && label.indexOf(activity.getString(2131165240)) != -1) {
							id = 2130837613;
						} else if (actionId == 800) {
							id = 2130837611;
						} else if (actionId == 500 && label.indexOf(activity.getString(2131165325)) != -1) {
							id = 2130837622;
						} else if (actionId == 500 && label.indexOf(activity.getString(2131165227)) != -1) {
							id = 2130837621;
						} else if (actionId == 500 && label.indexOf(activity.getString(2131165230)) != -1) {
							id = 2130837614;
						} else if (label.indexOf(activity.getString(2131165231)) == -1
								&& label.indexOf(activity.getString(2131165232)) == -1) {
							if (label.indexOf(activity.getString(2131165233)) != -1) {
								id = 2130837618;
							} else if (label.indexOf(activity.getString(2131165234)) != -1) {
								id = 2130837630;
							} else if (label.indexOf(activity.getString(2131165235)) != -1) {
								id = 2130837629;
							} else if (actionId == 500) {
								id = 2130837632;
							} else {
								id = 0;
							}
						} else {
							id = 2130837608;
						}
					} catch (Exception e) {
						
					}
					
					// An id of 0 means no built-in icon matched, so the remote icon is loaded
					// instead.
					if(id != 0) {
						viewHolder.icon.setBackgroundResource(id);
					} else {
						// Only the first "32x32" request becomes "64x64", and the change is
						// written back to the item, so a later call finds nothing left to replace.
						if(!item.icon.equals("")) {
							item.icon = item.icon.replace("32x32", "64x64");
							BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.icon, viewHolder.icon, null, 128, 128, null, 0);
						}
					}

					// An empty title leaves the recycled row's previous text in place.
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
