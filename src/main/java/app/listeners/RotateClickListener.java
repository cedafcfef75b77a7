/*
 * Each tap is handled by the index RotateImage gave this listener, and the listener reads and
 * replaces the activity's public fields directly. Rotate and save both need imagePicked above
 * zero, which only a successful decode sets, and otherwise they show the same toast.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.ixladex.imagecompressorwithads.ResizeImage;
import com.ixladex.imagecompressorwithads.RotateImage;

import app.ui.ToastHelper;

/** RotateImage's buttons, in ResizeClickListener's way: 0 back, 1 pick, 2 rotate 90 degrees, any other value save. */
public final class RotateClickListener implements View.OnClickListener {
    public final int action;
    public final RotateImage rotateImage;

    public RotateClickListener(RotateImage rotateImage, int action) {
        this.action = action;
        this.rotateImage = rotateImage;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.rotateImage.onBackPressed();
                return;
            case 1:
                // The gallery picker is an outside activity, so the app-open flag is cleared
                // before it starts.
                BaseActivity.appOpenArmed = false;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // This is RotateImage's code 102, the only one its onActivityResult accepts.
                this.rotateImage.startActivityForResult(intent, this.rotateImage.pickRequestCode);
                return;
            case 2:
                if (this.rotateImage.imagePicked > 0) {
                    Bitmap bitmap = this.rotateImage.bitmap;
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    // Each tap makes a new bitmap turned a quarter turn with filtering, so width
                    // and height swap: 400 by 300 becomes 300 by 400. Four taps bring back the
                    // first orientation.
                    this.rotateImage.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    this.rotateImage.imageView.setImageBitmap(this.rotateImage.bitmap);
                    return;
                }
                ToastHelper.showToast(this.rotateImage, "Select Image from gallery");
                return;
            default:
                if (this.rotateImage.imagePicked > 0) {
                    // savedPath gets the written path, or null when saving failed; saveToGallery
                    // itself shows the toast and opens the preview.
                    this.rotateImage.savedPath = ResizeImage.saveToGallery(this.rotateImage, this.rotateImage.bitmap);
                    return;
                }
                ToastHelper.showToast(this.rotateImage, "Select Image from gallery");
        }
    }
}
