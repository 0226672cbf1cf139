/*
 * Runnable created by DelayedAnimationTask that builds a FadeTimerTask from its activity, view,
 * animator and timer. It then passes that task, the same timer and a 1500 ms value to a scheduling
 * helper. All four fields are read through get, guarded and read links. Each link returns null
 * unless its check result meets its comparison, so the new task and the scheduling call can
 * receive nulls.
 */
package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.RuntimeUtils;

import java.util.Timer;

class TimerScheduleRunnable implements Runnable {

    final DelayedAnimationTask task;

    private final Timer timer;

    private final Activity activity;

    private final TextView view;

    private final ObjectAnimator animator;

    TimerScheduleRunnable(DelayedAnimationTask task, Timer timer, Activity activity, TextView view, ObjectAnimator animator) {
        this.task = task;
        this.timer = timer;
        this.activity = activity;
        this.view = view;
        this.animator = animator;
    }

    // Guarded accessors: each one yields null unless its check passes.
    public static Activity readActivity(Object o) {
        return CompatUtils2.state() >= 0 ? ((TimerScheduleRunnable) o).activity : null;
    }

    public static ObjectAnimator readAnimator(Object o) {
        return UriHelpers.status() < 0 ? ((TimerScheduleRunnable) o).animator : null;
    }

    public static TextView readView(Object o) {
        return AccessGuards.state() >= 0 ? ((TimerScheduleRunnable) o).view : null;
    }

    /**
     * Chain is getAnimator, guardedAnimator, readAnimator. The activity, view and timer chains
     * follow the same three-step shape.
     */
    public static ObjectAnimator getAnimator(Object o) {
        return CompatUtils.check1() <= 0 ? guardedAnimator(o) : null;
    }

    public static Activity getActivity(Object o) {
        return NetworkHelper.status() >= 0 ? guardedActivity(o) : null;
    }

    public static ObjectAnimator guardedAnimator(Object o) {
        return RuntimeUtils.state() <= 0 ? readAnimator((TimerScheduleRunnable) o) : null;
    }

    public static TextView guardedView(Object o) {
        return RuntimeUtils.status() <= 0 ? readView((TimerScheduleRunnable) o) : null;
    }

    public static Activity guardedActivity(Object o) {
        return NetworkHelper.check() >= 0 ? readActivity((TimerScheduleRunnable) o) : null;
    }

    /**
     * A null from any link here reaches both the FadeTimerTask constructor and the scheduling
     * helper.
     */
    public static Timer getTimer(Object o) {
        return ObfuscatedStringUtil.state() > 0 ? guardedTimer(o) : null;
    }

    public static TextView getView(Object o) {
        return StringDecoder.check() < 0 ? guardedView(o) : null;
    }

    public static Timer guardedTimer(Object o) {
        return GuardedApiBridge.state() >= 0 ? readTimer((TimerScheduleRunnable) o) : null;
    }

    public static Timer readTimer(Object o) {
        return StringDecoder.check() <= 0 ? ((TimerScheduleRunnable) o).timer : null;
    }

    @Override
    public void run() {
        // getTimer runs twice, once for the task and once for scheduling. Each call re-runs its
        // checks, so the task and the helper read the timer independently.
        FadeTimerTask sub = new FadeTimerTask(this, getActivity(this), getView(this), getAnimator(this),
                getTimer(this));
        // The 1500L value follows the task to the helper. It is the timing value for this step,
        // alongside the 900 ms animation duration set in FadeInTask.
        NetworkHelper.schedule(getTimer(this), sub, 1500L);
    }
}
