// Stand-in for the crash reporter's FileStore: the report folders under one root, and the session files.
package crash.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileStore {
    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public FileStore(File root) {
        sessionsDir = prepare(new File(root, "open-sessions"));
        reportsDir = prepare(new File(root, "reports"));
        priorityReportsDir = prepare(new File(root, "priority-reports"));
        nativeReportsDir = prepare(new File(root, "native-reports"));
    }

    static File prepare(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** A file in the session's folder; the folder is made when missing. */
    public File eventFile(String sessionId, String fileName) {
        return new File(prepare(new File(sessionsDir, sessionId)), fileName);
    }

    /** A listing that failed (null) gives an empty list. */
    public static List<File> toList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
