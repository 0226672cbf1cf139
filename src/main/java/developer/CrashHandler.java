/*
 * Turns an uncaught exception into a delayed restart of DebugActivity. The handler puts the
 * exception's stack trace into an Intent for DebugActivity and wraps it in a one-shot
 * PendingIntent. It registers that PendingIntent with AlarmManager and then ends the process. The
 * static helpers below read the stored application, its context, its system services or its stored
 * handler. Each returns the value only when its paired helper check passes and null otherwise, so
 * callers must handle null.
 */
package developer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.my.FeatureFlags;
import com.my.CompatUtils2;
import com.my.RuntimeUtils;
import com.my.StringHelpers;
import com.my.StringDecoder;
import com.my.SystemHelper;

import mt.update.dialog.DebugActivity;
import mt.update.dialog.SketchApplication;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

   /**
    * Application whose context and alarm service are used when a crash is reported; it is assigned
    * once in the constructor.
    */
   final SketchApplication application;

   public CrashHandler(SketchApplication application) {
      this.application = application;
   }

    @Override
   public void uncaughtException(Thread thread, Throwable ex) {
      // Schedule DebugActivity with the stack trace, then end this process.
      Intent intent = new Intent(CompatHelper.contextOf(appOf(this)),
            DebugActivity.class);
      // FLAG_ACTIVITY_CLEAR_TASK clears any existing task for the activity when DebugActivity is
      // started from the alarm.
      ApiDispatchBridge.setFlags(intent,
            Intent.FLAG_ACTIVITY_CLEAR_TASK);
      NetworkHelper.putExtras(intent,
            RuntimeUtils.extraKey(), CompatHelper.stackTraceOf(ex));

      // The request code is 11111, and FLAG_ONE_SHOT means the PendingIntent can be sent only
      // once.
      PendingIntent pendingIntent = NetworkHelper.getActivity(
            CompatHelper.contextOf(appOf(this)), 11111, intent,
            PendingIntent.FLAG_ONE_SHOT);
      AlarmManager alarmManager = (AlarmManager) CompatBridge.getService(
              appOf(this), GuardedApiBridge.alarmType());
      // The alarm uses the elapsed-realtime wakeup type and 1000L, and is held by the system
      // rather than by this process. That is why it is registered before the kill and exit calls
      // below.
      StringDecryptor.scheduleAlarm(
              alarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP,
              1000L, pendingIntent);

      // These calls come after scheduling, so the alarm is already in place when the process goes
      // away.
      NetworkHelper.killAll(StringHelpers.processName());
      CompatHelper2.exit(1);
      // Passes the original thread and exception on, together with the application context.
      FeatureFlags.callDefault(
              RuntimeUtils.appContext(appOf(this)), thread, ex);
   }

   public static SketchApplication applicationOf(Object self) { return SystemHelper.check() >= 0 ? ((CrashHandler)self).application : null; }

   public static SketchApplication applicationFrom(Object self) { return RuntimeUtils.check() < 0 ? applicationOf(self) : null; }

   /**
    * appOf, applicationFrom and applicationOf form a chain. The application field is returned only
    * when SystemHelper.check() >= 0, RuntimeUtils.check() < 0 and SystemHelper.check() >= 0 all
    * hold; otherwise the result is null.
    */
   public static SketchApplication appOf(Object self) { return SystemHelper.check() >= 0 ? applicationFrom(self) : null; }

   public static Thread.UncaughtExceptionHandler handlerFromApp(Object application) { return StringDecoder.check() <= 0 ? SketchApplication.getUncaughtHandler((SketchApplication)application) : null; }

   /**
    * Returns the handler stored by the application, reached through two gates (probe() >= 0, then
    * check() <= 0).
    */
   public static Thread.UncaughtExceptionHandler handlerOf(Object application) { return NetworkHelper.probe() >= 0 ? handlerFromApp(application) : null; }

   public static Context contextOf(Object application) { return ObfuscatedHelpers.check() < 0 ? ((SketchApplication)application).getApplicationContext() : null; }

   public static Context contextFrom(Object application) { return CompatUtils2.probe() > 0 ? contextOf(application) : null; }

   /**
    * The type argument is cast to String before getSystemService, so passing anything else throws
    * ClassCastException.
    */
   public static Object serviceOf(Object application, Object type) { return CompatUtils2.check() >= 0 ? ((SketchApplication)application).getSystemService((String)type) : null; }

   public static Object serviceFrom(Object application, Object type) { return NetworkHelper.probe() > 0 ? serviceOf(application, type) : null; }
}
