package com.evdeto.data.rxjava;

import retrofit.Result;

import rx.functions.Func1;

public final class Results {
    private static final Func1<Result<?>, Boolean> SUCCESS = new Func1<Result<?>, Boolean>() {
        @Override public Boolean call(Result<?> result) {
            // A result is successful when a response arrived and its HTTP code is 2xx.
            return !result.isError() && result.response().isSuccess();
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Func1<Result<T>, Boolean> isSuccess() {
        return (Func1) SUCCESS;
    }

    private Results() {
        throw new AssertionError("No instances.");
    }
}
