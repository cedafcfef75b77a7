// Stand-in for the crash reporter's merged file comparators: mode 7 puts the oldest event first (the
// name without its "_" fatal mark, by counter); any other mode (8) puts the latest name first.
package comparators;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File> {
    static final int EVENT_NAME_LENGTH = "event".length() + 10;

    public final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    static String withoutMark(String name) {
        return name.length() > EVENT_NAME_LENGTH ? name.substring(0, EVENT_NAME_LENGTH) : name;
    }

    @Override
    public int compare(File f1, File f2) {
        if (mode == 7) {
            return withoutMark(f1.getName()).compareTo(withoutMark(f2.getName()));
        }
        return f2.getName().compareTo(f1.getName());
    }
}
