/*
 * Checks the rooms under Robolectric against a MockWebServer: each dashboard requests its feed,
 * lists the items and opens CallingScreenActivity2 with the tapped item's link. It also checks how
 * empty, failed and error answers are handled, and covers the tips and room selection screens.
 * Each test queues the exact answer the server gives, then waits until the dashboard hides its
 * spinner before reading the list.
 */
package com.ixrino.davideocall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    /**
     * A new server is made for each test instance, so queued answers and recorded requests do not
     * carry over.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serveTheFeed() throws IOException {
        server.start();
        // Sets api.base.url to the server's root, which is where the feed requests arrive, as
        // takeRequest shows below.
        System.setProperty("api.base.url", server.url("/").toString());
    }

    @After
    public void stopTheFeed() throws IOException {
        // The property is cleared before shutdown, so no later test is left with the stopped
        // server's address.
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    /** Waits for the feed's answer, then lays the list out so that its rows exist. */
    private static RecyclerView loadedList(Activity dashboard) throws InterruptedException {
        final View spinner = dashboard.findViewById(R.id.progressBar1);
        Screens.waitFor(() -> spinner.getVisibility() == View.GONE);
        // Hiding the spinner comes before the rows are laid out. Idling the main looper lets the
        // RecyclerView bind them; without it, findViewHolderForAdapterPosition can return null.
        ShadowLooper.idleMainLooper();
        return dashboard.findViewById(R.id.recycler);
    }

    private static String item(String link, String value, int n) {
        return "{\"" + link + "\": \"" + value + "\", \"image\": \"http://localhost:1/thumb" + n + ".png\"}";
    }

    @Test
    public void roomOneListsFeedOneAndATapOpensTheCallWithTheItemsVideo() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"feed_list\": [" + item("video", "http://videos.test/a.mp4", 1) + ", " + item("video", "http://videos.test/b.mp4", 2) + "]}"));
        GirlVideosDashboard dashboard = Robolectric.buildActivity(GirlVideosDashboard.class).setup().get();

        RecyclerView list = loadedList(dashboard);
        // Feed one is requested at this path, and feed two at the bigvid path below.
        assertEquals("/gall_vs/poetry.wallkinglab.hot.dance.kscreation.json", server.takeRequest().getPath());
        assertEquals(2, list.getAdapter().getItemCount());
        // The tap goes to position 1, the second item, so the URL extra must be b.mp4 and not
        // a.mp4.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent call = Screens.next(dashboard);
        assertEquals(CallingScreenActivity2.class.getName(), call.getComponent().getClassName());
        assertEquals("http://videos.test/b.mp4", call.getStringExtra("URL"));
    }

    @Test
    public void roomTwoListsFeedTwoAndATapPlaysTheItemsUrl() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"feed_list2\": [" + item("url", "http://videos.test/c.mp4", 1) + "]}"));
        GirlVideosDashboard2 dashboard = Robolectric.buildActivity(GirlVideosDashboard2.class).setup().get();

        RecyclerView list = loadedList(dashboard);
        assertEquals("/gall_vs/bigvid.xyz.json", server.takeRequest().getPath());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = Screens.next(dashboard);
        assertEquals("http://videos.test/c.mp4", intent.getStringExtra("URL"));

        // The intent that the tap produced is passed straight to the call screen. videoUri parses
        // its URL extra, and the player is set to play.
        CallingScreenActivity2 call = Robolectric.buildActivity(CallingScreenActivity2.class, intent).setup().get();
        assertEquals(Uri.parse("http://videos.test/c.mp4"), call.videoUri());
        assertTrue(call.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void anEmptyOrFailedFeedToastsAndAnErrorStatusStaysSilent() throws Exception {
        // Retrofit hands over a 204 answer with a null body, and that is treated as an error and
        // toasted.
        server.enqueue(new MockResponse().setResponseCode(204));
        loadedList(Robolectric.buildActivity(GirlVideosDashboard2.class).setup().get());
        assertEquals("Error while loading data !", ShadowToast.getTextOfLatestToast());

        // The toast record is reset so that each assertion can only match a toast from its own
        // case.
        ShadowToast.reset();
        // A connection dropped before any answer fails the call, which gives the same toast.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        loadedList(Robolectric.buildActivity(GirlVideosDashboard2.class).setup().get());
        assertEquals("Error while loading data !", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // A 500 status is not a success, so its body is not read. No toast appears and no adapter
        // is set.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"feed_list2\": []}"));
        RecyclerView list = loadedList(Robolectric.buildActivity(GirlVideosDashboard2.class).setup().get());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(list.getAdapter());
    }

    @Test
    public void tipsRenderWithAnAdInEachSlotAndStartOpensTheRoomsWhileBackOpensFirstActivity() {
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        assertTrue(((TextView) tips.findViewById(R.id.tipsText1)).getText().toString().contains("1.Don’t leave anything blank."));
        assertTrue(((TextView) tips.findViewById(R.id.tipsText12)).getText().toString().contains("Your imperfection is what makes you perfect"));
        // There are twelve native ad slots, looked up by id name from goggle_native_template1 to
        // goggle_native_template12. Each one must hold an ad.
        for (int slot = 1; slot <= 12; slot++) {
            TemplateView template = tips.findViewById(tips.getResources().getIdentifier("goggle_native_template" + slot, "id", tips.getPackageName()));
            assertNotNull("native ad slot " + slot, template.getNativeAd());
        }

        tips.findViewById(R.id.buttonStart).performClick();
        assertEquals(RoomSelectionActivity.class.getName(), Screens.nextName(tips));
        assertTrue(tips.isFinishing());

        // A new instance is used because the first one is already finishing after the start tap.
        TipsActivity again = Robolectric.buildActivity(TipsActivity.class).setup().get();
        again.onBackPressed();
        assertEquals(FirstActivity.class.getName(), Screens.nextName(again));
    }

    @Test
    public void roomSelectionAsksForPermissionsAndEachRoomOpensItsDashboard() {
        RoomSelectionActivity rooms = Robolectric.buildActivity(RoomSelectionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(rooms).getLastRequestedPermission();
        // Room selection asks for camera and storage access on creation, with request code 123.
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Screens returns the activity started most recently, so each tap is checked right after
        // it is made.
        rooms.findViewById(R.id.btnroom1).performClick();
        assertEquals(GirlVideosDashboard.class.getName(), Screens.nextName(rooms));
        rooms.findViewById(R.id.btnroom2).performClick();
        assertEquals(GirlVideosDashboard2.class.getName(), Screens.nextName(rooms));
    }
}
