/*
 * A hole sprite that balls are tested against. GetMaxDistance gives the half-size of the square
 * around the hole that counts as inside, and it stays 0 until SetMaxDistance is called. A movable
 * hole gets a PhysicsHandler and, each frame, bounces between the activity's left, right, bottom
 * and top bounds.
 */
package com.daltevo.rollingball.objects;

import com.daltevo.rollingball.GameActivity;

import java.util.Random;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Hole extends Sprite {
    public Boolean isMovable = false;
    float maxDistance = 0;
    private PhysicsHandler mPhysicsHandler;
    private float velocity = 100;
    GameActivity activity;

    public Hole(float pX, float pY, ITextureRegion pTextureRegion,
                VertexBufferObjectManager pVertexBufferObjectManager, GameActivity activity) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity;
    }

    public Hole(float pX, float pY, ITextureRegion pTextureRegion,
                VertexBufferObjectManager pVertexBufferObjectManager,
                GameActivity activity, Boolean isMovable, float velocity) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.isMovable = isMovable;
        this.velocity = velocity;
        this.activity = activity;

        if (isMovable) {
            mPhysicsHandler = new PhysicsHandler(this);
            this.registerUpdateHandler(mPhysicsHandler);

            Random r = new Random();
            // Each axis picks its direction at random, so a hole starts on one of four diagonals
            // at about 1.41 times velocity, roughly 141 per second for 100.
            int signX = (r.nextBoolean() ? 1 : -1);
            int signY = (r.nextBoolean() ? 1 : -1);
            mPhysicsHandler.setVelocity(signX * velocity, signY * velocity);
        }
    }

    public void SetMaxDistance(float dist) {
        this.maxDistance = dist;
    }

    public float GetMaxDistance() {
        return maxDistance;
    }

    public void Destroy() {
        activity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                detachSelf();
                dispose();
            }
        });
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (isMovable) {
            // The code treats mX and mY as the centre and adds half the scaled size to reach the
            // edge. With width 64, scale 0.5 and left 0, x velocity turns positive once mX is 16
            // or less. Bottom acts as the lower y bound and top as the upper.
            if (mX <= this.getWidth() * this.getScaleX() * 0.5f + activity.left) {
                mPhysicsHandler.setVelocityX(velocity);
            } else if (mX + this.getWidth() * this.getScaleX() * 0.5f >= activity.right) {
                mPhysicsHandler.setVelocityX(-velocity);
            }
            if (mY <= this.getHeight() * this.getScaleY() * 0.5f + activity.bottom) {
                mPhysicsHandler.setVelocityY(velocity);
            } else if (mY + this.getHeight() * this.getScaleY() * 0.5f >= activity.top) {
                mPhysicsHandler.setVelocityY(-velocity);
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
