/*
 * Stand-in for the OneSignal push SDK, which delivers nothing without OneSignal's servers,
 * Firebase and Google Play services. It keeps the handlers the app sets, and a caller delivers an
 * opened notification or a clicked in-app message to them through openNotification and
 * clickInAppMessage.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSInAppMessageClickHandler {
        void inAppMessageClicked(OSInAppMessageAction action);
    }

    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static OSInAppMessageClickHandler inAppMessageClickHandler;

    /** Nothing is logged: the stand-in has nothing to report. */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    /** There is no service to start. */
    public static void initWithContext(Context context) {
    }

    /** There is no server to register the app with. */
    public static void setAppId(String appId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void setInAppMessageClickHandler(OSInAppMessageClickHandler handler) {
        inAppMessageClickHandler = handler;
    }

    /** Delivers a tapped notification carrying additionalData (null for none) to the handler. */
    public static void openNotification(JSONObject additionalData) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        }
    }

    /** Delivers a click on an in-app message element named clickName to the handler. */
    public static void clickInAppMessage(String clickName) {
        if (inAppMessageClickHandler != null) {
            inAppMessageClickHandler.inAppMessageClicked(new OSInAppMessageAction(clickName));
        }
    }
}
