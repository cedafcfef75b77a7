/*
 * Runs after a delay to close the static CompressPhotos.progressDialog, if one is set, and to show
 * an "Image Compressed" toast on the given screen. The tag selects a case, but both cases do the
 * same thing.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.ixladex.imagecompressorwithads.CompressPhotos;

public final class CompressPhotosDismissTask implements Runnable {
    public final int tag;
    public final CompressPhotos photos;

    public CompressPhotosDismissTask(CompressPhotos photos, int tag) {
        this.tag = tag;
        this.photos = photos;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                // The dialog is static, so this closes whichever dialog is stored there at run
                // time, whichever screen created it.
                Dialog dialog = CompressPhotos.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(photos, "Image Compressed", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Dialog dialog = CompressPhotos.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(photos, "Image Compressed", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
