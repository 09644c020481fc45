package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.ShareActivity;

public final class NoOpDialogListener2 implements android.content.DialogInterface.OnClickListener {

    public NoOpDialogListener2(ShareActivity shareActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        return;
    }

}
