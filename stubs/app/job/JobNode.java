// Stand-in for kotlinx-coroutines' reusable cancellable continuation: dispose() detaches it from its
// parent job.
package app.job;

public interface JobNode {
    void dispose();
}
