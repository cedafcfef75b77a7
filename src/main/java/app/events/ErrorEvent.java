package app.events;

/** An error a screen reports through ActivityStack.postEvent. */
public final class ErrorEvent {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}
