package com.ixrino.davideocall;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera preview's surface. Its holder reports surface events to the activity it is built
 * with, which binds the camera to the surface.
 */
public class CameraPreview extends SurfaceView {

    public CameraPreview(Context context, Camera camera) {
        super(context);
        getHolder().addCallback((SurfaceHolder.Callback) context);
    }
}
