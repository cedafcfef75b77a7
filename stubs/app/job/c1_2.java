// Stand-in for kotlinx-coroutines' JobSupport: the job's state (a single node, a node list or the
// empty state Empty.EMPTY_ACTIVE), read with A() and swapped through a.
package app.job;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class c1_2 implements t0_2 {
    public static final AtomicReferenceFieldUpdater<c1_2, Object> a =
            AtomicReferenceFieldUpdater.newUpdater(c1_2.class, Object.class, "_state");

    public volatile Object _state = Empty.EMPTY_ACTIVE;

    public final Object A() {
        return _state;
    }
}
