/*
 * Holds the thumbnail ImageView and the selection CheckBox of one images_list row, found once at
 * creation for ImageSelectAdapter to bind.
 */
package app.gallery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;

public final class ImageCheckHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final ImageView image;

    public ImageCheckHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.iv_img);
        TextView textView = (TextView) view.findViewById(R.id.tv_id);
        this.checkBox = (CheckBox) view.findViewById(R.id.cb_selector);
    }
}
