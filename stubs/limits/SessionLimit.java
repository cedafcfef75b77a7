// Stand-in for the crash reporter's settings provider: getLimits().limits.maxEvents is the most event
// files one session keeps.
package limits;

public class SessionLimit {
    public static final class Limits {
        public final int maxEvents;

        public Limits(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }

    public static final class Settings {
        public final Limits limits;

        public Settings(Limits limits) {
            this.limits = limits;
        }
    }

    public final Settings settings;

    public SessionLimit(int maxEvents) {
        settings = new Settings(new Limits(maxEvents));
    }

    public Settings getLimits() {
        return settings;
    }
}
