// Stand-in for AndEngine's BaseGameActivity: creates the game once its plain view has a size, then runs its lifecycle, touches and accelerometer; draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity {
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Engine mEngine;
    private boolean mGameCreated;
    private SensorEventListener mAccelerationListener;

    public interface OnCreateResourcesCallback {
        void onCreateResourcesFinished() throws IOException;
    }

    public interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene) throws IOException;
    }

    public interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;

    public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException;

    public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final EngineOptions engineOptions = onCreateEngineOptions();
        mEngine = new Engine(engineOptions);
        if (engineOptions.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setRequestedOrientation(engineOptions.getScreenOrientation().mActivityInfoScreenOrientation);
        final CropResolutionPolicy resolutionPolicy = engineOptions.getResolutionPolicy();
        setContentView(new View(this) {
            @Override
            protected void onSizeChanged(int pWidth, int pHeight, int pOldWidth, int pOldHeight) {
                resolutionPolicy.onMeasure(pWidth, pHeight);
                // AndEngine starts the game when its GL surface is created; here the game starts
                // on the first size change made while no scene is set.
                if (mEngine.getScene() == null) {
                    try {
                        onCreateGame();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }

            // view pixels to scene coordinates (y up) through the crop
            @Override
            public boolean onTouchEvent(MotionEvent pEvent) {
                float x = resolutionPolicy.getLeft() + pEvent.getX() / getWidth() * (resolutionPolicy.getRight() - resolutionPolicy.getLeft());
                float y = resolutionPolicy.getTop() - pEvent.getY() / getHeight() * (resolutionPolicy.getTop() - resolutionPolicy.getBottom());
                if (mEngine.getScene() != null) {
                    mEngine.getScene().onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
                }
                return true;
            }
        });
    }

    private void onCreateGame() throws IOException {
        onCreateResources(() -> onCreateScene(pScene -> {
            mEngine.setScene(pScene);
            onPopulateScene(pScene, () -> {
                mGameCreated = true;
                onResumeGame();
            });
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGameCreated) {
            onResumeGame();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGameCreated) {
            onPauseGame();
        }
    }

    public void onResumeGame() {
        mEngine.start();
    }

    public void onPauseGame() {
        mEngine.stop();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        mEngine.runOnUpdateThread(pRunnable);
    }

    public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        final AccelerationData accelerationData = new AccelerationData();
        mAccelerationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent pEvent) {
                // The values are taken without regard to display rotation, whereas AndEngine's
                // AccelerationData swaps axes to follow the display's rotation.
                accelerationData.setValues(pEvent.values);
                pAccelerationListener.onAccelerationChanged(accelerationData);
            }

            @Override
            public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
                pAccelerationListener.onAccelerationAccuracyChanged(accelerationData);
            }
        };
        return sensorManager.registerListener(mAccelerationListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public boolean disableAccelerationSensor() {
        if (mAccelerationListener == null) {
            return false;
        }
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mAccelerationListener);
        mAccelerationListener = null;
        return true;
    }
}
