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

/**
 * The packages, icons and backgrounds arrays are read in parallel by position. Item count comes
 * from packages, so the other two arrays must be at least as long.
 */
public final class ShareOptionsAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final int[] icons;
    public final Uri imageUri;
    public final String[] packages;
    public final int[] backgrounds;

    public ShareOptionsAdapter(Activity activity2, String[] strArr, int[] iArr, int[] iArr2, Uri uri) {
        this.activity = activity2;
        this.packages = strArr;
        this.icons = iArr;
        this.backgrounds = iArr2;
        this.imageUri = uri;
    }

    public final boolean isAppInstalled(String str) {
        PackageManager packageManager = this.activity.getPackageManager();
        boolean z11 = true;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is reported here as false.
            packageManager.getPackageInfo(str, 1);
        } catch (PackageManager.NameNotFoundException unused) {
            z11 = false;
        }
        return z11;
    }

    public final void shareToApp(String str) {
        Activity activity2 = this.activity;
        activity2.getResources().getString(R.string.app_url);
        Intent intent = new Intent("android.intent.action.SEND");
        // A null package leaves the share open to any app that accepts image/jpeg.
        if (str != null) {
            intent.setPackage(str);
        }
        intent.setType("image/jpeg");
        intent.putExtra("android.intent.extra.STREAM", this.imageUri);
        activity2.startActivity(Intent.createChooser(intent, "Share to"));
    }

    public final void showToast(String str) {
        Activity activity2 = this.activity;
        Toast makeText = Toast.makeText(activity2, str, 0);
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        new Handler().postDelayed(new ToastDismissRunnable(makeText, 4), 1500);
        if (makeText != null) {
            makeText.show();
        }
    }

    public final int getItemCount() {
        return this.packages.length;
    }

    public final long getItemId(int i10) {
        // The item id is simply the position, so ids are only stable while the list does not
        // change.
        return (long) i10;
    }

    public final int getItemViewType(int i10) {
        // Each position is its own view type, so holders are never recycled from one row to a
        // different row.
        return i10;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        ShareOptionHolder shareOptionHolder = (ShareOptionHolder) viewHolder;
        String str = this.packages[i10];
        int i11 = this.icons[i10];
        int i12 = this.backgrounds[i10];
        // The title shows the packages entry itself.
        shareOptionHolder.title.setText(str);
        shareOptionHolder.icon.setImageResource(i11);
        shareOptionHolder.background.setBackgroundResource(i12);
        // The listener reads the holder's adapter position at click time, not the i10 captured
        // here.
        shareOptionHolder.itemView.setOnClickListener(new ActionClickListener((Object) this, 0, (Object) shareOptionHolder));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_row_share_options, viewGroup, false);
        return new ShareOptionHolder(inflate);
    }
}
