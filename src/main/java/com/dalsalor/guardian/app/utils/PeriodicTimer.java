package com.dalsalor.guardian.app.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task repeatedly on a small pool of background threads until {@link #stop()}.
 */
public class PeriodicTimer {

    private final ScheduledExecutorService mExecutor;

    /**
     * @param poolSize       number of threads
     * @param threadPriority priority of those threads (Thread.MIN_PRIORITY = 1 for background polling)
     */
    public PeriodicTimer(int poolSize, final int threadPriority) {
        mExecutor = Executors.newScheduledThreadPool(poolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Every thread in the pool has the same name.
                Thread thread = new Thread(r, "PeriodicTimer");
                thread.setPriority(threadPriority);
                // Daemon threads, so the pool does not keep the process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public void start(Runnable task, int initialDelay, int period, TimeUnit unit) {
        schedule(task, initialDelay, period, unit);
    }

    public void schedule(Runnable task, long initialDelay, int period, TimeUnit unit) {
        // Fixed rate, and runs never overlap. Once a run throws, later runs of that task stop.
        mExecutor.scheduleAtFixedRate(task, initialDelay, period, unit);
    }

    public void stop() {
        // Interrupts running tasks. The timer cannot be reused, because scheduling after this is
        // rejected.
        mExecutor.shutdownNow();
    }
}
