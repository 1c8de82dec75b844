/*
 * Subscriber whose onNext, onError and onCompleted delegate to optional handler objects, set
 * through constructors or chained setters. Each callback does nothing when its handler is missing.
 * Subclasses override the callbacks and call super to keep this behaviour, as the error listeners
 * in RxCompenent do.
 */
package com.evdeto.data.rxjava;

import android.app.Application;
import android.content.Context;

import rx.Subscriber;

import timber.log.Timber;

/**
 * @Description 自定义Subscriber
 */
public class RxSubscriber<T> extends Subscriber<T> {
    private HandleCompleted handleCompleted;
    private HandleError handleError;
    private HandleNext handleNext;
    private Context mContext;

    public RxSubscriber(){}
    public RxSubscriber(Application context) {
        this.mContext = context;
    }

    public RxSubscriber(HandleCompleted handleCompleted) {
        this.handleCompleted = handleCompleted;
    }

    public RxSubscriber(HandleError handleError) {
        this.handleError = handleError;
    }

    public RxSubscriber(HandleNext handleNext) {
        this.handleNext = handleNext;
    }

    public RxSubscriber(HandleNext handleNext,HandleError handleError) {
        this.handleNext = handleNext;
        this.handleError = handleError;
    }

    public RxSubscriber(HandleNext handleNext,HandleError handleError,HandleCompleted handleCompleted) {
        this.handleNext = handleNext;
        this.handleError = handleError;
        this.handleCompleted = handleCompleted;
    }

    public RxSubscriber<T> setHandleCompleted(HandleCompleted handleCompleted) {
        this.handleCompleted = handleCompleted;
        return this;
    }

    public RxSubscriber<T> setHandleError(HandleError handleError) {
        this.handleError = handleError;
        return this;
    }

    public RxSubscriber<T> setHandleNext(HandleNext<T> handleNext) {
        this.handleNext = handleNext;
        return this;
    }

    @Override public void onCompleted() {
        if (handleCompleted != null) {
            handleCompleted.call();
        }
    }

    @Override public void onError(Throwable e) {
        if (handleError != null) {
            handleError.call(e);
        }
        // Errors are always logged after the handler runs, whether or not a handler is set.
        Timber.e(e, "");
    }

    @Override public void onNext(T o) {
        if (handleNext != null) {
            handleNext.call(o);
        }
    }

    /**
     * This class ignores the boolean results of the handler interfaces.
     */
    public interface HandleCompleted {
        boolean call();
    }

    public interface HandleError {
        boolean call(Throwable e);
    }

    public interface HandleNext<T> {
        boolean call(T t);
    }
}
