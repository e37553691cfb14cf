/*
 * Holds a one-shot outcome. The first trySetResult or trySetCancelled marks the task completed,
 * wakes threads waiting on lock and runs the queued continuation entries in order. continueWith
 * either queues an entry while the task is pending or, once it has finished, runs the continuation
 * right away through the trampoline executor. callAsync and forError return tasks that are settled
 * through a TaskCompletionSource.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ResultTask<TResult> {
    public static final ExecutorService backgroundExecutor;
    public static final Executor continuationExecutor;
    public static final Executor mainExecutor;
    public static ResultTask<?> nullTask;
    public static ResultTask<Boolean> trueTask;
    public static ResultTask<Boolean> falseTask;
    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean errorObserved;
    public final Object lock = new Object();
    public List<Continuation<TResult, Void>> continuations = new ArrayList();

    /**
     * Submits the callable at once. If execute itself throws, for example on a rejected
     * submission, the returned task fails with that exception wrapped in WrappedException instead
     * of throwing to the caller.
     */
    public static <TResult> ResultTask<TResult> callAsync(final Callable<TResult> callable, final Executor executor) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            executor.execute(new CallableRunnable(taskCompletionSource, callable));
        } catch (Exception e) {
            taskCompletionSource.setError(new WrappedException(e));
        }
        return taskCompletionSource.task;
    }

    public static <TResult> ResultTask<TResult> forError(Exception exc) {
        TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource<>();
        taskCompletionSource.setError(exc);
        return taskCompletionSource.task;
    }

    public <TContinuationResult> ResultTask<TContinuationResult> continueWith(final Continuation<TResult, TContinuationResult> continuation) {
        boolean completed;
        // Continuations here always use the trampoline executor, so they usually run inline on the
        // thread that completes the task or calls continueWith.
        final Executor executor = continuationExecutor;
        final TaskCompletionSource<TContinuationResult> taskCompletionSource = new TaskCompletionSource<>();
        // The completed check and the queuing share the lock that the trySet methods hold. An
        // entry is therefore either queued before completion and run by runContinuations, or it
        // sees completed true and runs below; it is never added after the list is nulled.
        synchronized (this.lock) {
            completed = this.completed;
            if (!completed) {
                this.continuations.add(new ContinuationEntry(this, taskCompletionSource, continuation, executor));
            }
        }
        if (completed) {
            try {
                executor.execute(new ContinuationRunnable(taskCompletionSource, continuation, this));
            } catch (Exception e) {
                taskCompletionSource.setError(new WrappedException(e));
            }
        }
        return taskCompletionSource.task;
    }

    public ResultTask() {
    }

    public ResultTask(TResult tresult) {
        trySetResult(tresult);
    }

    public ResultTask(boolean cancelled) {
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    public Exception getError() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.error;
            if (exc != null) {
                this.errorObserved = true;
            }
        }
        return exc;
    }

    public boolean isFaulted() {
        boolean faulted;
        synchronized (this.lock) {
            // getError takes the same lock again, which Java's reentrant monitors allow, and it
            // also marks the error observed.
            faulted = getError() != null;
        }
        return faulted;
    }

    public final void runContinuations() {
        synchronized (this.lock) {
            // Entries run one after another while lock is held, in the order they were added. An
            // exception from one ends the loop and reaches the trySet caller, with checked ones
            // wrapped in RuntimeException.
            for (Continuation<TResult, Void> continuation : this.continuations) {
                try {
                    continuation.apply(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.continuations = null;
        }
    }

    public boolean trySetCancelled() {
        synchronized (this.lock) {
            // Only the first finishing call wins; later trySetResult or trySetCancelled calls
            // return false and leave the outcome unchanged.
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public boolean trySetResult(TResult tresult) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = tresult;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    static {
        // TaskExecutors.instance must exist before the executors are read here. The shared tasks
        // below are created already completed.
        TaskExecutors taskExecutors = TaskExecutors.instance;
        backgroundExecutor = taskExecutors.backgroundExecutor;
        continuationExecutor = taskExecutors.immediateExecutor;
        mainExecutor = PlatformExecutors.instance.mainThreadExecutor;
        nullTask = new ResultTask<>(null);
        trueTask = new ResultTask<>(Boolean.TRUE);
        falseTask = new ResultTask<>(Boolean.FALSE);
    }
}
