// Stand-in for AndEngine's Camera: nothing is drawn, so nothing reads it; the crop policy holds the visible part.
package org.andengine.engine.camera;

public class Camera {
    public Camera(float pX, float pY, float pWidth, float pHeight) {
    }
}
