/*
 * Holds the title, icon and background views of one rv_row_share_options row. ShareOptionsAdapter
 * fills them, and ActionClickListener reads this holder's adapter position.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;

public final class ShareOptionHolder extends RecyclerView.ViewHolder {
    public final View background;
    public final ImageView icon;
    public final TextView title;

    public ShareOptionHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.tv_title);
        this.background = view.findViewById(R.id.bg_view);
        this.icon = (ImageView) view.findViewById(R.id.iv_icon);
    }
}
