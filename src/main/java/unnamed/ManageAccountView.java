/*
 * Inflates the manage-account layout and stores its ListView on the activity. It fills the list
 * with four option labels and hands clicks to ManageAccountItemClickListener, then sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.ManageAccountActivity;
import cn.zhui.client2910072.R;

/**
 * 用户账户管理视图
 *
 */
public final class ManageAccountView extends RelativeLayout {
	public ManageAccountView(ManageAccountActivity owner, Context context) {
		super(context);
		this.activity = owner;
		
		inflate(context, R.layout.layout_manage_account, this);
		
		owner.listView = (ListView)findViewById(R.id.manageAccount_list);
		owner.listView.setDividerHeight(1);
		// ManageAccountItemClickListener relies on the order of these labels for its position
		// mapping, so reordering them changes which screen each row opens.
		String[] items = new String[] {
				owner.getString(R.string.change_username),
				owner.getString(R.string.modify_password),
				owner.getString(R.string.switch_account),
				owner.getString(R.string.account_info)
		};
		owner.listView.setAdapter(new ArrayAdapter<String>(owner, android.R.layout.simple_list_item_1, items));
		owner.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, owner));
		
		owner.showTitle(this.getResources().getString(R.string.manage_account), null);
	}
	
	final ManageAccountActivity activity;
}
