/*
 * Flips ImageSelectAdapter's shared selection mode on each long press and rebinds every row;
 * returning false reports the long press as not handled.
 */
package app.gallery;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final ImageSelectAdapter adapter;

    public LongClickListener(ImageSelectAdapter imageSelectAdapter) {
        this.adapter = imageSelectAdapter;
    }

    public final boolean onLongClick(View view) {
        ImageSelectAdapter.selectionMode = !ImageSelectAdapter.selectionMode;
        this.adapter.notifyDataSetChanged();
        return false;
    }
}
