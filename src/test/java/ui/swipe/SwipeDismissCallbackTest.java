/*
 * Tests SwipeDismissCallback as the ViewDragHelper callback for a 300x100 child inside a
 * FrameLayout. It feeds single-pointer MotionEvents at y=50 straight to the helper instead of
 * through the view tree. Drags start at x=20 and end with a cancel, while flings space their
 * events 5 ms apart so the helper measures a speed. After each release the looper runs two seconds
 * so that settle animations finish. The tests read the child's left edge, its alpha, and the views
 * the listener reported as dismissed.
 */
package ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.customview.widget.ViewDragHelper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import viewsupport.SwipeDismissBehavior;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {
    final SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    final SwipeDismissCallback callback = new SwipeDismissCallback(behavior);
    final List<View> dismissed = new ArrayList<>();
    View child;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without this flag a View resolves its layout direction as LTR, so the later
        // setLayoutDirection(RTL) would have no effect.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        FrameLayout parent = new FrameLayout(activity);
        child = new View(activity);
        parent.addView(child, new FrameLayout.LayoutParams(300, 100));
        activity.setContentView(parent);
        // Lets the layout pass run so the child has real bounds (0..300 by 0..100) before any
        // touch tries to capture it.
        shadowOf(Looper.getMainLooper()).idle();
        behavior.viewDragHelper = ViewDragHelper.create(parent, callback);
        behavior.listener = dismissed::add;
    }

    void touch(int action, float x) {
        touch(action, x, SystemClock.uptimeMillis());
    }

    void touch(int action, float x, long time) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 50, 0);
        behavior.viewDragHelper.processTouchEvent(event);
        event.recycle();
    }

    void dragAndRelease(int... steps) {
        float x = 20;
        touch(MotionEvent.ACTION_DOWN, x);
        for (int step : steps) {
            x += step;
            touch(MotionEvent.ACTION_MOVE, x);
        }
        // ViewDragHelper handles ACTION_CANCEL during a drag by releasing the view with zero
        // velocity, so only the final position decides between settling back and dismissing.
        touch(MotionEvent.ACTION_CANCEL, x);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void dragFadesThenDismissesPastTheThreshold() {
        behavior.alphaStartSwipeDistance = 0.1f;
        behavior.alphaEndSwipeDistance = 0.6f;
        touch(MotionEvent.ACTION_DOWN, 20);
        touch(MotionEvent.ACTION_MOVE, 90);
        assertEquals(70, child.getLeft());
        // A start of 0.1 of 300 is 30 px and an end of 0.6 is 180 px, so at left 70 the alpha is 1
        // - (70 - 30) / (180 - 30), about 0.733.
        assertEquals(1f - 40f / 150f, child.getAlpha(), 0.001f);
        touch(MotionEvent.ACTION_MOVE, 220);
        assertEquals(0f, child.getAlpha(), 0f);
        touch(MotionEvent.ACTION_CANCEL, 220);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(300, child.getLeft());
        assertEquals(List.of(child), dismissed);
    }

    @Test
    public void dragToTheExitDismissesWithNothingToSettle() {
        // The single 300 px step leaves the child already at 300 on release, so nothing has to
        // animate, yet the listener must still be called.
        dragAndRelease(300);
        assertEquals(300, child.getLeft());
        assertEquals(List.of(child), dismissed);
    }

    @Test
    public void shortDragSettlesBack() {
        dragAndRelease(-140);
        assertEquals(0, child.getLeft());
        assertEquals(1f, child.getAlpha(), 0f);
        assertTrue(dismissed.isEmpty());
        // Left -140 settles back to 0, but -160 goes on to -300, so for this 300 px child the
        // dismiss point lies between 140 and 160 px.
        dragAndRelease(-100, -60);
        assertEquals(-300, child.getLeft());
        assertEquals(List.of(child), dismissed);
    }

    @Test
    public void dragIsClampedToTheSwipeDirection() {
        behavior.swipeDirection = 0;
        assertEquals(0, callback.clampViewPositionHorizontal(child, -50, -50));
        assertEquals(300, callback.clampViewPositionHorizontal(child, 400, 400));
        behavior.swipeDirection = 1;
        assertEquals(0, callback.clampViewPositionHorizontal(child, 50, 50));
        assertEquals(-300, callback.clampViewPositionHorizontal(child, -400, -400));
        child.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Under RTL, direction 1 allows only rightward moves, the mirror of its LTR behaviour.
        assertEquals(0, callback.clampViewPositionHorizontal(child, -50, -50));
        assertEquals(300, callback.clampViewPositionHorizontal(child, 400, 400));
        behavior.swipeDirection = 0;
        // With direction 0 under RTL, a rightward drag of 100 is clamped to 0, while a leftward
        // drag of 160 dismisses.
        dragAndRelease(60, 40);
        assertEquals(0, child.getLeft());
        dragAndRelease(-100, -60);
        assertEquals(-300, child.getLeft());
        assertEquals(List.of(child), dismissed);
    }

    void fling(int dx) {
        long time = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 150, time);
        // Each 5 ms step moves dx/2 px: for dx = 30 that is 30 px in 10 ms, about 3000 px/s.
        touch(MotionEvent.ACTION_MOVE, 150 + dx / 2, time + 5);
        touch(MotionEvent.ACTION_MOVE, 150 + dx, time + 10);
        touch(MotionEvent.ACTION_UP, 150 + dx, time + 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void flingDismissesOnlyInTheSwipeDirection() {
        behavior.swipeDirection = 0;
        fling(-30);
        assertEquals(0, child.getLeft());
        assertTrue(dismissed.isEmpty());
        // The child only moves 30 px here, so it is the fling speed that dismisses it, not the
        // distance.
        fling(30);
        assertEquals(300, child.getLeft());
        assertEquals(List.of(child), dismissed);
    }
}
