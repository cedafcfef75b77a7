// Stand-in for kotlinx-coroutines' NodeList: the head of a job's node list, itself an active state.
package app.job

class NodeList : LockFreeLinkedListNode(), Incomplete {
    override val isActive: Boolean
        get() = true

    override fun getList(): NodeList? = this
}
