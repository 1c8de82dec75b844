package com.evdeto.services;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.evdeto.ui.components.BaseService;

/**
 * Service driven through a Messenger. A client (see BoundContext) binds, then sends the work
 * commands below with arg1 = refreshSpan, arg2 = gpsScanSpan and obj = the work's argument; any
 * other code goes to handleMessage. Each message's replyTo becomes the client that notifyMessage
 * answers.
 */
public abstract class BoundService extends BaseService {

    public static final int MSG_START_WORK = 1;
    public static final int MSG_PAUSE_WORK = 2;
    public static final int MSG_RESUME_WORK = 3;
    public static final int MSG_STOP_WORK = 4;

    private final Messenger mMessenger = new Messenger(new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dispatchMessage(msg);
            return true;
        }
    }));

    private Messenger mClient;

    private void dispatchMessage(Message msg) {
        if (msg.replyTo != null) {
            mClient = msg.replyTo;
        }
        switch (msg.what) {
            case MSG_START_WORK:
                startWork(msg.arg1, msg.arg2, msg.obj);
                break;
            case MSG_PAUSE_WORK:
                pause(msg.arg1, msg.arg2, msg.obj);
                break;
            case MSG_RESUME_WORK:
                resume(msg.arg1, msg.arg2, msg.obj);
                break;
            case MSG_STOP_WORK:
                stopWork(msg.arg1, msg.arg2, msg.obj);
                break;
            default:
                handleMessage(msg);
                break;
        }
    }

    protected abstract void startWork(int refreshSpan, int gpsScanSpan, Object obj);

    protected void pause(int refreshSpan, int gpsScanSpan, Object obj) {
    }

    protected void resume(int refreshSpan, int gpsScanSpan, Object obj) {
    }

    protected abstract void stopWork(int refreshSpan, int gpsScanSpan, Object obj);

    /**
     * Commands other than the four work commands.
     */
    protected void handleMessage(Message msg) {
    }

    /**
     * Sends msg to the client; dropped while no client is known.
     */
    protected void notifyMessage(Message msg) {
        if (mClient == null) return;
        try {
            mClient.send(msg);
        } catch (RemoteException e) {
            // The client is gone.
            mClient = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mClient = null;
        return super.onUnbind(intent);
    }
}
