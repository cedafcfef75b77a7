package app.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The list holds image strings passed to Glide. It is the caller's list itself, so changes need a
 * notify call on this adapter.
 */
public final class CompressedListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List list;

    public CompressedListAdapter(Activity activity2, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.list = arrayList;
        this.activity = activity2;
    }

    public final int getItemCount() {
        return this.list.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        CompressedHolder compressedHolder = (CompressedHolder) viewHolder;
        Intrinsics.checkNotNullParameter(compressedHolder, "holder");
        // Requests go through the application context rather than the activity.
        RequestManager c10 = Glide.with(this.activity.getApplicationContext());
        String str = (String) this.list.get(i10);
        c10.getClass();
        c10.load(str).into(compressedHolder.image);
        // The label is the zero-based position, so the first row shows "0".
        compressedHolder.text.setText("" + i10);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.compressed_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new CompressedHolder(inflate);
    }
}
