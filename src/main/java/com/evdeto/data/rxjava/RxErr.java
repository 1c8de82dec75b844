/*
 * Holds error actions that log a failure, show a long toast when a message is set, and pass the
 * failure to an optional ErrCallback. The actions are inner classes, so they are created through
 * an RxErr instance and toast with its context. Each action can be passed to subscribe as an
 * RxJava Action1 or invoked directly through callBack.
 */
package com.evdeto.data.rxjava;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evdeto.data.api.model.SuperParser;

import rx.Subscriber;
import rx.functions.Action1;

import timber.log.Timber;

public class RxErr {
    private Context mContext;
    /**
     * Shared actions with no message, callback or subscriber, so they only log.
     */
    public ErrAction<Throwable> throwableErr = new ThrowableErr();
    public ErrAction<Throwable> networkErr = new NetworkErr();

    public RxErr(Context context){
        this.mContext = context;
    }

    abstract public class ErrAction<T> implements Action1{
        String errMsg;
        ErrCallback errCallback;
        Subscriber subscriber;

        public ErrAction(Subscriber subscriber){
            this.subscriber = subscriber;
        }

        /**
         * The setters return this so an action can be configured in one expression before being
         * passed to subscribe.
         */
        public ErrAction<T> setErrMsg(String errMsg){
            this.errMsg = errMsg;
            return this;
        }

        public ErrAction<T> setErrCallback(ErrCallback errCallback){
            this.errCallback = errCallback;
            return this;
        }

        @Override
        public void call(Object o) {
            // Casts the raw Action1 argument without a check. When a subscriber was given,
            // delivery through call unsubscribes it after the first item.
            callBack((T)o);
            if(subscriber != null){
                subscriber.unsubscribe();
            }
        }

        abstract void callBack(T t);
    }

    class ThrowableErr extends ErrAction<Throwable>{
        public ThrowableErr(){   super(null); }
        public ThrowableErr(Subscriber subscriber) { super(subscriber); }

        @Override void callBack(Throwable e) {
            Timber.e(e, "");
            if(!TextUtils.isEmpty(errMsg)){ Toast.makeText(mContext, errMsg, Toast.LENGTH_LONG).show(); }
            // The null argument tells the callback there is no parsed server body for this
            // failure.
            if(errCallback != null){errCallback.call(null); }
        }
    }

    class NetworkErr extends ErrAction<Throwable>{
        public NetworkErr(){   super(null); }
        public NetworkErr(Subscriber subscriber) { super(subscriber); }

        @Override
        void callBack(Throwable throwable) {
            Timber.e(throwable, "网络异常");
            if(!TextUtils.isEmpty(errMsg)){ Toast.makeText(mContext, errMsg, Toast.LENGTH_LONG).show(); }
            if(errCallback != null){ errCallback.call(null); }
        }
    }

    class ServerErr extends ErrAction<SuperParser>{
        public ServerErr(){   super(null); }
        public ServerErr(Subscriber subscriber) { super(subscriber); }

        @Override void callBack(SuperParser error) {
            Timber.e("错误码：%s %s", error.getCode(), error.getInfo());
            if(!TextUtils.isEmpty(errMsg)){ Toast.makeText(mContext, errMsg, Toast.LENGTH_LONG).show(); }
            // Only server errors hand the callback the parsed body, which carries the code and
            // info logged above.
            if(errCallback != null){ errCallback.call(error); }
        }
    }
}
