/*
 * Holds one private DrawableCache built when the class loads and hands it out through guarded
 * getters that return null when their check fails; getDefault instead delegates to
 * SystemHelper.createInstance.
 */
package developer;

import android.graphics.drawable.Drawable;

import com.my.SystemHelper;

public final class DrawableCache extends MemoryCache<String, Drawable> {

    private DrawableCache() {
    }

    public static DrawableCache getInstance() {
        return NetworkHelper.checkNetworkState() >= 0 ? getCachedInstance() : null;
    }

    public static DrawableCache getCachedInstance() {
        return ObfuscatedStringUtil.getCacheLimit() > 0 ? instance : null;
    }

    public static DrawableCache getDefault() {
        return SystemHelper.createInstance();
    }

    private static DrawableCache instance = new DrawableCache();
}
