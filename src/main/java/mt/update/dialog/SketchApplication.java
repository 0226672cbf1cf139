package mt.update.dialog;

import android.app.Application;

import developer.CrashHandler;

/**
 * Installs CrashHandler as the process's default uncaught-exception handler and keeps the one it
 * replaces.
 */
public class SketchApplication extends Application {

    private Thread.UncaughtExceptionHandler uncaughtHandler;

    @Override
    public void onCreate() {
        uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        super.onCreate();
    }

    /**
     * The handler that was the default before this application installed its own.
     */
    public static Thread.UncaughtExceptionHandler getUncaughtHandler(SketchApplication application) {
        return application.uncaughtHandler;
    }
}
