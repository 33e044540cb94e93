/*
 * Handles taps on OneSignal push notifications by reading keys from the notification's additional
 * JSON data and opening a matching screen. The keys are checked in a fixed order: rooms, room1,
 * room2, chat, tips, coomeet. The first key present decides the branch, and its value must equal
 * the expected text or nothing opens. When data exists but none of these keys is present,
 * PahelaActivity opens; when there is no additional data, nothing happens. Unlike the in-app
 * handler, these intents carry no flags.
 */
package com.ixrino.davideocall;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    private Context mContext;

    public NotificationOpenedHandler(Context context) {
        mContext = context;
    }

    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        // The additional data can be null when the notification was sent without custom data. The
        // whole routing block is then skipped.
        JSONObject data = result.getNotification().getAdditionalData();

        if (data != null) {
            //Read the Data from OneSignal Dashboard by using key
            String room1 = data.optString("room1", null);
            String room2 = data.optString("room2", null);
            String chat = data.optString("chat", null);
            String tips = data.optString("tips", null);
            String rooms = data.optString("rooms", null);
            String coomeet = data.optString("coomeet", null);
            // Example: {"rooms":"x","room1":"room1"} takes this branch, fails the equals check and
            // opens nothing, because room1 is never tried. By contrast,
            // {"room1":"room1","chat":"chat"} skips this branch and opens GirlVideosDashboard.
            if (rooms != null) {
                if (rooms.equals("rooms")) {
                    Intent intent = new Intent(mContext, RoomSelectionActivity.class);
                    mContext.startActivity(intent);
                }
            }
            else if (room1 != null) {
                if (room1.equals("room1")) {
                    Intent intent = new Intent(mContext, GirlVideosDashboard.class);
                    mContext.startActivity(intent);
                }
            }
            else if (room2 != null) {
                if (room2.equals("room2")) {
                    Intent intent = new Intent(mContext, GirlVideosDashboard2.class);
                    mContext.startActivity(intent);
                }
            }
            else if (chat != null) {
                if (chat.equals("chat")) {
                    Intent intent = new Intent(mContext, FirstActivity.class);
                    mContext.startActivity(intent);
                }
            }
            else if (tips != null) {
                if (tips.equals("tips")) {
                    Intent intent = new Intent(mContext, TipsActivity.class);
                    mContext.startActivity(intent);
                }
            }
            else if (coomeet != null) {
                if (coomeet.equals("coomeet")) {
                    Intent intent = new Intent(mContext, WebView.class);
                    mContext.startActivity(intent);
                }
            }
            else {
                // Reached only when data exists and none of the six keys is present.
                Intent intent = new Intent(mContext, PahelaActivity.class);
                mContext.startActivity(intent);
            }
        }
    }
}
