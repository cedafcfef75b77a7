// Stand-in for Play's TaskCompletionSource.
package app.tasks;

import androidx.emoji2.text.u_2;

public class TaskSource {
    public final u_2 task = new u_2(0);

    public void setResult(Object result) {
        task.setResult(result);
    }
}
