/*
 * Plays a video-call screen: a randomly numbered MP4 from a fixed base URL streams through
 * ExoPlayer while the device camera preview shows in a small frame. A Handler closes the screen
 * after a random delay and then calls PreferenceManager.ShowAds. Buttons toggle player volume and
 * microphone mute, switch between camera ids 0 and 1, or end the call. The player follows the
 * activity lifecycle: resumed in onResume, paused in onPause, released in onDestroy, which also
 * releases the camera, restores the microphone and audio mode and cancels the timer. Player state
 * changes drive the loading spinner and finish the screen when playback reaches state 4, and an
 * error while offline also closes it.
 */
package com.ixrino.davideocall;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.util.Random;

public class CallingScreenActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.ShutterCallback, Camera.PictureCallback, Player.EventListener {
    private AudioManager audioManager;
    private AppCompatImageButton btnCallEnd;
    private AppCompatImageButton btnMicrophone;
    private AppCompatImageButton btnSpeaker;
    private FrameLayout cameraPreview;
    SimpleExoPlayer exoPlayer;
    ProgressBar loading;
    private Camera mCamera;
    private SurfaceView mPreview;
    private Context myContext;
    PlayerView simpleExoPlayerView;
    private String status;
    private AppCompatImageButton switchCamera;
    /**
     * Base address only; onCreate appends the video number and ".mp4".
     */
    String videourl = "https://media.example/randomvideocall/";
    /**
     * True while the player is audible; the speaker button flips it and picks the icon and volume
     * from it.
     */
    boolean volume = true;
    Random rand = new Random();
    /**
     * nextInt(120) yields 0 to 119, so the number is 1 to 120; for example 0 becomes video
     * "1.mp4". It is drawn once, when the activity object is constructed.
     */
    int randomVideo = this.rand.nextInt(120) + 1;
    private boolean cameraFront = false;
    /**
     * Camera id passed to Camera.open; starts at 1, toggled between 0 and 1 by the switch button,
     * and reused by onResume.
     */
    private int currentCameraId = 1;
    private final Handler handler = new Handler();

    /**
     * Counts the device as online whenever an active network exists; it does not check that the
     * video host can be reached.
     */
    public static boolean isNetworkConnected(Context context) {
        return ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo() != null;
    }

    /**
     * These listener and camera callbacks are left empty; only player state, player error and
     * surface create/change callbacks act.
     */
    @Override
    public void onLoadingChanged(boolean z) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(int i) {
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object obj, int i) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void onPictureTaken(byte[] bArr, Camera camera) {
    }

    @Override
    public void onShutter() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calling_screen);
        getWindow().addFlags(128);
        // Kept so CameraPreview can be built with this activity as its context.
        this.myContext = this;
        // End the call after a random 8 to 16 seconds
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // nextInt(9) gives 0 to 8, so for example 3 gives (3 + 8) * 1000 = 11000 ms. The
                // screen finishes first, then PreferenceManager.ShowAds is called; the Handler
                // posts to the looper of the thread running onCreate.
                CallingScreenActivity.this.finish();
                PreferenceManager.ShowAds();
            }
        }, (this.rand.nextInt(9) + 8) * 1000);
        this.simpleExoPlayerView = (PlayerView) findViewById(R.id.player_view);
        try {
            // Track selection adapts to bandwidth measured by the meter passed in.
            this.exoPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
            this.simpleExoPlayerView.setPlayer(this.exoPlayer);
            // With randomVideo 42 the URI is videourl + "42.mp4"; the two nulls are the source's
            // optional event handler and listener.
            this.exoPlayer.prepare(new ExtractorMediaSource(videoUri(), new DefaultHttpDataSourceFactory("player"), new DefaultExtractorsFactory(), null, null));
            this.exoPlayer.setPlayWhenReady(true);
            // Registered after prepare; from here on onPlayerStateChanged and onPlayerError
            // receive this player's events.
            this.exoPlayer.addListener(this);
        } catch (Exception unused) {
            Log.e("error:", "video can not be loaded");
        }
        this.loading = (ProgressBar) findViewById(R.id.loading);
        this.btnSpeaker = (AppCompatImageButton) findViewById(R.id.btnSpeaker);
        this.btnSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag, not the player, decides the branch: true mutes to 0, false restores
                // volume 10, and each branch flips the flag.
                if (CallingScreenActivity.this.volume) {
                    CallingScreenActivity.this.btnSpeaker.setImageResource(R.drawable.ic_speaker_off);
                    CallingScreenActivity.this.exoPlayer.setVolume(0.0f);
                    CallingScreenActivity.this.volume = false;
                    return;
                }
                CallingScreenActivity.this.btnSpeaker.setImageResource(R.drawable.ic_speaker_on);
                CallingScreenActivity.this.exoPlayer.setVolume(10.0f);
                CallingScreenActivity.this.volume = true;
            }
        });
        this.btnMicrophone = (AppCompatImageButton) findViewById(R.id.btnMicrophone);
        this.audioManager = (AudioManager) getApplicationContext().getSystemService("audio");
        this.btnMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Audio mode 2 is set on every press; the toggle then reads the system mute state
                // rather than a field, so the icon follows the actual mute state.
                CallingScreenActivity.this.audioManager.setMode(2);
                if (!CallingScreenActivity.this.audioManager.isMicrophoneMute()) {
                    CallingScreenActivity.this.btnMicrophone.setImageResource(R.drawable.ic_mic_off);
                    CallingScreenActivity.this.audioManager.setMicrophoneMute(true);
                    return;
                }
                CallingScreenActivity.this.audioManager.setMicrophoneMute(false);
                CallingScreenActivity.this.btnMicrophone.setImageResource(R.drawable.ic_mic_on);
            }
        });
        this.btnCallEnd = (AppCompatImageButton) findViewById(R.id.btnCallEnd);
        this.btnCallEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ending the call only finishes the activity; the player and camera are released
                // later in onDestroy.
                CallingScreenActivity.this.finish();
            }
        });
        // Opens camera id 1 first and rotates its display by 90 degrees for the portrait layout.
        this.mCamera = Camera.open(this.currentCameraId);
        this.mCamera.setDisplayOrientation(90);
        this.cameraPreview = (FrameLayout) findViewById(R.id.frontCamera);
        // The preview view receives the open camera; its holder is what surfaceCreated and the
        // switch button bind the camera to.
        this.mPreview = new CameraPreview(this.myContext, this.mCamera);
        this.cameraPreview.addView(this.mPreview);
        this.switchCamera = (AppCompatImageButton) findViewById(R.id.btnCamera);
        this.switchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one Camera is held, so the current one is stopped and released before the
                // other id is opened; the new camera is then bound to the same preview holder and
                // started.
                CallingScreenActivity.this.mCamera.stopPreview();
                CallingScreenActivity.this.mCamera.release();
                if (CallingScreenActivity.this.currentCameraId == 0) {
                    CallingScreenActivity.this.currentCameraId = 1;
                } else {
                    CallingScreenActivity.this.currentCameraId = 0;
                }
                CallingScreenActivity callingScreenActivity = CallingScreenActivity.this;
                callingScreenActivity.mCamera = Camera.open(callingScreenActivity.currentCameraId);
                CallingScreenActivity.this.mCamera.setDisplayOrientation(90);
                try {
                    CallingScreenActivity.this.mCamera.setPreviewDisplay(CallingScreenActivity.this.mPreview.getHolder());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                CallingScreenActivity.this.mCamera.startPreview();
            }
        });
        // Preview starts right away; surfaceCreated binds the display once the preview surface
        // exists.
        this.mCamera.startPreview();
    }

    Uri videoUri() {
        return Uri.parse(this.videourl + this.randomVideo + ".mp4");
    }

    @Override
    public void onResume() {
        // The player is resumed before the base class resumes.
        resumePlayer();
        super.onResume();
        // Reopens the camera with the current id only when the field is null; an existing camera
        // is kept unchanged.
        if (this.mCamera == null) {
            this.mCamera = Camera.open(this.currentCameraId);
            this.mCamera.setDisplayOrientation(90);
            Log.d("nu", "null");
            return;
        }
        Log.d("nu", "no null");
    }

    /**
     * Clears the field after release so later pause, resume or release calls do nothing.
     */
    private void releasePlayer() {
        SimpleExoPlayer simpleExoPlayer = this.exoPlayer;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            this.exoPlayer = null;
        }
    }

    private void pausePlayer() {
        SimpleExoPlayer simpleExoPlayer = this.exoPlayer;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            this.exoPlayer.getPlaybackState();
        }
    }

    private void resumePlayer() {
        SimpleExoPlayer simpleExoPlayer = this.exoPlayer;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
            this.exoPlayer.getPlaybackState();
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        releaseCamera();
        this.audioManager.setMicrophoneMute(false);
        this.audioManager.setMode(0);
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
    }

    private boolean isPlaying() {
        SimpleExoPlayer simpleExoPlayer = this.exoPlayer;
        return simpleExoPlayer != null && simpleExoPlayer.getPlaybackState() != 4 && this.exoPlayer.getPlaybackState() != 1 && this.exoPlayer.getPlayWhenReady();
    }

    private void releaseCamera() {
        Camera camera = this.mCamera;
        if (camera != null) {
            camera.stopPreview();
            this.mCamera.setPreviewCallback(null);
            this.mCamera.release();
            this.mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // Binds the current camera to the preview surface once it exists; any failure is only
            // printed.
            this.mCamera.setPreviewDisplay(this.mPreview.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        int i4;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Sensor orientation is always read from camera id 1's info.
        Camera.getCameraInfo(1, cameraInfo);
        // Display rotation index 0 to 3 becomes 0, 90, 180 or 270 degrees; any other value counts
        // as 0.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == 0) {
            i4 = 0;
        } else if (rotation == 1) {
            i4 = 90;
        } else if (rotation != 2) {
            i4 = rotation == 3 ? 270 : 0;
        } else {
            i4 = 180;
        }
        // Picture rotation relative to the current display rotation
        int i5 = (cameraInfo.orientation - i4) + 360;
        // Adding 360 keeps the value non-negative before the modulo: sensor 270 with rotation 90
        // gives (270 - 90 + 360) % 360 = 180, and sensor 90 with rotation 270 gives (90 - 270 +
        // 360) % 360 = 180.
        int i6 = i5 % 360;
        Camera.Parameters parameters = this.mCamera.getParameters();
        // The rotation only affects the parameters sent to the camera; the display orientation is
        // set back to 90 and the preview restarted after each surface change.
        parameters.setRotation(i6);
        this.mCamera.setParameters(parameters);
        this.mCamera.setDisplayOrientation(90);
        this.mCamera.startPreview();
    }

    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        // States 1 and 3 fall through to the last line and end with visibility 8, after an offline
        // toast; state 2 returns with visibility 0; state 4 finishes the activity; any other value
        // also ends at 8.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (!isNetworkConnected(this)) {
                            this.loading.setVisibility(0);
                            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection..", 0).show();
                        }
                        this.loading.setVisibility(8);
                        return;
                    }
                    // Reaching state 4 closes the call screen, possibly before the random timer
                    // fires.
                    finish();
                    return;
                } else if (!isNetworkConnected(this)) {
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection..", 0).show();
                    this.loading.setVisibility(0);
                }
            } else {
                if (!isNetworkConnected(this)) {
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection..", 0).show();
                    this.loading.setVisibility(0);
                }
                this.loading.setVisibility(0);
                return;
            }
        } else if (!isNetworkConnected(this)) {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection..", 0).show();
            this.loading.setVisibility(0);
        }
        this.loading.setVisibility(8);
    }

    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {
        // When offline, a toast is shown and finish is requested, but the method still goes on to
        // inspect the exception.
        if (!isNetworkConnected(this)) {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", 0).show();
            finish();
        }
        if (exoPlaybackException.type == 0) {
            IOException sourceException = exoPlaybackException.getSourceException();
            if (sourceException instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException httpDataSourceException = (HttpDataSource.HttpDataSourceException) sourceException;
                DataSpec dataSpec = httpDataSourceException.dataSpec;
                boolean z = httpDataSourceException instanceof HttpDataSource.InvalidResponseCodeException;
            }
        }
    }
}
