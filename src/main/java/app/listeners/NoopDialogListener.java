/*
 * A dialog click listener that ignores every click; its int argument is not stored.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoopDialogListener implements DialogInterface.OnClickListener {

    public NoopDialogListener(int dummyParam) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
