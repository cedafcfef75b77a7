/*
 * Routes clicks on MainActivity's controls to their actions, with the action code fixed at
 * construction. Codes 0 to 8 toggle the drawer, start the remove-ads purchase, open one of the
 * tool screens, gate the compress screen on permissions, or finish the activity's affinity; any
 * other code calls rateAUs.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixladex.imagecompressorwithads.ChangeImageExtension;
import com.ixladex.imagecompressorwithads.CompressPhotos;
import com.ixladex.imagecompressorwithads.CropIamge;
import com.ixladex.imagecompressorwithads.MainActivity;
import com.ixladex.imagecompressorwithads.MyCreations;
import com.ixladex.imagecompressorwithads.ResizeImage;
import com.ixladex.imagecompressorwithads.RotateImage;

import androidx.core.app.ActivityCompat;
import app.ui.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Opens the start drawer unless it is already open
                DrawerLayout drawerLayout = activity.drawerLayout;
                Intrinsics.checkNotNull(drawerLayout);
                boolean startOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
                if (!startOpen) {
                    DrawerLayout drawerToOpen = activity.drawerLayout;
                    Intrinsics.checkNotNull(drawerToOpen);
                    drawerToOpen.openDrawer(GravityCompat.START);
                    return;
                }
                // Reached only when the start drawer is already open, so the same control both
                // opens and closes it.
                DrawerLayout drawerToClose = activity.drawerLayout;
                Intrinsics.checkNotNull(drawerToClose);
                drawerToClose.closeDrawer(GravityCompat.START);
                return;
            case 1:
                ToastHelper.launchRemoveAdsPurchase(activity);
                return;
            case 2:
                activity.startActivity(new Intent(activity, MyCreations.class));
                return;
            case 3:
                activity.startActivity(new Intent(activity, ResizeImage.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity, CropIamge.class));
                return;
            case 5:
                activity.startActivity(new Intent(activity, ChangeImageExtension.class));
                return;
            case 6:
                activity.startActivity(new Intent(activity, RotateImage.class));
                return;
            case 7:
                // Camera (request code 1001) and storage read (request code 1002) are checked and
                // requested one after the other; appOpenArmed is cleared before each request, and
                // a permission already granted skips its request.
                PermissionManager permissionManager = activity.permissionManager;
                if (!(ActivityCompat.checkSelfPermission(permissionManager.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED)) {
                    BaseActivity.appOpenArmed = false;
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1001);
                }
                PermissionManager storagePermissionManager = activity.permissionManager;
                if (!(ActivityCompat.checkSelfPermission(storagePermissionManager.context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
                    BaseActivity.appOpenArmed = false;
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1002);
                }
                // From SDK 33 the compress screen opens without checking these permissions. Below
                // 33 it opens only if both are granted at click time; requestPermissions returns
                // before the user answers, so on a click that just raised a request nothing opens.
                // For example, on SDK 30 with camera granted and storage not, the storage prompt
                // appears and CompressPhotos is not started.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.startActivity(new Intent(activity, CompressPhotos.class));
                } else if (ActivityCompat.checkSelfPermission(activity.permissionManager.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(activity.permissionManager.context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        activity.startActivity(new Intent(activity, CompressPhotos.class));
                    }
                }
                return;
            case 8:
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                activity.finishAffinity();
                return;
            default:
                // Every code outside 0 to 8, including negatives, lands here.
                activity.rateAUs(null);
                return;
        }
    }
}
