/*
 * Publishes the result of an image load to waiting ImageViews and to an optional callback. run
 * takes the loader's bitmap and wraps it in a CachedBitmapDrawable for the uri. When there is no
 * bitmap, it logs and falls back to the placeholder, which it also puts into the shared
 * DrawableCache under the uri. It then removes the uri from one shared Hashtable, and for each
 * view in views whose entry in a second, view-keyed Hashtable equals the uri, it removes that
 * entry and sets the drawable on the view. Both tables and the DrawableCache come from
 * BitmapDecoder's static accessors. Every static helper reads a field or table only after one
 * static state, phase or stage test passes, and otherwise returns null, false or nothing.
 */
package developer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.my.StringDecoder;
import com.my.ObfuscatedHelpers;
import com.my.FeatureFlags;
import com.my.SystemHelper;
import com.my.CompatUtils;
import com.my.ForwardingHelpers;
import com.my.FileUtils;
import com.my.StringHelpers;
import com.my.CompatUtils2;
import com.my.RuntimeUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

final class ImageLoadRunnable implements Runnable {
    static {
        // Set once at class load, so isAssertionsEnabled yields true whenever its RuntimeUtils
        // gate passes.
        assertionsEnabled = true;
    }

    /**
     * Source of the bitmap: run reads its bitmap field through bitmapOfLoaderRef, bitmapOf and
     * bitmapOfLoader.
     */
    final AbstractLoader loader;
    final String uri;
    /**
     * Used instead of the loaded image when the loader has no bitmap. If it is null too, matched
     * views keep their current drawable.
     */
    final Drawable placeholder;
    /**
     * Optional listener; when null, both notifications in run are skipped.
     */
    final Callback callback;
    /**
     * When null, the callback is notified with a null view before the loop; otherwise only this
     * view triggers the callback inside the loop.
     */
    final ImageView imageView;
    /**
     * Candidate views; each one is updated only if the view-keyed table still holds this uri for
     * it.
     */
    final ArrayList views;
    // While true, run() skips its precondition check.
    static final boolean assertionsEnabled;

    ImageLoadRunnable(AbstractLoader loader, String uri, Drawable placeholder, Callback callback, ImageView imageView, ArrayList views) {
        this.loader = loader;
        this.uri = uri;
        this.placeholder = placeholder;
        this.callback = callback;
        this.imageView = imageView;
        this.views = views;
    }

    @Override
    public void run() {
        // The check is skipped when skipAssertion's chain reaches assertionsEnabled, which needs
        // StringDecoder.state() <= 0, NetworkHelper.state() > 0 and RuntimeUtils.state() <= 0.
        // Otherwise checkedValue must match expectedValue, or run throws before touching any view.
        if (!skipAssertion() && !StringHelpers.matches(ObfuscatedStringUtil.checkedValue(), ForwardingHelpers.expectedValue())) {
            throw new AssertionError();
        }
        // Null either when the loader has no bitmap or when a gate in the bitmap chain fails; both
        // cases take the placeholder path below.
        Bitmap bitmap = bitmapOfLoaderRef(loaderFromThis(this));
        Drawable resultDrawable;
        if (bitmap != null) {
            CachedBitmapDrawable cachedDrawable = new CachedBitmapDrawable(uriOf(this), resourcesOf(), bitmap);
            resultDrawable = cachedDrawable;
        } else {
            resultDrawable = null;
        }
        Drawable currentDrawable = resultDrawable;
        if (currentDrawable == null) {
            StringBuilder sb1 = new StringBuilder();
            StringBuilderUtil.append(sb1, CompatHelper2.fallbackMessagePrefix());
            StringBuilderUtil.append(sb1, uriOf(this));
            logDebug(StringBuilderUtil.asString(sb1), new Object[0]);
            currentDrawable = placeholderOf(this);
            // Despite its name, invokeCallback ends in DrawableCache.put(uri, placeholder), so
            // later lookups of this uri in that cache find the placeholder.
            invokeCallback(drawableCacheInstance(), uriOf(this), currentDrawable);
        }
        // Runs for both the bitmap and the placeholder outcome, before any view is touched.
        FeatureFlags.tableRemove(cache(), uriOf(this));
        Callback callback = callbackOf(this);
        if (callback != null) {
            if (imageViewFrom(this) == null) {
                // The callback gets the loader's bitmap, not the drawable, so it receives null
                // when the placeholder was used.
                CompatUtils2.notifyCallback(callback, null, bitmapOfLoaderRef(loaderFromThis(this)), uriOf(this), false);
            }
        }
        Iterator iterator = StringHelpers.iterator(viewsOfObj(this));
        int hit = 0;
        while (CompatUtils2.hasNext(iterator)) {
            ImageView view = (ImageView) CompatHelper2.next(iterator);
            // The value is the uri this view is recorded under; a different value fails the
            // stringEquals test, and the view is only logged.
            String key = (String) ObfuscatedHelpers.tableGet(cacheMapOf(), view);
            boolean matches = SystemHelper.stringEquals(uriOf(this), key);
            // The mismatch line is the prefix, the uri, a delimiter, the view's key, another
            // delimiter, and then the view appended through appendLog.
            if (!matches) {
                StringBuilder sb2 = new StringBuilder();
                StringBuilderUtil.append(sb2, CompatHelper2.mismatchMessagePrefix());
                StringBuilderUtil.append(sb2, uriOf(this));
                StringBuilderUtil.append(sb2, NetworkHelper.delimiter());
                StringBuilderUtil.append(sb2, key);
                StringBuilderUtil.append(sb2, NetworkHelper.delimiter());
                appendLog(sb2, view);
                logDebug(StringBuilderUtil.asString(sb2), new Object[0]);
            } else {
                hit++;
                // The entry is removed whether or not a drawable is set, so a view still counts as
                // a hit when currentDrawable is null.
                FeatureFlags.tableRemove(cacheMapOf(), view);
                if (currentDrawable != null) {
                    CompatUtils2.setImageDrawable(view, currentDrawable);
                }
                Callback cb = callbackOf(this);
                if (cb != null) {
                    // Compared by reference, so only the view given at construction gets the
                    // callback with itself as the view argument.
                    if (view == imageViewFrom(this)) {
                        CompatUtils2.notifyCallback(cb, view, bitmapOfLoaderRef(loaderFromThis(this)), uriOf(this), false);
                    }
                }
            }
        }
        StringBuilder sb3 = new StringBuilder();
        StringBuilderUtil.append(sb3, NetworkHelper.countPrefix());
        // hit counts matched views; for example, three views of which two map to the uri give a
        // logged count of 2.
        ObfuscatedHelpers.appendInt(sb3, hit);
        logDebug(StringBuilderUtil.asString(sb3), new Object[0]);
    }

    public static boolean isAssertionsEnabled() {
        if (RuntimeUtils.state() <= 0) {
            return assertionsEnabled;
        }
        return false;
    }

    public static AbstractLoader loaderOf(Object o) {
        if (!(StringBuilderUtil.state() <= 0)) {
            return null;
        }
        return ((ImageLoadRunnable) o).loader;
    }

    public static Hashtable cacheMapOf() {
        if (!(ObfuscatedStringUtil.state() > 0)) {
            return null;
        }
        return cacheMapField();
    }

    public static Hashtable cacheMapField() {
        if (!(FeatureFlags.phase() < 0)) {
            return null;
        }
        return cacheMapAccessor();
    }

    public static StringBuilder appendLog(Object sb, Object o) {
        if (!(StringDecryptor.state() >= 0)) {
            return null;
        }
        return FileUtils.appendObject(sb, o);
    }

    public static Resources resources() {
        if (!(CompatBridge.state() >= 0)) {
            return null;
        }
        return BitmapDecoder.resources;
    }

    public static Hashtable cacheMapAccessor() {
        if (!(CompatHelper2.state() <= 0)) {
            return null;
        }
        return BitmapDecoder.access$3300();
    }

    public static DrawableCache drawableCacheInstance() {
        if (!(SystemHelper.state() > 0)) {
            return null;
        }
        return drawableCacheOf();
    }

    public static Drawable placeholderOf(Object o) {
        if (!(CompatHelper2.state() < 0)) {
            return null;
        }
        return drawableOf(o);
    }

    public static ArrayList viewsField(Object o) {
        if (!(CompatHelper2.state() <= 0)) {
            return null;
        }
        return ((ImageLoadRunnable) o).views;
    }

    public static String uriField(Object o) {
        if (!(ObfuscatedHelpers.state() < 0)) {
            return null;
        }
        return ((ImageLoadRunnable) o).uri;
    }

    public static ImageView imageViewOfObj(Object o) {
        if (!(CompatUtils.phase() >= 0)) {
            return null;
        }
        return imageViewOf((ImageLoadRunnable) o);
    }

    public static Callback callbackField(Object o) {
        if (!(ObfuscatedStringUtil.state() >= 0)) {
            return null;
        }
        return ((ImageLoadRunnable) o).callback;
    }

    public static void logMessage(Object msg, Object args) {
        if (!(StringHelpers.state() < 0)) {
            return;
        }
        BitmapDecoder.log((String) msg, (Object[]) args);
    }

    public static AbstractLoader loaderOfRunnable(Object o) {
        if (!(RuntimeUtils.phase() < 0)) {
            return null;
        }
        return loaderOf((ImageLoadRunnable) o);
    }

    public static Drawable drawableOf(Object o) {
        if (!(ConditionSource.state() >= 0)) {
            return null;
        }
        return drawableField((ImageLoadRunnable) o);
    }

    public static Drawable drawableField(Object o) {
        if (!(ForwardingHelpers.state() <= 0)) {
            return null;
        }
        return ((ImageLoadRunnable) o).placeholder;
    }

    public static String uriFromObj(Object o) {
        if (!(DeveloperUtils.state() >= 0)) {
            return null;
        }
        return uriField((ImageLoadRunnable) o);
    }

    public static ArrayList viewsOf(Object o) {
        if (!(RuntimeUtils.stage() <= 0)) {
            return null;
        }
        return viewsField((ImageLoadRunnable) o);
    }

    public static ArrayList viewsOfObj(Object o) {
        if (!(ForwardingHelpers.state() < 0)) {
            return null;
        }
        return viewsOf(o);
    }

    public static void logDebug(Object msg, Object args) {
        if (!(ObfuscatedHelpers.state() < 0)) {
            return;
        }
        logDebugNow(msg, args);
    }

    /**
     * Chain of invokeCallbackOf and invokeCallbackImpl, which casts target to DrawableCache and
     * returns whatever its put returns.
     */
    public static Object invokeCallback(Object target, Object key, Object value) {
        if (!(BranchState.state() < 0)) {
            return null;
        }
        return invokeCallbackOf(target, key, value);
    }

    public static Object invokeCallbackOf(Object target, Object key, Object value) {
        if (!(NetworkHelper.state() >= 0)) {
            return null;
        }
        return invokeCallbackImpl((DrawableCache) target, key, value);
    }

    public static ImageView imageViewFrom(Object o) {
        if (!(StringHelpers.state() <= 0)) {
            return null;
        }
        return imageViewOfObj(o);
    }

    public static void logDebugNow(Object msg, Object args) {
        if (!(ObfuscatedHelpers.phase() >= 0)) {
            return;
        }
        logMessage((String) msg, (Object[]) args);
    }

    public static Bitmap bitmapOf(Object o) {
        if (!(CompatUtils2.state() <= 0)) {
            return null;
        }
        return bitmapOfLoader((AbstractLoader) o);
    }

    public static Bitmap bitmapOfLoaderRef(Object o) {
        if (!(NetworkHelper.phase() >= 0)) {
            return null;
        }
        return bitmapOf(o);
    }

    public static ImageView imageViewOf(Object o) {
        if (!(CompatUtils2.phase() >= 0)) {
            return null;
        }
        return ((ImageLoadRunnable) o).imageView;
    }

    public static Object invokeCallbackImpl(Object target, Object key, Object value) {
        if (!(CompatUtils.state() <= 0)) {
            return null;
        }
        return ((DrawableCache) target).put(key, value);
    }

    public static Hashtable cacheTableOf() {
        if (!(RuntimeUtils.stage() < 0)) {
            return null;
        }
        return cacheTableAccessor();
    }

    /**
     * Reaches BitmapDecoder.access$3200 through cacheTableOf and cacheTableAccessor; this is the
     * uri-keyed table that run removes from, while cacheMapOf reaches the view-keyed access$3300
     * table.
     */
    public static Hashtable cache() {
        if (!(ObfuscatedHelpers.state() <= 0)) {
            return null;
        }
        return cacheTableOf();
    }

    public static String uriOf(Object o) {
        if (!(ForwardingHelpers.state() <= 0)) {
            return null;
        }
        return uriFromObj(o);
    }

    public static Callback callbackOf(Object o) {
        if (!(RuntimeUtils.state() <= 0)) {
            return null;
        }
        return callbackFrom(o);
    }

    public static Callback callbackFrom(Object o) {
        if (!(DeveloperUtils.state() > 0)) {
            return null;
        }
        return callbackField((ImageLoadRunnable) o);
    }

    public static Bitmap bitmapOfLoader(Object o) {
        if (!(BranchState.state() < 0)) {
            return null;
        }
        return ((AbstractLoader) o).bitmap;
    }

    public static AbstractLoader loaderFromThis(Object o) {
        if (!(CompatUtils.state() <= 0)) {
            return null;
        }
        return loaderOfRunnable(o);
    }

    /**
     * Returns true only when its own gate, isDebugActive's gate and isAssertionsEnabled's gate all
     * pass, since assertionsEnabled is true.
     */
    public static boolean skipAssertion() {
        if (!(StringDecoder.state() <= 0)) {
            return false;
        }
        return isDebugActive();
    }

    public static Hashtable cacheTableAccessor() {
        if (!(FeatureFlags.state() < 0)) {
            return null;
        }
        return BitmapDecoder.access$3200();
    }

    public static boolean isDebugActive() {
        if (!(NetworkHelper.state() > 0)) {
            return false;
        }
        return isAssertionsEnabled();
    }

    public static DrawableCache drawableCacheAccessor() {
        if (!(ObfuscatedHelpers.state() < 0)) {
            return null;
        }
        return BitmapDecoder.access$3100();
    }

    /**
     * Part of the drawableCacheInstance chain that supplies the cache receiving the placeholder.
     */
    public static DrawableCache drawableCacheOf() {
        if (!(CompatUtils2.stage() >= 0)) {
            return null;
        }
        return drawableCacheAccessor();
    }

    /**
     * Passes through resourcesFallback and resources() to BitmapDecoder's static resources field.
     * It is null when any of the three gates fails, and that null goes straight into the
     * CachedBitmapDrawable constructor.
     */
    public static Resources resourcesOf() {
        if (!(CompatUtils2.phase() > 0)) {
            return null;
        }
        return resourcesFallback();
    }

    public static Resources resourcesFallback() {
        if (!(RuntimeUtils.phase() < 0)) {
            return null;
        }
        return resources();
    }
}
