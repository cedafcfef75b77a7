// Stand-in for kotlinx-coroutines' JobSupport: the job's state (a single node, a node list or the
// empty state Empty.EMPTY_ACTIVE), read with getState() and swapped through stateUpdater.
package app.job;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class JobSupport implements Job {
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "_state");

    public volatile Object _state = Empty.EMPTY_ACTIVE;

    public final Object getState() {
        return _state;
    }
}
