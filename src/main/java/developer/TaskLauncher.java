/*
 * Dispatcher that reports itself not ready and accepts a key only when it matches
 * AppUtils.appKey(). For each launch it runs a new FallbackLoadTask carrying the request. The
 * static helpers pass a task to BitmapDecoder.release when both of their gates pass.
 */
package developer;

import android.content.Context;
import android.os.AsyncTask;

import com.my.CompatUtils2;

public class TaskLauncher implements Dispatcher {

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean accepts(String key) {
        return ObfuscatedHelpers.matches(key, AppUtils.appKey());
    }

    @Override
    public void launch(Context context, String key, String name,
                       Callback callback, Runnable runnable) {
        // A fresh task is built on every call, because an AsyncTask instance can be executed only
        // once.
        FallbackLoadTask task = new FallbackLoadTask(this, context, key,
                callback, runnable);
        CompatBridge.execute(task);
    }

    public static void cancelTask(Object fallback) { if (StateChecks.probe() <= 0) BitmapDecoder.release((AsyncTask)fallback); }

    /**
     * Releases the task only when CompatUtils2.probe() > 0 and then StateChecks.probe() <= 0.
     */
    public static void cancelIfRunning(Object fallback) { if (CompatUtils2.probe() > 0) cancelTask((AsyncTask)fallback); }
}
