// Stand-in for the crash reporter's merged file-name filters; the modes EventRecorder uses (2 and 3)
// both select event files, whose names start with "event".
package crashsupport;

import java.io.File;
import java.io.FilenameFilter;

public class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
