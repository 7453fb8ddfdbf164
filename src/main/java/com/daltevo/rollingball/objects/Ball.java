/*
 * A sprite moved by a Box2D circle body that, each frame, checks itself against the level's holes
 * and reports to the game activity when it falls into one. SetBody must run first, since body is
 * null until then. The first hole hit lowers the ball count, fades the ball out and, by the ball's
 * tag, either fails or completes the level. isActive then keeps later frames from counting it
 * again.
 */
package com.daltevo.rollingball.objects;

import android.opengl.GLES20;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.daltevo.rollingball.GameActivity;
import com.daltevo.rollingball.utils.Tags;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Ball extends Sprite {
    Body body;
    FixtureDef ballFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
    Hole[] holes;
    Boolean isActive = true;
    GameActivity activity;

    public Ball(float pX, float pY, ITextureRegion pTextureRegion,
                VertexBufferObjectManager pVertexBufferObjectManager,
                Hole[] holes, GameActivity ga) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        activity = ga;
        this.holes = holes;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (Hole hole : holes) {
            if (isActive && isBallInHole(hole)) {
                if (getTag() == Tags.WHITE_BALL) {
                    activity.DecreaseBallsCount();
                    Hide(hole.isMovable);
                } else if (getTag() == Tags.BLUE_BALL) {
                    activity.DecreaseBallsCount();
                    Hide(hole.isMovable);
                    if (activity.GetBallsCount() > 0) {
                        activity.OnLevelFailed();
                    }
                } else if (getTag() == Tags.RED_BALL) {
                    activity.DecreaseBallsCount();
                    Hide(hole.isMovable);
                    // Red fails while other balls remain. With none left, an even level such as 4
                    // still takes the blue failure if a blue ball is visible in the scene, while
                    // odd levels complete at once.
                    if (activity.getCurrentLevel() % 2 == 0) {
                        if (activity.GetBallsCount() > 0) {
                            activity.OnLevelFailed();
                        } else {
                            IEntity iEntity = activity.getScene().getChildByTag(Tags.BLUE_BALL);
                            if (iEntity != null && iEntity.isVisible()) {
                                activity.OnLevelBlueFailed();
                            } else {
                                activity.OnLevelComplete();
                            }
                        }
                    } else {
                        if (activity.GetBallsCount() > 0) {
                            activity.OnLevelFailed();
                        } else {
                            activity.OnLevelComplete();
                        }
                    }
                }
                isActive = false;
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * This is a square test, not a circle: with max distance 10 and the hole at (100,100), a ball
     * at (108,108) counts even though it is about 11.3 away. A max distance of 0 needs an exact
     * match.
     */
    Boolean isBallInHole(Hole hole) {
        return Math.abs(this.getX() - hole.getX()) <= hole.GetMaxDistance()
                && Math.abs(this.getY() - hole.getY()) <= hole.GetMaxDistance();
    }

    public void Hide(Boolean immediate) {
        // The body stops colliding and moving while the sprite fades.
        body.setActive(false);
        this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Alpha fades from 1 to 0 over 0.1 seconds and only then is the sprite hidden, so
        // isVisible stays true during the fade.
        IEntityModifier iem = new AlphaModifier(0.1f, 1f, 0f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                Ball.this.setVisible(false);
            }
        });
        this.registerEntityModifier(iem);
    }

    public void Destroy() {
        isActive = false; // counts no more while it waits for the update thread
        activity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                activity.getPhysicsWorld().destroyBody(body);
                detachSelf();
                dispose();
            }
        });
    }

    public Body GetBody() {
        return this.body;
    }

    public void SetBody(float linearDamping) {
        PhysicsWorld pw = activity.getPhysicsWorld();
        // The circle is sized from the sprite, and the connector makes the sprite follow the
        // body's position and rotation.
        body = PhysicsFactory.createCircleBody(pw, this,
                BodyDef.BodyType.DynamicBody, ballFixtureDef);
        body.setLinearDamping(linearDamping);
        pw.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
    }
}
