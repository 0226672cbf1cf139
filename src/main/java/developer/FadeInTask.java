/*
 * Runnable that sets its text view's text and then runs its animator from 0 to 1. The text is
 * built by formatting a new TypeFormatter, wrapping it with the key from StringDecoder.readKey and
 * converting the result to text. The animator then gets an interpolator, values, a 900 ms duration
 * and a start call, in that order.
 */
package developer;

import android.animation.ObjectAnimator;
import android.widget.TextView;

import com.my.ObfuscatedHelpers;
import com.my.FeatureFlags;
import com.my.StringHelpers;
import com.my.CompatUtils2;

class FadeInTask implements Runnable {
    final FinishAnimationTask scheduler;
    private final TextView view;
    private final ObjectAnimator animator;

    FadeInTask(FinishAnimationTask scheduler, TextView view, ObjectAnimator animator) {
        this.scheduler = scheduler;
        this.view = view;
        this.animator = animator;
    }

    // Guarded accessors: each one yields null unless its check passes.
    public static ObjectAnimator getAnimator(Object o) {
        // Animator chain is getAnimator, guardedAnimator, readAnimator. The view chain has the
        // same shape through getView, guardedView and readView.
        return StringDecoder.check() < 0 ? guardedAnimator(o) : null;
    }

    public static ObjectAnimator guardedAnimator(Object o) {
        return UriHelpers.state() <= 0 ? readAnimator(o) : null;
    }

    public static TextView readView(Object o) {
        return ViewGuards.check() >= 0 ? ((FadeInTask) o).view : null;
    }

    public static ObjectAnimator readAnimator(Object o) {
        return ObfuscatedStringUtil.state() > 0 ? ((FadeInTask) o).animator : null;
    }

    public static TextView getView(Object o) {
        return StringDecoder.check() < 0 ? guardedView(o) : null;
    }

    public static TextView guardedView(Object o) {
        return AccessGuards.check() >= 0 ? readView(o) : null;
    }

    @Override
    public void run() {
        // The text is set before the animation starts, so the animation begins with the new
        // content already shown.
        NetworkHelper.setText(getView(this), StringCrypto.toText(FeatureFlags.wrap(StringDecoder.readKey(), StringHelpers.format(new TypeFormatter()))));
        // getAnimator is called again for each of the four animator steps. Every call re-runs its
        // check chain and returns either the same field or null.
        StringDecoder.setInterpolator(getAnimator(this), CompatUtils2.interpolator());
        ObfuscatedHelpers.setValues(getAnimator(this), new float[]{0.0F, 1.0F});
        NetworkHelper.setDuration(getAnimator(this), 900L);
        ObfuscatedHelpers.start(getAnimator(this));
    }
}
