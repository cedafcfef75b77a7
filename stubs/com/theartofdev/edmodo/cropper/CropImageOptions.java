// Stand-in for the image cropper library's crop options (CropImageOptions), which is not served.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/** The crop options CropIamge sends; the defaults crop a centred square. */
public class CropImageOptions implements Parcelable {
    public CropImageOptions() {
    }

    /** The default options are always valid, so there is nothing to refuse. */
    public void validate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions();
        }

        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
