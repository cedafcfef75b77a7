// Stand-in for the nguyenhoanglam image picker: lists the images in the folders under the configured
// root (folder rows first in folder mode) and returns the checked ones as file Uris under EXTRA_IMAGES.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

import app.adapter.FolderAdapter;
import app.binding.ActivityBinding;
import app.fragment.ImageGridFragment;
import app.model.ImageFolder;
import pickerconfig.PickerSettings;

public class ImagePickerActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGES = "ImagePickerImages";
    public static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
    public PickerSettings config;
    public ActivityBinding binding;
    public final ArrayList<ImageFolder> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PickerSettings) getIntent().getSerializableExtra("ImagePickerConfig");
        binding = new ActivityBinding(this);
        setContentView(binding.root);
        binding.toolbar.done.setOnClickListener(v -> done());
        if (ActivityCompat.checkSelfPermission(this, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            binding.snackbar.show("Permission needed to list images", "GRANT",
                    v -> ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, 1));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        }
    }

    void load() {
        folders.clear();
        scan(Environment.getExternalStoragePublicDirectory(config.rootDirectory.name()));
        binding.toolbar.setTitle(config.folderMode ? "Folders" : "Images");
        if (config.folderMode) {
            binding.folders.setAdapter(new FolderAdapter(this, folders));
            return;
        }
        ImageGridFragment all = new ImageGridFragment();
        Bundle args = new Bundle();
        args.putParcelable("GridCount", config.gridCount);
        all.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), all).commit();
    }

    /**
     * Images are found by walking the folders under the root and matching .jpg, .jpeg, .png and
     * .webp names, whereas the library's picker queries the media store, so unindexed files and
     * other image types differ between them.
     */
    void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        ImageFolder folder = new ImageFolder(dir.getAbsolutePath().toLowerCase().hashCode(), dir.getName());
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scan(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                folder.images.add(file);
            }
        }
        if (!folder.images.isEmpty()) {
            folders.add(folder);
        }
    }

    void done() {
        Fragment shown = getSupportFragmentManager().findFragmentById(binding.fragmentContainer.getId());
        ArrayList<Uri> picked = shown instanceof ImageGridFragment ? ((ImageGridFragment) shown).selected() : new ArrayList<>();
        while (picked.size() > (config.multipleMode ? config.maxCount : 1)) {
            picked.remove(picked.size() - 1);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_IMAGES, picked));
        finish();
    }
}
