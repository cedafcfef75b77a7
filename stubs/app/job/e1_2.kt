// Stand-in for kotlinx-coroutines' NodeList: the head of a job's node list, itself an active state.
package app.job

class e1_2 : LockFreeLinkedListNode(), o0_2 {
    override val isActive: Boolean
        get() = true

    override fun f(): e1_2? = this
}
