/*
 * Loads a bitmap either from an input stream, which is first copied into a cache file, or from a
 * file path given directly, then decodes it with the loader's stored context, key and target size
 * into the inherited bitmap field. Every field read, the decode and the delete go through chains
 * of static accessors, and each step returns null, 0 or false instead of the real value when its
 * guard call fails. The cache file is deleted when the copy or decode throws, and also afterwards
 * whenever a dispatcher is given that is not yet done.
 */
package developer;

import android.content.Context;
import android.graphics.Bitmap;

import com.my.CompatUtils;
import com.my.FeatureFlags;
import com.my.FileUtils;
import com.my.RuntimeUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

final class BitmapStreamLoader extends AbstractLoader {
    /**
     * Destination of the stream copy and the file removed on failure; used only through
     * getCachePath.
     */
    final String cachePath;
    final Context context;
    final String key;
    /**
     * Target size passed to the decoder; the accessor chains yield 0 instead whenever a guard
     * fails.
     */
    final int width;
    final int height;

    BitmapStreamLoader(String cachePath, Context context, String key, int width, int height) {
        this.cachePath = cachePath;
        this.context = context;
        this.key = key;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToFile(Dispatcher dispatcher, InputStream in, String filePath) {
        String streamPath = filePath;
        try {
            // An AssertionError is not an Exception, so it skips the catch below and leaves the
            // method, though the finally block still runs.
            if (!isAssertionsOn() && in != null && filePath != null) {
				throw new AssertionError();
			}
            // Returning here still runs the finally block, so a non-null, unfinished dispatcher
            // gets the cache file deleted even though nothing was written.
            if (in == null && filePath == null) {
                return;
            }
            String cachedPath = getCachePath(this);
            if (in != null) {
                // Copy the stream into the cache file and decode from there
                BufferedInputStream bufferedStream = new BufferedInputStream(in, 8192);
                BufferedOutputStream bufferedOutput = new BufferedOutputStream(new FileOutputStream(getCachePath(this)), 8192);
                try {
                    CompatHelper2.copy(bufferedStream, bufferedOutput);
                } finally {
                    // The output is closed before decoding so its buffered bytes reach the file
                    // first, and on a failed copy too; the input stream is left open here.
                    AppUtils.close(bufferedOutput);
                }
                // From here the decode reads the copied cache file instead of the filePath
                // argument, so a stream takes priority over a path.
                streamPath = cachedPath;
            }
            // The bitmap field is assigned even when a guard in the decode chain fails, so a
            // previous bitmap is replaced by null in that case.
            this.bitmap = decodeBitmap(getContextSafe(this), getKeyChecked(this), streamPath, readWidth(this), getHeightChecked(this));
        } catch (Exception e) {
            // Drops a partial or undecodable cache file; the finally block may then try to delete
            // the same file again.
            deleteFile(new File(getCachePath(this)));
        } finally {
            // Remove the cache file unless the dispatcher has already finished
            if (dispatcher != null && !StringCrypto.isDone(dispatcher)) {
                deleteFile(new File(getCachePath(this)));
            }
        }
    }

    // Guarded accessors; each returns a default value when its guard check fails.
    public static boolean isAssertionsOn() { return CompatHelper.check() > 0 ? assertionsEnabled() : false; }
    public static boolean assertionsEnabled() { return CompatUtils.check() <= 0 ? readAssertionsFlag() : false; }
    public static boolean readAssertionsFlag() { return RuntimeUtils.check() == 0 ? ASSERTIONS_ENABLED : false; }
    /**
     * Since the flag is constant true, readAssertionsFlag returns true exactly when
     * RuntimeUtils.check() is zero.
     */
    private static final boolean ASSERTIONS_ENABLED = true;
    public static Context getContextSafe(Object input) { return RuntimeUtils.check() == 0 ? getContextChecked(input) : null; }
    public static Context getContextChecked(Object input) { return StringDecoder.check() < 0 ? contextOf((BitmapStreamLoader) input) : null; }
    public static Context contextOf(Object input) { return FeatureFlags.check() <= 0 ? ((BitmapStreamLoader) input).context : null; }
    public static int getWidth(Object input) { return CompatHelper2.check() < 0 ? ((BitmapStreamLoader) input).width : 0; }
    public static int getHeight(Object input) { return CompatHelper2.check() < 0 ? ((BitmapStreamLoader) input).height : 0; }
    /**
     * When the guard fails nothing is deleted and false is returned; writeToFile ignores the
     * result.
     */
    public static boolean deleteFile(Object input) { return ApiDispatchBridge.check() > 0 ? FileUtils.delete(input) : false; }
    /**
     * Width is read through readWidth, getWidthChecked and getWidth, so three guards must all pass
     * or the decoder gets a width of 0.
     */
    public static int readWidth(Object input) { return StringCrypto.check() <= 0 ? getWidthChecked(input) : 0; }
    public static int getHeightChecked(Object input) { return RuntimeUtils.check() == 0 ? heightChecked(input) : 0; }
    public static int getWidthChecked(Object input) { return StringDecoder.check() <= 0 ? getWidth((BitmapStreamLoader) input) : 0; }
    public static int heightChecked(Object input) { return Helpers.check() <= 0 ? getHeight((BitmapStreamLoader) input) : 0; }
    public static String getKey(Object input) { return StringDecoder.check() < 0 ? readKey((BitmapStreamLoader) input) : null; }
    /**
     * Guarded twice before the field is read, so a failing check in either CompatHelper or
     * StringDecryptor makes the path null.
     */
    public static String getCachePath(Object input) { return CompatHelper.check() > 0 ? cachePathOf(input) : null; }
    public static String cachePathOf(Object input) { return StringDecryptor.checkCachePath() > 0 ? readCachePath((BitmapStreamLoader) input) : null; }
    public static String readCachePath(Object input) { return AppUtils.check() <= 0 ? ((BitmapStreamLoader) input).cachePath : null; }
    public static String getKeyChecked(Object input) { return GuardedApiBridge.check() <= 0 ? getKey(input) : null; }
    public static String readKey(Object input) { return StringDecryptor.check() >= 0 ? ((BitmapStreamLoader) input).key : null; }
    public static Bitmap decodeFromFile(Object context, Object key, Object filePath, int width, int height) { return RuntimeUtils.checkSecondary() < 0 ? decodeInternal((Context) context, (String) key, (String) filePath, width, height) : null; }
    public static Bitmap decodeInternal(Object context, Object key, Object filePath, int width, int height) { return StringDecoder.checkDecode() <= 0 ? BitmapDecoder.decode((Context) context, (String) key, (String) filePath, width, height) : null; }
    /**
     * Decoding passes through decodeBitmap, decodeFromFile and decodeInternal to
     * BitmapDecoder.decode, with the Object arguments cast back to Context and String on the way;
     * any failing guard returns null.
     */
    public static Bitmap decodeBitmap(Object context, Object key, Object filePath, int width, int height) { return CompatBridge.check() > 0 ? decodeFromFile(context, key, filePath, width, height) : null; }

}
