package paths;

/** Keeps the path of the last image the compressor screen saved. */
public final class PathRegistry {
    public static String lastPath;

    public static void register(String path) {
        lastPath = path;
    }
}
