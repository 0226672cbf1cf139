/*
 * A TimerTask that moves from the Timer thread to the UI thread. When it fires it resolves its
 * captured Activity and posts a DecryptRunnable there, passing its view, animator and Timer along.
 * Handing the Timer over lets the decrypt step schedule the following RevealTimerTask on the same
 * timer, which chains the sequence fade, decrypt, reveal.
 */
package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.ObfuscatedHelpers;
import com.my.RuntimeUtils;
import com.my.SystemHelper;

import java.util.Timer;
import java.util.TimerTask;

// TimerTask: UI 操作を Runnable にして UI スレッドへ渡す
// TimerTask は Timer のスレッドで走るため、直接 UI を触れない
class FadeTimerTask extends TimerTask {
    /**
     * The scheduler that created this task; stored but not used in run().
     */
    final FadeTextScheduler scheduler;
    private final Activity activity;
    private final TextView view;
    private final ObjectAnimator animator;
    /**
     * Forwarded to DecryptRunnable so later steps can be scheduled on this same Timer.
     */
    private final Timer timer;

    FadeTimerTask(FadeTextScheduler scheduler, Activity activity, TextView view, ObjectAnimator animator, Timer timer) {
        this.scheduler = scheduler;
        this.activity = activity;
        this.view = view;
        this.animator = animator;
        this.timer = timer;
    }

    /**
     * Gated accessors: each returns the field only when its helper comparison holds, otherwise
     * null; resolve* calls read*, which calls *Of, so a null can come from any of the three
     * checks.
     */
    public static ObjectAnimator readAnimator(Object o) {
        return DeveloperUtils.level() > 0 ? animatorOf((FadeTimerTask) o) : null;
    }

    public static Timer timerOf(Object o) {
        return StringCrypto.level() < 0 ? ((FadeTimerTask) o).timer : null;
    }

    public static ObjectAnimator animatorOf(Object o) {
        return SystemHelper.level() >= 0 ? ((FadeTimerTask) o).animator : null;
    }

    public static ObjectAnimator resolveAnimator(Object o) {
        return ObfuscatedHelpers.level() <= 0 ? readAnimator(o) : null;
    }

    public static Activity activityOf(Object o) {
        return Guards.level() >= 0 ? ((FadeTimerTask) o).activity : null;
    }

    public static Activity readActivity(Object o) {
        return RuntimeUtils.level() <= 0 ? activityOf((FadeTimerTask) o) : null;
    }

    public static TextView viewOf(Object o) {
        return DeveloperUtils.mode() >= 0 ? ((FadeTimerTask) o).view : null;
    }

    public static Activity resolveActivity(Object o) {
        return Guards.level() >= 0 ? readActivity(o) : null;
    }

    /**
     * Returns the timer only when RuntimeUtils.mode() is exactly 0 and the checks in readTimer and
     * timerOf also pass.
     */
    public static Timer resolveTimer(Object o) {
        return RuntimeUtils.mode() == 0 ? readTimer(o) : null;
    }

    public static TextView resolveView(Object o) {
        return ObfuscatedHelpers.level() <= 0 ? readView(o) : null;
    }

    public static Timer readTimer(Object o) {
        return Helpers.level() < 0 ? timerOf((FadeTimerTask) o) : null;
    }

    public static TextView readView(Object o) {
        return DeveloperUtils.level() > 0 ? viewOf((FadeTimerTask) o) : null;
    }

    @Override
    public void run() {
        // The activity is resolved once and reused both as the posting target and as the
        // DecryptRunnable's own activity, so the two always match.
        Activity activity = resolveActivity(this);
        // Only the posting happens on the Timer thread; the decrypt and all view updates run later
        // on the UI thread.
        ObfuscatedStringUtil.runOnUi(activity,
                new DecryptRunnable(this, resolveView(this), resolveAnimator(this), resolveTimer(this), activity));
    }
}
