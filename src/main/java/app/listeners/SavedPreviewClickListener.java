/*
 * Handles clicks on the saved-image preview screen, with the action code fixed at construction
 * choosing the behaviour: share, back, return to the main screen, open the app's store page, or
 * view full screen. Share and full view both use the activity's imagePath.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.ActivityStack;

import com.ixladex.imagecompressorwithads.FullViewActivity;
import com.ixladex.imagecompressorwithads.MainActivity;
import com.ixladex.imagecompressorwithads.SavedPreviewActivity;

import java.util.LinkedList;

public final class SavedPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final SavedPreviewActivity previewActivity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // imagePath is parsed directly as a URI and attached as the share stream; the
                // chooser lets the user pick the target app.
                Uri uri = Uri.parse(this.previewActivity.imagePath);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.putExtra("android.intent.extra.STREAM", uri);
                this.previewActivity.startActivity(Intent.createChooser(intent, "Share Image"));
                return;
            case 1:
                this.previewActivity.onBackPressed();
                return;
            case 2:
                // Finish the stacked activities until the main screen is reached
                for (Activity activity : (LinkedList<Activity>) ActivityStack.getActivities()) {
                    if (activity.getClass().equals(MainActivity.class)) {
                        break;
                    }
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
                return;
            case 3:
                // Tries the store app link first; if starting it throws, for example when no app
                // handles it, it falls back to the store's web page.
                try {
                    this.previewActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + this.previewActivity.getPackageName())));
                } catch (Exception e) {
                    this.previewActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this.previewActivity.getPackageName())));
                }
                return;
            default:
                // Any other action code opens the full-size viewer, passing imagePath as
                // "ImageDataFile".
                Intent fullViewIntent = new Intent(this.previewActivity, FullViewActivity.class);
                fullViewIntent.putExtra("ImageDataFile", this.previewActivity.imagePath);
                this.previewActivity.startActivity(fullViewIntent);
                return;
        }
    }

    public SavedPreviewClickListener(SavedPreviewActivity savedPreviewActivity, int action) {
        this.action = action;
        this.previewActivity = savedPreviewActivity;
    }
}
