// Stand-in for the jaiselrahman file picker's MediaFile: one picked file, by path.
package media;

import java.io.Serializable;

public final class PickedFile implements Serializable {
    public final String path;

    public PickedFile(String path) {
        this.path = path;
    }
}
