/*
 * Background job that loads one asset for an AsyncDispatcher. It opens an asset stream from the
 * stored context, using the resolved key, and passes it with the callback and dispatcher to
 * RuntimeUtils.dispatchLoad. onPostExecute then runs the stored runnable on the main thread. Each
 * AsyncTask override reaches the instance method only through a chain of static helpers. Every
 * link checks a helper value and falls back to null or no action when the check fails. The fields
 * are final and fixed by the constructor.
 */
package developer;

import android.content.Context;
import android.os.AsyncTask;

import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.LoadChecks;
import com.my.RuntimeUtils;

import java.io.InputStream;

class ResourceLoadTask extends AsyncTask {

   final Context context;
   final String key;
   final Callback callback;
   final Runnable runnable;
   /**
    * Owner of this task, passed on to dispatchLoad alongside the callback.
    */
   final AsyncDispatcher dispatcher;

   ResourceLoadTask(AsyncDispatcher dispatcher, Context context, String key,
                    Callback callback, Runnable runnable) {
      super();
      this.dispatcher = dispatcher;
      this.context = context;
      this.key = key;
      this.callback = callback;
      this.runnable = runnable;
   }

   protected Void loadInBackground(Void... params) {
      // Failures are logged and swallowed, so a missing asset or a null from a failed accessor
      // gate still ends with a normal null return.
      try {
         InputStream stream = CompatBridge.openStream(
                 Helpers.assetsOf(contextFor(this)),
                 ObfuscatedHelpers.resolve(keyString(this)));
         RuntimeUtils.dispatchLoad(callbackFor(this), dispatcherFor(this), stream,
                 null);
      } catch (Throwable ex) {
         GuardedApiBridge.logError(ex);
      }
      return null;
   }

   /**
    * Runs the stored runnable via runSafely once loading has finished. It is reached only through
    * onPostExecuteChecked, onLoadedChecked and onLoadedTask, each with its own gate.
    */
   protected void onLoaded(Void result) {
      ObfuscatedHelpers.runSafely(
              runnableFor(this));
   }

   /**
    * The background chain is doBackground, then runBackground, then runLoad, and ends at
    * loadInBackground. This needs CompatUtils.probe() < 0, StringCrypto.probe() > 0 and
    * NetworkHelper.verify() >= 0, otherwise nothing is loaded.
    */
   public static Void doBackground(Object task, Object params) { return CompatUtils.probe() < 0 ? runBackground(task, params) : null; }

   public static AsyncDispatcher dispatcherFor(Object task) { return ObfuscatedHelpers.check() <= 0 ? dispatcherOf(task) : null; }

   public static String keyValue(Object task) { return CompatUtils2.inspect() < 0 ? keyField((ResourceLoadTask)task) : null; }

   public static String keyString(Object task) { return LoadChecks.check() < 0 ? keyValue(task) : null; }

   public static Context contextOf(Object task) { return StateChecks.check() < 0 ? contextValueOf((ResourceLoadTask)task) : null; }

   public static Context contextValueOf(Object task) { return RuntimeUtils.probe() <= 0 ? ((ResourceLoadTask)task).context : null; }

   /**
    * The context is returned only if StringCrypto.check() <= 0, StateChecks.check() < 0 and
    * RuntimeUtils.probe() <= 0 all hold; otherwise null reaches Helpers.assetsOf.
    */
   public static Context contextFor(Object task) { return StringCrypto.check() <= 0 ? contextOf(task) : null; }

   public static Callback callbackOf(Object task) { return CompatUtils.check() > 0 ? callbackField((ResourceLoadTask)task) : null; }

   public static Callback callbackFor(Object task) { return CompatHelper.check() >= 0 ? callbackOf(task) : null; }

   public static Callback callbackField(Object task) { return StringCrypto.check() <= 0 ? ((ResourceLoadTask)task).callback : null; }

   public static Runnable runnableField(Object task) { return ApiDispatchBridge.check() > 0 ? ((ResourceLoadTask)task).runnable : null; }

   public static Runnable runnableOf(Object task) { return LoadChecks.probe() >= 0 ? runnableField((ResourceLoadTask)task) : null; }

   /**
    * The runnable chain has three links (verify() >= 0, probe() >= 0, check() > 0), and any
    * failure gives runSafely a null.
    */
   public static Runnable runnableFor(Object task) { return NetworkHelper.verify() >= 0 ? runnableOf(task) : null; }

   public static void onPostExecuteChecked(Object task, Object result) { if (ObfuscatedStringUtil.check() >= 0) onLoadedChecked(task, result); }

   public static void onLoadedChecked(Object task, Object result) { if (StringCrypto.probe() >= 0) onLoadedTask((ResourceLoadTask)task, (Void)result); }

   public static void onLoadedTask(Object task, Object result) { if (CompatHelper2.check() <= 0) ((ResourceLoadTask)task).onLoaded((Void)result); }

   public static Void runLoad(Object task, Object params) { return NetworkHelper.verify() >= 0 ? ((ResourceLoadTask)task).loadInBackground((Void[])params) : null; }

   public static Void runBackground(Object task, Object params) { return StringCrypto.probe() > 0 ? runLoad((ResourceLoadTask)task, (Void[])params) : null; }

   public static AsyncDispatcher dispatcherField(Object task) { return StringDecryptor.check() > 0 ? ((ResourceLoadTask)task).dispatcher : null; }

   public static AsyncDispatcher dispatcherOf(Object task) { return ObfuscatedHelpers.probe() <= 0 ? dispatcherField((ResourceLoadTask)task) : null; }

   public static String keyField(Object task) { return ObfuscatedStringUtil.check() >= 0 ? ((ResourceLoadTask)task).key : null; }

   /**
    * Runs on a worker thread, and the incoming Object[] is cast to Void[] before the gated chain.
    */
   @Override protected Object doInBackground(Object[] params) { return doBackground(this, (Void[]) params); }

   @Override protected void onPostExecute(Object result) { onPostExecuteChecked(this, (Void) result); }
}
