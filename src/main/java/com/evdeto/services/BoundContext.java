package com.evdeto.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Client side of a BoundService: starts and binds the listener's service class, sends it the
 * work commands and hands the service's replies to the listener on the listener's looper.
 * Commands sent before the connection is made are dropped.
 */
public class BoundContext {

    private final BoundContextListener mListener;
    private final Messenger mReplyMessenger;
    private Messenger mServiceMessenger;
    private boolean isBound;

    // The arguments of the last startWork, sent again with pause, resume and stop.
    private int mRefreshSpan;
    private int mGpsScanSpan;
    private String mRunningId;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mServiceMessenger = new Messenger(service);
            mListener.onServiceConnected(name, service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServiceMessenger = null;
            mListener.onServiceDisconnected(name);
        }
    };

    public BoundContext(final BoundContextListener listener) {
        this.mListener = listener;
        this.mReplyMessenger = new Messenger(new Handler(listener.getListenerLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                listener.handleMessage(msg);
                return true;
            }
        }));
    }

    private Intent getServiceIntent() {
        return new Intent(mListener.getContext(), mListener.getServiceClass());
    }

    /**
     * Starts the service, so it outlives the binding, and binds to it.
     */
    public void startAndBind() {
        Context context = mListener.getContext();
        context.startService(getServiceIntent());
        isBound = context.bindService(getServiceIntent(), mConnection, Context.BIND_AUTO_CREATE);
    }

    public void startWork(int refreshSpan, int gpsScanSpan, String runningId) {
        mRefreshSpan = refreshSpan;
        mGpsScanSpan = gpsScanSpan;
        mRunningId = runningId;
        send(BoundService.MSG_START_WORK);
    }

    public void pauseWork() {
        send(BoundService.MSG_PAUSE_WORK);
    }

    public void resumeWork() {
        send(BoundService.MSG_RESUME_WORK);
    }

    public void stopWork() {
        send(BoundService.MSG_STOP_WORK);
    }

    /**
     * Stops the work, unbinds and stops the service.
     */
    public void stopBoundService() {
        stopWork();
        Context context = mListener.getContext();
        if (isBound) {
            context.unbindService(mConnection);
            isBound = false;
        }
        mServiceMessenger = null;
        context.stopService(getServiceIntent());
    }

    private void send(int what) {
        if (mServiceMessenger == null) return;
        Message msg = Message.obtain(null, what, mRefreshSpan, mGpsScanSpan, mRunningId);
        msg.replyTo = mReplyMessenger;
        try {
            mServiceMessenger.send(msg);
        } catch (RemoteException e) {
            // The service has died; onServiceDisconnected follows.
            mServiceMessenger = null;
        }
    }

    public interface BoundContextListener {
        void onServiceConnected(ComponentName componentName, IBinder iBinder);

        Class<?> getServiceClass();

        void onServiceDisconnected(ComponentName componentName);

        /**
         * Receives the service's notifyMessage calls, on getListenerLooper().
         */
        void handleMessage(Message msg);

        Looper getListenerLooper();

        Context getContext();
    }
}
