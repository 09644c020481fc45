/*
 * Inflates the map-card layout, registers its image, four text views and phone wrapper on the
 * given MapCardActivity through static setters, and then calls loadCard.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.MapCardActivity;
import cn.zhui.client2910072.R;

/**
 * 显示位置卡片的视图，构建时把各控件交给 {@link MapCardActivity} 并开始加载。
 *
 */
public final class MapCardView extends LinearLayout {

	public MapCardView(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.map_card, this);
		
		MapCardActivity.setCardImage(activity, (ImageView)findViewById(R.id.card_avatar));
		MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.card_name));
		MapCardActivity.setIntroductionView(activity, (TextView)findViewById(R.id.card_introduction));
		MapCardActivity.setContactView(activity, (TextView)findViewById(R.id.card_contact));
		MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.card_phone));
		MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(R.id.card_phone_wrapper));
		
		// This call follows every setter, so all the views are on the activity before the card is
		// loaded.
		MapCardActivity.loadCard(activity);
	}
}
