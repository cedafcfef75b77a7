/*
 * Closes the shared static MainActivity.exitDialog on click; a null dialog makes checkNotNull
 * throw NullPointerException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ixladex.imagecompressorwithads.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Dialog dialog = MainActivity.exitDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
