// Stand-in for the jaiselrahman file picker: lists the images of the media store (newest first) and
// returns the checked ones as a list of media.PickedFile under MEDIA_FILES.
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import fileconfig.FilePickerOptions;
import fileconfig.FilePickerOptionsBuilder;
import media.PickedFile;

public class FilePickerActivity extends Activity {
    public static final String MEDIA_FILES = "MEDIA_FILES";
    static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
    FilePickerOptions options;
    ListView list;
    final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (FilePickerOptions) getIntent().getSerializableExtra("CONFIGS");
        if (options == null) {
            options = new FilePickerOptions(new FilePickerOptionsBuilder());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> finishWithSelection());
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        if (options.checkPermission && ActivityCompat.checkSelfPermission(this, PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, 1);
        } else {
            load();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        load();
    }

    void load() {
        paths.clear();
        // Only images are listed; showVideos, showFiles and captureEnabled from the builder are
        // ignored, whereas the library's picker also lists videos or other files, or offers a
        // camera capture, when they are set.
        if (options.showImages) {
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE}, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    if (!options.skipZeroSize || cursor.getLong(1) > 0) {
                        paths.add(cursor.getString(0));
                    }
                }
            } catch (RuntimeException e) {
                // no readable media store: the list stays empty
            }
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
    }

    void finishWithSelection() {
        ArrayList<PickedFile> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked != null && checked.get(i)
                    && (options.maxSelection < 0 || picked.size() < options.maxSelection)) {
                picked.add(new PickedFile(paths.get(i)));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(MEDIA_FILES, picked));
        finish();
    }
}
