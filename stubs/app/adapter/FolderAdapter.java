// Stand-in for the nguyenhoanglam image picker's FolderPickerAdapter: one row per folder; a row click
// opens the folder's grid in the listener (the picker activity) through ActionClickListener 1.
package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.gallery.ActionClickListener;
import app.model.ImageFolder;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object listener;
    public final List<ImageFolder> folders;

    public FolderAdapter(Object listener, List<ImageFolder> folders) {
        this.listener = listener;
        this.folders = folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 32, 32, 32);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageFolder folder = folders.get(position);
        ((TextView) holder.itemView).setText(folder.name + " (" + folder.images.size() + ")");
        holder.itemView.setOnClickListener(new ActionClickListener(this, 1, folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
