// Stand-in for material's SwipeDismissBehavior, whose fields are not public there:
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
    public ViewDragHelper viewDragHelper;
    public OnDismissListener listener;
    /** True while the callback asks the parent not to intercept touches. */
    public boolean requestingDisallowInterceptTouchEvent;
    /** Swipe direction: 0 start to end, 1 end to start, 2 any. */
    public int swipeDirection = 2;
    /** Part of the width a drag must pass to dismiss without a fling. */
    public float dragDismissThreshold = 0.5f;
    /** Parts of the width where the fade starts and ends. */
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    /** Every view may be swiped. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
