package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.ixladex.imagecompressorwithads.SavedPreviewActivity;

import app.gallery.ImageSelectAdapter;

/**
 * The app's click listener for several call sites, chosen by mode (not a Material class).
 * Mode 1: an ImageSelectAdapter row; in selection mode it toggles the row's check, otherwise it
 * opens the image's preview for request 101.
 */
public final class v_2 implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int mode;

    public v_2(Object obj, int i10, int i11) {
        this.owner = obj;
        this.position = i10;
        this.mode = i11;
    }

    @Override
    public final void onClick(View view) {
        ImageSelectAdapter adapter = (ImageSelectAdapter) this.owner;
        if (ImageSelectAdapter.selectionMode) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_selector);
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
        Intent intent = new Intent(adapter.activity, SavedPreviewActivity.class);
        intent.putExtra("path_new", (String) adapter.images.get(this.position));
        adapter.activity.startActivityForResult(intent, 101);
    }
}
