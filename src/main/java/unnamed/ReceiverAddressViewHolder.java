/*
 * Holds the text views of one receiver-address row. The constructor ignores its argument and sets
 * no field.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {

	 TextView selectView;
	 TextView editView;
	 TextView receiverNameView;
	 TextView fullAddressView;
	 TextView defaultView;

	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {
	}

}
