/*
 * One click handler for three MyCreations buttons, picked by mode: 0 acts as back, 1 clears the
 * gallery selection, and any other value asks for confirmation before deleting the selected
 * photos.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.ixladex.imagecompressorwithads.MyCreations;

import app.gallery.ImageSelectAdapter;

public final class CreationsClickListener implements View.OnClickListener {
    public final MyCreations creations;
    public final int mode;

    public CreationsClickListener(MyCreations myCreations, int mode) {
        this.mode = mode;
        this.creations = myCreations;
    }

    @Override
    public final void onClick(View view) {
        MyCreations myCreations = this.creations;
        switch (this.mode) {
            case 0:
                myCreations.onBackPressed();
                return;
            case 1:
                ImageSelectAdapter imageSelectAdapter = myCreations.galleryAdapter;
                // If galleryAdapter is null the click does nothing.
                if (imageSelectAdapter != null) {
                    imageSelectAdapter.clearSelection();
                    return;
                }
                return;
            default:
                // Only the dialog is shown here; deletion happens in DeleteConfirmListener mode 0
                // on the yes button, while cancel uses mode 1, which just clears the selection.
                new AlertDialog.Builder(myCreations, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                        .setTitle("Delete photos").setMessage("Are you sure you want to delete selected photos?")
                        .setPositiveButton(android.R.string.yes, new DeleteConfirmListener(myCreations, 0))
                        .setNegativeButton(android.R.string.cancel, new DeleteConfirmListener(myCreations, 1))
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
                return;
        }
    }
}
