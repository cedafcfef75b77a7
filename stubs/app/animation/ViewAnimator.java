// Stand-in for androidx ViewPropertyAnimatorCompat: forwards to the view's own animator.
package app.animation;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference<View> viewRef;

    public ViewAnimator(View view) {
        viewRef = new WeakReference<>(view);
    }

    public ViewAnimator translationY(float value) {
        viewRef.get().animate().translationY(value);
        return this;
    }

    public ViewAnimator alpha(float value) {
        viewRef.get().animate().alpha(value);
        return this;
    }

    public ViewAnimator setDuration(long millis) {
        viewRef.get().animate().setDuration(millis);
        return this;
    }
}
