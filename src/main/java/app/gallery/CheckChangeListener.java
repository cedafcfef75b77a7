package app.gallery;

import android.widget.CompoundButton;

import app.selection.CheckStateNotifier;

/**
 * Stores the new checked state at the bound position. selectedStates must hold that index, or set
 * throws.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;

    public CheckChangeListener(int i10) {
        this.position = i10;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z11) {
        ImageSelectAdapter.selectedStates.set(this.position, Boolean.valueOf(z11));
        CheckStateNotifier.onItemChecked(this.position, z11);
    }
}
