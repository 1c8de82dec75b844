/*
 * An Executor with no added methods, giving implementations their own distinct type.
 */
package com.evdeto.util.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {}
