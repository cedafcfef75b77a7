package app.listeners;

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
                activity.firstTab.setTextColor(-65536);
                activity.secondTab.setTextColor(-16777216);
                activity.thirdTab.setTextColor(-16777216);
                View firstTab = activity.firstTab;
                firstTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_outline_rect_accen));
                activity.secondTab.setBackground(null);
                activity.thirdTab.setBackground(null);
                return;
            }
            case 1: {
                activity.firstTab.setTextColor(-16777216);
                activity.secondTab.setTextColor(-65536);
                activity.thirdTab.setTextColor(-16777216);
                View secondTab = activity.secondTab;
                secondTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_outline_rect_accen));
                activity.firstTab.setBackground(null);
                activity.thirdTab.setBackground(null);
                return;
            }
            default: {
                activity.firstTab.setTextColor(-16777216);
                activity.secondTab.setTextColor(-16777216);
                activity.thirdTab.setTextColor(-65536);
                View thirdTab = activity.thirdTab;
                thirdTab.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_outline_rect_accen));
                activity.secondTab.setBackground(null);
                activity.firstTab.setBackground(null);
                return;
            }
        }
    }
}
