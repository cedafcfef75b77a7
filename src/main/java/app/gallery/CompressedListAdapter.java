/*
 * Shows a list of image paths in a RecyclerView. Each row loads its path into an image with Glide
 * and shows its own index as text. onCreateViewHolder inflates compressed_list rows into
 * CompressedHolder instances and onBindViewHolder fills them. The adapter stores the given list
 * reference, so changes to that list reach the screen only after a notify call.
 */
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

public final class CompressedListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List list;

    public CompressedListAdapter(Activity activity, ArrayList list) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.activity = activity;
    }

    public final int getItemCount() {
        return this.list.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompressedHolder compressedHolder = (CompressedHolder) viewHolder;
        Intrinsics.checkNotNullParameter(compressedHolder, "holder");
        // Glide is bound to the application context, so these loads follow the application's
        // lifetime rather than the activity's.
        RequestManager requestManager = Glide.with(this.activity.getApplicationContext());
        // Every list element must be a String path; any other type throws ClassCastException here.
        String imagePath = (String) this.list.get(position);
        requestManager.getClass();
        requestManager.load(imagePath).into(compressedHolder.image);
        // The label is the zero-based index, so the first row shows "0" and the tenth "9".
        compressedHolder.text.setText("" + position);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.activity).inflate(R.layout.compressed_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CompressedHolder(view);
    }
}
