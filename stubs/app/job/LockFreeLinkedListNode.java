// Stand-in for kotlinx-coroutines' LockFreeLinkedListNode: a node of a circular doubly linked list.
// _next holds a Removed once the node is removed. A fresh node links to itself (not in any list).
package app.job;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeLinkedListNode {
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Removed> removedRefUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Removed.class, "_removedRef");

    public volatile Object _next = this;
    public volatile Object _prev = this;
    public volatile Removed _removedRef;

    /** The next link: a node, or a Removed when this node was removed. */
    public final Object getNext() {
        return _next;
    }

    /** Called on the node after a removed one: links the nearest live node before it to this one. */
    public final void correctPrev() {
        LockFreeLinkedListNode prev = (LockFreeLinkedListNode) _prev;
        while (prev._next instanceof Removed) {
            LockFreeLinkedListNode before = (LockFreeLinkedListNode) prev._prev;
            nextUpdater.compareAndSet(before, prev, this);
            prev = before;
        }
        _prev = prev;
    }
}
