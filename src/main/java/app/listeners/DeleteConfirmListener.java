/*
 * Handles the buttons of the delete-photos dialog in MyCreations. Mode 0 deletes each selected
 * file, asks the media scanner to rescan its path, clears the selection and recreates the activity
 * so the list is rebuilt; any other mode only clears the selection and closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.util.Log;

import com.ixladex.imagecompressorwithads.MyCreations;

import app.gallery.ImageSelectAdapter;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MyCreations creations;
    public final int mode;

    public DeleteConfirmListener(MyCreations creations, int mode) {
        this.mode = mode;
        this.creations = creations;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                // selectedStates and creations.fileList are matched by index, so fileList must
                // hold at least as many entries as selectedStates.
                int size = ImageSelectAdapter.selectedStates.size();
                for (int index = 0; index < size; index++) {
                    Object selected = ImageSelectAdapter.selectedStates.get(index);
                    if (((Boolean) selected).booleanValue()) {
                        String path = (String) creations.fileList.get(index);
                        File file = new File(path);
                        // The path check skips entries that File normalizes, such as 'a//b.jpg'
                        // becoming 'a/b.jpg'; delete() runs only after both checks pass, and a
                        // file that fails to delete is not rescanned.
                        if (file.exists() && file.getPath().equals(path) && file.delete()) {
                            Log.e("-->", " >= 14");
                            MediaScannerConnection.scanFile(creations, new String[]{path}, null, new ScanCompletedListener());
                        }
                    }
                }
                ImageSelectAdapter adapter = creations.galleryAdapter;
                if (adapter != null) {
                    adapter.clearSelection();
                }
                dialogInterface.dismiss();
                creations.recreate();
                return;
            default:
                ImageSelectAdapter cancelAdapter = creations.galleryAdapter;
                if (cancelAdapter != null) {
                    cancelAdapter.clearSelection();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
