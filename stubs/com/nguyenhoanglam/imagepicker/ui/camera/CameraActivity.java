// Stand-in for the nguyenhoanglam image picker's camera screen: takes a photo with the system camera,
// saves it under the configured root's Camera folder and returns it like the picker (EXTRA_IMAGES).
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import pickerconfig.PickerSettings;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture intent carries no EXTRA_OUTPUT, so Android returns only a small thumbnail in
        // "data" and a thumbnail-sized JPEG is saved; the library's camera screen has the camera
        // write the full photo to a file.
        Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (resultCode == RESULT_OK && photo != null) {
            PickerSettings settings = (PickerSettings) getIntent().getSerializableExtra("ImagePickerConfig");
            File dir = new File(Environment.getExternalStoragePublicDirectory(settings.rootDirectory.name()), "Camera");
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                ArrayList<Uri> picked = new ArrayList<>();
                picked.add(Uri.fromFile(file));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES, picked));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
