// Stand-in for AndEngine's BitmapTextureAtlas: a GL texture, which nothing draws here.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
    }

    /**
     * Does nothing here; AndEngine adds an empty source over this area.
     */
    public void addEmptyTextureAtlasSource(int pTextureX, int pTextureY, int pWidth, int pHeight) {
    }

    @Override
    public void load() {
    }
}
