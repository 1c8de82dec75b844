/*
 * Subscriber for a Boolean permission result. It runs any HandleNext first, then calls
 * onPermissionGrant or onPermissionDenied, both empty by default for subclasses to override.
 */
package com.evdeto.data.rxjava;

public abstract class PermissionSubscriber extends RxSubscriber<Boolean>{
    @Override public void onNext(Boolean granted) {
        super.onNext(granted);
        if (granted) {
            onPermissionGrant();
        } else {
            onPermissionDenied();
        }
    }

    @Override public void onError(Throwable e) {
        super.onError(e);
    }

    public void onPermissionGrant() {}

    public void onPermissionDenied(){}
}
