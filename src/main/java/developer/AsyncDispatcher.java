/*
 * Runs work as a ResourceLoadTask submitted through SystemHelper.executeTask, reports that it
 * cannot be cancelled, and decides whether it handles a text by matching it against a key filter
 * built from the default runtime config.
 */
package developer;

import android.content.Context;
import android.os.AsyncTask;

import com.my.RuntimeUtils;
import com.my.SystemHelper;

public class AsyncDispatcher implements Dispatcher {

    public static void cancelTask(Object receiver) {
        if (CompatBridge.getEta() > 0) {
            BitmapDecoder.cancel((AsyncTask) receiver);
        }
    }

    @Override
    public boolean accepts(String texts) {
        return ObfuscatedHelpers.matchesKey(texts, CompatHelper.getKeyFilter(RuntimeUtils.getDefaultConfig()));
    }

    /**
     * Two guards in sequence: DeveloperUtils.getLimit() must be non-negative and then
     * CompatBridge.getEta() positive before BitmapDecoder.cancel runs; otherwise nothing happens.
     */
    public static void cancelIfPossible(Object receiver) {
        if (DeveloperUtils.getLimit() >= 0) {
            cancelTask((AsyncTask) receiver);
        }
    }

    @Override
    public boolean canCancel() {
        return false;
    }

    @Override
    public void execute(Context textAsset, String proxy, String imageView, Callback callback, Runnable popText) {
        SystemHelper.executeTask(new ResourceLoadTask(this, textAsset, proxy, callback, popText));
    }
}
