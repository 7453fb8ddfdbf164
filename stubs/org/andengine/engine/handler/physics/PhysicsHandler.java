// Stand-in for AndEngine's PhysicsHandler: moves its entity by its velocity on each update.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsHandler implements IUpdateHandler {
    private final Entity mEntity;
    private float mVelocityX, mVelocityY;

    public PhysicsHandler(Entity pEntity) {
        mEntity = pEntity;
    }

    public void setVelocity(float pVelocityX, float pVelocityY) {
        mVelocityX = pVelocityX;
        mVelocityY = pVelocityY;
    }

    public void setVelocityX(float pVelocityX) {
        mVelocityX = pVelocityX;
    }

    public void setVelocityY(float pVelocityY) {
        mVelocityY = pVelocityY;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        // Applies velocity only, whereas AndEngine's PhysicsHandler also applies acceleration and
        // angular velocity.
        mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
    }
}
