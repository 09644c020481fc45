/*
 * List adapter that renders ShareItem entries with the shareitem layout. It reuses row views
 * through a ShareItemHolder stored in each view's tag, and its item IDs are simply positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List items;
	private ShareActivity activity;

	public ShareItemAdapter(ShareActivity activity, Context context, List list) {
		this.activity = activity;
		this.context = context;
		this.items = list;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ShareItemHolder holder;
		// A null view means there is no row to recycle, so a new one is inflated and its icon and
		// label views are cached in the tag; later reuse then skips findViewById.
		if (view == null) {
			holder = new ShareItemHolder(this.activity);
			view = this.inflater.inflate(R.layout.shareitem, null);
			holder.icon = ((ImageView) view.findViewById(R.id.iv_shareitem_icon));
			holder.label = ((TextView) view.findViewById(R.id.tv_shareitem_label));
			view.setTag(holder);
		} else {
			// A recycled row already carries the holder set in the branch above.
			holder = (ShareItemHolder) view.getTag();
		}
		// Every list element must be a ShareItem, or the cast fails.
		holder.icon.setImageResource(((ShareItem) this.items.get(position)).iconRes);
		holder.label.setText(((ShareItem) this.items.get(position)).label);
		return view;
	}
}
