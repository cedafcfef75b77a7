/*
 * Holds the image and text views of one compressed_list row, looked up once at creation so each
 * bind reuses them instead of searching the view tree.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;

public final class CompressedHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView text;

    public CompressedHolder(View view) {
        super(view);
        this.image = (ImageView) this.itemView.findViewById(R.id.iv_img);
        this.text = (TextView) this.itemView.findViewById(R.id.tv_id);
    }
}
