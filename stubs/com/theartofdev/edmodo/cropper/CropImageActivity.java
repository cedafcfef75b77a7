// Stand-in for the image cropper library's crop screen (com.theartofdev.edmodo.cropper), which is not served.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes the image from CROP_IMAGE_EXTRA_SOURCE, or from the system picker when none is given, crops
 * the centred square out of it into a JPEG in the cache dir and returns its Uri as
 * CROP_IMAGE_EXTRA_RESULT. A cancelled pick or an unreadable image returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {
    static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (source != null) {
            crop(source);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void crop(Uri source) {
        try {
            Bitmap picked;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                picked = BitmapFactory.decodeStream(in);
            }
            int side = Math.min(picked.getWidth(), picked.getHeight());
            Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2,
                    (picked.getHeight() - side) / 2, side, side);
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new ActivityResult(Uri.fromFile(out))));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
