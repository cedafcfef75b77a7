// Stand-in for the image cropper library's crop result (CropImage.ActivityResult), which is not served.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** The crop result: uri is the Uri of the cropped image file. */
public class ActivityResult implements Parcelable {
    public final Uri uri;

    public ActivityResult(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        public ActivityResult createFromParcel(Parcel in) {
            return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()));
        }

        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
}
