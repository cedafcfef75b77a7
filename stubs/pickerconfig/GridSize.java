// Stand-in for the nguyenhoanglam image picker's GridCount (columns in portrait and landscape).
package pickerconfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class GridSize implements Parcelable, Serializable {
    public final int portrait;
    public final int landscape;

    public GridSize(int portrait, int landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(portrait);
        out.writeInt(landscape);
    }

    public static final Creator<GridSize> CREATOR = new Creator<GridSize>() {
        public GridSize createFromParcel(Parcel in) {
            return new GridSize(in.readInt(), in.readInt());
        }

        public GridSize[] newArray(int size) {
            return new GridSize[size];
        }
    };
}
