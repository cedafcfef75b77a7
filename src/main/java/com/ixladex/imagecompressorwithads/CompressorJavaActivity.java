/*
 * Wires three tabs to CompressorTabClickListener, and the back, pick and compress controls to
 * CompressorActionClickListener, each by index 0 to 2. A picker result for request 100 replaces
 * selectedUris and selectedCount and clears previewShown.
 */
package com.ixladex.imagecompressorwithads;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseActivity;
import app.listeners.CompressorActionClickListener;
import app.listeners.CompressorTabClickListener;

/**
 * Picks images with the image picker and compresses each into Pictures/SiliCompressor through
 * CompressorActionClickListener; the first result opens the preview.
 */
public final class CompressorJavaActivity extends BaseActivity {
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    public int selectedCount;
    public ProgressDialog progressDialog;
    public List selectedUris = new ArrayList();
    public String outputPath;
    /**
     * Reset to false after every accepted pick, so each new selection starts with it cleared.
     */
    public boolean previewShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compressor_java);
        setupActivity(this);
        setScreenName("CompressorJavaActivity");
        firstTab = findViewById(R.id.tv_tab1);
        secondTab = findViewById(R.id.tv_tab2);
        thirdTab = findViewById(R.id.tv_tab3);
        firstTab.setOnClickListener(new CompressorTabClickListener(this, 0));
        secondTab.setOnClickListener(new CompressorTabClickListener(this, 1));
        thirdTab.setOnClickListener(new CompressorTabClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(new CompressorActionClickListener(this, 0));
        findViewById(R.id.btn_pick).setOnClickListener(new CompressorActionClickListener(this, 1));
        findViewById(R.id.btn_compress).setOnClickListener(new CompressorActionClickListener(this, 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK and data is read; a cancelled picker keeps the earlier
        // selection.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList picked = data.getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
            // A result without the images extra still leaves an empty list, so selectedCount
            // becomes 0 instead of failing on size.
            selectedUris = picked == null ? new ArrayList() : picked;
            selectedCount = selectedUris.size();
            previewShown = false;
        }
    }
}
