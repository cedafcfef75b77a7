// Stand-in for the jaiselrahman file picker's Configurations (sent to the picker under "CONFIGS").
package fileconfig;

import java.io.Serializable;

public final class FilePickerOptions implements Serializable {
    public final boolean checkPermission;
    public final boolean showImages;
    public final boolean skipZeroSize;
    public final int maxSelection;

    public FilePickerOptions(FilePickerOptionsBuilder builder) {
        checkPermission = builder.checkPermission;
        showImages = builder.showImages;
        skipZeroSize = builder.skipZeroSize;
        maxSelection = builder.maxSelection;
    }
}
