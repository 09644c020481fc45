/*
 * Click handler that asks a camera app to write a photo to camera.jpg in the app's Android/data
 * files folder on external storage. The result returns to the action view's activity with request
 * code 1. When external storage is not mounted, it shows a cancelable dialog with the not-mounted
 * message followed by the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {
    private ActionView actionView;

    public CameraCaptureClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Uri imageUri;
            String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separatorChar + "Android/data/"
                    + ActionView.getActivity(actionView).getPackageName()
                    + "/files/" + "camera.jpg";
            File file = new File(filepath);
            try {
                // Parent folders and an empty file are made first, so the file URI points at a
                // real file. A creation failure is only logged, and the camera intent still
                // starts.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            } catch (IOException e) {
                NetUtil.logError("ZhuiDebug", "Could not create file.", e);
            }
            NetUtil.logDebug("ZhuiDebug", filepath);
            imageUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            ActionView.getActivity(actionView).startActivityForResult(intent, 1);
        } else {
            new AlertDialog.Builder(ActionView.getActivity(actionView))
                    .setMessage(ActionView.getActivity(actionView).getString(R.string.sdcard_not_mount) + state)
                    .setCancelable(true).create().show();
        }
    }
}
