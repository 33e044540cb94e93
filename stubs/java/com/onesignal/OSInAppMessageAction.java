/*
 * Stand-in for the OneSignal push SDK: a click on an in-app message, named by the clicked element.
 */
package com.onesignal;

public class OSInAppMessageAction {
    private final String clickName;

    OSInAppMessageAction(String clickName) {
        this.clickName = clickName;
    }

    public String getClickName() {
        return clickName;
    }
}
