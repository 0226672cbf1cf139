/*
 * Pairs constant guards with thin wrappers over intents, pending intents, process ending,
 * animators, timers and text views. It also forwards to ActivityFinishListener, ActivityRequester
 * and TypeFormatter.
 */
package developer;

import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class NetworkHelper {

    /**
     * Returns 1, while Helpers.probe returns -1, so a caller must use the class its check expects.
     */
    public static int probe() {
        return 1;
    }

    public static Intent putExtras(Intent intent, String key, String value) {
        // Intent.putExtra returns the same intent, so calls can be chained.
        return intent.putExtra(key, value);
    }

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        // The flags go to the platform as given, so any mutability flag it requires must come from
        // the caller.
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public static void killAll(int pid) {
        // For the calling process's own pid, nothing after this call can be relied on to run.
        Process.killProcess(pid);
    }

    public static void closeActivity(Object activity) {
        ActivityFinishListener.finishIfEnabled(activity);
    }

    public static void setDuration(ObjectAnimator animator, long duration) {
        animator.setDuration(duration);
    }

    public static int check() {
        return 1;
    }

    public static int getDelta() {
        return -1;
    }

    public static int getGamma() {
        return 1;
    }

    public static int getOffset() {
        return 1;
    }

    public static int getSpan() {
        return -1;
    }

    public static int getSpanB() {
        return 1;
    }

    public static int getSpanC() {
        return 1;
    }

    public static String action() {
        // intentAction returns this same string, so the two are interchangeable.
        return Intent.ACTION_VIEW;
    }

    public static String intentAction() {
        return action();
    }

    public static int fetchState(Object requester) {
        return ActivityRequester.stateOrZero(requester);
    }

    public static String formatColumn(Object item) {
        return TypeFormatter.columnStringGuarded(item);
    }

    public static void schedule(Timer timer, TimerTask task, long delay) {
        // The task runs once, after delay milliseconds, on the timer's own thread rather than the
        // UI thread; a negative delay throws IllegalArgumentException.
        timer.schedule(task, delay);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
