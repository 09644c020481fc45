/*
 * Supplies grid cells for the main activity from a list of ActionItem objects. Each cell loads its
 * icon at a size picked from the screen density and gets its own click handler. When
 * MyApplication.appMode is not 26, the last position becomes a settings cell that opens the option
 * list. In mode 26 every cell is a normal item, and the messages cell can show a badge count.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.main;

import java.util.ArrayList;

/**
 * Grid adapter for action items. Views are recycled through a HomeGridHolder in the view's tag.
 */
public final class ResultAdapter extends BaseAdapter {
    final main activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ResultAdapter(main activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;

        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public final long getItemId(int id) {
        // The position doubles as the id, so an id follows whichever item sits at that position.
        return id;
    }

    @Override
    public final View getView(int position, View vw, ViewGroup group) {
        HomeGridHolder dataRef = null;
        ActionItem item = (ActionItem) items.get(position);
        // A recycled view whose tag is not a HomeGridHolder is inflated fresh instead.
        if (vw == null || vw.getTag() == null || !(vw.getTag() instanceof HomeGridHolder)) {
            dataRef = new HomeGridHolder(this);
            vw = inflater.inflate(R.layout.main_grid_item, null);
            vw.findViewById(R.id.item_container);
            dataRef.icon = (ImageView) vw.findViewById(R.id.item_image);
            dataRef.title = (TextView) vw.findViewById(R.id.item_title);
            dataRef.badge = (TextView) vw.findViewById(R.id.badge_text);
            vw.setTag(dataRef);
        } else {
            dataRef = (HomeGridHolder) vw.getTag();
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        String iconUrl = "";
        // Replaces the text 32x32 in the icon URL with a size picked by density. For example,
        // density 1.5 turns ".../32x32/a.png" into ".../96x96/a.png". Densities not listed, such
        // as 3.0, fall back to 64x64, and a URL without 32x32 stays unchanged.
        if (dm.density == 0.75) {
            iconUrl = item.icon.replace("32x32", "48x48");
        } else if (dm.density == 1) {
            iconUrl = item.icon.replace("32x32", "64x64");
        } else if (dm.density == 1.5) {
            iconUrl = item.icon.replace("32x32", "96x96");
        } else if (dm.density == 2) {
            iconUrl = item.icon.replace("32x32", "128x128");
        } else {
            iconUrl = item.icon.replace("32x32", "64x64");
        }

        dataRef.title.setText(item.title);
        if (MyApplication.appMode != 26) {
            // The last position never shows its own item: the title set above is overwritten, and
            // the cell gets a fixed icon and an options click handler.
            if (position != items.size() - 1) {
                activity.imageLoader.loadImage(context, NetUtil.getImageUrl(context,iconUrl,0,0),dataRef.icon, null, 0, 0, null, 0);
                // A new listener is set on every bind, so a recycled view never keeps the click
                // handler of the item it showed before.
                vw.setOnClickListener(new ItemClickHandler(this,item));
            } else {
                dataRef.icon.setImageResource(R.drawable.main_icon_set);
                dataRef.title.setText(activity.getResources().getString(R.string.item_title_set));
                vw.setOnClickListener(new OptionsClickListener(this));
            }
        } else {
            activity.imageLoader.loadImage(context,NetUtil.getImageUrl(context,iconUrl,0,0),dataRef.icon, null, 0, 0, null, 0);

            // The badge shows only in VIP mode, on the messages item, with a positive count.
            // Hiding it otherwise also clears a badge left on a recycled view.
            if (main.isVipMode(activity) && item.type == ActionHelper.TYPE_MESSAGES && MyApplication.badgeCount > 0) {
                dataRef.badge.setVisibility(View.VISIBLE);
                dataRef.badge.setText("" + MyApplication.badgeCount);
            } else {
                dataRef.badge.setVisibility(View.GONE);
            }
            vw.setOnClickListener(new ItemClickHandler(this,item));
        }
        return vw;
    }
}
