package app.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.ixladex.imagecompressorwithads.SavedPreviewActivity;

/**
 * The click listener of an ImageSelectAdapter row (its adapter passes mode 1).
 * In selection mode it toggles the row's check, otherwise it
 * opens the image's preview for request 101.
 */
public final class ImageRowClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int mode;

    public ImageRowClickListener(Object owner, int position, int mode) {
        this.owner = owner;
        this.position = position;
        this.mode = mode;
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
