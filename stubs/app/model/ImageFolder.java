// Stand-in for the nguyenhoanglam image picker's Folder: a folder of images under the picker's root.
package app.model;

import java.io.File;
import java.util.ArrayList;

public final class ImageFolder {
    public final long bucketId;
    public final String name;
    public final ArrayList<File> images = new ArrayList<>();

    public ImageFolder(long bucketId, String name) {
        this.bucketId = bucketId;
        this.name = name;
    }
}
