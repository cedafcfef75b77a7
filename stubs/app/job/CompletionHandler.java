// Stand-in for the completion-handler function type a job node implements (JobBase only names it).
package app.job;

public interface CompletionHandler {
}
