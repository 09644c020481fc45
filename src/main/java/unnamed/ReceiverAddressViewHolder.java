package unnamed;

import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

/**
 * Holds the text views of one address row; the constructor ignores its argument.
 */
public final class ReceiverAddressViewHolder {

	 TextView nameView;
	 TextView phoneView;
	 TextView addressView;
	 TextView zipView;
	 TextView defaultView;

	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {
	}

}
