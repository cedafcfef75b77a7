// Stand-in for kotlinx-coroutines' EMPTY_ACTIVE job state (an Empty): active, with no node list.
package app.job;

public final class Empty {
    public static final Empty EMPTY_ACTIVE = new Empty(true);

    public final boolean isActive;

    public Empty(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}
