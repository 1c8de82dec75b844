/*
 * Gives callers one RxJava Scheduler, leaving implementations to choose which scheduler it is.
 */
package com.evdeto.util.executor;

import rx.Scheduler;

public interface PostExecutionThread {
  Scheduler getScheduler();
}
