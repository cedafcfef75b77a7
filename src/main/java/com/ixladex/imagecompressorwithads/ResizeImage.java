/*
 * Lets the user pick an image, enter a width and height, and save the result. The decode and save
 * helpers are static, so ChangeImageExtension, RotateImage and RotateClickListener reuse them.
 * Saving writes a full-quality JPEG, asks the media scanner to index it and opens
 * SavedPreviewActivity.
 */
package com.ixladex.imagecompressorwithads;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.listeners.BaseActivity;
import app.listeners.ResizeClickListener;
import app.storage.FilePathProvider;
import app.ui.ToastHelper;

/** Pick an image, give width and height, resize, save; ResizeClickListener does the buttons. */
public class ResizeImage extends BaseActivity {
    /**
     * Static, so the latest picked image is kept beyond this screen and shared by any later
     * instance.
     */
    public static Bitmap mYourBitmap;
    public int pickRequestCode = 100;
    public int imagePicked;
    public EditText widthInput;
    public EditText heightInput;
    public ImageView imageView;
    public String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resize_image);
        setupActivity(this);
        setScreenName("ResizeImage");
        widthInput = findViewById(R.id.et_width);
        heightInput = findViewById(R.id.et_height);
        imageView = findViewById(R.id.iv_image);
        // Each control's listener gets its array index: 0 back, 1 gallery, 2 image, 3 resize, 4
        // save.
        int[] buttons = {R.id.btn_back, R.id.btn_gallery, R.id.iv_image, R.id.btn_resize, R.id.btn_save};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new ResizeClickListener(this, i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null) {
            Bitmap picked = decode(this, data.getData());
            if (picked != null) {
                mYourBitmap = picked;
                imageView.setImageBitmap(picked);
                imagePicked = 1;
            }
        }
    }

    /** The picked image as a bitmap, or null (with a toast) when it cannot be read. */
    public static Bitmap decode(Activity activity, Uri uri) {
        Bitmap bitmap = null;
        // try-with-resources closes the stream even when decoding fails; an unreadable Uri throws
        // here, and the error is only printed.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A thrown error and an undecodable stream both end here with null, so callers only need
        // to check for null.
        if (bitmap == null) {
            ToastHelper.showToast(activity, "Failed to open picture!");
        }
        return bitmap;
    }

    public String saveBitmap(Bitmap bitmap) {
        return saveToGallery(this, bitmap);
    }

    /**
     * Writes the JPEG as CropIamge.saveBitmap does (API 29+: through the media store into
     * Pictures/SiliCompressor; older: to FilePathProvider's path), then opens the preview.
     */
    public static String saveToGallery(Activity activity, Bitmap bitmap) {
        // The name is "image", then a stamp of day, month, four-digit year, an underscore and
        // hours, minutes and seconds, then ".jpeg".
        String name = "image" + new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(new Date()) + ".jpeg";
        // On API 29 and up this path is never written to directly; it only feeds the scan
        // broadcast and the preview extra.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + "SiliCompressor" + File.separator + name;
        try {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "SiliCompressor");
                // RELATIVE_PATH puts the new entry under Pictures/SiliCompressor, the same folder
                // as the path built above.
                out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            } else {
                // Older versions write to FilePathProvider's path, which also creates the folder;
                // that path has its own timestamp and replaces the one built above.
                path = FilePathProvider.getFilePath(activity);
                out = new FileOutputStream(path);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            // Any failure shows the exception message as a toast, returns null, and skips the flag
            // change, the scan and the preview.
            ToastHelper.showToast(activity, String.valueOf(e.getMessage()));
            return null;
        }
        ToastHelper.showToast(activity, "saved in gallery");
        // Cleared before the preview starts, the same flag the pickers clear.
        BaseActivity.appOpenArmed = false;
        // Asks the media scanner to index the file so that it shows up in the gallery.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        activity.startActivity(new Intent(activity, SavedPreviewActivity.class).putExtra("path_new", path));
        return path;
    }
}
