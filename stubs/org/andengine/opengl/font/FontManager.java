// Stand-in for AndEngine's FontManager: there is no GL context to load font textures into.
package org.andengine.opengl.font;

public class FontManager {
}
