// Stand-in for the image cropper library's crop result (CropImage.ActivityResult), which is not served.
package ha;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** The crop result: b is the Uri of the cropped image file. */
public class g_2 implements Parcelable {
    public final Uri b;

    public g_2(Uri b) {
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(b, flags);
    }

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        public g_2 createFromParcel(Parcel in) {
            return new g_2(in.readParcelable(Uri.class.getClassLoader()));
        }

        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };
}
