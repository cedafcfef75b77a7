/*
 * Handles three kinds of clicks on the photo compression screen, chosen by the action given at
 * construction: 0 goes back, 1 opens an image picker, and any other value compresses the selected
 * images. Below API level 31 the picker is a library file-picker activity and the selection is
 * read from photos.selectedFiles as paths. From 31 on, a system GET_CONTENT chooser is used and
 * photos.selectedUris is read instead. Each selected image is loaded by Glide as a bitmap
 * requested at 400 by 400 and handed to a target that saves it. A delayed task then dismisses the
 * progress dialog.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ixladex.imagecompressorwithads.CompressPhotos;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import fileconfig.FilePickerOptions;
import fileconfig.FilePickerOptionsBuilder;
import media.PickedFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompressPhotosClickListener implements View.OnClickListener {
    public final int action;
    public final CompressPhotos photos;

    public CompressPhotosClickListener(CompressPhotos photos, int action) {
        this.action = action;
        this.photos = photos;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                photos.onBackPressed();
                return;
            case 1:
                if (Build.VERSION.SDK_INT < 31) {
                    // Both picker branches clear the shared static flag BaseActivity.appOpenArmed
                    // before another activity is launched.
                    BaseActivity.appOpenArmed = false;
                    Intent intent = new Intent(photos.getApplicationContext(), FilePickerActivity.class);
                    FilePickerOptionsBuilder builder = new FilePickerOptionsBuilder();
                    builder.checkPermission = true;
                    builder.showVideos = false;
                    builder.captureEnabled = false;
                    // Allows at most 10 images and excludes videos, other files, camera capture
                    // and zero-size files.
                    builder.maxSelection = 10;
                    builder.showImages = true;
                    builder.showFiles = false;
                    builder.skipZeroSize = true;
                    // The options travel to the picker under the extra key CONFIGS.
                    intent.putExtra("CONFIGS", new FilePickerOptions(builder));
                    photos.startActivityForResult(intent, photos.pickRequestCode);
                } else {
                    BaseActivity.appOpenArmed = false;
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    // Here the result returns with request code 1, whereas the older branch uses
                    // photos.pickRequestCode.
                    photos.startActivityForResult(Intent.createChooser(intent, "Pictures: "), 1);
                }
                return;
            default:
                if (Build.VERSION.SDK_INT < 31) {
                    // Work only starts when selectedCount is above zero; at zero, a toast asks for
                    // a gallery pick instead.
                    if (photos.selectedCount > 0) {
                        photos.showProgress();
                        List files = photos.selectedFiles;
                        int size = files.size();
                        for (int i = 0; i < size; i++) {
                            // The size is fixed before the loop, and the list is re-read and
                            // null-checked on each pass; null entries are skipped.
                            List current = photos.selectedFiles;
                            if (current != null) {
                                PickedFile file = (PickedFile) current.get(i);
                                if (file != null) {
                                    String path = file.path;
                                    // The name is the current time in milliseconds plus .png; for
                                    // example, a clock reading of 123456 gives 123456.png.
                                    String name = String.format("%d.png",
                                            Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
                                    RequestManager requests = Glide.with(photos);
                                    RequestBuilder builder = (RequestBuilder) requests
                                            .asBitmap().load(path).override(400, 400);
                                    // Glide loads asynchronously, so the target saves each bitmap
                                    // when it arrives, usually after this loop has returned.
                                    builder.into(new PhotoCompressTargetAlt(name, photos));
                                }
                            }
                        }
                        // The dialog is dismissed on a fixed 8000 ms timer, not when the saves
                        // finish, so the toast may appear before or after the last image is
                        // written.
                        new Handler().postDelayed(new CompressPhotosDismissTask(photos, 0), 8000L);
                    } else {
                        Toast.makeText(photos, "Select Image from Gallery", Toast.LENGTH_SHORT).show();
                    }
                } else if (photos.selectedCount > 0) {
                    photos.showProgress();
                    ArrayList uris = photos.selectedUris;
                    int size = uris.size();
                    for (int i = 0; i < size; i++) {
                        ArrayList current = photos.selectedUris;
                        Uri uri = (Uri) current.get(i);
                        String name = String.format("%d.png",
                                Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
                        RequestManager requests = Glide.with(photos);
                        RequestBuilder builder = requests
                                .asBitmap();
                        RequestBuilder loaded = builder.load(uri);
                        RequestBuilder sized = (RequestBuilder) loaded.override(400, 400);
                        // This branch loads content URIs into PhotoCompressTarget, while the older
                        // branch loads file paths into PhotoCompressTargetAlt; both save through
                        // the same helper.
                        sized.into(new PhotoCompressTarget(name, photos));
                    }
                    // Tag 1 here and tag 0 above reach the same dismiss-and-toast steps in
                    // CompressPhotosDismissTask.
                    new Handler().postDelayed(new CompressPhotosDismissTask(photos, 1), 8000L);
                } else {
                    Toast.makeText(photos, "Select Image from Gallery", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
