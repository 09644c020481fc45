/*
 * Turns a list of content items into card rows for a CListView. A TextItem row shows only its text
 * and gets a click handler of its own. Any other item shows an optional image, optional text and
 * an action button whose label and handler depend on how many actions the item has. The click
 * handlers receive this adapter and read its listView, activity and items fields, so these are
 * shared with them.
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

public final class ListAdapter extends BaseListAdapter {
    final CListView listView;
    /**
     * This is the same list object given to the base class, so getCount and getItem see any
     * removals made on it.
     */
    ArrayList items;
    private int layoutRes;
    BaseActivity activity;
    private LayoutInflater inflater;

    public ListAdapter(CListView listView, BaseActivity permissionActivity,
                AdapterSource adapterSource, ArrayList data) {
        super(permissionActivity, adapterSource, data);
        this.listView = listView;
        items = data;
        layoutRes = R.layout.cardboardlist_item;
        activity = permissionActivity;
        // The inflater comes from the activity's layout inflater service and is reused for every
        // row.
        inflater = (LayoutInflater) activity
                .getSystemService("layout_inflater");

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
        // The position doubles as the id, so an item's id changes when earlier items are removed.
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {

        int layoutId = layoutRes;
        // A new row is inflated from the card layout only when there is no view to reuse.
        if (convertView == null)
            convertView = inflater.inflate(layoutId, parent, false);
        ContentItem data = (ContentItem) items.get(position);
        //根据数据进行解析
        if (data != null) {
            // Each bind attaches fresh listeners tied to this adapter and to the item at this
            // position.
            convertView.setOnTouchListener(new NoOpTouchListener(this));
            convertView.setBackgroundColor(convertView.getResources().getColor(R.color.bg));
            if (data instanceof TextItem) {
                // While the list is loading, a TextItem row is left as it is. Otherwise it shows
                // its text as HTML with at least two lines and hides the time and the action bar.
                if (!CListView.isLoading(listView)) {
                    TextView tv_tippopmenu = (TextView) convertView.findViewById(R.id.tv_tippopmenu);
                    tv_tippopmenu.setVisibility(View.VISIBLE);
                    tv_tippopmenu.setText(Html.fromHtml(data.text));
                    tv_tippopmenu.setMinLines(2);

                    convertView.findViewById(R.id.tv_crlisttime).setVisibility(View.GONE);
                    convertView.findViewById(R.id.ll_actionbar).setVisibility(View.GONE);
                    convertView.setOnClickListener(new ListMoreClickListener(this));
                }

            } else {
                convertView.setClickable(true);
                convertView.setOnClickListener(new ActionClickListener(this, data));
                ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_crlistpic);
                // imageUrl must not be null. An empty URL hides the image, and any other URL is
                // loaded at 60 by 60 through the activity's image loader, with its default image
                // passed along.
                if (!data.imageUrl.equals("")) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setMinimumWidth(60);
                    imageView.setMinimumHeight(60);
                    activity.imageLoader.loadImage(
                            activity,
                            NetUtil.getImageUrl(activity,
                                    data.imageUrl, 0, 0),
                            imageView,
                            activity.defaultImage, 60, 60, null, 0);
                } else {

                    imageView.setVisibility(View.GONE);

                }
                TextView textshow = (TextView) convertView.findViewById(R.id.tv_tippopmenu);
                // An empty text hides the text view. Otherwise the text is rendered from HTML with
                // a minimum of two lines.
                if (!data.text.equals("")) {
                    textshow.setVisibility(View.VISIBLE);
                    textshow.setText(Html.fromHtml(data.text));
                    textshow.setMinLines(2);
                } else {

                    textshow.setVisibility(View.GONE);

                }

                convertView.findViewById(R.id.tv_crlisttime).setVisibility(View.GONE);
                convertView.findViewById(R.id.ll_actionbar).setVisibility(View.VISIBLE);
                Button button = (Button) convertView.findViewById(R.id.btn_crlistbutton);
                // More than one action gives a >> button handled by ActionMenuClickListener.
                // Exactly one action uses its title and runs it through ActionItemClickListener,
                // and no actions hides the button.
                if (data.actions.size() > 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setText(">>");
                    button.setOnClickListener(new ActionMenuClickListener(this, data));
                } else if (data.actions.size() == 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setText(((ActionItem) data.actions.get(0)).title);
                    button.setOnClickListener(new ActionItemClickListener(this, data));
                } else {
                    button.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }
}
