// Stand-in for kotlinx-coroutines' Job interface (a job node's parent).
package app.job;

public interface Job {
}
