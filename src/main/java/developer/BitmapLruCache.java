/*
 * Measures cache entries by bitmap memory. sizeOf hands each entry to SizeBridge.sizeOf.
 * sizeOfCall and sizeOfStatic reach bitmapByteCount only when their bridge level checks pass, and
 * return 0 otherwise.
 */
package developer;

import android.graphics.Bitmap;

import com.my.MessageBridge;
import com.my.ResultBridge;

public class BitmapLruCache extends BaseLruCache {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    public static int sizeOfStatic(Object instance, Object key, Object value) {
        return TextBridge.level() <= 0 ? ((BitmapLruCache) instance).bitmapByteCount((String) key, (Bitmap) value) : 0;
    }

    public static int sizeOfCall(Object instance, Object key, Object value) {
        return ResultBridge.level() < 0 ? sizeOfStatic((BitmapLruCache) instance, (String) key, (Bitmap) value) : 0;
    }

    /**
     * Bytes per row times row count: 400 row bytes by 300 rows gives 120000.
     */
    protected int bitmapByteCount(String key, Bitmap value) {
        return ResultBridge.rowBytes(value) * MessageBridge.height(value);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return SizeBridge.sizeOf(this, (String) key, (Bitmap) value);
    }
}
