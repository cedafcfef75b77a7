// Stand-in for androidx ViewPropertyAnimatorCompat's withEndAction helper.
package app.animation;

import android.view.ViewPropertyAnimator;

public final class EndActionHelper {
    public static ViewPropertyAnimator withEndAction(ViewPropertyAnimator animator, Runnable action) {
        return animator.withEndAction(action);
    }
}
