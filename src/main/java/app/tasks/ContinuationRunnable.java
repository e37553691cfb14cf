/*
 * Applies a Continuation to a finished ResultTask and settles a TaskCompletionSource with what it
 * returns, mapping a CancellationException to cancel and any other Exception to setError; an Error
 * thrown by the continuation is not caught.
 */
package app.tasks;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {
    public final TaskCompletionSource completion;
    public final Continuation continuation;
    public final ResultTask task;

    public ContinuationRunnable(TaskCompletionSource taskCompletionSource, Continuation continuation, ResultTask resultTask) {
        this.completion = taskCompletionSource;
        this.continuation = continuation;
        this.task = resultTask;
    }

    @Override
    public void run() {
        try {
            this.completion.setResult(this.continuation.apply(this.task));
        } catch (CancellationException unused) {
            this.completion.cancel();
        } catch (Exception e) {
            this.completion.setError(e);
        }
    }
}
