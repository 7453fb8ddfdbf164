// Stand-in for AndEngine's Entity: centre position, size, scale, tag, z-index, visibility, colour, children, handlers and modifiers; draws nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    protected float mX, mY;
    private final float mWidth, mHeight;
    private float mScaleX = 1, mScaleY = 1;
    private float mAlpha = 1;
    private int mColor = 0xFFFFFFFF;
    private int mTag;
    private int mZIndex;
    private boolean mVisible = true;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();

    // sets the fields directly: subclasses override the setters
    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    @Override
    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public void setColor(int pColor) {
        mColor = pColor;
    }

    @Override
    public int getTag() {
        return mTag;
    }

    public void setTag(int pTag) {
        mTag = pTag;
    }

    public void setZIndex(int pZIndex) {
        mZIndex = pZIndex;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void attachChild(Entity pEntity) {
        // Nothing checks for an existing parent, whereas AndEngine throws IllegalStateException; a
        // child attached twice stays in both child lists.
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public boolean detachSelf() {
        if (mParent == null) {
            return false;
        }
        mParent.mChildren.remove(this);
        mParent = null;
        return true;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public IEntity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    public IEntity getChildByTag(int pTag) {
        for (Entity child : mChildren) {
            if (child.mTag == pTag) {
                return child;
            }
        }
        return null;
    }

    // a stable sort: children with equal z-indices keep their order
    public void sortChildren(boolean pImmediate) {
        // pImmediate is ignored and the sort happens at once; AndEngine given false only marks the
        // sort as pending until the next draw.
        mChildren.sort((a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    // no vertex buffers to free: nothing is drawn
    public void dispose() {
    }

    public void onUpdate(float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    // modifiers, then handlers, then each child by index: children may change during the update
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (int i = 0; i < mEntityModifiers.size(); i++) {
            IEntityModifier modifier = mEntityModifiers.get(i);
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(i--);
            }
        }
        for (int i = 0; i < mUpdateHandlers.size(); i++) {
            mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
        }
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).onUpdate(pSecondsElapsed);
        }
    }
}
