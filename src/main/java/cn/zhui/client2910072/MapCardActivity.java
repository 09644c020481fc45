/*
 * Holds one map point's card. onCreate reads the serialized item from the "mapitem" extra and
 * fills the base layout with a MapCardView, while the static accessors let other classes store the
 * card's views here and read them and the item back. Each view field is null until its setter is
 * called, and cardInfo is null when the extra is missing.
 */
package cn.zhui.client2910072;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ArticleItem;
import unnamed.MapCardLoader;
import unnamed.MapCardView;

/**
 * The card of one map point ("mapitem"): its image, name, introduction, contact and phone.
 */
public class MapCardActivity extends BaseActivity {
    private ArticleItem.MapItem cardInfo;
    private ImageView cardImage;
    private TextView nameView;
    private TextView introductionView;
    private TextView contactView;
    private TextView phoneView;
    private RelativeLayout phoneLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardInfo = (ArticleItem.MapItem) getIntent().getSerializableExtra("mapitem");
        contentLayout.addView(new MapCardView(this, this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Calls run() directly, so the loader works on whichever thread calls this, not on a new one.
     */
    public static void loadCard(MapCardActivity a) { new MapCardLoader(a).run(); }

    public static ArticleItem.MapItem getCardInfo(MapCardActivity a) { return a.cardInfo; }

    /**
     * The image is a square a third of the screen width: 1080 pixels gives 360 by 360, and integer
     * division drops any remainder.
     */
    public static int getImageWidth(MapCardActivity a) { return a.screenWidth / 3; }

    public static int getImageHeight(MapCardActivity a) { return a.screenWidth / 3; }

    public static ImageView getCardImage(MapCardActivity a) { return a.cardImage; }

    public static void setCardImage(MapCardActivity a, ImageView v) { a.cardImage = v; }

    public static TextView getNameView(MapCardActivity a) { return a.nameView; }

    public static void setNameView(MapCardActivity a, TextView v) { a.nameView = v; }

    public static TextView getIntroductionView(MapCardActivity a) { return a.introductionView; }

    public static void setIntroductionView(MapCardActivity a, TextView v) { a.introductionView = v; }

    public static TextView getContactView(MapCardActivity a) { return a.contactView; }

    public static void setContactView(MapCardActivity a, TextView v) { a.contactView = v; }

    public static TextView getPhoneView(MapCardActivity a) { return a.phoneView; }

    public static void setPhoneView(MapCardActivity a, TextView v) { a.phoneView = v; }

    public static RelativeLayout getPhoneLayout(MapCardActivity a) { return a.phoneLayout; }

    public static void setPhoneLayout(MapCardActivity a, RelativeLayout v) { a.phoneLayout = v; }
}
