/*
 * Background task that turns a file URI string into a File, prepares it with
 * FeatureFlags.prepareFile, and passes it with the callback and loader to RuntimeUtils.execute,
 * then runs the stored runnable on completion. Every field read and each hop out of doInBackground
 * or onPostExecute goes through a chain of static guards. When a guard's check fails, its chain
 * yields null or does nothing, so downloadInBackground or runCompletion is skipped. Any Throwable
 * in the background step is handed to GuardedApiBridge.handleError, and the task still returns
 * null.
 */
package developer;

import android.os.AsyncTask;

import com.my.CompatUtils;
import com.my.FeatureFlags;
import com.my.ForwardingHelpers;
import com.my.RuntimeUtils;
import com.my.VersionGuard;

import java.io.File;
import java.net.URI;

class FileDownloadTask extends AsyncTask<Void, Void, Void> {

  /**
   * Set once in the constructor and read back only through the static accessors below.
   */
  final Callback callback;
  final String uri;
  final RemoteLoader loader;
  final Runnable runnable;

  FileDownloadTask(RemoteLoader loader, Callback callback, String uri, Runnable runnable) {
    this.loader = loader;
      this.callback = callback;
      this.uri = uri;
      this.runnable = runnable;
  }

  @Override protected Void doInBackground(Void... v) {
    return runBackground(this, v);
  }

  protected Void downloadInBackground(Void... v) {
    try {
      // new File(URI) needs an absolute file-scheme URI. For example, file:/data/x.png works,
      // while an http URL, or a null string from a failed guard, throws and lands in the catch.
      RuntimeUtils.execute(getCallback(this), getLoaderChecked(this), null, FeatureFlags.prepareFile(new File(new URI(getUriString(this)))));
    } catch (Throwable t) {
      // The error is not rethrown, so doInBackground returns normally and onPostExecute still runs
      // with null.
      GuardedApiBridge.handleError(t);
    }
    return null;
  }

    // Guarded accessors: each returns null when its check fails.
    public static String getUriString(Object o) {
        return ForwardingHelpers.compareState() < 0 ? getUriChecked(o) : null;
    }

    public static String getUriChecked(Object o) {
        return StringDecoder.checkMode() >= 0 ? getUriField((FileDownloadTask) o) : null;
    }

    public static String getUriField(Object o) {
        return CompatUtils.isEnabled() < 0 ? ((FileDownloadTask) o).uri : null;
    }

    public static RemoteLoader getLoaderChecked(Object o) {
        return StringCrypto.checkKey() < 0 ? getLoaderUnchecked(o) : null;
    }

    public static RemoteLoader getLoaderUnchecked(Object o) {
        return RuntimeUtils.isRunning() <= 0 ? getLoaderField((FileDownloadTask) o) : null;
    }

    public static RemoteLoader getLoaderField(Object o) {
        return StringCrypto.checkKey() <= 0 ? ((FileDownloadTask) o).loader : null;
    }

    public static Callback getCallback(Object o) {
        return ForwardingHelpers.compareState() <= 0 ? getCallbackChecked(o) : null;
    }

    public static Callback getCallbackChecked(Object o) {
        return StringDecryptor.checkDecrypt() >= 0 ? getCallbackField((FileDownloadTask) o) : null;
    }

    public static Callback getCallbackField(Object o) {
        return GuardedApiBridge.checkGuard() < 0 ? ((FileDownloadTask) o).callback : null;
    }

    /**
     * Three guards must pass in order before any download happens: isFeatureEnabled negative,
     * checkFlag at or below zero, and checkCompat positive. If any one fails, the result is null.
     */
    public static Void runBackground(Object o, Object o1) {
        return FeatureFlags.isFeatureEnabled() < 0 ? doInBackgroundChecked(o, o1) : null;
    }

    public static Void doInBackgroundChecked(Object o, Object o1) {
        return StringDecoder.checkFlag() <= 0 ? invokeDownload((FileDownloadTask) o, (Void[]) o1) : null;
    }

    public static Void invokeDownload(Object o, Object o1) {
        return CompatHelper.checkCompat() > 0 ? ((FileDownloadTask) o).downloadInBackground((Void[]) o1) : null;
    }

  /**
   * AsyncTask calls this on the main thread after doInBackground, and the guard chain decides
   * whether runCompletion is reached.
   */
  @Override protected void onPostExecute(Void v) {
  postResultChecked(this, v);
  }

    public static void postResultChecked(Object o, Object o1) {
        if (ApiDispatchBridge.checkApi() > 0) {
            postResult(o, o1);
        }
    }

    public static void postResult(Object o, Object o1) {
        if (VersionGuard.checkVersion() >= 0) {
            invokeCompletion((FileDownloadTask) o, (Void) o1);
        }
    }

    public static void invokeCompletion(Object o, Object o1) {
        if (ApiDispatchBridge.checkApi() >= 0) {
            ((FileDownloadTask) o).runCompletion((Void) o1);
        }
    }

  protected void runCompletion(Void v) {
    // getRunnableSafe can yield null, and that null is passed to runTask unchanged.
    ObfuscatedHelpers.runTask(getRunnableSafe(this));
  }

    public static Runnable getRunnableSafe(Object o) {
        return ForwardingHelpers.compareState() <= 0 ? getRunnableChecked(o) : null;
    }

    public static Runnable getRunnableChecked(Object o) {
        return Helpers.checkRemaining() <= 0 ? getRunnable((FileDownloadTask) o) : null;
    }

    public static Runnable getRunnable(Object o) {
        return developer.ObfuscatedHelpers.checkSize() <= 0 ? ((FileDownloadTask) o).runnable : null;
    }
}
