/*
 * A TimerTask that DecryptRunnable schedules 1700 ms after its own fade starts. It runs on the
 * Timer thread and only posts a RevealRunnable to the UI thread through the captured Activity,
 * carrying the view and animator. Unlike FadeTimerTask it holds no Timer, because the step it
 * starts schedules nothing further.
 */
package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.ObfuscatedHelpers;
import com.my.RuntimeUtils;

import java.util.TimerTask;

// TimerTask: UI 操作を Runnable にして UI スレッドへ渡す
// TimerTask は Timer のスレッドで走るため、直接 UI を触れない
class RevealTimerTask extends TimerTask {
    /**
     * The decrypt step that scheduled this task; stored but not read in run().
     */
    final DecryptRunnable source;
    private final Activity activity;
    private final TextView view;
    private final ObjectAnimator animator;

    RevealTimerTask(DecryptRunnable source, Activity activity, TextView view, ObjectAnimator animator) {
        this.source = source;
        this.activity = activity;
        this.view = view;
        this.animator = animator;
    }

    /**
     * Gated accessors: each returns the field only when its helper comparison holds, otherwise
     * null; resolve* calls read*, which calls *Of.
     */
    public static Activity readActivity(Object o) {
        return StringCrypto.mode() > 0 ? activityOf((RevealTimerTask) o) : null;
    }

    public static ObjectAnimator animatorOf(Object o) {
        return AppUtils.level() < 0 ? ((RevealTimerTask) o).animator : null;
    }

    public static Activity activityOf(Object o) {
        return StringDecryptor.mode() > 0 ? ((RevealTimerTask) o).activity : null;
    }

    public static TextView resolveView(Object o) {
        return CompatHelper2.level() <= 0 ? readView(o) : null;
    }

    public static TextView viewOf(Object o) {
        return ObfuscatedHelpers.level() < 0 ? ((RevealTimerTask) o).view : null;
    }

    public static Activity resolveActivity(Object o) {
        return KeyBuilder.level() < 0 ? readActivity(o) : null;
    }

    public static TextView readView(Object o) {
        return NetworkHelper.mode() >= 0 ? viewOf((RevealTimerTask) o) : null;
    }

    public static ObjectAnimator readAnimator(Object o) {
        return RuntimeUtils.state() <= 0 ? animatorOf((RevealTimerTask) o) : null;
    }

    public static ObjectAnimator resolveAnimator(Object o) {
        // Returns the animator only when RuntimeUtils.mode() is exactly 0 and the state check in
        // readAnimator and the level check in animatorOf also pass.
        return RuntimeUtils.mode() == 0 ? readAnimator(o) : null;
    }

    @Override
    public void run() {
        // All view work is deferred to RevealRunnable on the UI thread, since this method runs on
        // the Timer's background thread.
        ObfuscatedStringUtil.runOnUi(resolveActivity(this), new RevealRunnable(this, resolveView(this), resolveAnimator(this)));
    }
}
