/*
 * Handles clicks on the resize screen, with the action code fixed at construction choosing the
 * behaviour: going back, opening the gallery picker, resizing the shared bitmap to typed
 * dimensions, or saving it. Resizing and saving both use the static ResizeImage.mYourBitmap and
 * require imagePicked to be positive; otherwise a toast asks the user to pick an image. Saving
 * goes through the activity's saveBitmap on API 29 and later and writes a JPEG file directly on
 * older versions.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.events.ErrorEvent;
import app.storage.FilePathProvider;
import app.ui.ToastHelper;
import app.util.ActivityStack;

import com.ixladex.imagecompressorwithads.ChangeImageExtension;
import com.ixladex.imagecompressorwithads.ResizeImage;
import com.ixladex.imagecompressorwithads.SavedPreviewActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

public final class ResizeClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 goes back, 1 and 2 open the picker, 3 resizes, and any other
     * value saves.
     */
    public final int action;
    public final ResizeImage resizeImage;

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (this.action) {
            case 0:
                Bitmap bitmap = ResizeImage.mYourBitmap;
                this.resizeImage.onBackPressed();
                return;
            case 1:
                bitmap = ResizeImage.mYourBitmap;
                BaseActivity.appOpenArmed = false;
                intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // The picked image comes back to the activity's onActivityResult under
                // pickRequestCode.
                this.resizeImage.startActivityForResult(intent, this.resizeImage.pickRequestCode);
                return;
            case 2:
                bitmap = ResizeImage.mYourBitmap;
                BaseActivity.appOpenArmed = false;
                intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                this.resizeImage.startActivityForResult(intent, this.resizeImage.pickRequestCode);
                return;
            case 3:
                bitmap = ResizeImage.mYourBitmap;
                // A value above zero means an image has been chosen; zero or less falls through to
                // the gallery toast below.
                if (this.resizeImage.imagePicked > 0) {
                    boolean missingSize;
                    EditText editText = this.resizeImage.widthInput;
                    // String.valueOf turns a null EditText's text into "null", which has length 4,
                    // so only an empty field counts as missing here; a null field fails later in
                    // parseInt instead.
                    if (String.valueOf(editText != null ? editText.getText() : null).length() == 0) {
                        missingSize = true;
                    } else {
                        missingSize = false;
                    }
                    // Height is checked only when width is present; if either is empty, the toast
                    // is shown and nothing is resized.
                    if (!missingSize) {
                        editText = this.resizeImage.heightInput;
                        if (String.valueOf(editText != null ? editText.getText() : null).length() != 0) {
                            missingSize = false;
                        } else {
                            missingSize = true;
                        }
                    }
                    if (missingSize) {
                        bitmap = ChangeImageExtension.selectedBitmap;
                        ToastHelper.showToast(this.resizeImage, "Please define both width and height of image");
                        return;
                    }
                    editText = this.resizeImage.widthInput;
                    String width = String.valueOf(editText != null ? editText.getText() : null);
                    editText = this.resizeImage.heightInput;
                    String height = String.valueOf(editText != null ? editText.getText() : null);
                    // Non-numeric text, including "null" from a missing field, makes parseInt
                    // throw, and a zero or negative size makes createScaledBitmap throw; both land
                    // in the catch.
                    try {
                        Bitmap temp = ResizeImage.mYourBitmap;
                        if (temp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mYourBitmap");
                            throw null;
                        }
                        temp = Bitmap.createScaledBitmap(temp, Integer.parseInt(width), Integer.parseInt(height), true);
                        // The scaled bitmap replaces the shared static one, so resizes compound:
                        // shrinking 1000x800 to 100x80 and then asking for 1000x800 upscales the
                        // small copy, and a later save writes whatever is current.
                        ResizeImage.mYourBitmap = temp;
                        ImageView imageView = this.resizeImage.imageView;
                        if (imageView != null) {
                            imageView.setImageBitmap(temp);
                        }
                        return;
                    } catch (Exception e) {
                        // A null message becomes "toast null" and an empty one becomes "toast
                        // nothing", so ErrorEvent always gets non-empty text.
                        String message = e.getMessage();
                        if (message == null) {
                            message = "toast null";
                        } else if (message.length() == 0) {
                            message = "toast nothing";
                        }
                        ActivityStack.postEvent(new ErrorEvent(message));
                        return;
                    }
                }
                bitmap = ChangeImageExtension.selectedBitmap;
                ToastHelper.showToast(this.resizeImage, "Select Image from gallery");
                return;
            default:
                bitmap = ResizeImage.mYourBitmap;
                if (this.resizeImage.imagePicked > 0) {
                    bitmap = ResizeImage.mYourBitmap;
                    if (bitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mYourBitmap");
                        throw null;
                    }
                    try {
                        // On API 29 and later the activity's saveBitmap does the write and its
                        // result is kept in savedPath; no preview screen is opened from this
                        // branch.
                        if (Build.VERSION.SDK_INT >= 29) {
                            this.resizeImage.savedPath = this.resizeImage.saveBitmap(bitmap);
                            return;
                        }
                        // On older versions the bitmap is written as a quality-100 JPEG to the
                        // path from FilePathProvider, and a media-scan broadcast is sent so the
                        // gallery picks up the file.
                        File out = new File(FilePathProvider.getFilePath(this.resizeImage.getApplicationContext()));
                        FileOutputStream outputStream = new FileOutputStream(out);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(out));
                        this.resizeImage.sendBroadcast(intent);
                        // The preview screen receives the file's absolute path under the
                        // "path_new" extra.
                        Intent savedPreviewIntent = new Intent(this.resizeImage, SavedPreviewActivity.class);
                        savedPreviewIntent.putExtra("path_new", out.getAbsolutePath());
                        this.resizeImage.startActivity(savedPreviewIntent);
                        return;
                    } catch (Exception e) {
                        // Any write failure is printed and shown as a toast; a null message shows
                        // as "null".
                        e.printStackTrace();
                        ToastHelper.showToast(this.resizeImage, String.valueOf(e.getMessage()));
                        return;
                    }
                }
                bitmap = ChangeImageExtension.selectedBitmap;
                ToastHelper.showToast(this.resizeImage, "Select Image from gallery");
                return;
        }
    }

    public ResizeClickListener(ResizeImage resizeImage, int action) {
        this.action = action;
        this.resizeImage = resizeImage;
    }
}
