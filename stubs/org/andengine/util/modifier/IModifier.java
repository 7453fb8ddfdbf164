// Stand-in for AndEngine's IModifier: changes an item over time until it is finished.
package org.andengine.util.modifier;

public interface IModifier<T> {
    void onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();
}
