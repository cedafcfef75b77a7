/*
 * Dispatches one click on the action code fixed at construction, casting owner and data to the
 * types that code expects. Code 0 reads the clicked share row's adapter position. It then shares
 * the image through ShareOptionsAdapter, or shows a toast when the row's package is absent. Code 1
 * pushes an ImageGridFragment for the clicked folder into the picker activity and sets the toolbar
 * title to the folder name. Any other code slides the snack bar down while fading it, then hands
 * the given listener and the clicked view to SnackBarHideEndAction.
 */
package app.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.nguyenhoanglam.imagepicker.widget.SnackBarHideEndAction;
import com.nguyenhoanglam.imagepicker.widget.SnackBarView;

import app.adapter.FolderAdapter;
import app.binding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import app.fragment.ImageGridFragment;
import app.listeners.BaseActivity;
import pickerconfig.GridSize;
import app.model.ImageFolder;
import pickerconfig.PickerSettings;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Decides how onClick casts owner and data. For 0 they must be ShareOptionsAdapter and
     * ShareOptionHolder. For 1 they must be FolderAdapter and ImageFolder. For any other value
     * they must be SnackBarView and View.OnClickListener. A mismatched pair throws
     * ClassCastException only when the click happens.
     */
    public final int action;
    public final Object data;
    public final Object owner;

    public ActionClickListener(Object owner, int action, Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    public final void onClick(View view) {
        int action = this.action;
        Object data = this.data;
        Object owner = this.owner;
        // 0: share option row, 1: image folder row, otherwise: snackbar action button
        switch (action) {
            case 0:
                ShareOptionsAdapter shareOptionsAdapter = (ShareOptionsAdapter) owner;
                ShareOptionHolder shareOptionHolder = (ShareOptionHolder) data;
                // getClass() throws NullPointerException on a null adapter before the flag below
                // is touched.
                shareOptionsAdapter.getClass();
                // BaseActivity.appOpenArmed is cleared on every share click, including ones that end
                // in a "not installed" toast.
                BaseActivity.appOpenArmed = false;
                // Position 0 shares with no package, so the chooser is not narrowed. Positions 1
                // to 6 check their package first. Any other position, including
                // RecyclerView.NO_POSITION (-1) for a row no longer bound, falls to default and
                // does nothing.
                switch (shareOptionHolder.getAdapterPosition()) {
                    case 0:
                        shareOptionsAdapter.shareToApp(null);
                        return;
                    case 1:
                        // Example: a click on row 1 with that package missing shows only the
                        // toast; no intent is started.
                        if (shareOptionsAdapter.isAppInstalled("com.instagram.android")) {
                            shareOptionsAdapter.shareToApp("com.instagram.android");
                            return;
                        } else {
                            shareOptionsAdapter.showToast("Failed! Instagram app not installed");
                            return;
                        }
                    case 2:
                        if (shareOptionsAdapter.isAppInstalled("com.whatsapp")) {
                            shareOptionsAdapter.shareToApp("com.whatsapp");
                            return;
                        } else {
                            shareOptionsAdapter.showToast("Failed! Whatsapp app not installed");
                            return;
                        }
                    case 3:
                        if (shareOptionsAdapter.isAppInstalled("com.facebook.katana")) {
                            shareOptionsAdapter.shareToApp("com.facebook.katana");
                            return;
                        } else {
                            shareOptionsAdapter.showToast("Failed! Facebook app not installed");
                            return;
                        }
                    case 4:
                        if (shareOptionsAdapter.isAppInstalled("com.facebook.orca")) {
                            shareOptionsAdapter.shareToApp("com.facebook.orca");
                            return;
                        } else {
                            shareOptionsAdapter.showToast("Failed! Messenger app not installed");
                            return;
                        }
                    case 5:
                        if (shareOptionsAdapter.isAppInstalled("com.twitter.android")) {
                            shareOptionsAdapter.shareToApp("com.twitter.android");
                            return;
                        } else {
                            shareOptionsAdapter.showToast("Failed! Twitter app not installed");
                            return;
                        }
                    case 6:
                        if (shareOptionsAdapter.isAppInstalled("com.google.android.gm")) {
                            // Unlike shareToApp, this intent adds subject, body and an email extra
                            // holding one empty address, and sets no package. The chooser
                            // therefore offers every app that accepts an image/jpeg SEND.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/jpeg");
                            intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
                            intent.putExtra("android.intent.extra.SUBJECT", "Invitation for TextOnPhoto App");
                            intent.putExtra("android.intent.extra.TEXT", "Hey i have installed this app for adding styled text on photos. It contains alot of other editing features too. You must try this app");
                            intent.putExtra("android.intent.extra.STREAM", shareOptionsAdapter.imageUri);
                            Intent chooser = Intent.createChooser(intent, "Sharing Options");
                            shareOptionsAdapter.activity.startActivity(chooser);
                            return;
                        } else {
                            shareOptionsAdapter.showToast("Failed! Gmail app not installed");
                            return;
                        }
                    default:
                        return;
                }
            case 1:
                FolderAdapter folderAdapter = (FolderAdapter) owner;
                ImageFolder imageFolder = (ImageFolder) data;
                // Both checks throw NullPointerException when the adapter or folder is null.
                Intrinsics.checkNotNullParameter(folderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(imageFolder, "$folder");
                // The adapter's listener has to be the ImagePickerActivity itself, otherwise this
                // cast throws.
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) folderAdapter.listener;
                imagePickerActivity.getClass();
                FragmentManager fragmentManager = imagePickerActivity.getSupportFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                PickerSettings pickerConfig = imagePickerActivity.config;
                // Read before anything is committed, so an unset config aborts the click with the
                // transaction discarded and nothing shown.
                if (pickerConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                GridSize gridCountOption = pickerConfig.gridCount;
                Intrinsics.checkNotNullParameter(gridCountOption, "gridCount");
                // The fragment receives the folder's bucket id and the configured grid size
                // through its argument bundle under these two keys.
                ImageGridFragment imageGridFragment = new ImageGridFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("BucketId", imageFolder.bucketId);
                bundle.putParcelable("GridCount", gridCountOption);
                imageGridFragment.setArguments(bundle);
                // add keeps the current fragment in place underneath; together with the back-stack
                // entry, pressing back removes only the grid and returns to it.
                transaction.add(R.id.fragmentContainer, imageGridFragment, null);
                // When adding to the back stack is not allowed, this branch ends in the exception below
                // and the toolbar title is left unchanged.
                if (transaction.isAddToBackStackAllowed()) {
                    transaction.addToBackStack(null);
                    // commit only schedules the transaction, so the title below is set before the
                    // fragment actually appears.
                    transaction.commit();
                    ActivityBinding binding = imagePickerActivity.binding;
                    // A null binding throws after commit, so the grid still opens while the title
                    // keeps its old text.
                    if (binding != null) {
                        binding.toolbar.setTitle(imageFolder.name);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.".toString());
            default:
                SnackBarView snackBarView = (SnackBarView) owner;
                View.OnClickListener onClickListener = (View.OnClickListener) data;
                Intrinsics.checkNotNullParameter(snackBarView, "this$0");
                Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
                SnackBarHideEndAction endAction = new SnackBarHideEndAction(onClickListener, 22, view);
                // Moves the bar down by its own height and fades it to half opacity over 200 ms.
                // The end action, and through it the given listener, runs only when that animation
                // ends.
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(snackBarView);
                animator.translationY(snackBarView.getHeight());
                animator.setDuration(200L);
                animator.alpha(0.5f);
                animator.withEndAction(endAction);
                return;
        }
    }
}
