// Stand-in for kotlinx-coroutines' Removed marker: the next link of a removed list node.
package app.job;

public final class Removed {
    public final LockFreeLinkedListNode ref;

    public Removed(LockFreeLinkedListNode ref) {
        this.ref = ref;
    }
}
