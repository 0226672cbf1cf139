/*
 * Background job that loads one asset and hands it to RuntimeUtils.dispatchLoad. It opens an asset
 * stream from the stored context's assets, using the key after it has been resolved. It passes
 * that stream, the callback and the launcher to RuntimeUtils.dispatchLoad, then runs the stored
 * runnable on the main thread from onPostExecute. Both AsyncTask overrides enter through chains of
 * static helpers. Each helper proceeds, or returns its field, only when its helper check passes,
 * and otherwise yields null or does nothing.
 */
package developer;

import android.content.Context;
import android.os.AsyncTask;

import com.my.StringDecoder;
import com.my.SystemHelper;
import com.my.StringHelpers;
import com.my.RuntimeUtils;

import java.io.InputStream;

class FallbackLoadTask extends AsyncTask {

   /**
    * All inputs are final and set once by the constructor, so a task carries one fixed request.
    */
   final Context context;
   final String key;
   final Callback callback;
   final Runnable runnable;
   final TaskLauncher launcher;

   FallbackLoadTask(TaskLauncher launcher, Context context, String key, Callback callback, Runnable runnable) {
      super();
      this.launcher = launcher;
      this.context = context;
      this.key = key;
      this.callback = callback;
      this.runnable = runnable;
   }

   protected Void loadInBackground(Void... params) {
      // Any Throwable from opening or dispatching is logged and swallowed, so this method returns
      // null normally even when loading fails.
      try {
         InputStream stream = DeveloperUtils.openStream(Helpers.assetsOf(contextFor(this)),
                 ObfuscatedHelpers.resolve(keyFor(this)));
         // The stream is passed on with a null fourth argument and is not closed in this method.
         RuntimeUtils.dispatchLoad(callbackFor(this), launcherOf(this), stream, null);
      } catch (Throwable ex) {
         GuardedApiBridge.logError(ex);
      }
      return null;
   }

   /**
    * Runs the stored runnable through runSafely. This happens only when postResult,
    * deliverIfLoaded and deliverLoaded all pass their gates (DeveloperUtils.probe() >= 0,
    * Helpers.probe() < 0, SystemHelper.check() > 0).
    */
   protected void onLoaded(Void result) {
      ObfuscatedHelpers.runSafely(
              runnableFor(this));
   }

   public static void postResult(Object task, Object result) { if (DeveloperUtils.probe() >= 0) deliverIfLoaded(task, result); }

   public static void deliverIfLoaded(Object task, Object result) { if (Helpers.probe() < 0) deliverLoaded((FallbackLoadTask)task, (Void)result); }

   public static void deliverLoaded(Object task, Object result) { if (SystemHelper.check() > 0) ((FallbackLoadTask)task).onLoaded((Void)result); }

   public static Context contextField(Object task) { return SystemHelper.check() > 0 ? ((FallbackLoadTask)task).context : null; }

   public static Context contextFor(Object task) { return StringDecryptor.check() > 0 ? contextOf(task) : null; }

   /**
    * The context chain is contextFor, then contextOf, then contextField. A failed gate anywhere
    * yields null, which then reaches Helpers.assetsOf.
    */
   public static Context contextOf(Object task) { return StateChecks.verify() >= 0 ? contextField((FallbackLoadTask)task) : null; }

   /**
    * The load chain is doBackground, then runLoadChecked, then runLoad, and ends at
    * loadInBackground. If any of the three gates fails, the task returns null without opening an
    * asset.
    */
   public static Void runLoadChecked(Object task, Object params) { return StringCrypto.probe() > 0 ? runLoad((FallbackLoadTask)task, (Void[])params) : null; }

   public static Void runLoad(Object task, Object params) { return CompatHelper2.check() < 0 ? ((FallbackLoadTask)task).loadInBackground((Void[])params) : null; }

   public static Callback callbackOf(Object task) { return DeveloperUtils.check() > 0 ? callbackField((FallbackLoadTask)task) : null; }

   public static Callback callbackFor(Object task) { return CompatHelper.check() > 0 ? callbackOf(task) : null; }

   public static String keyFor(Object task) { return StringHelpers.check() < 0 ? keyChecked(task) : null; }

   public static String keyChecked(Object task) { return StringDecryptor.probe() >= 0 ? keyField((FallbackLoadTask)task) : null; }

   /**
    * launcherOf, launcherFor and launcherField return the owning TaskLauncher only when
    * StateChecks.probe() < 0 and NetworkHelper.inspect() <= 0.
    */
   public static TaskLauncher launcherOf(Object task) { return StateChecks.probe() < 0 ? launcherFor(task) : null; }

   public static TaskLauncher launcherField(Object task) { return StateChecks.probe() <= 0 ? ((FallbackLoadTask)task).launcher : null; }

   public static TaskLauncher launcherFor(Object task) { return NetworkHelper.inspect() <= 0 ? launcherField((FallbackLoadTask)task) : null; }

   public static Callback callbackField(Object task) { return GuardedApiBridge.check() < 0 ? ((FallbackLoadTask)task).callback : null; }

   public static Runnable runnableFor(Object task) { return ApiDispatchBridge.check() >= 0 ? runnableOf(task) : null; }

   public static String keyField(Object task) { return NetworkHelper.verify() > 0 ? ((FallbackLoadTask)task).key : null; }

   public static Runnable runnableField(Object task) { return ApiDispatchBridge.check() >= 0 ? ((FallbackLoadTask)task).runnable : null; }

   public static Runnable runnableOf(Object task) { return StringCrypto.probe() > 0 ? runnableField((FallbackLoadTask)task) : null; }

   public static Void doBackground(Object task, Object params) { return StringDecoder.check() < 0 ? runLoadChecked(task, params) : null; }

   /**
    * AsyncTask calls this on a worker thread, and the Object[] is cast to Void[] before entering
    * the gated chain.
    */
   @Override protected Object doInBackground(Object[] params) { return doBackground(this, (Void[]) params); }

   /**
    * AsyncTask calls this on the main thread with the value doInBackground returned, which is
    * always null or Void.
    */
   @Override protected void onPostExecute(Object result) { postResult(this, (Void) result); }
}
