package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ixladex.imagecompressorwithads.MainActivity;

import app.util.KotlinChecks;

/**
 * Closes MainActivity.exitDialog. The null check fails fast if that dialog was never created.
 */
public final class DialogDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Dialog dialog = MainActivity.exitDialog;
        KotlinChecks.checkNotNull(dialog);
        dialog.dismiss();
    }
}
