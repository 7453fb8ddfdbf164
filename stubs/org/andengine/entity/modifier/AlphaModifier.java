// Stand-in for AndEngine's AlphaModifier: changes alpha over its duration, then tells its listener, if any.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier implements IEntityModifier {
    private final float mDuration, mFromAlpha, mToAlpha;
    private final IEntityModifierListener mListener;
    private float mSecondsElapsed;
    private boolean mStarted, mFinished;

    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEntityModifierListener pListener) {
        mDuration = pDuration;
        mFromAlpha = pFromAlpha;
        mToAlpha = pToAlpha;
        mListener = pListener;
    }

    @Override
    public void onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return;
        }
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.onModifierStarted(this, pItem);
            }
        }
        mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
        pItem.setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * mSecondsElapsed / mDuration);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            if (mListener != null) {
                mListener.onModifierFinished(this, pItem);
            }
        }
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    // a fresh copy with no listener
    @Override
    public IEntityModifier deepCopy() {
        return new AlphaModifier(mDuration, mFromAlpha, mToAlpha, null);
    }
}
