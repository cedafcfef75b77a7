/*
 * Holds the state RotateClickListener works on: the current bitmap, which each rotation replaces,
 * and imagePicked, which is set to 1 only once a pick decodes.
 */
package com.ixladex.imagecompressorwithads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;

import app.listeners.BaseActivity;
import app.listeners.RotateClickListener;

/** Pick an image, rotate it 90 degrees a tap, save it as ResizeImage does; RotateClickListener does the buttons. */
public class RotateImage extends BaseActivity {
    public Bitmap bitmap;
    /**
     * Code 102 keeps this screen's pick result apart from others; onActivityResult accepts only
     * this code with RESULT_OK and data.
     */
    public int pickRequestCode = 102;
    public int imagePicked;
    public ImageView imageView;
    public String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate_image);
        setupActivity(this);
        setScreenName("RotateImage");
        imageView = findViewById(R.id.iv_image);
        // Listener indices follow this array, so btn_save gets 3 and falls to the listener's
        // default branch, which saves.
        int[] buttons = {R.id.btn_back, R.id.btn_gallery, R.id.btn_rotate, R.id.btn_save};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new RotateClickListener(this, i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null) {
            Bitmap picked = ResizeImage.decode(this, data.getData());
            // On a failed decode the toast has already been shown and the old bitmap stays.
            if (picked != null) {
                bitmap = picked;
                imageView.setImageBitmap(picked);
                imagePicked = 1;
            }
        }
    }
}
