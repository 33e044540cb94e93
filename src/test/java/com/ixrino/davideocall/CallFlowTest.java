/*
 * Walks the call path under Robolectric: the choice made in FirstActivity, the gender rings and
 * banner of SecondActivity, the name check in ThirdActivity, and the hand-offs through
 * AdviceActivity and ConnectActivity. It then covers the call screen's controls, preview binding,
 * timed end, player states and offline handling. Screens reports which activity each click
 * started. Two fake cameras are registered before every test, and the network stays connected
 * unless goOffline clears it.
 */
package com.ixrino.davideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void addCameras() {
        // Both cameras get a sensor orientation of 90, the value the rotation check later expects
        // from camera 1.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        ShadowCamera.addCameraInfo(1, info);
    }

    /**
     * Clears the active network that the connectivity manager reports. Only activities built
     * afterwards, or checks run afterwards, see the device as offline.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Reads the resource id that Robolectric recorded when the drawable was inflated. The view
     * must be an ImageView whose drawable came from a resource.
     */
    private static int imageRes(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reaches the private mCamera field by reflection, so renaming that field in
     * CallingScreenActivity breaks the tests that call this.
     */
    private static Camera camera(CallingScreenActivity call) throws ReflectiveOperationException {
        java.lang.reflect.Field field = CallingScreenActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return (Camera) field.get(call);
    }

    @Test
    public void firstActivityChoiceSetsIsAdviceAndOpensSecondActivity() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();

        // isAdvice is static, so each click overwrites it before SecondActivity starts. The last
        // click decides what ThirdActivity will read.
        first.findViewById(R.id.btnAdvice).performClick();
        assertTrue(FirstActivity.isAdvice);
        assertEquals(SecondActivity.class.getName(), Screens.nextName(first));

        first.findViewById(R.id.btnRandomCall).performClick();
        assertFalse(FirstActivity.isAdvice);
        assertEquals(SecondActivity.class.getName(), Screens.nextName(first));
    }

    @Test
    public void genderRingsSwapAndLetsGoOpensThirdActivity() {
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();

        // Choosing a gender gives its own ring btn_6 and the other ring btn_7. Tapping the other
        // gender swaps the two.
        second.findViewById(R.id.male).performClick();
        assertEquals(R.drawable.btn_6, imageRes(second.findViewById(R.id.malering)));
        assertEquals(R.drawable.btn_7, imageRes(second.findViewById(R.id.femalering)));

        second.findViewById(R.id.female).performClick();
        assertEquals(R.drawable.btn_7, imageRes(second.findViewById(R.id.malering)));
        assertEquals(R.drawable.btn_6, imageRes(second.findViewById(R.id.femalering)));

        second.findViewById(R.id.letsgo).performClick();
        assertEquals(ThirdActivity.class.getName(), Screens.nextName(second));
    }

    @Test
    public void secondActivityShowsTheBannerOnlyWhenOnline() {
        SecondActivity online = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // Robolectric reports a connected network by default, so the banner container gets exactly
        // one child.
        assertEquals(1, ((LinearLayout) online.findViewById(R.id.fbBanner)).getChildCount());

        goOffline();
        SecondActivity offline = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) offline.findViewById(R.id.fbBanner)).getChildCount());
    }

    @Test
    public void thirdActivityRejectsAnEmptyNameAndPassesANameOn() {
        ThirdActivity third = Robolectric.buildActivity(ThirdActivity.class).setup().get();

        // With the name field empty, the tap only toasts and starts nothing.
        third.findViewById(R.id.letsgo).performClick();
        assertEquals("Enter Valid name", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(third));

        ((EditText) third.findViewById(R.id.name)).setText("Ann");
        // ThirdActivity reads the static flag when the button is tapped, so it is set just before
        // each click. True routes to AdviceActivity and false routes to ConnectActivity, both with
        // the typed name.
        FirstActivity.isAdvice = true;
        third.findViewById(R.id.letsgo).performClick();
        Intent advice = Screens.next(third);
        assertEquals(AdviceActivity.class.getName(), advice.getComponent().getClassName());
        assertEquals("Ann", advice.getStringExtra("name"));

        FirstActivity.isAdvice = false;
        third.findViewById(R.id.letsgo).performClick();
        Intent connect = Screens.next(third);
        assertEquals(ConnectActivity.class.getName(), connect.getComponent().getClassName());
        assertEquals("Ann", connect.getStringExtra("name"));
    }

    @Test
    public void bothAdviceButtonsOpenConnectWithTheNameOrUser() {
        Intent named = new Intent(context, AdviceActivity.class).putExtra("name", "Ann");
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, named).setup().get();
        advice.findViewById(R.id.tryCall).performClick();
        Intent connect = Screens.next(advice);
        assertEquals(ConnectActivity.class.getName(), connect.getComponent().getClassName());
        assertEquals("Ann", connect.getStringExtra("name"));

        // With no "name" extra, the letscall button falls back to the name "User".
        Intent unnamed = new Intent(context, AdviceActivity.class).putExtra("from", "push");
        AdviceActivity anonymous = Robolectric.buildActivity(AdviceActivity.class, unnamed).setup().get();
        anonymous.findViewById(R.id.letscall).performClick();
        connect = Screens.next(anonymous);
        assertEquals(ConnectActivity.class.getName(), connect.getComponent().getClassName());
        assertEquals("User", connect.getStringExtra("name"));
    }

    @Test
    public void connectShowsTheNameThenOpensTheCallScreen() {
        Intent intent = new Intent(context, ConnectActivity.class).putExtra("name", "Ann");
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, intent).setup().get();
        assertEquals("Ann", ((TextView) connect.findViewById(R.id.name)).getText().toString());

        // Three seconds is the delay that ConnectActivity posts on its handler. After it, the call
        // screen starts and the connect screen finishes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(CallingScreenActivity.class.getName(), Screens.nextName(connect));
        assertTrue(connect.isFinishing());
    }

    @Test
    public void callControlsToggleSpeakerMicrophoneAndCamera() {
        CallingScreenActivity call = Robolectric.buildActivity(CallingScreenActivity.class).setup().get();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The call screen opens camera 1 first. The camera button below switches to 0 and back to
        // 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        call.findViewById(R.id.btnSpeaker).performClick();
        // The speaker button toggles the player's volume between 0 and 10, and the icon follows
        // it.
        assertEquals(0f, call.exoPlayer.getVolume(), 0f);
        assertEquals(R.drawable.ic_speaker_off, imageRes(call.findViewById(R.id.btnSpeaker)));
        call.findViewById(R.id.btnSpeaker).performClick();
        assertEquals(10f, call.exoPlayer.getVolume(), 0f);
        assertEquals(R.drawable.ic_speaker_on, imageRes(call.findViewById(R.id.btnSpeaker)));

        call.findViewById(R.id.btnMicrophone).performClick();
        // The microphone button toggles the system microphone mute, and the icon follows it.
        assertTrue(audio.isMicrophoneMute());
        assertEquals(R.drawable.ic_mic_off, imageRes(call.findViewById(R.id.btnMicrophone)));
        call.findViewById(R.id.btnMicrophone).performClick();
        assertFalse(audio.isMicrophoneMute());
        assertEquals(R.drawable.ic_mic_on, imageRes(call.findViewById(R.id.btnMicrophone)));

        call.findViewById(R.id.btnCamera).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        call.findViewById(R.id.btnCamera).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void previewSurfaceEventsBindAndRotateTheCamera() throws Exception {
        CallingScreenActivity call = Robolectric.buildActivity(CallingScreenActivity.class).setup().get();
        SurfaceView preview = (SurfaceView) ((FrameLayout) call.findViewById(R.id.frontCamera)).getChildAt(0);
        Camera camera = camera(call);
        SurfaceHolder holder = preview.getHolder();

        // Robolectric raises no surface events on its own, so surfaceCreated is sent to every
        // registered callback. CameraPreview registered the activity as one of them, and a 320 by
        // 480 change then follows.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(preview).getFakeSurfaceHolder().emitSurfaceChanged(0, 320, 480);

        assertSame(holder, shadowOf(camera).getPreviewDisplay());
        // With the display unrotated, the picture rotation is camera 1's sensor orientation.
        Camera.CameraInfo sensor = new Camera.CameraInfo();
        Camera.getCameraInfo(1, sensor);
        // The camera's rotation parameter is a string, so it is compared with the text of the
        // orientation, here "90".
        assertEquals(String.valueOf(sensor.orientation), camera.getParameters().get("rotation"));
    }

    @Test
    public void endCallFinishesTheCallAndLeavingFreesTheCameraAndMicrophone() throws Exception {
        ActivityController<CallingScreenActivity> controller = Robolectric.buildActivity(CallingScreenActivity.class).setup();
        CallingScreenActivity call = controller.get();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Camera camera = camera(call);
        // The microphone is muted first, so the check after destroy shows that leaving undoes the
        // mute.
        call.findViewById(R.id.btnMicrophone).performClick();

        call.findViewById(R.id.btnCallEnd).performClick();
        assertTrue(call.isFinishing());
        controller.pause().stop().destroy();

        // Ending the call only finishes the activity. The camera, the microphone mute and the
        // audio mode are checked only after pause, stop and destroy have run.
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(audio.isMicrophoneMute());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void callEndsWithinEightToSixteenSecondsAndShowsTheAd() {
        AtomicBoolean shown = Screens.watchFullScreenAd();
        long created = SystemClock.uptimeMillis();
        CallingScreenActivity call = Robolectric.buildActivity(CallingScreenActivity.class).setup().get();

        // At 7999 ms after creation the call is still running. By 16000 ms it has finished, and
        // the interstitial has been shown.
        ShadowLooper.idleMainLooper(created + 7999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertFalse(call.isFinishing());
        ShadowLooper.idleMainLooper(created + 16000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);

        assertTrue(call.isFinishing());
        assertTrue(shown.get());
    }

    @Test
    public void playerStatesDriveTheSpinnerAndTheEndedStateFinishes() {
        CallingScreenActivity call = Robolectric.buildActivity(CallingScreenActivity.class).setup().get();
        // Lets the player's posted work run before its state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(call.exoPlayer.getPlayWhenReady());
        assertEquals(View.GONE, call.loading.getVisibility());

        // These are ExoPlayer states: 2 is buffering and shows the spinner, 3 is ready and hides
        // it, and 4 is ended and finishes the call.
        call.onPlayerStateChanged(true, 2);
        assertEquals(View.VISIBLE, call.loading.getVisibility());
        call.onPlayerStateChanged(true, 3);
        assertEquals(View.GONE, call.loading.getVisibility());
        assertFalse(call.isFinishing());

        call.onPlayerStateChanged(true, 4);
        assertTrue(call.isFinishing());
    }

    @Test
    public void offlineTheCallToastsAndAPlayerErrorFinishesIt() {
        CallingScreenActivity call = Robolectric.buildActivity(CallingScreenActivity.class).setup().get();
        // While online, a player error leaves the call running.
        call.onPlayerError(ExoPlaybackException.createForSource(new IOException("timeout")));
        assertFalse(call.isFinishing());

        goOffline();
        // Offline, a ready state only toasts. An error toasts a slightly different text and
        // finishes the call.
        call.onPlayerStateChanged(true, 3);
        assertEquals("Please Check Your Internet Connection..", ShadowToast.getTextOfLatestToast());
        call.onPlayerError(ExoPlaybackException.createForSource(new IOException("offline")));
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
    }
}
