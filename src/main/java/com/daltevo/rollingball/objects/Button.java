/*
 * A sprite button whose text label is a separate Text entity attached straight to the scene, 5
 * units below the given position and scaled to 0.7. Alpha, visibility, z-order and entity
 * modifiers set on the button are passed on to the label so the two look and animate as one.
 */
package com.daltevo.rollingball.objects;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.WeakHashMap;

public class Button extends Sprite {
    float textScale = 0.7f;
    public Text label;
    // the label runs its own copy of each modifier: one modifier on two entities would run twice as fast
    WeakHashMap<IEntityModifier, IEntityModifier> labelModifiers = new WeakHashMap<>();

    public Button(Scene scene, float pX, float pY, ITextureRegion pTextureRegion, Font font, String text,
                  VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        label = new Text(pX, pY - 5, font, text, pVertexBufferObjectManager);
        label.setScale(textScale);
        scene.attachChild(label);
    }

    @Override
    public void setAlpha(float pAlpha) {
        label.setAlpha(pAlpha);
        super.setAlpha(pAlpha);
    }

    @Override
    public void setZIndex(int pZIndex) {
        // The label gets a z-index one above the button so it is drawn on top once the scene sorts
        // its children.
        label.setZIndex(pZIndex + 1);
        super.setZIndex(pZIndex);
    }

    @Override
    public void setVisible(boolean pVisible) {
        label.setVisible(pVisible);
        super.setVisible(pVisible);
    }

    @Override
    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        IEntityModifier labelModifier = pEntityModifier.deepCopy();
        // Keyed by the original modifier so unregisterEntityModifier can find and remove the
        // label's copy. Weak keys let an entry go once the original is no longer referenced.
        labelModifiers.put(pEntityModifier, labelModifier);
        label.registerEntityModifier(labelModifier);
        super.registerEntityModifier(pEntityModifier);
    }

    @Override
    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
        label.unregisterEntityModifier(labelModifiers.remove(pEntityModifier));
        return super.unregisterEntityModifier(pEntityModifier);
    }
}
