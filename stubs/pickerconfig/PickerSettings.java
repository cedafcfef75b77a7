// Stand-in for the nguyenhoanglam image picker's ImagePickerConfig (also read as the picker's config,
// ImagePickerActivity.config). Colours, titles and preselection are taken but not kept: the stand-in does not use them.
package pickerconfig;

import java.io.Serializable;
import java.util.ArrayList;

public final class PickerSettings implements Serializable {
    public boolean cameraOnly;
    public boolean multipleMode;
    public boolean folderMode;
    public int maxCount;
    public GridSize gridCount;
    public StorageRoot rootDirectory;

    public PickerSettings(String statusBarColor, boolean lightStatusBar, String toolbarColor, String toolbarTextColor,
            String toolbarIconColor, String backgroundColor, String progressColor, String selectedColor,
            boolean cameraOnly, boolean multipleMode, boolean folderMode, boolean showNumber, boolean showCamera,
            int maxCount, GridSize folderGridCount, GridSize imageGridCount, String doneTitle, String folderTitle,
            String imageTitle, String limitMessage, StorageRoot rootDirectory, String subDirectory,
            boolean alwaysShowDone, ArrayList selectedImages) {
        this.cameraOnly = cameraOnly;
        this.multipleMode = multipleMode;
        this.folderMode = folderMode;
        this.maxCount = maxCount;
        this.gridCount = imageGridCount;
        this.rootDirectory = rootDirectory;
    }
}
