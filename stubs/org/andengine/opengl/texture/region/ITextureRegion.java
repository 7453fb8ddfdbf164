// Stand-in for AndEngine's ITextureRegion: the size of an image in a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
