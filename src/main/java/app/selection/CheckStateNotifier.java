package app.selection;

import android.util.Log;

/** Reports a checkbox change of the creations grid. */
public final class CheckStateNotifier {
    public static void onItemChecked(int position, boolean checked) {
        Log.d("CheckState", position + " : " + checked);
    }
}
