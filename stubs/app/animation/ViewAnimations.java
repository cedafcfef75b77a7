// Stand-in for androidx ViewCompat.animate as the image picker's snackbar calls it.
package app.animation;

import android.view.View;

public final class ViewAnimations {
    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }
}
