/*
 * Routes taps on OneSignal in-app message buttons to screens by comparing the click name against
 * fixed ids. Each matching branch starts its activity from the stored context with NEW_TASK, which
 * allows starting from a context that is not an Activity, and REORDER_TO_FRONT, which brings an
 * existing instance of that activity forward instead of stacking a new one. The names "chat",
 * "tips", "room", "room1" and "room2" each pick one screen. Any other name falls through to the
 * final branch.
 */
package com.ixrino.davideocall;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSInAppMessageAction;
import com.onesignal.OneSignal;

public class InAppMessageClickHandler implements OneSignal.OSInAppMessageClickHandler {
    private static final String ACTION_ID_MY_CUSTOM_ID_CHAT = "chat";
    private static final String ACTION_ID_MY_CUSTOM_ID_TIPS = "tips";
    private static final String ACTION_ID_MY_CUSTOM_ID_ROOMS = "room";
    private static final String ACTION_ID_MY_CUSTOM_ID_ROOM1 = "room1";
    private static final String ACTION_ID_MY_CUSTOM_ID_ROOM2 = "room2";
    private static final String ACTION_ID_MY_CUSTOM_ID_COOMEET = "coomeet";
    /**
     * Context used to start every target screen. PahelaActivity passes itself here.
     */
    private Context mContext;

    public InAppMessageClickHandler(Context context) {
        mContext = context;
    }

    @Override
    public void inAppMessageClicked(OSInAppMessageAction action) {
        // Keeping the constant on the left makes each equals call null-safe, so a null click name
        // matches nothing and reaches the final branch.
        if (ACTION_ID_MY_CUSTOM_ID_CHAT.equals(action.getClickName())) {
            Intent intent = new Intent(mContext, FirstActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        } else if (ACTION_ID_MY_CUSTOM_ID_TIPS.equals(action.getClickName())) {
           Intent intent = new Intent(mContext, TipsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
           mContext.startActivity(intent);
        }
       else if (ACTION_ID_MY_CUSTOM_ID_ROOMS.equals(action.getClickName())) {
            Intent intent = new Intent(mContext, RoomSelectionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
        else if (ACTION_ID_MY_CUSTOM_ID_ROOM1.equals(action.getClickName())) {
            Intent intent = new Intent(mContext, GirlVideosDashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
        else if (ACTION_ID_MY_CUSTOM_ID_ROOM2.equals(action.getClickName())) {
            Intent intent = new Intent(mContext, GirlVideosDashboard2.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
        else {
            // With no android.webkit import, WebView resolves to a class in this package that is
            // started as an activity.
            Intent intent = new Intent(mContext, WebView.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
    }
}
