// Stand-in for kotlinx-coroutines' LockFreeLinkedListNode: a node of a circular doubly linked list.
// _next holds a q_2 once the node is removed. A fresh node links to itself (not in any list).
package fb;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class j_2 {
    public static final AtomicReferenceFieldUpdater<j_2, Object> a =
            AtomicReferenceFieldUpdater.newUpdater(j_2.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<j_2, q_2> c =
            AtomicReferenceFieldUpdater.newUpdater(j_2.class, q_2.class, "_removedRef");

    public volatile Object _next = this;
    public volatile Object _prev = this;
    public volatile q_2 _removedRef;

    /** The next link: a node, or a q_2 when this node was removed. */
    public final Object j() {
        return _next;
    }

    /** Called on the node after a removed one: links the nearest live node before it to this one. */
    public final void h() {
        j_2 prev = (j_2) _prev;
        while (prev._next instanceof q_2) {
            j_2 before = (j_2) prev._prev;
            a.compareAndSet(before, prev, this);
            prev = before;
        }
        _prev = prev;
    }
}
