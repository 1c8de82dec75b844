package io.rong.notification;

/**
 * Stand-in for the Rong SDK's PushNotificationMessage. The stand-in has no push channel (all
 * messages arrive through the connected client), so it carries nothing; the app only names the type
 * in RongIMClient.OnReceivePushMessageListener.
 */
public class PushNotificationMessage {
}
