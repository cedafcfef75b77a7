/*
 * Lists image paths, each row with a checkbox, and tracks which ones are checked. Selection mode
 * and the checked flags are static. They are therefore shared by every instance and written by
 * LongClickListener and CheckChangeListener. The constructor and clearSelection rebuild the flags
 * as one FALSE per image. Each bind shows or hides the checkbox by selection mode and, when the
 * activity is a MyCreations, toggles its selection buttons to match.
 */
package app.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ixladex.imagecompressorwithads.MyCreations;

import java.util.ArrayList;
import java.util.List;

public final class ImageSelectAdapter extends RecyclerView.Adapter {
    /**
     * Toggled by LongClickListener and reset only by clearSelection; the constructor leaves it
     * alone, so a new adapter starts in whatever mode the last one left.
     */
    public static boolean selectionMode;
    /**
     * One Boolean per image position. It must be at least as long as images, or binding throws
     * IndexOutOfBoundsException. Constructing any adapter replaces it for all of them.
     */
    public static ArrayList selectedStates;
    public final Activity activity;
    /**
     * Stays null when the activity is not a MyCreations; every use checks for that.
     */
    public MyCreations creations;
    public final List images;

    public ImageSelectAdapter(Activity activity, List list) {
        if (activity instanceof MyCreations) {
            this.creations = (MyCreations) activity;
        }
        this.activity = activity;
        this.images = list;
        selectedStates = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            selectedStates.add(Boolean.FALSE);
        }
    }

    public final void clearSelection() {
        selectionMode = false;
        selectedStates = new ArrayList();
        for (int i = 0; i < this.images.size(); i++) {
            selectedStates.add(Boolean.FALSE);
        }
        MyCreations myCreations = this.creations;
        if (myCreations != null) {
            myCreations.setSelectionButtonsVisible(false);
        }
        notifyDataSetChanged();
    }

    public final int getItemCount() {
        return this.images.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageCheckHolder imageCheckHolder = (ImageCheckHolder) viewHolder;
        RequestManager requestManager = Glide.with(this.activity.getApplicationContext());
        String imagePath = (String) this.images.get(position);
        requestManager.getClass();
        requestManager.load(imagePath).into(imageCheckHolder.image);
        if (selectionMode) {
            MyCreations myCreations = this.creations;
            if (myCreations != null) {
                myCreations.setSelectionButtonsVisible(true);
            }
            imageCheckHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            MyCreations myCreations = this.creations;
            if (myCreations != null) {
                myCreations.setSelectionButtonsVisible(false);
            }
            imageCheckHolder.checkBox.setVisibility(View.GONE);
        }
        CheckBox checkBox = imageCheckHolder.checkBox;
        // Detaching the old listener first keeps setChecked on a recycled holder from firing the
        // previous position's listener and overwriting that position's flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(((Boolean) selectedStates.get(position)).booleanValue());
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(position));
        imageCheckHolder.itemView.setOnLongClickListener(new LongClickListener(this));
        imageCheckHolder.itemView.setOnClickListener(new ImageRowClickListener(this, position, 1));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageCheckHolder(LayoutInflater.from(this.activity).inflate(R.layout.images_list, parent, false));
    }
}
