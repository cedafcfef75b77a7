// Stand-in for kotlinx-coroutines' Incomplete job state: active or not, and its node list (f) if any.
package app.job

interface o0_2 {
    val isActive: Boolean
    fun f(): e1_2?
}
