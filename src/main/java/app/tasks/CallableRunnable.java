/*
 * Runs a Callable on whatever thread executes it and settles a TaskCompletionSource with the
 * outcome: the return value becomes the result, a CancellationException becomes cancellation, and
 * any other Exception becomes the error.
 */
package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class CallableRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource completion;

    public CallableRunnable(TaskCompletionSource taskCompletionSource, Callable callable) {
        this.completion = taskCompletionSource;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            this.completion.setResult(this.callable.call());
        } catch (CancellationException unused) {
            this.completion.cancel();
        } catch (Exception e) {
            this.completion.setError(e);
        }
    }
}
