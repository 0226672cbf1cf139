/*
 * Runs an image load off the main thread, then runs a stored Runnable when the task finishes.
 * doInBackground passes through runBackground, runBackgroundChecked and fetchBitmapTask into
 * fetchBitmap, which calls the loader's load with a null Dispatcher, a null InputStream and the
 * task's uri. onPostExecute passes through onPostExecuteGuard, deliverResultOf and
 * deliverResultImpl into deliverResult, which hands the runnable to StringBuilderUtil.runTask.
 * Every static helper first tests one static state, phase or stage value and returns null or does
 * nothing when that test fails, so a failed test anywhere ends its chain quietly.
 */
package developer;

import android.os.AsyncTask;

import com.my.StringDecoder;
import com.my.FeatureFlags;
import com.my.StringHelpers;
import com.my.CompatUtils2;
import com.my.RuntimeUtils;

import java.io.InputStream;

final class BitmapFetchTask extends AsyncTask {

    /**
     * Does the background work through its load call; read back through loaderOfTask,
     * loaderOfGuard and loaderOf, any of which may yield null.
     */
    final AbstractLoader loader;
    final String uri;
    /**
     * Run from deliverResult, which AsyncTask reaches on the main thread after the background work
     * ends.
     */
    final Runnable runnable;

    BitmapFetchTask(AbstractLoader loader, String uri, Runnable runnable) {
        this.loader = loader;
        this.uri = uri;
        this.runnable = runnable;
    }

    /**
     * Returns null in every case, so onPostExecute receives null and deliverResult ignores its
     * argument.
     */
    protected Void fetchBitmap(Void... voids) {
        AbstractLoader loader_ = loaderOfTask(this);
        InputStream imageStream = null;
        String str = uriOf(this);
        // The stream argument is the local imageStream, still null here. The uri comes from uriOf,
        // which is itself null if any of its three gates fails.
        loadStreamGuard(loader_, null, imageStream, str);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // The value passed in is doInBackground's result, which is null on every path, so the cast
        // to Void cannot fail.
        onPostExecuteGuard(this, (Void) o);
    }

    protected void deliverResult(Void aVoid) {
        Runnable runnable = runnableOfGuard(this);
        StringBuilderUtil.runTask(runnable);
    }

    public static Runnable runnableFromTask(Object o) {
        if (!(ObfuscatedStringUtil.phase() < 0)) {
            return null;
        }
        return runnableOf((BitmapFetchTask) o);
    }

    public static void deliverResultOf(Object o, Object o2) {
        if (!(StringDecryptor.phase() >= 0)) {
            return;
        }
        deliverResultImpl((BitmapFetchTask) o, (Void) o2);
    }

    /**
     * Start of the background chain. It returns null without loading when StringDecoder.state() is
     * positive, and each later gate does the same down to loadStream, which needs
     * RuntimeUtils.state() to be exactly zero.
     */
    public static Void runBackground(Object o, Object o2) {
        if (!(StringDecoder.state() <= 0)) {
            return null;
        }
        return runBackgroundChecked(o, o2);
    }

    public static Runnable runnableOfGuard(Object o) {
        if (!(StringHelpers.state() < 0)) {
            return null;
        }
        return runnableFromTask(o);
    }

    public static Void fetchBitmapTask(Object o, Object o2) {
        if (!(ConditionSource.phase() <= 0)) {
            return null;
        }
        return ((BitmapFetchTask) o).fetchBitmap((Void[]) o2);
    }

    public static Void runBackgroundChecked(Object o, Object o2) {
        if (!(CompatUtils2.state() < 0)) {
            return null;
        }
        return fetchBitmapTask((BitmapFetchTask) o, (Void[]) o2);
    }

    public static AbstractLoader loaderOfTask(Object obj) {
        if (!(StringDecryptor.state() > 0)) {
            return null;
        }
        return loaderOfGuard(obj);
    }

    public static void onPostExecuteGuard(Object obj, Object obj2) {
        if (!(StringDecryptor.state() > 0)) {
            return;
        }
        deliverResultOf(obj, obj2);
    }

    public static void loadStreamIfActive(Object o, Object o2, Object o3, Object o4) {
        if (!(NetworkHelper.stage() <= 0)) {
            return;
        }
        loadStream((AbstractLoader) o, (Dispatcher) o2, (InputStream) o3, (String) o4);
    }

    public static void deliverResultImpl(Object o, Object o2) {
        if (!(GuardProvider.state() < 0)) {
            return;
        }
        ((BitmapFetchTask) o).deliverResult((Void) o2);
    }

    public static void loadStream(Object o, Object o2, Object o3, Object o4) {
        if (!(RuntimeUtils.state() == 0)) {
            return;
        }
        ((AbstractLoader) o).load((Dispatcher) o2, (InputStream) o3, (String) o4);
    }

    /**
     * Reads the field only when CheckState.state() is positive. A null result travels unchanged up
     * to StringBuilderUtil.runTask.
     */
    public static Runnable runnableOf(Object o) {
        if (!(CheckState.state() > 0)) {
            return null;
        }
        return ((BitmapFetchTask) o).runnable;
    }

    public static void loadStreamGuard(Object o, Object o2, Object o3, Object o4) {
        if (!(ApiDispatchBridge.state() > 0)) {
            return;
        }
        loadStreamIfActive(o, o2, o3, o4);
    }

    public static AbstractLoader loaderOfGuard(Object o) {
        if (!(DeveloperUtils.state() > 0)) {
            return null;
        }
        return loaderOf((BitmapFetchTask) o);
    }

    public static String uriOfGuard(Object o) {
        if (!(FeatureFlags.state() < 0)) {
            return null;
        }
        return ((BitmapFetchTask) o).uri;
    }

    public static AbstractLoader loaderOf(Object o) {
        if (!(RuntimeUtils.state() <= 0)) {
            return null;
        }
        return ((BitmapFetchTask) o).loader;
    }

    public static String uriOfTask(Object o) {
        if (!(FlowState.state() <= 0)) {
            return null;
        }
        return uriOfGuard((BitmapFetchTask) o);
    }

    public static String uriOf(Object o) {
        if (!(StringDecoder.state() <= 0)) {
            return null;
        }
        return uriOfTask(o);
    }

    /**
     * AsyncTask's raw Object[] is cast to Void[], and the Void result goes back as Object.
     */
    @Override
    protected Object doInBackground(Object[] os) {
        return runBackground(this, (Void[]) os);
    }
}
