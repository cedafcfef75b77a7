package app.events;

/** The error log's shared instance. */
public final class LogHelper {
    public static final LogHelper INSTANCE = new LogHelper();
}
