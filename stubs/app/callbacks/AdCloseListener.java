package app.callbacks;

// Stand-in for the ads plugin's "ad closed" listener.
public interface AdCloseListener {
    void onAdClosed();
}
