/*
 * Hands each job to a pool of THREAD_COUNT worker threads, created once in the constructor.
 */
package com.evdeto.util.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs jobs on a small fixed pool of background threads.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    private static final int THREAD_COUNT = 3;

    private final ExecutorService executorService;

    @Inject
    public JobExecutor() {
        // Jobs beyond the three running ones wait in the pool's unbounded queue.
        executorService = Executors.newFixedThreadPool(THREAD_COUNT);
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
