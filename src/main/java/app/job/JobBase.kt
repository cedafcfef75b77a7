package app.job

import app.job.c1_2
import app.job.e1_2
import app.job.f0_2
import app.job.o0_2
import app.job.t0_2
import app.job.w_2

import app.job.Empty

import app.job.LockFreeLinkedListNode
import app.job.Removed

import app.job.CompletionHandler

abstract class JobBase()  : LockFreeLinkedListNode(), f0_2, o0_2, CompletionHandler {
    final override fun f() : e1_2? = null
   final override val isActive: Boolean
        get() = true

   open val parent: t0_2
       get() = job

    lateinit var job : c1_2

    /**
     * Loops until the job's state is neither this node nor a swap target: each failed swap
     * re-reads the state and tries again.
     */
    final override fun b() {
        val parentJob = job
        while (true) {
            val state = parentJob.A()
            if (state !is JobBase) {
                // The job keeps a node list: unlink this node from it
                if (state is o0_2 && state.f() != null) {
                    while (true) {
                        val next = getNext()
                        // Stops without unlinking when the next link is already a Removed or points
                        // back to this node.
                        if (next is Removed) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val node = next as LockFreeLinkedListNode
                        // One Removed per node is created and stored in _removedRef, and later calls reuse
                        // it.
                        var removed = LockFreeLinkedListNode.removedRefUpdater.get(node) as Removed?
                        if (removed == null) {
                            removed = Removed(node)
                            LockFreeLinkedListNode.removedRefUpdater.lazySet(node, removed)
                        }
                        // The swap is retried only while this node still points at next. If
                        // another thread changed the link, the loop re-reads getNext() from the start.
                        while (true) {
                            if (LockFreeLinkedListNode.nextUpdater.compareAndSet(this, next, removed)) {
                                node.correctPrev()
                                return
                            }
                            if (LockFreeLinkedListNode.nextUpdater.get(this) !== next) {
                                break
                            }
                        }
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            // This node is the job's whole state: swap it for the empty state
            val empty = Empty.EMPTY_ACTIVE
            var swapped = false
            // Retries only while the job still holds this node. Any other state sends control back
            // to the outer loop.
            do {
                if (c1_2.a.compareAndSet(parentJob, state, empty)) {
                    swapped = true
                    break
                }
            } while (c1_2.a.get(parentJob) === state)
            if (swapped) {
                return
            }
        }
    }

    final override fun toString(): String =
        "${javaClass.simpleName}@${w_2.l(this)}[job@${w_2.l(job)}]"

    abstract fun onCancellation(cause: Throwable) : Unit
}
