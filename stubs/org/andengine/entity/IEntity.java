// Stand-in for AndEngine's IEntity: what the game and the modifiers ask of any entity.
package org.andengine.entity;

public interface IEntity {
    int getTag();

    boolean isVisible();

    void setVisible(boolean pVisible);

    void setAlpha(float pAlpha);
}
