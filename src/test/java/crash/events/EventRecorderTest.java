/*
 * Checks two EventRecorder behaviours against a real FileStore rooted in a temporary folder.
 * Persisting events trims a session's event files down to the SessionLimit count, and
 * getAllReportFiles returns report files in a fixed folder and file order. The write helper makes
 * each file hold an empty JSON object through EventRecorder.writeFile, and serves for both session
 * marker files and report files.
 */
package crash.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import crashsupport.CrashSettings;
import java.io.File;
import java.util.Arrays;
import limits.SessionLimit;
import model.CrashEvent;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventRecorderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static File write(File dir, String name) throws Exception {
        File file = new File(dir, name);
        EventRecorder.writeFile(file, "{}");
        return file;
    }

    @Test
    public void persistEventKeepsOnlyTheNewestEventsOfTheSession() throws Exception {
        FileStore store = new FileStore(tmp.getRoot());
        EventRecorder recorder = new EventRecorder(store, new SessionLimit(3), new CrashSettings());
        File sessionDir = new File(store.sessionsDir, "s1");
        sessionDir.mkdirs();
        write(sessionDir, "start-time");
        for (int i = 0; i < 5; i++) {
            // Five events against a limit of 3, with only i == 1 passing true; the file names take
            // the zero-padded call index, event0000000000 to event0000000004.
            recorder.persistEvent(new CrashEvent(100 + i, "crash", "log" + i), "s1", i == 1);
        }
        String[] names = sessionDir.list();
        // File.list gives no set order, so the names are sorted before the comparison.
        Arrays.sort(names);
        // The fatal event 1 is older than 2, so it goes too; files that are not events stay.
        assertArrayEquals(new String[] {"event0000000002", "event0000000003", "event0000000004",
                "start-time"}, names);
        JSONObject last = new JSONObject(EventRecorder.readFile(new File(sessionDir, "event0000000004")));
        assertEquals("log4", last.getString("log"));
    }

    @Test
    public void reportFilesListPriorityAndNativeBeforeReports() throws Exception {
        FileStore store = new FileStore(tmp.getRoot());
        File p1 = write(store.priorityReportsDir, "s1");
        File n2 = write(store.nativeReportsDir, "s2");
        File p3 = write(store.priorityReportsDir, "s3");
        File r0 = write(store.reportsDir, "s0");
        File r4 = write(store.reportsDir, "s4");
        EventRecorder recorder = new EventRecorder(store, new SessionLimit(3), new CrashSettings());
        // The expected order is priority files, then native files, then plain reports, with the
        // later file first in each folder (s3 before s1, s4 before s0). The test can't tell
        // whether name or write time decides this, because the later-written file also has the
        // larger name.
        assertEquals(Arrays.asList(p3, n2, p1, r4, r0), recorder.getAllReportFiles());
    }
}
