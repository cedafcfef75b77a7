package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.util.Log;

import com.ixladex.imagecompressorwithads.MyCreations;

import app.gallery.ImageSelectAdapter;

import java.io.File;

/**
 * Handles confirm and cancel in the delete dialog. Both paths clear the selection and dismiss the
 * dialog.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MyCreations creations;
    public final int mode;

    public DeleteConfirmListener(MyCreations myCreations, int i) {
        this.mode = i;
        this.creations = myCreations;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyCreations myCreations = this.creations;
        switch (this.mode) {
            case 0:
                // selectedStates is indexed in step with fileList: entry i marks whether
                // fileList.get(i) is selected. fileList must hold at least as many entries.
                int size = ImageSelectAdapter.selectedStates.size();
                for (int i3 = 0; i3 < size; i3++) {
                    Object obj = ImageSelectAdapter.selectedStates.get(i3);
                    if (((Boolean) obj).booleanValue()) {
                        String str = (String) myCreations.fileList.get(i3);
                        File file = new File(str);
                        // A file is rescanned only if it existed, its path equals the stored
                        // string and the delete succeeded. Otherwise it is skipped silently.
                        if (file.exists() && file.getPath().equals(str) && file.delete()) {
                            Log.e("-->", " >= 14");
                            // Rescanning the deleted path lets the media store drop its entry.
                            MediaScannerConnection.scanFile(myCreations, new String[]{str}, (String[]) null, new ScanCompletedListener());
                        }
                    }
                }
                ImageSelectAdapter imageSelectAdapter = myCreations.galleryAdapter;
                if (imageSelectAdapter != null) {
                    imageSelectAdapter.clearSelection();
                }
                dialogInterface.dismiss();
                // Rebuilds the screen so the list reflects the deletions.
                myCreations.recreate();
                return;
            default:
                ImageSelectAdapter imageSelectAdapter2 = myCreations.galleryAdapter;
                if (imageSelectAdapter2 != null) {
                    imageSelectAdapter2.clearSelection();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
