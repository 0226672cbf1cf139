/*
 * Timer task that, when it fires, reads its activity and passes it to a UI helper together with a
 * new TimerScheduleRunnable. That runnable carries the timer, text view and animator this task was
 * built with. Each field is read through three static links (get, guarded, read), and each link
 * can turn the value into null. Any value handed on may therefore be null, and the next stage must
 * accept that.
 */
package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.ObfuscatedHelpers;
import com.my.CompatUtils;
import com.my.RuntimeUtils;

import java.util.Timer;
import java.util.TimerTask;

class DelayedAnimationTask extends TimerTask {

    final AnimationScheduler scheduler;

    private final Activity activity;

    private final Timer timer;

    private final TextView view;

    private final ObjectAnimator animator;

    DelayedAnimationTask(AnimationScheduler scheduler, Activity activity, Timer timer, TextView view, ObjectAnimator animation) {
        this.scheduler = scheduler;
        this.activity = activity;
        this.timer = timer;
        this.view = view;
        this.animator = animation;
    }

    // Guarded accessors: each one yields null unless its check passes.
    public static Timer getTimer(Object o) {
        return RuntimeUtils.check1() >= 0 ? guardedTimer(o) : null;
    }

    public static ObjectAnimator guardedAnimator(Object o) {
        return NetworkHelper.check() >= 0 ? readAnimator((DelayedAnimationTask) o) : null;
    }

    /**
     * Chain order is getAnimator, guardedAnimator, readAnimator, then the field. The other fields
     * follow the same shape through their own checks.
     */
    public static ObjectAnimator getAnimator(Object o) {
        return ObfuscatedStringUtil.state() > 0 ? guardedAnimator(o) : null;
    }

    public static TextView getView(Object o) {
        return CompatHelper.check() > 0 ? guardedView(o) : null;
    }

    public static ObjectAnimator readAnimator(Object o) {
        return CompatHelper.check() >= 0 ? ((DelayedAnimationTask) o).animator : null;
    }

    public static TextView readView(Object o) {
        return UriHelpers.status() <= 0 ? ((DelayedAnimationTask) o).view : null;
    }

    public static Activity getActivity(Object o) {
        return RuntimeUtils.check1() <= 0 ? guardedActivity(o) : null;
    }

    public static Timer guardedTimer(Object o) {
        return ObfuscatedHelpers.state() > 0 ? readTimer((DelayedAnimationTask) o) : null;
    }

    public static Timer readTimer(Object o) {
        return FieldGuards.check() >= 0 ? ((DelayedAnimationTask) o).timer : null;
    }

    public static TextView guardedView(Object o) {
        return CompatUtils.state() > 0 ? readView((DelayedAnimationTask) o) : null;
    }

    public static Activity guardedActivity(Object o) {
        return NetworkHelper.state() <= 0 ? readActivity((DelayedAnimationTask) o) : null;
    }

    public static Activity readActivity(Object o) {
        return ActivityGuards.check() >= 0 ? ((DelayedAnimationTask) o).activity : null;
    }

    @Override
    public void run() {
        // The activity is read once and reused, so the helper call and the runnable get the same
        // value even if a later check would differ.
        Activity a = getActivity(this);
        // Timer, view and animator are read through their chains at this moment. The runnable
        // keeps those results, nulls included, and does not read this task's fields again.
        ObfuscatedStringUtil.runOnUi(a, new TimerScheduleRunnable(this, getTimer(this), a, getView(this), getAnimator(this)));
    }

}
