/*
 * Handles clicks on the compressor screen, chosen by action: 0 goes back, 1 opens a multi-select
 * image picker, and any other value compresses each selected URI into a JPEG under the public
 * Pictures directory. A progress dialog is shown first, then the images are compressed inline on
 * the click, one after another. Only the first compression that reaches the preview step, tracked
 * by activity.previewShown, opens SavedPreviewActivity. That image's output path is also
 * registered with PathRegistry.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.ixladex.imagecompressorwithads.CompressorJavaActivity;
import com.ixladex.imagecompressorwithads.SavedPreviewActivity;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import compress.ImageCompressor;
import paths.PathRegistry;
import pickerconfig.GridSize;
import pickerconfig.PickerSettings;
import pickerconfig.StorageRoot;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class CompressorActionClickListener implements View.OnClickListener {
    public final int action;
    public final CompressorJavaActivity activity;

    public CompressorActionClickListener(CompressorJavaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                // Positional picker settings: colours, flags, a count, two grid sizes, the DCIM
                // storage root and an empty list. maxCount and multipleMode are overridden just
                // below.
                PickerSettings settings = new PickerSettings("#000000", false, "#212121", "#FFFFFF", "#FFFFFF",
                        "#424242", "#009688", "#1976D2", false, false, false, false, false, Integer.MAX_VALUE,
                        new GridSize(2, 4), new GridSize(3, 5), null, null, null, null, StorageRoot.DCIM, null,
                        false, new ArrayList<>());
                settings.maxCount = 10;
                settings.multipleMode = true;
                Intent intent;
                // A camera-only config opens the camera screen without animation; otherwise the
                // gallery picker opens.
                if (settings.cameraOnly) {
                    intent = new Intent(activity, CameraActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                } else {
                    intent = new Intent(activity, ImagePickerActivity.class);
                }
                intent.putExtra("ImagePickerConfig", settings);
                // The picker's result comes back to the activity with request code 100.
                activity.startActivityForResult(intent, 100);
                return;
            }
            default:
                // When selectedCount is zero, nothing happens, not even a toast.
                if (activity.selectedCount > 0) {
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setTitle("Processing");
                    activity.progressDialog.setMessage("Compressing images and saving");
                    activity.progressDialog.show();
                    for (int i = 0; i < activity.selectedUris.size(); i++) {
                        if (activity.selectedUris.get(i) != null) {
                            Uri uri = (Uri) activity.selectedUris.get(i);
                            try {
                                // The pattern ddMMyyyy_HHmmss resolves to the second, so images
                                // handled within the same second get the same outputPath.
                                String fileName = "image" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date())
                                        + ".jpeg";
                                activity.outputPath = Environment
                                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                                        + File.separator + "SiliCompressor/" + fileName;
                                ImageCompressor.with(activity);
                                String source = uri.toString();
                                File file = new File(activity.outputPath);
                                // compress takes the destination file and the URI string, and
                                // returns the path it wrote; that path is what the preview
                                // receives.
                                String compressedPath = ImageCompressor.compress(file, source);
                                // Only the first compressed image opens the preview
                                if (!activity.previewShown) {
                                    activity.previewShown = true;
                                    Intent intent = new Intent(activity, SavedPreviewActivity.class);
                                    intent.putExtra("path_new", compressedPath);
                                    PathRegistry.register(compressedPath);
                                    activity.startActivity(intent);
                                }
                            } catch (Exception e) {
                                // A failure on one image is logged, and the loop moves on to the
                                // next URI.
                                Log.d("eeee", e.toString());
                            }
                        }
                    }
                }
                return;
        }
    }
}
