/*
 * Robolectric tests check that starting the application installs CrashHandler as the default
 * uncaught-exception handler and keeps the handler that was installed before it. They also check
 * that DebugActivity shows a given stack trace in a dialog that back cannot close, and that the
 * dialog's positive button finishes the activity.
 */
package mt.update.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.lantelor.supervpn.SuperApplication;
import com.my.RuntimeUtils;

import developer.CompatHelper;
import developer.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * CrashHandler.uncaughtException kills the process and calls System.exit, which would end the test
 * JVM, so no test calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void startInstallsTheCrashHandlerAndKeepsThePreviousOne() {
        // Robolectric has already created and started the application before the test runs, so the
        // handler is expected to be installed.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // Kept so the finally block can put it back for later tests.
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // A no-op handler whose identity lets the test check it was the one remembered.
        Thread.UncaughtExceptionHandler previous = (thread, ex) -> { };
        Thread.setDefaultUncaughtExceptionHandler(previous);
        try {
            SuperApplication application = new SuperApplication();
            // Calling onCreate on a new instance installs a new CrashHandler over the no-op
            // handler.
            application.onCreate();
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
            assertSame(previous, SketchApplication.getUncaughtHandler(application));
        } finally {
            // Restores the handler installed at start, even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }

    @Test
    public void debugActivityShowsTheTraceUntilItsButtonIsPressed() {
        String trace = CompatHelper.stackTraceOf(new IllegalStateException("boom"));
        // The trace travels in the intent extra that DebugActivity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class)
                .putExtra(RuntimeUtils.extraKey(), trace);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(trace, shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // The dialog is not cancelable, so back leaves it showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Only the positive button ends the screen; idling runs the posted click work before the
        // finishing check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
