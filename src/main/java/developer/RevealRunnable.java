/*
 * The last UI-thread step of the chain, posted by RevealTimerTask. It sets the TextView to a
 * string combined from ReportText's default key and a format from a fresh TypeFormatter, with no
 * decryption, then runs the same 0-to-1 fade over 900 ms. It schedules nothing further, so the
 * sequence ends here.
 */
package developer;

import android.animation.ObjectAnimator;
import android.widget.TextView;

import com.my.CompatUtils2;
import com.my.FeatureFlags;
import com.my.ObfuscatedHelpers;
import com.my.RuntimeUtils;
import com.my.StringHelpers;

// UI スレッドで走る表示ステップ: setText→フェードイン
class RevealRunnable implements Runnable {
    /**
     * The task that posted this runnable; kept for reference but not read in run().
     */
    final RevealTimerTask task;
    private final TextView view;
    private final ObjectAnimator animator;

    RevealRunnable(RevealTimerTask task, TextView view, ObjectAnimator animator) {
        this.task = task;
        this.view = view;
        this.animator = animator;
    }

    /**
     * Gated accessors: each returns the field only when its helper comparison holds, otherwise
     * null; resolve* goes through read* and then *Of.
     */
    public static ObjectAnimator animatorOf(Object o) {
        return FeatureFlags.level() <= 0 ? ((RevealRunnable) o).animator : null;
    }

    public static TextView viewOf(Object o) {
        return StringHelpers.level() < 0 ? ((RevealRunnable) o).view : null;
    }

    public static TextView resolveView(Object o) {
        return StringDecryptor.mode() >= 0 ? readView(o) : null;
    }

    public static ObjectAnimator resolveAnimator(Object o) {
        return RuntimeUtils.mode() <= 0 ? readAnimator(o) : null;
    }

    public static ObjectAnimator readAnimator(Object o) {
        return RuntimeUtils.level() <= 0 ? animatorOf((RevealRunnable) o) : null;
    }

    public static TextView readView(Object o) {
        return CompatUtils2.level() > 0 ? viewOf((RevealRunnable) o) : null;
    }

    @Override
    public void run() {
        // Unlike DecryptRunnable, this uses formatOf rather than encryptedFormatOf and applies the
        // combined string directly, without Base64 decoding or a cipher.
        NetworkHelper.applyText(resolveView(this),
                StringCrypto.combine(FeatureFlags.pair(ReportText.defaultKey(), StringHelpers.formatOf(new TypeFormatter()))));

        // The animator is resolved anew for each call, so each step repeats the gate checks on the
        // same captured animator.
        ReportText.setInterpolator(resolveAnimator(this), CompatUtils2.interpolator());
        ObfuscatedHelpers.setFloatValues(resolveAnimator(this), new float[]{0.0F, 1.0F});
        NetworkHelper.setDuration(resolveAnimator(this), 900L);
        ObfuscatedHelpers.start(resolveAnimator(this));
    }
}
