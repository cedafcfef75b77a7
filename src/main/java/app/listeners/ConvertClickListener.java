/*
 * Sends every click on the image-extension screen through one listener, whose action code picks
 * what happens: going back, opening the image picker, choosing an output format, or saving. Format
 * choice and saving share state on the ChangeImageExtension instance. Actions 3 to 5 set
 * chosenFormat and repaint the three format buttons, and the save action reads chosenFormat to
 * pick the encoder. Every action except back and picking needs imagePicked above zero; otherwise
 * it only shows a toast.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.ixladex.imagecompressorwithads.ChangeImageExtension;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import app.ui.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ConvertClickListener implements View.OnClickListener {

    /**
     * Action codes are 0 for back, 1 and 2 for the picker, 3 for JPEG, 4 for PNG and 5 for WebP.
     * Any other value, including a negative one, saves.
     */
    public final int action;
    public final ChangeImageExtension extension;


    public ConvertClickListener(ChangeImageExtension extension, int action) {
        this.action = action;
        this.extension = extension;
    }

    @Override
    public final void onClick(View v) {
        ChangeImageExtension ext = this.extension;
        // ext is read once, so every branch works on the same instance.
        switch (this.action) {
            // BACK button
            case 0:
                // checkNotNullParameter throws if ext is null, before the branch does any work.
                Intrinsics.checkNotNullParameter(ext, "this$0");
                ext.onBackPressed();
                return;

            // Gallery Button
            case 1:
                // Cases 1 and 2 build the same picker intent. The chosen image returns to the
                // activity's onActivityResult under ext.requestCode.
                Intrinsics.checkNotNullParameter(ext, "this$0");
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                ext.startActivityForResult(intent, ext.requestCode);
                return;

            // Image select button
            case 2:
                Intrinsics.checkNotNullParameter(ext, "this$0");
                Intent pickIntent = new Intent("android.intent.action.PICK");
                pickIntent.setType("image/*");
                ext.startActivityForResult(pickIntent, ext.requestCode);
                return;

            // JPEG selected
            case 3:
                Intrinsics.checkNotNullParameter(ext, "this$0");
                // An image counts as picked only when imagePicked is positive. Zero or a negative
                // value leaves the format unchanged and prompts the user instead.
                if (ext.imagePicked > 0) {
                    Log.d("wwwwwww pre", ext.getPathFromUri(null));
                    // chosenFormat uses 1 for PNG, 2 for JPEG and 3 for WebP, the same codes the
                    // save branch tests.
                    ext.chosenFormat = 2;
                    View pngButton = ext.pngButton;
                    // Each button is repainted only if it is non-null, so a missing view is
                    // skipped. The chosen format gets the bright drawable and the other two get
                    // the dull one.
                    if (pngButton != null) pngButton.setBackgroundResource(R.drawable.btn_png_dull);
                    View jpgButton = ext.jpgButton;
                    if (jpgButton != null) jpgButton.setBackgroundResource(R.drawable.btn_jpeg);
                    View webpButton = ext.webpButton;
                    if (webpButton != null) webpButton.setBackgroundResource(R.drawable.btn_webp_dull);
                } else {
                    // This gallery prompt appears for any action from 3 up while no image is
                    // picked.
                    ToastHelper.showToast(ext, "Select Image from gallery");
                }
                return;

            // PNG selected
            case 4:
                Intrinsics.checkNotNullParameter(ext, "this$0");
                if (ext.imagePicked > 0) {
                    Log.d("wwwwwww pre", ext.getPathFromUri(null));
                    // Same pattern as case 3, with PNG shown bright.
                    ext.chosenFormat = 1;
                    View jpgButton = ext.jpgButton;
                    if (jpgButton != null) jpgButton.setBackgroundResource(R.drawable.btn_jpeg_dull);
                    View pngButton = ext.pngButton;
                    if (pngButton != null) pngButton.setBackgroundResource(R.drawable.btn_png);
                    View webpButton = ext.webpButton;
                    if (webpButton != null) webpButton.setBackgroundResource(R.drawable.btn_webp_dull);
                } else {
                    ToastHelper.showToast(ext, "Select Image from gallery");
                }
                return;

            // WebP selected
            case 5:
                Intrinsics.checkNotNullParameter(ext, "this$0");
                if (ext.imagePicked > 0) {
                    Log.d("wwwwwww pre", ext.getPathFromUri(null));
                    // Same pattern again, with WebP shown bright and code 3 stored.
                    ext.chosenFormat = 3;
                    View pngButton = ext.pngButton;
                    if (pngButton != null) pngButton.setBackgroundResource(R.drawable.btn_png_dull);
                    View webpButton = ext.webpButton;
                    if (webpButton != null) webpButton.setBackgroundResource(R.drawable.btn_webp);
                    View jpgButton = ext.jpgButton;
                    if (jpgButton != null) jpgButton.setBackgroundResource(R.drawable.btn_jpeg_dull);
                } else {
                    ToastHelper.showToast(ext, "Select Image from gallery");
                }
                return;

            // Save Button Click
            default:
                Intrinsics.checkNotNullParameter(ext, "this$0");
                if (ext.imagePicked > 0) {
                    // The bitmap comes from a static field, so every ChangeImageExtension instance
                    // shares it.
                    Bitmap selectedBitmap = ChangeImageExtension.selectedBitmap;
                    if (selectedBitmap == null) {
                        // A null bitmap throws here under the property name mYourBitmap, so the
                        // save stops before any folder or file is touched.
                        Intrinsics.throwUninitializedPropertyAccessException("mYourBitmap");
                        throw null;
                    }

                    try {
                        // get path to the public Downloads directory
                        String sdIconStoragePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

                        // Files go to a "Compressed Images" folder inside the public Downloads
                        // directory.
                        File sdIconStorageDir = new File(sdIconStoragePath + "/Compressed Images");

                        Log.d("ddddddd", sdIconStorageDir.toString());
                        // create storage directories, if they don't exist
                        if (!sdIconStorageDir.exists()) {
                            // If the folder still can't be made, opening the stream below throws
                            // FileNotFoundException, which the first catch handles.
                            sdIconStorageDir.mkdirs();
                        }
                        // create a file name for png format
                        if (ext.chosenFormat == 1) {
                            // The file name is System.currentTimeMillis() as a decimal, so a save
                            // at 1234 ms gives "1234.png".
                            String filename = String.format("%d.png", Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
                            Intrinsics.checkNotNullExpressionValue(filename, "format(format, *args)");
                            File file = new File(sdIconStorageDir, filename);

                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            // Quality 100 is passed, but PNG is lossless, so the value does not
                            // change its output.
                            selectedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            // flush and close run only after compress returns, so the toast and
                            // log report a finished write.
                            fileOutputStream.close();

                            // success msg to user
                            ToastHelper.showToast(ext, "Image Converted to PNG");
                            // logs
                            Log.d("ContentValues", "onPictureTaken - wrote to " + file.getAbsolutePath());

                        }
                        // create a file name for jpeg format
                        else if (ext.chosenFormat == 2) {
                            // Same steps as PNG, encoding JPEG at quality 100 into a
                            // "<millis>.jpeg" file.
                            String filename = String.format("%d.jpeg", Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
                            Intrinsics.checkNotNullExpressionValue(filename, "format(format, *args)");
                            File file = new File(sdIconStorageDir, filename);

                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();

                            // success msg to user
                            ToastHelper.showToast(ext, "Image Converted to JPEG");
                            // logs
                            Log.d("ContentValues", "onPictureTaken - wrote to " + file.getAbsolutePath());

                        }
                        // create a file name for webp format
                        else if (ext.chosenFormat == 3) {
                            // Same steps again for WebP, except that the path is logged before the
                            // toast.
                            String filename = String.format("%d.webp", Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
                            Intrinsics.checkNotNullExpressionValue(filename, "format(format, *args)");
                            File file = new File(sdIconStorageDir, filename);

                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            selectedBitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();

                            // logs
                            Log.d("ContentValues", "onPictureTaken - wrote to " + file.getAbsolutePath());

                            // success msg to user
                            ToastHelper.showToast(ext, "Image Converted to WEBP");

                        } else {
                            // select image format
                            ToastHelper.showToast(ext, "Select Image Format");
                        }


                    } catch (FileNotFoundException e) {
                        // A missing or unwritable target prints a trace and tells the user.
                        System.out.print("FNF");
                        e.printStackTrace();
                        // String.valueOf turns a null exception message into the text "null", so
                        // the toast still gets a string.
                        ToastHelper.showToast(ext, String.valueOf(e.getMessage()));

                    } catch (IOException e) {
                        // Other write failures are also printed and told to the user.
                        e.printStackTrace();
                        ToastHelper.showToast(ext, String.valueOf(e.getMessage()));

                    } catch (Throwable th) {
                        // Anything other than an IOException is rethrown unchanged to the caller.
                        throw th;
                    }


                } else {
                    // select image from gallery (as no pic is selected)
                    ToastHelper.showToast(ext, "Select Image from gallery");

                }
                return;
        }
    }
}
