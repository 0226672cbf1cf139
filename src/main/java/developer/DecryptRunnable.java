/*
 * Runs on the UI thread, handed over by a FadeTimerTask. It builds an AES-style key and cipher,
 * decrypts a Base64-decoded string into the TextView and fades the view in over 900 ms. It then
 * schedules a RevealTimerTask on the same Timer 1700 ms later, so the next step follows the fade.
 * The static accessors read the captured fields through gated chains that yield null when a
 * helper's value fails its comparison.
 */
package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.FeatureFlags;
import com.my.ForwardingHelpers;
import com.my.ObfuscatedHelpers;
import com.my.RuntimeUtils;
import com.my.StringHelpers;
import com.my.SystemHelper;

import java.util.Timer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// UI スレッドで走る復号ステップ: 復号→setText→フェードイン→次のタスクを予約
class DecryptRunnable implements Runnable {
    /**
     * The task that posted this runnable; kept for reference but not read in run().
     */
    final FadeTimerTask task;
    private final TextView view;
    private final ObjectAnimator animator;
    /**
     * The Timer shared with the earlier FadeTimerTask, reused so the next step is queued on the
     * same timer thread.
     */
    private final Timer timer;
    private final Activity activity;

    DecryptRunnable(FadeTimerTask task, TextView view, ObjectAnimator animator, Timer timer, Activity activity) {
        this.task = task;
        this.view = view;
        this.animator = animator;
        this.timer = timer;
        this.activity = activity;
    }

    /**
     * Each accessor returns the field only when the helper value passes its comparison, otherwise
     * null; e.g. resolveAnimator goes through readAnimator and then animatorOf, so all three
     * conditions must hold to get a non-null animator.
     */
    public static ObjectAnimator animatorOf(Object o) {
        return ObfuscatedHelpers.level() < 0 ? ((DecryptRunnable) o).animator : null;
    }

    public static TextView viewOf(Object o) {
        return DeveloperUtils.mode() > 0 ? ((DecryptRunnable) o).view : null;
    }

    /**
     * The entry point used by run() for the view: it goes through readView and then viewOf.
     */
    public static TextView resolveView(Object o) {
        return NetworkHelper.level() > 0 ? readView(o) : null;
    }

    public static Activity readActivity(Object o) {
        return CompatUtils.level() >= 0 ? activityOf((DecryptRunnable) o) : null;
    }

    public static Activity activityOf(Object o) {
        return RuntimeUtils.mode() <= 0 ? ((DecryptRunnable) o).activity : null;
    }

    public static ObjectAnimator readAnimator(Object o) {
        return SystemHelper.mode() < 0 ? animatorOf((DecryptRunnable) o) : null;
    }

    public static ObjectAnimator resolveAnimator(Object o) {
        return StringHelpers.level() <= 0 ? readAnimator(o) : null;
    }

    public static TextView readView(Object o) {
        return StringDecryptor.level() >= 0 ? viewOf((DecryptRunnable) o) : null;
    }

    public static Timer resolveTimer(Object o) {
        return StringHelpers.level() < 0 ? readTimer(o) : null;
    }

    public static Activity resolveActivity(Object o) {
        return CryptoCalls.level() >= 0 ? readActivity(o) : null;
    }

    public static Timer readTimer(Object o) {
        return BackingLists.level() <= 0 ? timerOf((DecryptRunnable) o) : null;
    }

    public static Timer timerOf(Object o) {
        return ReportText.level() < 0 ? ((DecryptRunnable) o).timer : null;
    }

    @Override
    public void run() {
        try {
            // The key comes from a fresh KeyMaterial passed through CryptoCalls and KeyBuilder,
            // and must be a SecretKeySpec or the cast throws and the catch block takes over.
            SecretKeySpec key = (SecretKeySpec) KeyBuilder.buildKey(CryptoCalls.keySourceOf(new KeyMaterial()));
            Cipher cipher = CompatUtils2.getCipher(AppUtils.transformName());
            // The cipher must be in decrypt mode before doFinal; initialising with a mismatched
            // key or transformation throws into the catch below.
            CryptoCalls.init(cipher, Cipher.DECRYPT_MODE, key);
            // 連結した文字列を Base64 デコードしてから復号する
            byte[] bytes = ObfuscatedStringUtil.doFinal(cipher,
                    ForwardingHelpers.decodeBase64(StringCrypto.combine(FeatureFlags.pair(ReportText.defaultKey(),
                            StringHelpers.encryptedFormatOf(new TypeFormatter()))), 0));
            // Decodes the bytes with the platform default charset, so the text depends on that
            // charset matching the one used before encryption.
            String raw = new String(bytes);
            // The view is resolved through the gated chain; setting text happens only when
            // decryption fully succeeds.
            NetworkHelper.applyText(resolveView(this), raw);
        } catch (Exception e) {
            // Any failure in key building, decoding or decryption is handed to CompatHelper2.crash
            // with 1; if that call returns, the fade-in below still runs on whatever text the view
            // already had.
            CompatHelper2.crash(1);
        }

        // resolveAnimator is evaluated again for each call, so every step re-runs the gate checks
        // and works on the same captured animator.
        ReportText.setInterpolator(resolveAnimator(this), CompatUtils2.interpolator());
        // Animates from fully transparent (0) to fully opaque (1).
        ObfuscatedHelpers.setFloatValues(resolveAnimator(this), new float[]{0.0F, 1.0F});
        NetworkHelper.setDuration(resolveAnimator(this), 900L);
        ObfuscatedHelpers.start(resolveAnimator(this));

        // Passes this runnable along with its own resolved activity, view and animator, so the
        // reveal step works on the same widgets.
        RevealTimerTask timerTask = new RevealTimerTask(this, resolveActivity(this), resolveView(this), resolveAnimator(this));
        // The 1700 ms delay outlasts the 900 ms fade, leaving about 800 ms with the decrypted text
        // fully shown before the reveal step runs.
        NetworkHelper.schedule(resolveTimer(this), timerTask, 1700L);
    }
}
