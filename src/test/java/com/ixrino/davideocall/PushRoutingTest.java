/*
 * Checks where push opens lead: a notification opens the screen named by a key in its additional
 * data, and an in-app message click opens the screen for its click name, with any other name
 * opening the web page. Each case is driven through OneSignal against the handlers the start
 * screen registered, and Screens reports which activity was started.
 */
package com.ixrino.davideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
    /**
     * A new start screen is built before every test, so the handlers belong to this test's
     * activity.
     */
    private PahelaActivity start;

    /** The start screen registers both handlers with push. */
    @Before
    public void openTheStartScreen() {
        start = Robolectric.buildActivity(PahelaActivity.class).setup().get();
    }

    /**
     * Delivers a notification open with this data and returns the name of the activity it started,
     * or null when none was started.
     */
    private String opened(JSONObject additionalData) {
        OneSignal.openNotification(additionalData);
        return Screens.nextName(start);
    }

    private String clicked(String clickName) {
        OneSignal.clickInAppMessage(clickName);
        return Screens.nextName(start);
    }

    @Test
    public void aNotificationOpensTheScreenItsKeyNames() throws Exception {
        // Each key opens its screen only when its value is the key itself, as in "rooms" to
        // "rooms".
        assertEquals(RoomSelectionActivity.class.getName(), opened(new JSONObject().put("rooms", "rooms")));
        assertEquals(GirlVideosDashboard.class.getName(), opened(new JSONObject().put("room1", "room1")));
        assertEquals(GirlVideosDashboard2.class.getName(), opened(new JSONObject().put("room2", "room2")));
        assertEquals(FirstActivity.class.getName(), opened(new JSONObject().put("chat", "chat")));
        assertEquals(TipsActivity.class.getName(), opened(new JSONObject().put("tips", "tips")));
        assertEquals(WebView.class.getName(), opened(new JSONObject().put("coomeet", "coomeet")));
    }

    @Test
    public void aKeyWithAnotherValueOrNoDataOpensNothingAndOtherDataOpensTheStartScreen() throws Exception {
        // A known key with a different value opens nothing, even when another key matches itself.
        // Missing data opens nothing, and data with no known key opens PahelaActivity.
        assertNull(opened(new JSONObject().put("rooms", "room1").put("room1", "room1")));
        assertNull(opened(null));
        assertEquals(PahelaActivity.class.getName(), opened(new JSONObject().put("promo", "promo")));
    }

    @Test
    public void anInAppMessageClickOpensItsScreenAndAnyOtherOpensTheWebPage() {
        assertEquals(FirstActivity.class.getName(), clicked("chat"));
        assertEquals(TipsActivity.class.getName(), clicked("tips"));
        assertEquals(RoomSelectionActivity.class.getName(), clicked("room"));
        assertEquals(GirlVideosDashboard.class.getName(), clicked("room1"));
        assertEquals(GirlVideosDashboard2.class.getName(), clicked("room2"));
        assertEquals(WebView.class.getName(), clicked("coomeet"));

        // A null click name takes the fallback to WebView. The page is then built to check that it
        // loads R.string.web_url.
        OneSignal.clickInAppMessage(null);
        Intent web = Screens.next(start);
        assertEquals(WebView.class.getName(), web.getComponent().getClassName());
        WebView page = Robolectric.buildActivity(WebView.class, web).setup().get();
        android.webkit.WebView view = (android.webkit.WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getString(R.string.web_url), shadowOf(view).getLastLoadedUrl());
    }
}
