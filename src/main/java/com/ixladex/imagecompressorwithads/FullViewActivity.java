/*
 * Builds its only view in code, with no layout, and has Glide load the path from the intent extra
 * into it.
 */
package com.ixladex.imagecompressorwithads;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.listeners.BaseActivity;

/** Shows the image file named by the "ImageDataFile" extra. */
public class FullViewActivity extends BaseActivity {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        // Glide loads off the main thread and fills the view when the load is done.
        Glide.with(this).load(getIntent().getStringExtra("ImageDataFile")).into(imageView);
    }
}
