package com.example.mtw.customview.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.common.PermissionHelper;
import com.example.mtw.common.PhotoUtils;

/**
 * Bottom dialog for choosing a picture: from the album (PhotoUtils, request code 2) or from the
 * camera (request code 257, after the camera permission; the launcher's @PermissionGranted(257)
 * method takes the photo once the permission is given). The results arrive in the launcher's
 * onActivityResult.
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {
    /** The Activity or support Fragment that starts the album or camera. */
    private final Object launcher;

    public PhotoDialog(Context context, Object launcher) {
        super(context, R.style.store_dialog);
        this.launcher = launcher;
        setContentView(R.layout.photo_dialog);
        findViewById(R.id.btn_album).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.btn_album) {
            PhotoUtils.doPickPhotoFromGallery(launcher);
        } else if (id == R.id.btn_camera) {
            if (!PermissionHelper.needPermission(launcher, PhotoUtils.REQUESTCODE_FOR_CAMERA, Manifest.permission.CAMERA)) {
                PhotoUtils.doTakePhoto(launcher);
            }
        }
    }
}
