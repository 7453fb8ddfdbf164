// Stand-in for AndEngine's ScreenOrientation: the orientation the activity is held in.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
    /**
     * Only PORTRAIT_FIXED exists here. AndEngine also has landscape and sensor values.
     */
    PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    public final int mActivityInfoScreenOrientation;

    ScreenOrientation(int pActivityInfoScreenOrientation) {
        mActivityInfoScreenOrientation = pActivityInfoScreenOrientation;
    }
}
