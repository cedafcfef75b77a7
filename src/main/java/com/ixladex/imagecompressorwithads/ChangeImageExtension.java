/*
 * Lets the user pick a gallery image and shows it, and hands seven controls to
 * ConvertClickListener by their position. The decoded picture is kept in a static field. A pick
 * counts only when decoding succeeds, which sets imagePicked to 1.
 */
package com.ixladex.imagecompressorwithads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;

import app.listeners.BaseActivity;
import app.listeners.ConvertClickListener;

/** Pick an image, choose JPEG, PNG or WEBP, save; ConvertClickListener does the buttons. */
public class ChangeImageExtension extends BaseActivity {
    /**
     * Static, so the latest decoded image outlives this screen and is shared with any later
     * instance.
     */
    public static Bitmap selectedBitmap;
    public int requestCode = 101;
    public int imagePicked;
    /** The chosen format: 1 PNG, 2 JPEG, 3 WEBP, 0 none yet. */
    public int chosenFormat;
    public View pngButton;
    public View jpgButton;
    public View webpButton;
    public ImageView imageView;
    public Uri pickedUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_image_extension);
        setupActivity(this);
        setScreenName("ChangeImageExtension");
        imageView = findViewById(R.id.iv_image);
        jpgButton = findViewById(R.id.btn_jpeg);
        pngButton = findViewById(R.id.btn_png);
        webpButton = findViewById(R.id.btn_webp);
        // Each control's listener gets its index in this array, so btn_png gets 4 and btn_save
        // gets 6; reordering the array changes what every button does.
        int[] buttons = {R.id.btn_back, R.id.btn_gallery, R.id.iv_image, R.id.btn_jpeg, R.id.btn_png, R.id.btn_webp, R.id.btn_save};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new ConvertClickListener(this, i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            Bitmap picked = ResizeImage.decode(this, data.getData());
            // A failed decode has already shown its toast, and the previous image, Uri and
            // imagePicked stay as they were.
            if (picked != null) {
                selectedBitmap = picked;
                pickedUri = data.getData();
                imageView.setImageBitmap(picked);
                imagePicked = 1;
            }
        }
    }

    /** The path of the given Uri, or of the picked image when none is given. */
    public String getPathFromUri(Uri uri) {
        Uri source = uri != null ? uri : pickedUri;
        // With neither Uri set, String.valueOf turns the null into the text "null".
        return String.valueOf(source != null ? source.getPath() : null);
    }
}
