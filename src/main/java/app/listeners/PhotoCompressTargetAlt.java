/*
 * Glide target used below API 31, for images loaded from file paths: it passes each bitmap to
 * BitmapPngSaver.saveBitmap with its preset file name and the CompressPhotos screen. Clearing the
 * load does nothing, since no view holds the bitmap.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ixladex.imagecompressorwithads.CompressPhotos;

import helpers.BitmapPngSaver;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PhotoCompressTargetAlt extends CustomTarget {
    public final String fileName;
    public final CompressPhotos photos;

    public PhotoCompressTargetAlt(String fileName, CompressPhotos photos) {
        this.fileName = fileName;
        this.photos = photos;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The file name was fixed when the target was created, so each target writes under a
        // single name.
        BitmapPngSaver.saveBitmap((Bitmap) resource, this.fileName, this.photos);
    }
}
