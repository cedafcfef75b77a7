/*
 * Handles clicks on the crop screen: 0 goes back, 1 and 2 both open the image picker dialog, and
 * any other action saves what the image view shows. The image is taken from the view's drawing
 * cache, so the saved picture is the on-screen rendering, not the source file. From API 29, saving
 * goes through cropActivity.saveBitmap and setSavedPath. Below that, the bitmap is written as a
 * JPEG to a path from FilePathProvider, announced to the media scanner, and opened in
 * SavedPreviewActivity.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.ixladex.imagecompressorwithads.CropIamge;
import com.ixladex.imagecompressorwithads.SavedPreviewActivity;

import app.storage.FilePathProvider;
import app.ui.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;

public final class CropActionClickListener implements View.OnClickListener {
    public final int action;
    public final CropIamge cropActivity;

    public CropActionClickListener(CropIamge cropActivity, int action) {
        this.action = action;
        this.cropActivity = cropActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                cropActivity.onBackPressed();
                return;
            case 1:
                cropActivity.showImagePickerDialog();
                return;
            case 2:
                cropActivity.showImagePickerDialog();
                return;
            default:
                // Saving requires cropState above zero; at zero or below, a toast asks for a
                // gallery pick.
                if (cropActivity.cropState > 0) {
                    View cachedView = cropActivity.imageView;
                    if (cachedView != null) {
                        cachedView.buildDrawingCache();
                    }
                    Bitmap drawingCache = cropActivity.imageView.getDrawingCache();
                    try {
                        if (Build.VERSION.SDK_INT >= 29) {
                            cropActivity.setSavedPath(cropActivity.saveBitmap(drawingCache));
                        } else {
                            File file = new File(FilePathProvider.getFilePath(cropActivity.getApplicationContext()));
                            FileOutputStream stream = new FileOutputStream(file);
                            // Quality 100 is the highest JPEG quality, so the output favours
                            // fidelity over size.
                            drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                            stream.close();
                            // The scan broadcast asks the media scanner to index the new file so
                            // it appears in galleries.
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent.setData(Uri.fromFile(file));
                            cropActivity.sendBroadcast(intent);
                            Intent previewIntent = new Intent(cropActivity, SavedPreviewActivity.class);
                            previewIntent.putExtra("path_new", file.getAbsolutePath());
                            cropActivity.startActivity(previewIntent);
                        }
                    } catch (Exception e) {
                        // Any save failure is shown as a toast with the exception message;
                        // String.valueOf turns a null message into the text "null".
                        e.printStackTrace();
                        ToastHelper.showToast(cropActivity, String.valueOf(e.getMessage()));
                    }
                } else {
                    Toast.makeText(cropActivity, "Select Image from Gallery", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
