/*
 * Slide-in panel that lists the shop's categories in an expandable list under an "all categories"
 * header, hosted by the shop home view. The expanded and animating flags gate show and hide.
 * PanelAnimationListener updates them around the show animation, and the hide animation has its
 * own listener. setCategories must be called to give the list its adapter and group click
 * handling.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopCategoryPanel extends RelativeLayout
{
    /**
     * Becomes true when the show animation ends; hide does nothing until then.
     */
    boolean expanded;
    /**
     * True while the show animation runs, so show and hide calls in that time are ignored.
     */
    boolean animating;
    CategoryAdapter adapter;
    ExpandableListView listView;
    LinearLayout container;
    private Animation showAnimation;
    private Animation hideAnimation;
    final WeShopShopHomeView hostView;

    public ShopCategoryPanel(WeShopShopHomeView weshopshophomeview, Context context)
    {
        super(context); 
        animating = false;
        expanded = false;
        hostView = weshopshophomeview;
        // Inflates the layout into this panel, so the panel is its own root.
        inflate(context, R.layout.shop_category_panel, this);
        listView = (ExpandableListView)findViewById(R.id.category_panel_list);
        TextView textview = new TextView(context);
        textview.setBackgroundColor(context.getResources().getColor(R.color.category_header_background));
        textview.setPadding(20, 15, 5, 5);
        textview.setTextSize(20F);
        textview.setTextColor(Resources.getSystem().getColor(android.R.color.white));
        textview.setText(context.getResources().getString(R.string.all_categories));
        // The header sits ahead of the groups, and its clicks go to HeaderClickListener.
        listView.addHeaderView(textview);
        container = (LinearLayout)findViewById(R.id.category_panel_shade);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.panel_slide_out);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.panel_slide_in);
        // 400 ms matches the delay PanelAnimationListener uses before posting ShowPanelRunnable.
        showAnimation.setDuration(400L);
        showAnimation.setAnimationListener(new PanelAnimationListener(this));
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
        container.setOnClickListener(new ContainerClickListener(this));
        textview.setOnClickListener(new HeaderClickListener(this));
    }

    public final void setCategories(BaseActivity baseactivity, ArrayList arraylist)
    {
        adapter = new CategoryAdapter(this, baseactivity, arraylist);
        listView.setAdapter(adapter);
        // Groups with children start expanded. Childless groups act as leaves that
        // CategoryClickListener searches on directly.
        for(int i = 0; i < arraylist.size(); i++)
            if(((CategoryGroup)arraylist.get(i)).children.size() != 0)
                listView.expandGroup(i);

        listView.setOnGroupClickListener(new CategoryClickListener(this, arraylist));
    }

    public final void show()
    {
        // Starts only from the hidden, idle state.
        if(!expanded && !animating)
        {
            listView.setVisibility(View.VISIBLE);
            listView.startAnimation(showAnimation);
        }
    }

    public final void hide()
    {
        // Acts only from the shown, idle state. The shade container and the list are set GONE
        // before the slide-out animation starts.
        if(expanded && !animating)
        {
            container.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.startAnimation(hideAnimation);
        }
    }
}
