/*
 * Keeps the current selection from either of two pick results and hands the three controls to
 * CompressPhotosClickListener by index: 0 back, 1 pick, 2 compress. Whichever result arrives last
 * sets selectedCount, while the other list keeps its earlier contents.
 */
package com.ixladex.imagecompressorwithads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseActivity;
import app.listeners.CompressPhotosClickListener;

/**
 * Picks images (file picker below API 31, GET_CONTENT from 31) and compresses each through
 * CompressPhotosClickListener into DCIM/Compressed Images.
 */
public final class CompressPhotos extends BaseActivity {
    /**
     * Static, and replaced by each showProgress call, so it always holds the latest dialog.
     */
    public static Dialog progressDialog;
    public int pickRequestCode = 2;
    public int selectedCount;
    public List selectedFiles = new ArrayList();
    public ArrayList selectedUris = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress_photos);
        setupActivity(this);
        setScreenName("CompressPhotos");
        findViewById(R.id.iv_back).setOnClickListener(new CompressPhotosClickListener(this, 0));
        findViewById(R.id.btn_pick).setOnClickListener(new CompressPhotosClickListener(this, 1));
        findViewById(R.id.btn_compress).setOnClickListener(new CompressPhotosClickListener(this, 2));
    }

    public final void showProgress() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Compressing images...");
        // Not cancelable, so back cannot dismiss it and only code can close it.
        dialog.setCancelable(false);
        progressDialog = dialog;
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the previous selection untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == pickRequestCode) {
            selectedFiles = (ArrayList) data.getSerializableExtra(FilePickerActivity.MEDIA_FILES);
            // A missing extra gives a count of 0.
            selectedCount = selectedFiles == null ? 0 : selectedFiles.size();
        } else if (requestCode == 1) {
            // Each result builds a fresh list, so a second pick replaces the first instead of
            // adding to it.
            selectedUris = new ArrayList();
            ClipData clip = data.getClipData();
            // A multi-select result comes as ClipData with one item per image, so choosing three
            // gives selectedCount 3; a single choice may arrive only through getData.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    selectedUris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                selectedUris.add(data.getData());
            }
            selectedCount = selectedUris.size();
        }
    }
}
