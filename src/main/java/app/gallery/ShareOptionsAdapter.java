/*
 * Shows one row per entry of parallel arrays, packages, icons and backgrounds, and shares the held
 * image Uri from the clicked row. The row count comes from packages. icons and backgrounds must be
 * at least that long, or binding throws ArrayIndexOutOfBoundsException. Clicks go to
 * ActionClickListener with code 0. That listener calls isAppInstalled, shareToApp and showToast,
 * which all work through the held activity.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;

import app.toast.ToastDismissRunnable;

public final class ShareOptionsAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final int[] icons;
    public final Uri imageUri;
    public final String[] packages;
    public final int[] backgrounds;

    public ShareOptionsAdapter(Activity activity, String[] packages, int[] icons, int[] backgrounds, Uri imageUri) {
        this.activity = activity;
        this.packages = packages;
        this.icons = icons;
        this.backgrounds = backgrounds;
        this.imageUri = imageUri;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the PackageManager cannot see.
     * That exception is the only path that reports false.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager packageManager = this.activity.getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * With null, no package is set and the chooser lists every app handling an image/jpeg SEND.
     * With a name, the intent is limited to that package.
     */
    public final void shareToApp(String packageName) {
        this.activity.getResources().getString(R.string.app_url);
        Intent intent = new Intent("android.intent.action.SEND");
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        intent.setType("image/jpeg");
        intent.putExtra("android.intent.extra.STREAM", this.imageUri);
        this.activity.startActivity(Intent.createChooser(intent, "Share to"));
    }

    public final void showToast(String message) {
        Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The dismiss runnable gets the toast 1500 ms later.
        new Handler().postDelayed(new ToastDismissRunnable(toast, 4), 1500);
        if (toast != null) {
            toast.show();
        }
    }

    public final int getItemCount() {
        return this.packages.length;
    }

    /**
     * Ids equal positions, so they stay stable only while the arrays are not reordered.
     */
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is never recycled into another position.
     * onCreateViewHolder ignores the type and inflates the same layout for all.
     */
    public final int getItemViewType(int position) {
        return position;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShareOptionHolder shareOptionHolder = (ShareOptionHolder) viewHolder;
        String packageName = this.packages[position];
        int icon = this.icons[position];
        int background = this.backgrounds[position];
        // The title shows the packages entry for this row as it is.
        shareOptionHolder.title.setText(packageName);
        shareOptionHolder.icon.setImageResource(icon);
        shareOptionHolder.background.setBackgroundResource(background);
        // The listener reads the holder's adapter position at click time, not the position captured
        // here.
        shareOptionHolder.itemView.setOnClickListener(new ActionClickListener(this, 0, shareOptionHolder));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_share_options, parent, false);
        return new ShareOptionHolder(view);
    }
}
