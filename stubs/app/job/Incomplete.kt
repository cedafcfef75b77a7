// Stand-in for kotlinx-coroutines' Incomplete job state: active or not, and its node list (getList())
// if any.
package app.job

interface Incomplete {
    val isActive: Boolean
    fun getList(): NodeList?
}
