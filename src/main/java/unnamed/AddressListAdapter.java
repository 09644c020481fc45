/*
 * Binds the receivers held by the address management view to list rows. Count and items are read
 * from the view's AddressInfo on every call rather than kept here, so the adapter follows
 * whichever AddressInfo the view currently holds. Each row shows the full address, the receiver
 * name and a default tag. Each row also gets select and edit listeners tied to its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter
{

    /**
     * Read by SelectAddressClickListener to return the chosen receiver and finish.
     */
    BaseActivity activity;
    final WeShopReceiverAddressMgtView view;
    private LayoutInflater inflater;

    public AddressListAdapter(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview, BaseActivity baseactivity)
    {
        super();
        view = weshopreceiveraddressmgtview;
        activity = baseactivity;
        inflater = LayoutInflater.from(baseactivity);
    }

    public final int getCount()
    {
        return WeShopReceiverAddressMgtView.getAddressInfo(view).receivers.size();
    }

    public final Object getItem(int i)
    {
        return WeShopReceiverAddressMgtView.getAddressInfo(view).receivers.get(i);
    }

    public final long getItemId(int i)
    {
        // The row id is simply the position.
        return i;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ReceiverAddressViewHolder holder;
        // Rows are recycled. A new row is inflated and its text views are cached in a holder set
        // as the tag, and a reused row gets that holder back from its tag.
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.address_list_item, null);
            holder = new ReceiverAddressViewHolder(view);
            holder.selectView = (TextView)convertView.findViewById(R.id.address_select);
            holder.editView = (TextView)convertView.findViewById(R.id.address_edit);
            holder.fullAddressView = (TextView)convertView.findViewById(R.id.address_full);
            holder.receiverNameView = (TextView)convertView.findViewById(R.id.address_receiver_name);
            holder.defaultView = (TextView)convertView.findViewById(R.id.address_default);
            convertView.setTag(holder);
        } else
        {
            holder = (ReceiverAddressViewHolder)convertView.getTag();
        }
        ReceiverInfo receiver = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressInfo(view).receivers.get(position);
        // The else branch is needed because a recycled row may still show the tag from an earlier
        // default receiver. GONE also frees the tag's space.
        if(receiver.isDefault)
            holder.defaultView.setVisibility(View.VISIBLE);
        else
            holder.defaultView.setVisibility(View.GONE);
        holder.fullAddressView.setText(receiver.fullAddress);
        holder.receiverNameView.setText(receiver.receiverName);
        // Listeners are replaced on every bind, so a recycled row acts on its current position and
        // not on the one it was built for.
        holder.selectView.setOnClickListener(new SelectAddressClickListener(this, position));
        holder.editView.setOnClickListener(new AddressEditClickListener(this, position));
        return convertView;
    }
}
