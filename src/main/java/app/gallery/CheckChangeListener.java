/*
 * Records a checkbox change for one position in ImageSelectAdapter's shared static selectedStates,
 * then forwards the same position and state to CheckStateNotifier.
 */
package app.gallery;

import android.widget.CompoundButton;

import app.selection.CheckStateNotifier;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;

    public CheckChangeListener(int position) {
        this.position = position;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ImageSelectAdapter.selectedStates.set(this.position, Boolean.valueOf(isChecked));
        CheckStateNotifier.onItemChecked(this.position, isChecked);
    }
}
