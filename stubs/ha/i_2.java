// Stand-in for the image cropper library's crop options (CropImageOptions), which is not served.
package ha;

import android.os.Parcel;
import android.os.Parcelable;

/** The crop options CropIamge sends; the defaults crop a centred square. */
public class i_2 implements Parcelable {
    public i_2() {
    }

    /** validate(): the default options are always valid, so there is nothing to refuse. */
    public void a() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<i_2> CREATOR = new Creator<i_2>() {
        public i_2 createFromParcel(Parcel in) {
            return new i_2();
        }

        public i_2[] newArray(int size) {
            return new i_2[size];
        }
    };
}
