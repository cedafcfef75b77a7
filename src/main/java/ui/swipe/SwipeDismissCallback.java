package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;
import viewsupport.SettleRunnable;
import viewsupport.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;

/**
 * Drag callback for a SwipeDismissBehavior that tracks one pointer and the child's left edge when
 * the drag started.
 */
public final class SwipeDismissCallback extends ViewDragHelper.Callback {

    public final SwipeDismissBehavior swipeBehavior;

    /**
     * -1 means no pointer is captured; release resets it to -1.
     */
    public int activePointerId = -1;
    public int initialLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        swipeBehavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A new pointer is captured only when none is active or the same pointer returns, and the
        // behavior accepts the child.
        return (activePointerId == -1 || activePointerId == pointerId) && swipeBehavior.canSwipeDismissView(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        // Horizontal drag is clamped to one child width from initialLeft. For example, with
        // initialLeft 0, width 300, LTR and swipeBehavior.swipeDirection equal to 0, left stays in [0, 300].
        final int min;
        final int max;
        final boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;

        if (swipeBehavior.swipeDirection == 0) {
            // Only allow dragging in the configured swipe direction (start to end)
            if (isRtl) {
                min = initialLeft - child.getWidth();
                max = initialLeft;
            } else {
                min = initialLeft;
                max = initialLeft + child.getWidth();
            }
        } else if (swipeBehavior.swipeDirection == 1) {
            // End to start
            if (isRtl) {
                min = initialLeft;
                max = initialLeft + child.getWidth();
            } else {
                min = initialLeft - child.getWidth();
                max = initialLeft;
            }
        } else {
            // Default to allowing all directions
            min = initialLeft - child.getWidth();
            max = initialLeft + child.getWidth();
        }

        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Keeps the current top, so vertical movement is ignored.
        return child.getTop();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int state) {
        activePointerId = state;
        // The start position that both the fade and the release distance are measured from.
        initialLeft = capturedChild.getLeft();

        final ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            swipeBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        // With width 200, alphaStartSwipeDistance 0.1 and alphaEndSwipeDistance 0.6, the child
        // stays opaque up to 20 px, reaches alpha 0.5 at 70 px, and is transparent from 120 px. If
        // the two distances are equal, the division branch is never reached.
        final float startAlphaSwipeDistance = child.getWidth() * swipeBehavior.alphaStartSwipeDistance;
        final float endAlphaSwipeDistance = child.getWidth() * swipeBehavior.alphaEndSwipeDistance;
        final float distance = Math.abs(left - initialLeft);

        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0f);
        } else {
            // Fade linearly between the two distances, clamped to [0, 1]
            child.setAlpha(Math.min(Math.max(0.0f,
                    1.0f - (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance)),
                    1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        // Frees the pointer so the next drag can be captured.
        activePointerId = -1;

        final int width = child.getWidth();

        final boolean dismiss;

        if (xvel != 0f) {
            final boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;

            // A value of 2 dismisses on any fling. Values other than 0, 1 and 2 never dismiss on a
            // fling.
            if (swipeBehavior.swipeDirection == 2) {
                dismiss = true;
            } else if (swipeBehavior.swipeDirection == 0) {
                dismiss = (isRtl) ? xvel < 0f : xvel > 0f;
            } else if (swipeBehavior.swipeDirection == 1) {
                dismiss = (isRtl) ? xvel > 0f : xvel < 0f;
            } else {
                dismiss = false;
            }

        } else {
            // Without velocity, dismissal depends on distance. For example, width 300 and dragDismissThreshold 0.5
            // need at least 150 px.
            dismiss = Math.abs(child.getLeft() - initialLeft)
                    >= Math.round(child.getWidth() * swipeBehavior.dragDismissThreshold);
        }

        final int left;
        final boolean settling;
        final boolean towardsRight;

        if (dismiss) {
            // A leftward fling always exits to the left. Otherwise the exit side follows where the
            // child sits relative to its start.
            if (xvel < 0f) {
                towardsRight = false;
            } else {
                towardsRight = child.getLeft() >= initialLeft;
            }

            left = towardsRight ? initialLeft + width : initialLeft - width;
            settling = true;
        } else {
            left = initialLeft;
            settling = false;
        }

        if (swipeBehavior.viewDragHelper.settleCapturedViewAt(left, child.getTop())) {
            ViewCompat.postOnAnimation(child, new SettleRunnable(swipeBehavior, child, settling));
        } else if (settling && swipeBehavior.listener != null) {
            // Already at the exit position: nothing to settle, so the dismissal is reported now.
            swipeBehavior.listener.onDismiss(child);
        }
    }
}
