// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region the size of the asset's image.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /**
     * Any path is accepted; AndEngine throws unless it is empty or ends in '/'.
     */
    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /**
     * The atlas and position are ignored, so there is no AndEngine bounds check against the atlas.
     */
    public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, AssetManager pAssetManager, String pAssetPath, int pTextureX, int pTextureY) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading " + sAssetBasePath + pAssetPath, e);
        }
        return new ITextureRegion() {
            @Override
            public float getWidth() {
                return options.outWidth;
            }

            @Override
            public float getHeight() {
                return options.outHeight;
            }
        };
    }
}
