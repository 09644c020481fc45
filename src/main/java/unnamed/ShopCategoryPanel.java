package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * Slide-in category list shown over the shop home view. The expanded and animating flags together
 * let only one show or hide run at a time.
 */
public final class ShopCategoryPanel extends RelativeLayout
{
    boolean expanded;
    boolean animating;
    CategoryAdapter adapter;
    ExpandableListView listView;
    LinearLayout container;
    private Animation showAnimation;
    private Animation hideAnimation;
    final WeShopShopHomeView hostView;

    /**
     * Inflates the panel layout, adds a clickable title row as the list header and wires the show
     * and hide animation listeners.
     */
    public ShopCategoryPanel(WeShopShopHomeView weshopshophomeview, Context context)
    {
        super(context); 
        animating = false;
        expanded = false;
        hostView = weshopshophomeview;
        inflate(context, 0x7f030010, this);
        listView = (ExpandableListView)findViewById(0x7f0a0047);
        TextView textview = new TextView(context);
        textview.setBackgroundColor(context.getResources().getColor(0x7f08002b));
        textview.setPadding(20, 15, 5, 5);
        textview.setTextSize(20F);
        textview.setTextColor(Resources.getSystem().getColor(android.R.color.white));
        textview.setText(context.getResources().getString(0x7f07015f));
        // The header takes list position 0, so group positions reported by the list are distinct
        // from adapter row indexes.
        listView.addHeaderView(textview);
        container = (LinearLayout)findViewById(0x7f0a0046);
        hideAnimation = AnimationUtils.loadAnimation(context, 0x7f040006);
        showAnimation = AnimationUtils.loadAnimation(context, 0x7f040004);
        // Kept at 400 ms to match the delay posted when the show animation starts.
        showAnimation.setDuration(400L);
        showAnimation.setAnimationListener(new PanelAnimationListener(this));
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
        container.setOnClickListener(new ContainerClickListener(this));
        textview.setOnClickListener(new HeaderClickListener(this));
    }

    /**
     * Groups that have children start expanded; groups with no children stay collapsed, since
     * clicking them selects the category directly.
     */
    public final void setCategories(BaseActivity baseactivity, ArrayList arraylist)
    {
        adapter = new CategoryAdapter(this, baseactivity, arraylist);
        listView.setAdapter(adapter);
        for(int i = 0; i < arraylist.size(); i++)
            if(((CategoryGroup)arraylist.get(i)).children.size() != 0)
                listView.expandGroup(i);

        // The listener keeps the same list instance the adapter was built from, so both resolve a
        // position to the same group.
        listView.setOnGroupClickListener(new CategoryClickListener(this, arraylist));
    }

    /**
     * Ignored while already open or while an animation is running. The expanded flag is set later
     * by the animation listener, not here.
     */
    public final void show()
    {
        if(!expanded && !animating)
        {
            listView.setVisibility(0);
            listView.startAnimation(showAnimation);
        }
    }

    /**
     * Ignored unless fully open and idle.
     */
    public final void hide()
    {
        if(expanded && !animating)
        {
            container.setVisibility(8);
            listView.setVisibility(8);
            listView.startAnimation(hideAnimation);
        }
    }
}
