package files;

import java.io.File;
import java.util.function.ToLongFunction;

/** Sort key of a saved image: its last-modified time. */
public final class FileSortKey implements ToLongFunction<File> {
    @Override
    public final long applyAsLong(File file) {
        return file.lastModified();
    }
}
