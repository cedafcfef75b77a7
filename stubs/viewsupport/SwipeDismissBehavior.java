// Stand-in for material's SwipeDismissBehavior, whose fields and canSwipeDismissView are private there:
// the members SwipeDismissCallback and its SettleRunnable read, with
// material's defaults.
package viewsupport;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** The drag helper driven with this behavior's SwipeDismissCallback. */
    public ViewDragHelper a;
    public OnDismissListener listener;
    /** True while the callback asks the parent not to intercept touches. */
    public boolean c;
    /** Swipe direction: 0 start to end, 1 end to start, 2 any. */
    public int d = 2;
    /** Part of the width a drag must pass to dismiss without a fling. */
    public float n = 0.5f;
    /** Parts of the width where the fade starts and ends. */
    public float o = 0f;
    public float p = 0.5f;

    /** canSwipeDismissView: every view may be swiped. */
    public boolean w(View view) {
        return true;
    }
}
