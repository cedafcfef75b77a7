package app.job

import app.job.JobSupport
import app.job.NodeList
import kotlinx.coroutines.DisposableHandle
import app.job.Incomplete
import app.job.Job
import app.job.DebugStrings

import app.job.Empty

import app.job.LockFreeLinkedListNode
import app.job.Removed

import app.job.CompletionHandler

abstract class JobBase()  : LockFreeLinkedListNode(), DisposableHandle, Incomplete, CompletionHandler {
    final override fun getList() : NodeList? = null
   final override val isActive: Boolean
        get() = true

   open val parent: Job
       get() = job

    lateinit var job : JobSupport

    /**
     * Loops until the job's state is neither this node nor a swap target: each failed swap
     * re-reads the state and tries again.
     */
    final override fun dispose() {
        val parentJob = job
        while (true) {
            val state = parentJob.getState()
            if (state !is JobBase) {
                // The job keeps a node list: unlink this node from it
                if (state is Incomplete && state.getList() != null) {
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
                        var removed = LockFreeLinkedListNode.removedRefUpdater.get(node)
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
                if (JobSupport.stateUpdater.compareAndSet(parentJob, state, empty)) {
                    swapped = true
                    break
                }
            } while (JobSupport.stateUpdater.get(parentJob) === state)
            if (swapped) {
                return
            }
        }
    }

    final override fun toString(): String =
        "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"

    abstract fun onCancellation(cause: Throwable) : Unit
}
