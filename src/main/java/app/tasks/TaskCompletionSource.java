package app.tasks;

/**
 * The producer side of a ResultTask: completes its task once, with a result, an error or
 * cancellation. Completing it a second time is an error.
 */
public class TaskCompletionSource<TResult> {
    public final ResultTask<TResult> task = new ResultTask<>();

    public void setResult(TResult result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception error) {
        boolean set = false;
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.errorObserved = false;
                task.lock.notifyAll();
                task.runContinuations();
                set = true;
            }
        }
        if (!set) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void cancel() {
        if (!task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
