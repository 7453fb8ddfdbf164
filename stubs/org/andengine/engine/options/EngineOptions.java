// Stand-in for AndEngine's EngineOptions: fullscreen, orientation, resolution policy and sound.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;

public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final CropResolutionPolicy mResolutionPolicy;
    private final RenderOptions mRenderOptions = new RenderOptions();
    private final AudioOptions mAudioOptions = new AudioOptions();

    /**
     * The camera is dropped, whereas AndEngine's EngineOptions keeps it for getCamera.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, CropResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mResolutionPolicy = pResolutionPolicy;
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    public ScreenOrientation getScreenOrientation() {
        return mScreenOrientation;
    }

    public CropResolutionPolicy getResolutionPolicy() {
        return mResolutionPolicy;
    }

    public RenderOptions getRenderOptions() {
        return mRenderOptions;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public static class RenderOptions {
        // dithering is the renderer's; nothing is drawn
        public void setDithering(boolean pDithering) {
        }
    }

    public static class AudioOptions {
        private boolean mNeedsSound;

        public boolean needsSound() {
            return mNeedsSound;
        }

        public void setNeedsSound(boolean pNeedsSound) {
            mNeedsSound = pNeedsSound;
        }
    }
}
