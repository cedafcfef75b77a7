package navigation;

import android.view.MenuItem;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.google.android.material.navigation.NavigationView;
import com.ixladex.imagecompressorwithads.MainActivity;

import app.ui.ToastHelper;

/** The main screen's drawer items: "Remove Ads" starts the purchase flow like the upgrade icon. */
public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.removeads_menu) {
            ToastHelper.launchRemoveAdsPurchase((MainActivity) this);
        }
        return true;
    }
}
