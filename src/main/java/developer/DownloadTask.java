/*
 * Background task that opens a stream for a target built from its stored url and hands it with two
 * callbacks to a download runner, then runs a completion runnable on the main thread.
 * doInBackground reaches downloadFile through doInBackgroundImpl, downloadFileGuarded and
 * downloadFileChecked. onPostExecute reaches onDownloadComplete through postResult,
 * postResultGuarded and invokePost. Each static accessor reads one field only when its guard call
 * meets its comparison and returns null otherwise, so any link can null the value or skip the
 * call. The five fields are set once in the constructor.
 */
package developer;

import android.content.Context;
import android.os.AsyncTask;

import com.my.FeatureFlags;
import com.my.SystemHelper;
import com.my.StringHelpers;
import com.my.CompatUtils2;
import com.my.RuntimeUtils;

import java.io.InputStream;

class DownloadTask extends AsyncTask<Void, Void, Void> {
    final DownloadCallback downloadCallback;
    final String url;
    final Context context;
    final Callback callback;
    final Runnable onComplete;

    DownloadTask(DownloadCallback downloadCallback, String url, Context context, Callback callback, Runnable onComplete) {
        this.downloadCallback = downloadCallback;
        this.url = url;
        this.context = context;
        this.callback = callback;
        this.onComplete = onComplete;
    }

    /**
     * Three checks stand before the field: compat2Check must be negative, compatGuard positive,
     * then bridgeCheck negative inside downloadCallbackValue.
     */
    public static DownloadCallback downloadCallbackOf(Object target) {
        return CompatHelper2.compat2Check() < 0 ? downloadCallbackField(target) : null;
    }

    public static DownloadCallback downloadCallbackField(Object target) {
        return CompatUtils2.compatGuard() > 0 ? downloadCallbackValue((DownloadTask) target) : null;
    }

    public static Callback callbackOf(Object target) {
        return SystemHelper.systemCheck() < 0 ? callbackField((DownloadTask) target) : null;
    }

    public static Context contextOf(Object target) {
        return CompatUtils2.compatCheck() < 0 ? contextField((DownloadTask) target) : null;
    }

    /**
     * Runs on the main thread via onPostExecute; unless flagGuard is negative, onDownloadComplete
     * is not reached and the completion runnable does not run.
     */
    public static void postResult(Object target, Object result) {
        if (FeatureFlags.flagGuard() < 0) {
            postResultGuarded(target, result);
        }
    }

    public static Callback callbackField(Object target) {
        return CompatHelper.helperCheck() >= 0 ? ((DownloadTask) target).callback : null;
    }

    public static Runnable runnableOf(Object target) {
        return CompatUtils2.compatGuardA() >= 0 ? runnableGuarded(target) : null;
    }

    public static Runnable runnableGuarded(Object target) {
        return CompatUtils2.compatCheck() < 0 ? runnableField((DownloadTask) target) : null;
    }

    public static Runnable runnableField(Object target) {
        return NetworkHelper.networkGuard() > 0 ? ((DownloadTask) target).onComplete : null;
    }

    public static String urlOrNull(Object target) {
        return Helpers.helpersGuard() < 0 ? readUrl((DownloadTask) target) : null;
    }

    public static DownloadCallback downloadCallbackValue(Object target) {
        return GuardedApiBridge.bridgeCheck() < 0 ? ((DownloadTask) target).downloadCallback : null;
    }

    public static String readUrl(Object target) {
        return CompatHelper2.compat2Check() < 0 ? ((DownloadTask) target).url : null;
    }

    public static String urlFromGuard(Object target) {
        return ObfuscatedHelpers.helpersCheck() <= 0 ? urlOrNull(target) : null;
    }

    public static Context contextFromGuard(Object target) {
        return StringHelpers.stringHelperCheck() < 0 ? contextOf(target) : null;
    }

    public static Context contextField(Object target) {
        return CompatHelper.helperCheck() >= 0 ? ((DownloadTask) target).context : null;
    }

    public static void postResultGuarded(Object target, Object result) {
        if (ObfuscatedHelpers.helpersGuardA() < 0) {
            invokePost((DownloadTask) target, (Void) result);
        }
    }

    public static void invokePost(Object target, Object result) {
        if (StringCrypto.cryptoGuard() < 0) {
            ((DownloadTask) target).onDownloadComplete((Void) result);
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return doInBackgroundImpl(this, voids);
    }

    @Override
    protected void onPostExecute(Void result) {
        postResult(this, result);
    }

    /**
     * The result is null on every path, since downloadFile returns null and each failed guard also
     * yields null, so the return value says nothing about success.
     */
    public static Void doInBackgroundImpl(Object target, Object voids) {
        return RuntimeUtils.runtimeGuard() <= 0 ? downloadFileGuarded(target, voids) : null;
    }

    public static Void downloadFileGuarded(Object target, Object voids) {
        return Helpers.helpersGuard() < 0 ? downloadFileChecked((DownloadTask) target, (Void[]) voids) : null;
    }

    public static Void downloadFileChecked(Object target, Object voids) {
        return ApiDispatchBridge.bridgeGuard() >= 0 ? ((DownloadTask) target).downloadFile((Void[]) voids) : null;
    }

    /**
     * The stored url and two further strings go to buildTarget; the stored context goes through
     * bridgeContext; the opened stream goes with both callbacks to runDownload. A failed guard
     * passes null on in place of the value.
     */
    protected Void downloadFile(Void... voids) {
        try {
            String urlFromGuard = urlFromGuard(this);
            String stringUtilArg = ObfuscatedStringUtil.stringUtilArg();
            String compatArg = CompatBridge.compatBridgeArg();
            String targetUrl = SystemHelper.buildTarget(urlFromGuard, stringUtilArg, compatArg);
            Context contextFromGuard = contextFromGuard(this);
            Context localContext = GuardedApiBridge.bridgeContext(contextFromGuard);
            InputStream inputStream = RuntimeUtils.openStream(localContext, targetUrl);
            Callback guarded = callbackGuarded(this);
            DownloadCallback downloadCallbackOf = downloadCallbackOf(this);
            RuntimeUtils.runDownload(guarded, downloadCallbackOf, inputStream, null);
        } catch (Throwable th) {
            GuardedApiBridge.reportError(th);
        }
        return null;
    }

    public static Callback callbackGuarded(Object target) {
        return FeatureFlags.flagGuard() < 0 ? callbackOf(target) : null;
    }

    /**
     * onComplete is read only if compatGuardA is non-negative, compatCheck negative and
     * networkGuard positive; otherwise null is handed to runRunnable.
     */
    protected void onDownloadComplete(Void result) {
        Runnable runnableOf = runnableOf(this);
        ObfuscatedHelpers.runRunnable(runnableOf);
    }
}
