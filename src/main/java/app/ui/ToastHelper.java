package app.ui;

import android.content.Context;
import android.widget.Toast;

/** The app's one toast helper. */
public final class ToastHelper {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
