/*
 * Moves the highlight among three tab views on the compressor screen. The index given at
 * construction picks the tab: 0 for the first, 1 for the second, and any other value for the
 * third. The chosen tab gets red text and the outlined accent background; the other two get black
 * text and no background. Every click therefore rewrites all three tabs, leaving no state from
 * earlier clicks.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.ixladex.imagecompressorwithads.CompressorJavaActivity;

import androidx.core.content.ContextCompat;

public final class CompressorTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final CompressorJavaActivity activity;

    public CompressorTabClickListener(CompressorJavaActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (tabIndex) {
            case 0: {
                activity.firstTab.setTextColor(Color.RED);
                activity.secondTab.setTextColor(Color.BLACK);
                activity.thirdTab.setTextColor(Color.BLACK);
                View firstTab = activity.firstTab;
                firstTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_outline_rect_accen));
                // Clearing the other two backgrounds is what removes the previous highlight.
                activity.secondTab.setBackground(null);
                activity.thirdTab.setBackground(null);
                return;
            }
            case 1: {
                activity.firstTab.setTextColor(Color.BLACK);
                activity.secondTab.setTextColor(Color.RED);
                activity.thirdTab.setTextColor(Color.BLACK);
                View secondTab = activity.secondTab;
                secondTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_outline_rect_accen));
                activity.firstTab.setBackground(null);
                activity.thirdTab.setBackground(null);
                return;
            }
            default: {
                activity.firstTab.setTextColor(Color.BLACK);
                activity.secondTab.setTextColor(Color.BLACK);
                activity.thirdTab.setTextColor(Color.RED);
                View thirdTab = activity.thirdTab;
                thirdTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_outline_rect_accen));
                activity.secondTab.setBackground(null);
                activity.firstTab.setBackground(null);
                return;
            }
        }
    }
}
