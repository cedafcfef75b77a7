// Stand-in for the nguyenhoanglam image picker's ImageFragment: a checkable grid of the images of
// one folder (BucketId; 0 = all folders) with GridCount columns.
package app.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;

import app.model.ImageFolder;
import pickerconfig.GridSize;

public class ImageGridFragment extends Fragment {
    public final ArrayList<File> images = new ArrayList<>();
    public GridView grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long bucketId = requireArguments().getLong("BucketId");
        GridSize gridCount = requireArguments().getParcelable("GridCount");
        ImagePickerActivity picker = (ImagePickerActivity) requireActivity();
        ArrayList<String> names = new ArrayList<>();
        for (ImageFolder folder : picker.folders) {
            if (bucketId == 0 || folder.bucketId == bucketId) {
                images.addAll(folder.images);
            }
        }
        for (File image : images) {
            names.add(image.getName());
        }
        grid = new GridView(requireContext());
        grid.setBackgroundColor(Color.WHITE);
        grid.setNumColumns(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? gridCount.landscape : gridCount.portrait);
        grid.setChoiceMode(picker.config.multipleMode ? GridView.CHOICE_MODE_MULTIPLE : GridView.CHOICE_MODE_SINGLE);
        // Rows show only file names in a plain list item, where the library's picker grid shows
        // image thumbnails.
        grid.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, names));
        return grid;
    }

    /** The checked images, in grid order. */
    public final ArrayList<Uri> selected() {
        ArrayList<Uri> uris = new ArrayList<>();
        SparseBooleanArray checked = grid.getCheckedItemPositions();
        for (int i = 0; i < images.size(); i++) {
            if (checked != null && checked.get(i)) {
                uris.add(Uri.fromFile(images.get(i)));
            }
        }
        return uris;
    }
}
