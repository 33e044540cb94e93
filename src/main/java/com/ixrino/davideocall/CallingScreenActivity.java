/*
 * Plays a video-call screen: a randomly numbered MP4 from a fixed base URL streams through
 * ExoPlayer while the device camera preview shows in a small frame. A Handler closes the screen
 * after a random delay and then calls PreferenceManager.ShowAds. Buttons toggle player volume and
 * microphone mute, switch between camera ids 0 and 1, or end the call. The player follows the
 * activity lifecycle: resumed in onResume, paused in onPause, released in onDestroy, which also
 * releases the camera, restores the microphone and audio mode and cancels the timer. Player state
 * changes drive the loading spinner and finish the screen when playback ends, and an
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
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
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
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * These listener and camera callbacks are left empty; only player state, player error and
     * surface create/change callbacks act.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }

    @Override
    public void onShutter() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calling_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
        this.simpleExoPlayerView = findViewById(R.id.player_view);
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
        this.loading = findViewById(R.id.loading);
        this.btnSpeaker = findViewById(R.id.btnSpeaker);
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
        this.btnMicrophone = findViewById(R.id.btnMicrophone);
        this.audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.btnMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In-call audio mode is set on every press; the toggle then reads the system mute
                // state rather than a field, so the icon follows the actual mute state.
                CallingScreenActivity.this.audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (!CallingScreenActivity.this.audioManager.isMicrophoneMute()) {
                    CallingScreenActivity.this.btnMicrophone.setImageResource(R.drawable.ic_mic_off);
                    CallingScreenActivity.this.audioManager.setMicrophoneMute(true);
                    return;
                }
                CallingScreenActivity.this.audioManager.setMicrophoneMute(false);
                CallingScreenActivity.this.btnMicrophone.setImageResource(R.drawable.ic_mic_on);
            }
        });
        this.btnCallEnd = findViewById(R.id.btnCallEnd);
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
        this.cameraPreview = findViewById(R.id.frontCamera);
        // The preview view receives the open camera; its holder is what surfaceCreated and the
        // switch button bind the camera to.
        this.mPreview = new CameraPreview(this.myContext, this.mCamera);
        this.cameraPreview.addView(this.mPreview);
        this.switchCamera = findViewById(R.id.btnCamera);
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
                CallingScreenActivity.this.mCamera = Camera.open(CallingScreenActivity.this.currentCameraId);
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
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
    }

    private void pausePlayer() {
        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(false);
            this.exoPlayer.getPlaybackState();
        }
    }

    private void resumePlayer() {
        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(true);
            this.exoPlayer.getPlaybackState();
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        releaseCamera();
        this.audioManager.setMicrophoneMute(false);
        this.audioManager.setMode(AudioManager.MODE_NORMAL);
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
    }

    private boolean isPlaying() {
        return this.exoPlayer != null && this.exoPlayer.getPlaybackState() != Player.STATE_ENDED && this.exoPlayer.getPlaybackState() != Player.STATE_IDLE && this.exoPlayer.getPlayWhenReady();
    }

    private void releaseCamera() {
        if (this.mCamera != null) {
            this.mCamera.stopPreview();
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
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        int displayDegrees;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Sensor orientation is always read from camera id 1's info.
        Camera.getCameraInfo(1, cameraInfo);
        // Display rotation index 0 to 3 becomes 0, 90, 180 or 270 degrees; any other value counts
        // as 0.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_0) {
            displayDegrees = 0;
        } else if (rotation == Surface.ROTATION_90) {
            displayDegrees = 90;
        } else if (rotation != Surface.ROTATION_180) {
            displayDegrees = rotation == Surface.ROTATION_270 ? 270 : 0;
        } else {
            displayDegrees = 180;
        }
        // Picture rotation relative to the current display rotation
        // Adding 360 keeps the value non-negative before the modulo: sensor 270 with rotation 90
        // gives (270 - 90 + 360) % 360 = 180, and sensor 90 with rotation 270 gives (90 - 270 +
        // 360) % 360 = 180.
        int pictureRotation = (cameraInfo.orientation - displayDegrees + 360) % 360;
        Camera.Parameters parameters = this.mCamera.getParameters();
        // The rotation only affects the parameters sent to the camera; the display orientation is
        // set back to 90 and the preview restarted after each surface change.
        parameters.setRotation(pictureRotation);
        this.mCamera.setParameters(parameters);
        this.mCamera.setDisplayOrientation(90);
        this.mCamera.startPreview();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Idle and ready fall through to the last line and end with the spinner gone, after an
        // offline toast; buffering returns with it visible; ended finishes the activity; any other
        // value also ends with it gone.
        if (playbackState != Player.STATE_IDLE) {
            if (playbackState != Player.STATE_BUFFERING) {
                if (playbackState != Player.STATE_READY) {
                    if (playbackState != Player.STATE_ENDED) {
                        if (!isNetworkConnected(this)) {
                            this.loading.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection..", Toast.LENGTH_SHORT).show();
                        }
                        this.loading.setVisibility(View.GONE);
                        return;
                    }
                    // Reaching the end closes the call screen, possibly before the random timer
                    // fires.
                    finish();
                    return;
                } else if (!isNetworkConnected(this)) {
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection..", Toast.LENGTH_SHORT).show();
                    this.loading.setVisibility(View.VISIBLE);
                }
            } else {
                if (!isNetworkConnected(this)) {
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection..", Toast.LENGTH_SHORT).show();
                    this.loading.setVisibility(View.VISIBLE);
                }
                this.loading.setVisibility(View.VISIBLE);
                return;
            }
        } else if (!isNetworkConnected(this)) {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection..", Toast.LENGTH_SHORT).show();
            this.loading.setVisibility(View.VISIBLE);
        }
        this.loading.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {
        // When offline, a toast is shown and finish is requested, but the method still goes on to
        // inspect the exception.
        if (!isNetworkConnected(this)) {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            finish();
        }
        if (exoPlaybackException.type == ExoPlaybackException.TYPE_SOURCE) {
            IOException sourceException = exoPlaybackException.getSourceException();
            if (sourceException instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException httpDataSourceException = (HttpDataSource.HttpDataSourceException) sourceException;
                DataSpec dataSpec = httpDataSourceException.dataSpec;
                boolean invalidResponseCode = httpDataSourceException instanceof HttpDataSource.InvalidResponseCodeException;
            }
        }
    }
}
