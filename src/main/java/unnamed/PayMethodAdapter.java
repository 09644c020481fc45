/*
 * List adapter for the activity's payment methods. Each row shows an icon chosen by pay type and
 * the method's label, and it gets a click listener bound to its position. The adapter reads the
 * activity's payMethods list directly, so what the list shows follows that list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.WeShopPayActivity;

import java.util.ArrayList;

public final class PayMethodAdapter extends BaseAdapter
{
  Context context;
  final WeShopPayActivity activity;
  ArrayList methods;
  private LayoutInflater inflater;

  public PayMethodAdapter(WeShopPayActivity activity, Context context)
  {
    this.activity = activity;
    // This keeps the same list reference as the activity's field; the list is not copied.
    this.methods = activity.payMethods;
    this.context = context;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.methods.size();
  }

  public final Object getItem(int position)
  {
    return this.methods.get(position);
  }

  public final long getItemId(int position)
  {
    // The row id is just the position.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Each call inflates a new row; convertView is not used.
    View view = this.inflater.inflate(R.layout.pay_method_item, null);
    ImageView icon = (ImageView)view.findViewById(R.id.row_thumb);
    TextView textView = (TextView)view.findViewById(R.id.pay_method_label);
    // Icons are looked up by drawable name. Type 3 uses paylogo_1, type 4 uses paylogo_2 and type
    // 5 uses paylogo_5. Any other type uses paylogo_ followed by its number, so type 2 also gives
    // paylogo_2.
    if (((PayMethod)methods.get(position)).payType == 3)
      icon.setImageResource(this.activity.getResources().getIdentifier("paylogo_1", "drawable", this.activity.getPackageName()));
    else if (((PayMethod)methods.get(position)).payType == 4)
      icon.setImageResource(this.activity.getResources().getIdentifier("paylogo_2", "drawable", this.activity.getPackageName()));
    else if (((PayMethod)methods.get(position)).payType == 5)
      icon.setImageResource(this.activity.getResources().getIdentifier("paylogo_5", "drawable", this.activity.getPackageName()));
    else
      icon.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayMethod)methods.get(position)).payType, "drawable", this.activity.getPackageName()));
    textView.setText(((PayMethod)methods.get(position)).label);
    // Only the position is captured, so the click looks the method up again in the shared list.
    view.setOnClickListener(new PayMethodClickListener(this, position));
    return view;
  }
}
