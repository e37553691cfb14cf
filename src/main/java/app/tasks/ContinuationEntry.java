/*
 * Bridges a user continuation into the no-result form that a task runs on completion. apply hands
 * the completed task, the completion source and the continuation to the stored executor inside a
 * ContinuationRunnable.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Queued by continueWith until the task completes; then runs the continuation on its executor and
 * completes the continuation's own task.
 */
public final class ContinuationEntry<TResult, TContinuationResult> implements Continuation<TResult, Void> {
    public final ResultTask<TResult> owner;
    public final TaskCompletionSource<TContinuationResult> completion;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final Executor executor;

    public ContinuationEntry(ResultTask<TResult> owner, TaskCompletionSource<TContinuationResult> completion, Continuation<TResult, TContinuationResult> continuation, Executor executor) {
        this.owner = owner;
        this.completion = completion;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void apply(ResultTask<TResult> task) {
        try {
            executor.execute(new ContinuationRunnable(completion, continuation, task));
        } catch (Exception e) {
            // If the executor refuses the work, the continuation never runs. Its task fails with
            // the wrapped exception, so callers waiting on it still see completion.
            completion.setError(new WrappedException(e));
        }
        return null;
    }
}
