// Stand-in for AndEngine's CropResolutionPolicy: the part of the camera a surface shows, cropped to its aspect ratio.
package org.andengine.engine.options.resolutionpolicy;

public class CropResolutionPolicy {
    private final float mCameraWidth, mCameraHeight;
    private float mLeft, mRight, mBottom, mTop;

    public CropResolutionPolicy(float pCameraWidth, float pCameraHeight) {
        mCameraWidth = pCameraWidth;
        mCameraHeight = pCameraHeight;
    }

    // the camera fills the surface; what sticks out on the longer side is cut off equally
    public void onMeasure(int pSurfaceWidth, int pSurfaceHeight) {
        float scale = Math.max(pSurfaceWidth / mCameraWidth, pSurfaceHeight / mCameraHeight);
        float halfWidth = pSurfaceWidth / scale / 2, halfHeight = pSurfaceHeight / scale / 2;
        mLeft = mCameraWidth / 2 - halfWidth;
        mRight = mCameraWidth / 2 + halfWidth;
        mBottom = mCameraHeight / 2 - halfHeight;
        mTop = mCameraHeight / 2 + halfHeight;
    }

    public float getLeft() {
        return mLeft;
    }

    public float getRight() {
        return mRight;
    }

    public float getBottom() {
        return mBottom;
    }

    public float getTop() {
        return mTop;
    }
}
