// Stand-in for AndEngine's Font: a typeface at a size, with its real line height; draws nothing.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
    private final float mLineHeight;

    Font(Typeface pTypeface, float pSize, boolean pAntiAlias) {
        Paint paint = new Paint();
        paint.setTypeface(pTypeface);
        paint.setTextSize(pSize);
        paint.setAntiAlias(pAntiAlias);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        mLineHeight = (float) Math.ceil(Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent));
    }

    // glyphs go to a texture only to be drawn
    public void load() {
    }

    public float getLineHeight() {
        return mLineHeight;
    }
}
