/*
 * Backs the logistic trace list. Each row shows an optional date header, a time and a status text.
 * The first row is styled as the latest entry. Entries must be LogisticTraceItem values whose
 * dateLabel LogisticResultTask has already set. setItems only swaps the list, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopLogisticView;

import java.util.List;

public final class LogisticListAdapter extends BaseAdapter
{
    private BaseActivity activity;
    private WeShopLogisticView logisticView;
    private LayoutInflater inflater;
    private List items;

    public LogisticListAdapter(WeShopLogisticView view, BaseActivity activity, List items)
    {
        this.logisticView = view;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }

    public final void setItems(List items)
    {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int id) {
        // The position is used as the row id.
        return id;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup)
    {
        View convertView;
        LogisticViewHolder viewHolder;
        // A recycled view with no tag is inflated again. The holder keeps the four child views in
        // the tag so later calls skip findViewById.
        if ((view == null) || (view.getTag() == null)) {
            viewHolder = new LogisticViewHolder(this.logisticView);
            convertView = this.inflater.inflate(R.layout.wsshop_logistic_item, null);
            viewHolder.nameView = ((TextView)convertView.findViewById(R.id.logistic_day));
            viewHolder.timeView = ((TextView)convertView.findViewById(R.id.logistic_time));
            viewHolder.statusView = ((TextView)convertView.findViewById(R.id.logistic_status));
            viewHolder.container = ((RelativeLayout)convertView.findViewById(R.id.logistic_row));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LogisticViewHolder)view.getTag();
            convertView = view;
        }

        // Both branches set background and colours because a recycled row may still carry the
        // other style.
        if (position == 0) {
            viewHolder.container.setBackgroundResource(R.drawable.logistic_row_latest_bg);
            viewHolder.timeView.setTextColor(this.logisticView.getResources().getColor(17170443));
            viewHolder.statusView.setTextColor(this.logisticView.getResources().getColor(17170443));
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.logistic_row_bg);
            viewHolder.timeView.setTextColor(Color.parseColor("#444649"));
            viewHolder.statusView.setTextColor(Color.parseColor("#444649"));
        }

        LogisticTraceItem traceItem = (LogisticTraceItem)this.items.get(position);
        // An empty dateLabel hides the header; any other label shows it.
        if (traceItem.dateLabel.equals("")) {
            viewHolder.nameView.setVisibility(View.GONE);
        } else {
            viewHolder.nameView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText(traceItem.dateLabel);
        }

        // The time shown is the text between the first space and the last colon. A value ending in
        // " 14:22:10" shows "14:22". The time must hold a colon after its first space.
        viewHolder.timeView.setText(traceItem.time.substring(traceItem.time.indexOf(" ") + 1, traceItem.time.lastIndexOf(":")));
        viewHolder.statusView.setText(traceItem.content);

        return convertView;
    }
}
