/*
 * Drives the game activity the way a player would, under Robolectric. The constructor stores the
 * saved progress and registers an accelerometer before calling setup, so both are in place while
 * the activity starts. tap converts scene coordinates to view pixels, and tilt sends accelerometer
 * events to the listeners registered at that moment. play advances the main looper clock, which is
 * what runs queued game work. The lookups search only the scene's direct children, by tag and
 * type.
 */
package com.daltevo.rollingball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daltevo.rollingball.objects.Ball;
import com.daltevo.rollingball.objects.Button;
import com.daltevo.rollingball.objects.Hole;
import com.daltevo.rollingball.utils.Tags;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

// Plays GameActivity as a player would: started from the manifest's launcher intent, taps, tilt, back key and time.
class Player {
    /**
     * Kept so tests can pause and resume the activity.
     */
    final ActivityController<? extends Activity> controller;
    final GameActivity game;

    // saved progress is written first, as an earlier session would have left it
    Player(int savedProgress) throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the activity starts.
        app.getSharedPreferences("Save", 0).edit().putInt("progress", savedProgress).commit();
        shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starts the class named by the launcher intent; setup takes it through create, start and
        // resume.
        controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        game = (GameActivity) controller.get();
    }

    static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    Scene scene() {
        return game.getScene();
    }

    Button button(int tag) {
        return (Button) scene().getChildByTag(tag);
    }

    // a tap at a point of the scene, sent to the activity in the view's pixels
    void tap(float x, float y) {
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        // Scene x maps linearly onto the view width, and y is flipped because scene y grows
        // upward. For example, (240, 400) with a visible area of 0..480 by 47.5..752.5 on a 320 by
        // 470 view lands at (160, 235) from the view's origin.
        float px = origin[0] + (x - game.left) / (game.right - game.left) * view.getWidth();
        float py = origin[1] + (game.top - y) / (game.top - game.bottom) * view.getHeight();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, px, py, 0));
        }
    }

    void tap(Button button) {
        tap(button.getX(), button.getY());
    }

    void tilt(float x, float y, float z) {
        Sensor accelerometer = sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Only listeners registered at this moment receive the event, so a tilt sent while paused
        // is lost.
        shadowOf(sensorManager()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, z}).build());
    }

    void back() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    void play(long millis) {
        // Runs every task that falls due while the looper clock moves forward by millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    <T> List<T> children(Class<T> type, int tag) {
        // Matches only direct children of the scene, in the scene's child order, and returns an
        // empty list when none match.
        List<T> found = new ArrayList<>();
        for (int i = 0; i < scene().getChildCount(); i++) {
            IEntity child = scene().getChildByIndex(i);
            if (child.getTag() == tag && type.isInstance(child)) {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    Ball ball(int tag) {
        // Throws IndexOutOfBoundsException when no child has this tag.
        return children(Ball.class, tag).get(0);
    }

    int progress() {
        // Returns 0 when no progress has been saved.
        return game.getSharedPreferences("Save", 0).getInt("progress", 0);
    }

    // the level label's text while it shows
    String levelText() {
        Text text = (Text) scene().getChildByTag(Tags.LEVEL_LABEL);
        return text.isVisible() ? text.getText().toString() : null;
    }

    Hole hole() {
        return (Hole) scene().getChildByTag(Tags.HOLE);
    }

    // sets the ball's body over the first hole; the engine moves the sprite on its next step
    void overHole(Ball ball) {
        ball.GetBody().setTransform(hole().getX() / 32, hole().getY() / 32, 0);
    }

    // rolls the balls over the first hole and lets the engine see them, again for those pushed off
    void pot(List<Ball> balls) {
        // Runs up to ten rounds of 20 ms. Each round puts every ball whose body is still active
        // back over the hole, and pot returns once none is active. After ten rounds it gives up
        // without failing.
        for (int tries = 0; tries < 10; tries++) {
            boolean rolling = false;
            for (Ball ball : balls) {
                if (ball.GetBody().isActive()) {
                    overHole(ball);
                    rolling = true;
                }
            }
            if (!rolling) {
                return;
            }
            play(20);
        }
    }

    void pot(Ball ball) {
        pot(List.of(ball));
    }
}
