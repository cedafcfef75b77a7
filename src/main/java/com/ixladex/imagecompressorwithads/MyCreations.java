/*
 * Shows the images saved in the public DCIM folder "Compressed Images" as a list, ordered from the
 * highest to the lowest FileSortKey value. onCreate builds fileList from the files' absolute paths
 * and hands it to an ImageSelectAdapter on the RecyclerView. The toolbar and the close and delete
 * selection buttons forward clicks to CreationsClickListener. setSelectionButtonsVisible shows or
 * hides those two buttons together.
 */
package com.ixladex.imagecompressorwithads;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import app.listeners.BaseActivity;
import app.listeners.CreationsClickListener;

import app.gallery.ImageSelectAdapter;

import androidx.core.app.ActivityCompat;

import files.FileSortKey;

public final class MyCreations extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public RecyclerView imageRecyclerView;
    /**
     * Absolute paths of the listed files; onCreate replaces this list and sets it to null when the
     * folder listing fails.
     */
    public ArrayList fileList = new ArrayList();
    public ImageSelectAdapter galleryAdapter;

    /**
     * Toggles the close and delete buttons as a pair: VISIBLE when true, and GONE when false so
     * they free their space.
     */
    public final void setSelectionButtonsVisible(boolean visible) {
        if (visible) {
            ((ImageView) findViewById(R.id.iv_close_selection)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.iv_delete_selection)).setVisibility(View.VISIBLE);
            return;
        }
        ((ImageView) findViewById(R.id.iv_close_selection)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.iv_delete_selection)).setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 rebuilds the adapter from fileList as it stands, without rescanning the
        // folder.
        if (requestCode == 101) {
            ImageSelectAdapter adapter = new ImageSelectAdapter(this, this.fileList);
            this.galleryAdapter = adapter;
            RecyclerView recyclerView = this.imageRecyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creations);
        setScreenName("MyCreations");
        MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar_mycreation);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new CreationsClickListener(this, 0));
        ((ImageView) findViewById(R.id.iv_close_selection)).setOnClickListener(new CreationsClickListener(this, 1));
        ((ImageView) findViewById(R.id.iv_delete_selection)).setOnClickListener(new CreationsClickListener(this, 2));
        this.imageRecyclerView = (RecyclerView) findViewById(R.id.iv_recyclerview);
        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Compressed Images";
        // The whole listing runs only on API 24 and up, where Comparator.comparingLong and
        // reversed exist; on older versions the screen keeps the empty initial list and gets no
        // adapter.
        if (Build.VERSION.SDK_INT >= 24) {
            File folder = new File(folderPath);
            // If the folder is missing and cannot be created, the exists check below skips the
            // listing and paths stays an empty list.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            ArrayList paths = new ArrayList();
            File directory = new File(folderPath);
            if (directory.exists()) {
                File[] files = directory.listFiles();
                // Sorted in descending order of the FileSortKey value; a failed listing is null.
                if (files != null) Arrays.sort(files, Comparator.comparingLong(new FileSortKey()).reversed());
                ArrayList sortedFiles = new ArrayList();
                // listFiles returns null for an I/O error or a path that is not a directory; that
                // makes paths null, which the empty checks below treat like an empty folder.
                if (files == null) {
                    paths = null;
                } else {
                    for (File entry : files) {
                        sortedFiles.add(entry);
                    }
                    Iterator iterator = sortedFiles.iterator();
                    while (iterator.hasNext()) {
                        Object sortedFile = iterator.next();
                        Log.d("FilePathList", ((File) sortedFile).getAbsolutePath());
                        paths.add(((File) sortedFile).getAbsolutePath());
                    }
                }
            }
            this.fileList = paths;
            // setupActivity and prepareContent run only when at least one file was found.
            if (paths != null && paths.size() > 0) {
                setupActivity(this);
                BaseActivity.prepareContent(this);
            }
            boolean isEmpty = false;
            Collection savedPaths = this.fileList;
            // For example, an empty folder gives size 0 and a failed listing gives null. Both set
            // isEmpty and lead to the permission request with code 111 and a short toast instead
            // of an adapter.
            if (savedPaths == null || savedPaths.isEmpty()) {
                isEmpty = true;
            }
            if (!isEmpty) {
                ImageSelectAdapter adapter = new ImageSelectAdapter(this, this.fileList);
                this.galleryAdapter = adapter;
                RecyclerView recyclerView = this.imageRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 111);
                Toast.makeText(this, "Empty G", Toast.LENGTH_SHORT).show();
            }
            // Logs 0 when fileList is null rather than calling size on it.
            Log.d("listofsieze", "OK : " + (this.fileList == null ? 0 : this.fileList.size()));
        }
    }

}
