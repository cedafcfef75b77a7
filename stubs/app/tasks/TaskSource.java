// Stand-in for Play's TaskCompletionSource.
package app.tasks;

public class TaskSource {
    public final Task task = new Task(0);

    public void setResult(Object result) {
        task.setResult(result);
    }
}
