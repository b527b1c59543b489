/*
 * A broadcast receiver for Braze push intents. onReceive logs the action and turns the intent into
 * an EntityEvent with parseNotification. Only when the action is recognised does it call
 * DaggerInjector.inject, pass the raw intent to notificationHandler, and send the event through
 * courier. setDependencies is a second way to fill those two fields.
 */
package com.evtetec.telx.braze;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DaggerInjector;
import unnamed.NotificationReceivedEvent;
import unnamed.BrazeReceiverDependencies;
import unnamed.NotificationDeletedEvent;
import unnamed.BrazeNotificationHandler;
import unnamed.ObjectEquality;
import unnamed.BrazeNotificationData;
import unnamed.NotificationOpenedEvent;
import unnamed.Courier;
import unnamed.LoggerHolder;
import unnamed.EntityEvent;
import unnamed.Logger12;

public final class BrazeNotificationReceiver extends BroadcastReceiver {

    public Courier courier;
    public BrazeNotificationHandler notificationHandler;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Forces a NullPointerException for a null context or intent.
        context.getClass();
        intent.getClass();

        LoggerHolder.INSTANCE.debug().log("Received Braze notification with action: " + (intent.getAction() != null ? intent.getAction() : "[null action]"));

        final EntityEvent entityEvent = parseNotification(intent);

        if (entityEvent != null) {
            // Injection runs after parsing, so an unrecognised action never reaches it.
            DaggerInjector.inject(this, context);

            BrazeNotificationHandler handler = notificationHandler;
            if (handler == null) {
                // A null field is reported through ObjectEquality.throwUninitialized with the
                // field's name.
                ObjectEquality.throwUninitialized("notificationHandler");
                handler = null;
            }
            // The handler receives the intent before the courier sends the parsed event.
            handler.handleIntent(intent);

            Courier currentCourier = courier;
            if (currentCourier == null) {
                ObjectEquality.throwUninitialized("courier");
                currentCourier = null;
            }
            currentCourier.send(entityEvent);
        }
    }

    public final void setDependencies(final BrazeReceiverDependencies dependency) {
        dependency.getClass();

        courier = dependency.getCourier();
        notificationHandler = dependency.getNotificationHandler();
    }

    public final EntityEvent parseNotification(final Intent intent) {
        // A missing extra reads as the -1 default and becomes null. For example, no extra gives
        // null and nid 7 gives 7; a stored -1 also gives null.
        final Integer notificationId = (-1 != intent.getIntExtra("nid", -1)) ? intent.getIntExtra("nid", -1) : null;
        // Any string extra that is missing is passed to the data object as null.
        final BrazeNotificationData brazeData = new BrazeNotificationData(intent.getStringExtra("cid"),
                notificationId,
                intent.getStringExtra("t"),
                intent.getStringExtra("a"),
                intent.getStringExtra("uri"));
        final String action = intent.getAction();
        EntityEvent event;
        // A switch on a null String throws, so a null action is handled first.
        if (action != null) {
            switch (action) {
                case "com.braze.push.intent.NOTIFICATION_RECEIVED":
                    event = new NotificationReceivedEvent(brazeData);
                    break;
                case "com.braze.push.intent.NOTIFICATION_OPENED":
                    event = new NotificationOpenedEvent(brazeData);
                    break;
                case "com.braze.push.intent.NOTIFICATION_DELETED":
                    event = new NotificationDeletedEvent(brazeData);
                    break;
                default:
                    event = null;
            }
        } else {
            event = null;
        }
        // One warning covers both a null action and an unrecognised one; the caller then skips the
        // event.
        if (event == null) {
            Logger12 logger = LoggerHolder.INSTANCE.warn();
            String prefix = "Unknown Braze notification action: ";
            StringBuilder sb = new StringBuilder();
            sb.append((Object) prefix);
            sb.append((Object) (intent.getAction() != null ? intent.getAction() : "[null action]"));
            logger.log(sb.toString());
        }
        return event;
    }

}
