package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

/**
 * Lists receivers from the view's current address info. The count and items are read live on every
 * call, so the info must be set before the list is drawn.
 */
public final class AddressListAdapter extends BaseAdapter
{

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
        // The position serves as the id, so ids are not stable across reloads.
        return i;
    }

    public final View getView(int i, View view1, ViewGroup viewgroup)
    {
        ReceiverAddressViewHolder receiveraddressviewholder;
        // Rows are recycled; the holder is stored in the tag so the lookups run once per inflated
        // row.
        if(view1 == null)
        {
            view1 = inflater.inflate(R.layout.address_list_item, null);
            receiveraddressviewholder = new ReceiverAddressViewHolder(view);
            receiveraddressviewholder.selectView = (TextView)view1.findViewById(R.id.address_select);
            receiveraddressviewholder.editView = (TextView)view1.findViewById(R.id.address_edit);
            receiveraddressviewholder.fullAddressView = (TextView)view1.findViewById(R.id.address_full);
            receiveraddressviewholder.receiverNameView = (TextView)view1.findViewById(R.id.address_receiver_name);
            receiveraddressviewholder.defaultView = (TextView)view1.findViewById(R.id.address_default);
            view1.setTag(receiveraddressviewholder);
        } else
        {
            receiveraddressviewholder = (ReceiverAddressViewHolder)view1.getTag();
        }
        ReceiverInfo receiverinfo = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressInfo(view).receivers.get(i);
        if(receiverinfo.isDefault)
            receiveraddressviewholder.defaultView.setVisibility(View.VISIBLE);
        else
            receiveraddressviewholder.defaultView.setVisibility(View.GONE);
        receiveraddressviewholder.fullAddressView.setText(receiverinfo.fullAddress);
        receiveraddressviewholder.receiverNameView.setText(receiverinfo.receiverName);
        // Click listeners are recreated on every bind so a recycled row always acts on its current
        // position.
        receiveraddressviewholder.selectView.setOnClickListener(new SelectAddressClickListener(this, i));
        receiveraddressviewholder.editView.setOnClickListener(new AddressEditClickListener(this, i));
        return view1;
    }
}
