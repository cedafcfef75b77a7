// Stand-in for the jaiselrahman file picker's Configurations.Builder (only the options the app sets).
package fileconfig;

public final class FilePickerOptionsBuilder {
    public boolean checkPermission;
    public boolean showVideos;
    public boolean captureEnabled;
    public int maxSelection = -1;
    public boolean showImages = true;
    public boolean showFiles;
    public boolean skipZeroSize;
}
