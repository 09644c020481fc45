/*
 * Adapter for the option menu list. Each OptionItem becomes a row with text, an icon looked up by
 * name from its position, a click handler chosen by action type, and an OptionTouchListener given
 * the row position. Rows cache their views in an OptionViewHolder kept in the view tag. The click
 * handlers reach the option list activity through the activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.OptionListActivity;
import cn.zhui.client2910072.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
    final OptionListActivity activity;
    private LayoutInflater inflater;
    /**
     * The constructor's argument replaces this initial empty list.
     */
    ArrayList items = new ArrayList();

    public OptionListAdapter(OptionListActivity activity2, Context context2,
            ArrayList items2) {
        activity = activity2;
        items = items2;
        inflater = (LayoutInflater) context2
                .getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The id is the action type, not the position, so two items with the same type share an
        // id.
        return (long) ((OptionItem) items.get(position)).actionType;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        OptionItem o = (OptionItem) items.get(position);
        // A null item returns the given convertView unchanged, which may itself be null.
        if (o != null) {
            // A view with no tag is not reused; a fresh row is inflated and tagged instead.
            if (convertView == null || convertView.getTag() == null) {
                holder = new OptionViewHolder(this);
                convertView = inflater.inflate(R.layout.mstyle_optionlist_item,
                        null);
                holder.text = (TextView) convertView.findViewById(R.id.menu_text);
                holder.icon = (ImageView) convertView.findViewById(R.id.menu_icon);
                convertView.setTag(holder);
            } else {
                holder = (OptionViewHolder) convertView.getTag();
            }
            
            holder.text.setText(o.text);
            // with alternative icons, every entry after the first uses the next icon number
            if (activity.useAltIcons) {
                // Position 0 uses icon_menu0 and positions 1 to 5 use icon_menu2 to icon_menu6, so
                // icon_menu1 is skipped. Positions past 5 set no icon here.
                switch (position) {
                case 0:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+position));
                    break;
                case 1:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));
                    break;
                case 2:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));
                    break;
                case 3:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));
                    break;
                case 4:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));
                    break;
                case 5:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));
                    break;
                }
            }
            else {
                // Default icons follow the position directly, so row 3 uses icon_menu3.
                holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+position));
            }

            // Types 1 to 7 each pick a click handler; any other type sets none on this call.
            switch (o.actionType) {
            case 1:
                convertView.setOnClickListener(new OptionOpenListener(this));
                break;
            case 2:
                convertView
                        .setOnClickListener(new OpenSettingsListener(this));
                break;
            case 3:
                convertView.setOnClickListener(new OptionUpdateSource(this));
                break;
            case 4:
                convertView.setOnClickListener(new OptionClickListener(this));
                break;
            case 5:
                convertView.setOnClickListener(new AccountOptionClickListener(this));
                break;
            case 6:
                convertView.setOnClickListener(new OptionClickListener3(this));
                break;
            case 7:
                convertView.setOnClickListener(new LogoutOptionClickListener(this));
                break;
            }
            // A new touch listener carrying the row position is attached each time the row is
            // bound.
            convertView.setOnTouchListener(new OptionTouchListener(this,
                    position));
            // The list background is set again each time a row is bound.
            activity.optionList.setBackgroundResource(R.drawable.optionlist_bg);
        }
        return convertView;
    }
}
