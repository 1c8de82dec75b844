/*
 * Static predicate helpers for RxJava filter steps.
 */
package com.evdeto.data.rxjava;

import rx.functions.Func1;

public final class Funcs {
    /**
     * Wraps a predicate and negates its answer; RxCompenent uses it to select Results that are not
     * successful.
     */
    public static <T> Func1<T, Boolean> not(final Func1<T, Boolean> func) {
        return new Func1<T, Boolean>() {
            @Override public Boolean call(T value) {
                return !func.call(value);
            }
        };
    }

    public static <T> Func1<T, Boolean> notNull() {
        return new Func1<T, Boolean>() {
            @Override public Boolean call(T value) {
                return value != null;
            }
        };
    }

    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private Funcs() {
        throw new AssertionError("No instances.");
    }
}
