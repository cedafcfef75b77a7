// Stand-in for the nguyenhoanglam image picker's view binding: toolbar, folder list inside the
// fragment container, and the snackbar.
package app.binding;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.nguyenhoanglam.imagepicker.widget.ImagePickerToolbar;
import com.nguyenhoanglam.imagepicker.widget.SnackBarView;

public final class ActivityBinding {
    public final LinearLayout root;
    public final ImagePickerToolbar toolbar;
    public final FrameLayout fragmentContainer;
    public final RecyclerView folders;
    public final SnackBarView snackbar;

    /**
     * Builds its views in code, whereas generated view bindings inflate a layout resource through
     * inflate().
     */
    public ActivityBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new ImagePickerToolbar(context);
        fragmentContainer = new FrameLayout(context);
        fragmentContainer.setId(R.id.fragmentContainer);
        folders = new RecyclerView(context);
        folders.setLayoutManager(new LinearLayoutManager(context));
        snackbar = new SnackBarView(context);
        fragmentContainer.addView(folders, -1, -1);
        root.addView(toolbar);
        root.addView(fragmentContainer, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(snackbar);
    }
}
