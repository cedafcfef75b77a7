// Stand-in for the event transport's runtime class, whose name RequestDispatcher's logger takes.
package runtime;

public final class LogTag {
}
