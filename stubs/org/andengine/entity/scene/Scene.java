// Stand-in for AndEngine's Scene: the root entity, its background and its touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final ArrayList<Sprite> mTouchAreas = new ArrayList<>();
    private SpriteBackground mBackground;

    public Scene() {
        super(0, 0, 0, 0);
    }

    public void setBackground(SpriteBackground pBackground) {
        mBackground = pBackground;
    }

    public void registerTouchArea(Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(Sprite pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    // the last registered area first; a handler may unregister areas meanwhile
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        ArrayList<Sprite> touchAreas = new ArrayList<>(mTouchAreas);
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            Sprite area = touchAreas.get(i);
            // Rotation is ignored here, whereas AndEngine tests the touch through the area's full
            // transformation, rotation included.
            float localX = (pSceneTouchEvent.getX() - area.getX()) / area.getScaleX() + area.getWidth() / 2;
            float localY = (pSceneTouchEvent.getY() - area.getY()) / area.getScaleY() + area.getHeight() / 2;
            if (localX >= 0 && localX <= area.getWidth() && localY >= 0 && localY <= area.getHeight()
                    && area.onAreaTouched(pSceneTouchEvent, localX, localY)) {
                return true;
            }
        }
        return false;
    }
}
