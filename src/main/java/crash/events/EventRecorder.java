/*
 * Stores crash events as files and collects report files. persistEvent serialises an event, writes
 * it under a numbered name for its session, then trims that session's directory to the configured
 * maximum number of events. getAllReportFiles returns priority and native reports sorted together,
 * followed by the sorted regular reports. readFile and writeFile do the UTF-8 text I/O.
 */
package crash.events;

import android.util.Log;

import crashsupport.EventFileFilter;
import crashsupport.CrashSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import limits.SessionLimit;

import comparators.FileComparator;

import model.CrashEvent;

import serialization.EventSerializer;

public final class EventRecorder {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int MAX_EVENT_COUNT = 15;

    public static final EventSerializer SERIALIZER = new EventSerializer();
    public static final FileComparator FILE_COMPARATOR = new FileComparator(8);
    public static final EventFileFilter FILE_FILTER = new EventFileFilter(3);

    public final FileStore fileStore;
    public final SessionLimit sessionLimit;
    public final CrashSettings settings;

    /**
     * Numbers the events written by this recorder, starting at 0. getAndIncrement gives callers on
     * different threads distinct numbers.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public EventRecorder(FileStore fileStore, SessionLimit sessionLimit, CrashSettings settings) {
        this.fileStore = fileStore;
        this.sessionLimit = sessionLimit;
        this.settings = settings;
    }

    /**
     * Delete results are ignored, so a file that can't be deleted stays and the loop goes on.
     */
    public static void deleteAll(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public static String readFile(File file) throws IOException {
        byte[] bytes = new byte[8192];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(file)) {
            int read;
            // Reads 8192-byte chunks until read reports no more bytes. Decoding happens only after
            // every byte is collected, so a multibyte character split across two chunks still
            // decodes correctly.
            while ((read = fis.read(bytes)) > 0) {
                baos.write(bytes, 0, read);
            }
        }
        return new String(baos.toByteArray(), UTF_8);
    }

    public static void writeFile(File file, String data) throws IOException {
        // FileOutputStream opens without append, so an existing file is replaced.
        // Try-with-resources closes the writer even if the write fails.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(data);
        }
    }

    public final ArrayList<File> getAllReportFiles() {
        final ArrayList<File> allEventFiles = new ArrayList<>();
        allEventFiles.addAll(FileStore.toList(fileStore.priorityReportsDir.listFiles()));
        allEventFiles.addAll(FileStore.toList(fileStore.nativeReportsDir.listFiles()));
        // Priority and native files are sorted as one list, so the two kinds can interleave.
        // Regular reports are sorted separately and always come after them.
        Collections.sort(allEventFiles, FILE_COMPARATOR);
        List<File> reports = FileStore.toList(fileStore.reportsDir.listFiles());
        Collections.sort(reports, FILE_COMPARATOR);
        allEventFiles.addAll(reports);
        return allEventFiles;
    }

    public final void persistEvent(CrashEvent event, String sessionId, boolean isFatal) {
        int maxCustomEvents = sessionLimit.getLimits().limits.maxEvents;
        String serializedEvent = EventSerializer.encoder.serialize(event);
        int eventNumber = eventCounter.getAndIncrement();
        String bin = (isFatal) ? "_" : "";
        // Counter 42 gives "event0000000042", and a fatal event adds "_" to make
        // "event0000000042_".
        String eventName = "event" + String.format(Locale.US, "%010d", eventNumber) + bin;
        try {
            writeFile(fileStore.eventFile(sessionId, eventName), serializedEvent);
        } catch (IOException e) {
            // A failed write is only logged, and trimming below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        EventFileFilter eventFilter = new EventFileFilter(2);
        File sessionDir = new File(fileStore.sessionsDir, sessionId);
        sessionDir.mkdirs();
        List<File> eventFiles = FileStore.toList(sessionDir.listFiles(eventFilter));
        Collections.sort(eventFiles, new FileComparator(7));
        int count = eventFiles.size();

        // Delete the surplus event files beyond the configured maximum
        for (File eventFile : eventFiles) {
            // Files are deleted from the front of the sorted list until at most maxCustomEvents
            // remain. For example, 10 files with a limit of 8 lose the first two.
            if (count <= maxCustomEvents) {
                break;
            }

            FileStore.deleteFile(eventFile);
            --count;
        }

    }
}
