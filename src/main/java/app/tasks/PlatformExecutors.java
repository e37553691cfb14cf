/*
 * Creates one process-wide executor that posts work to the main looper. It also derives the
 * background pool sizes from the processor count.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The main-thread executor and the background pool sizes, from the processor count.
 */
public final class PlatformExecutors {
    public static final PlatformExecutors instance = new PlatformExecutors();
    /**
     * With 4 processors the core size is 5 and the maximum is 9.
     */
    public static final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    public static final int maxPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public final Executor mainThreadExecutor;

    public PlatformExecutors() {
        Handler handler = new Handler(Looper.getMainLooper());
        mainThreadExecutor = handler::post;
    }
}
