package app.tasks;

/**
 * Work that runs once a task completes, given that task.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult apply(ResultTask<TTaskResult> task) throws Exception;
}
