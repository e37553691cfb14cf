/*
 * Builds the process-wide executors that ResultTask reads: a background pool chosen by runtime,
 * and a trampoline executor. The trampoline runs work inline on the caller's thread until nesting
 * grows too deep, then hands it to that pool.
 */
package app.tasks;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();
    public final ExecutorService backgroundExecutor;
    public final Executor immediateExecutor;

    /* Runs tasks inline on the calling thread up to a nesting depth of 15, then hands them to the background pool. */
    public static class TrampolineExecutor implements Executor {
        /**
         * Per-thread count of execute calls currently on that thread's stack; a missing value
         * means zero.
         */
        public ThreadLocal<Integer> depth;

        public TrampolineExecutor() {
            this.depth = new ThreadLocal<>();
        }

        public final int decrementDepth() {
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() - 1;
            // Removing the entry at zero, instead of storing 0, leaves nothing behind in the
            // thread's ThreadLocal map.
            if (intValue == 0) {
                this.depth.remove();
            } else {
                this.depth.set(Integer.valueOf(intValue));
            }
            return intValue;
        }

        @Override
        public void execute(Runnable runnable) {
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() + 1;
            this.depth.set(Integer.valueOf(intValue));
            try {
                // Example: if a task schedules another inline task, and that one schedules
                // another, depths 1 to 15 run on this thread. The sixteenth goes to the background
                // pool, whose thread keeps its own count.
                if (intValue <= 15) {
                    runnable.run();
                } else {
                    TaskExecutors.instance.backgroundExecutor.execute(runnable);
                }
            } finally {
                // This runs in finally, so the count drops even when the runnable throws or has
                // been handed off.
                decrementDepth();
            }
        }
    }

    public TaskExecutors() {
        ExecutorService executorService;
        String property = System.getProperty("java.runtime.name");
        // A non-Android runtime, or an unset property, gets a cached thread pool; the name test
        // ignores case.
        if (property == null || !property.toLowerCase(Locale.US).contains("android")) {
            executorService = Executors.newCachedThreadPool();
        } else {
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(PlatformExecutors.corePoolSize, PlatformExecutors.maxPoolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
            executorService = threadPoolExecutor;
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        }
        this.backgroundExecutor = executorService;
        this.immediateExecutor = new TrampolineExecutor();
    }
}
