// Stand-in for AndEngine's AccelerationData: the accelerometer's pull in the scene's axes, x right and y up.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
    private float mX, mY;

    // the sensor measures the push against gravity: the pull is its opposite
    public void setValues(float[] pValues) {
        mX = -pValues[0];
        mY = -pValues[1];
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
