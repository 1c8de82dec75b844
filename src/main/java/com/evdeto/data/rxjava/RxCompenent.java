/*
 * Builds reusable Observable transformers for Retrofit Result streams: subscribing on the io
 * scheduler and delivering on the main thread, unwrapping successful bodies, and attaching error
 * listeners. The error transformers do not alter the stream. They subscribe extra listeners that
 * route server-reported failures, failed Results and stream errors to RxErr actions, then hand the
 * same Observable back for the caller's own chain. Each listener is a separate subscription, so
 * the source should be shared, as applyNetWorkProcess and schedulersTransformer do; otherwise a
 * cold source is subscribed once per listener. Listeners added by observeErr are tracked in the
 * injected CompositeSubscription.
 */
package com.evdeto.data.rxjava;

import android.content.Context;

import com.evdeto.data.api.model.SuperParser;
import com.evdeto.util.ParamsValid;

import retrofit.Result;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description 数据流失加工中板
 */
public class RxCompenent {
    private Context mContext;
    private RxErr rxErr;
    private CompositeSubscription subscriptions;

    /**
     * A raw transformer reused for every T. share() lets the error listeners and the caller's
     * subscriber use one upstream subscription.
     */
    final Observable.Transformer schedulersTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable)observable).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .share();
        }
    };
    /**
     * Keeps Results that Results.isSuccess accepts, unwraps the response body, and keeps only
     * bodies whose isSucceed() is true. Server-reported failures are therefore dropped here and
     * left to the error transformers. The body cast assumes a SuperParser.
     */
    final Observable.Transformer successTransformer = new Observable.Transformer() {
        @Override public Object call(Object observable) {
            return ((Observable)observable)
                    .filter(Results.isSuccess())
                    .map(new Func1() {
                        @Override public Object call(Object result) {
                            return ((Result)result).response().body();
                        }
                    })
                    .filter(new Func1() {
                        @Override public Boolean call(Object o) {
                            return ((SuperParser)o).isSucceed();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    public RxCompenent(Context context, RxErr rxErr, CompositeSubscription subscriptions){
        this.mContext = context;
        this.rxErr = rxErr;
        this.subscriptions = subscriptions;
    }



    @Deprecated public <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) schedulersTransformer;
    }



    /**
     * common network request process
     */
    public final <T, R> Observable.Transformer<T, Result<R>> applyNetWorkProcess(final Func1<?, Observable<Result<R>>> networkRequest){
        // Each upstream value is flatMapped into the supplied request on io. share() lets several
        // error listeners and the success chain subscribe to the resulting Result stream through
        // one upstream subscription.
        return new Observable.Transformer() {
            @Override public Object call(Object o) {
                return ((Observable)o).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(networkRequest)
                        .share()
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * keep only successful retrofit results whose body reports success, and unwrap the body
     */
    public <T> Observable.Transformer<Result<T>, T> applySuccessProcess(){
        // A single instance serves every T through an unchecked conversion of the raw transformer.
        return successTransformer;
    }

    /*默认提示 default_err_info，需要接收异常信息请设置 ErrCallback*/
    public <T>Observable.Transformer<Result<T>, Result<T>> applyErrProcess(){
        // Resolves the default message from resources at call time, which needs a non-null
        // mContext.
        String errMsg = mContext.getResources().getString(com.evdeto.R.string.default_err_info);
        return applyErrProcess(errMsg, null);
    }
    /*toast errMsg，需要接收异常信息请设置 ErrCallback*/
    public <T>Observable.Transformer<Result<T>, Result<T>> applyErrProcess(String errMsg){
        return applyErrProcess(errMsg, null);
    }
    /*不显示提示，用户可拦截后自行显示提示*/
    public <T>Observable.Transformer<Result<T>, Result<T>> applyErrProcess(final ErrCallback errMsgCallback){
        // With a null message the RxErr actions skip the toast; they only log and call back.
        return new Observable.Transformer() {
            @Override public Object call(Object observable) {
                return observeErr(mContext, (Observable)observable, null, errMsgCallback);
            }
        };
    }
    /*toast errMsg，并通过 ErrCallback 回调异常信息*/
    public <T>Observable.Transformer<Result<T>, Result<T>> applyErrProcess(final String errMsg, final ErrCallback errMsgCallback){
        return new Observable.Transformer() {
            @Override public Object call(Object observable) {
                return observeErr(mContext, (Observable)observable, errMsg, errMsgCallback);
            }
        };
    }

    /** 在后台处理错误，只记录日志，不弹出提示 */
    public <T> Observable.Transformer<Result<T>, Result<T>> applyBackgrandErrProcess() {
        return new Observable.Transformer() {
            @Override public Object call(Object observable) {
                // Passes a null message and no callback, so failures are only logged, with no
                // toast.
                return observeErrInBackgrand((Observable)observable, null, null);
            }
        };
    }

    /**
     * 在后台处理错误，记录日志并回调，不弹出提示
     * @param errMsgCallback 非正常响应的数据回调
     */
    public <T> Observable.Transformer<Result<T>, Result<T>> applyBackgrandErrProcess(final ErrCallback errMsgCallback) {
        return new Observable.Transformer() {
            @Override public Object call(Object observable) {
                return observeErrInBackgrand((Observable)observable, null, errMsgCallback);
            }
        };
    }

    /**
     * 参数校验过滤器
     */
    public <T> Func1<T, Boolean> validParams(){
        return new Func1<T, Boolean>() {
            @Override public Boolean call(T result) {
                // Ignores the item itself. Both checks run against mContext, and the second is
                // skipped when the first fails.
                return ParamsValid.notNull(mContext) && ParamsValid.size(mContext);
            }
        };
    }

    /**
     * retrofit err common process
     */
    <T> Observable<Result<T>> observeErr(final Context context, Observable<Result<T>> resultObservable,
                                         final String errMsg, final ErrCallback errMsgCallback){
        // First listener: successful Results whose body reports isFail go to ServerErr, and an
        // error on the stream itself goes to ThrowableErr. Both actions share the same message and
        // callback.
        Subscription suc = resultObservable
                .subscribeOn(Schedulers.io())
                .filter(Results.<T>isSuccess())
                .map(new Func1() {
                    @Override public Object call(Object value) {
                        return ((Result)value).response().body();
                    }
                })
                .filter(new Func1() {
                    @Override public Boolean call(Object o) {
                        return ((SuperParser)o).isFail();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxErr.new ServerErr().setErrMsg(errMsg).setErrCallback(errMsgCallback),
                        rxErr.new ThrowableErr().setErrMsg(errMsg).setErrCallback(errMsgCallback));

        // Registered so that clearing the CompositeSubscription cancels it together with the
        // second listener.
        subscriptions.add(suc);

        // Second listener: Results that are not successful are mapped to their error() Throwable
        // and passed to NetworkErr.
        subscriptions.add(
                resultObservable.subscribeOn(Schedulers.io())
                .filter(Funcs.not(Results.<T>isSuccess()))
                .map(new Func1<Object, Object>() {
                    @Override public Object call(Object result) {
                        return ((Result)result).error();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rxErr.new NetworkErr().setErrMsg(errMsg).setErrCallback(errMsgCallback),
                                new Action1<Throwable>() {
                                    // This no-op error handler keeps a stream error from being
                                    // reported twice. It also stops RxJava from raising
                                    // OnErrorNotImplementedException for this subscription.
                                    @Override public void call(Throwable e) {
                                        // Stream errors are reported once, by the listener above.
                                    }
                                })
                );
        // Returned unchanged, so the transformer adds listeners without altering what the caller
        // receives.
        return resultObservable;
    }



    /**
     * Handle failed responses and errors in the background, unsubscribing after each error
     */
    <T> Observable<Result<T>> observeErrInBackgrand(Observable<Result<T>> resultObservable,
                                                    final String errMsg, final ErrCallback errMsgCallback) {
        // Unlike observeErr, these two subscriptions are not added to the CompositeSubscription.
        // Each subscriber instead unsubscribes itself after an error.
        resultObservable.subscribeOn(Schedulers.io())
                .filter(Results.<T>isSuccess())
                .map(new Func1() {
                    @Override public Object call(Object value) {
                        return ((Result)value).response().body();
                    }
                })
                .filter(new Func1() {
                    @Override public Boolean call(Object o) {
                        return ((SuperParser)o).isFail();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SuperParser>(){
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        // callBack is called directly rather than call(), so the action does not
                        // unsubscribe the subscriber given to it. The explicit unsubscribe below
                        // does that.
                        rxErr.new ThrowableErr(this).setErrMsg(errMsg).setErrCallback(errMsgCallback).callBack(e);
                        this.unsubscribe();
                    }

                    @Override public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        // Server failures do not unsubscribe, so every failing response body in
                        // the stream is reported.
                        rxErr.new ServerErr(this).setErrMsg(errMsg)
                                .setErrCallback(errMsgCallback).callBack(superParser);
                    }
                });

        // Results that are not successful are mapped to the Throwable they carry.
        resultObservable.subscribeOn(Schedulers.io())
                .filter(Funcs.not(Results.<T>isSuccess()))
                .map(new Func1<Object, Throwable>() {
                    @Override public Throwable call(Object result) {
                        return ((Result)result).error();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Throwable>(){
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        // Stream errors are reported once, by the listener above.
                        this.unsubscribe();
                    }

                    @Override public void onNext(Throwable throwable) {
                        super.onNext(throwable);
                        rxErr.new ThrowableErr(this).setErrMsg(errMsg).setErrCallback(errMsgCallback).callBack(throwable);
                        // The listener stops after the first network failure, so later failed
                        // Results on the same stream are not reported through it.
                        this.unsubscribe();
                    }
                });

        // The same Observable goes back to the caller unchanged.
        return resultObservable;
    }
}
