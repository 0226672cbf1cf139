/*
 * Touch listener giving press feedback by building and starting two ObjectAnimator instances per
 * event, both aimed at the view AnimatorHelper.targetView returns for this listener. Down, and up
 * or cancel, configure the pair alike (same target, duration and end value), with only the
 * property name differing between the two.
 */
package developer;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.my.AnimatorHelper;
import com.my.SystemHelper;
import com.my.CompatUtils;
import com.my.ForwardingHelpers;

/**
 * On press, two view properties animate to 0.9 over 100 ms; on release or cancel they animate back
 * to 1.0.
 */
public class PressFeedbackListener implements View.OnTouchListener {
    private final View view;

    public PressFeedbackListener(View view) {
        this.view = view;
    }

    /**
     * Yields the stored view only when stringUtilCheck is not positive and systemGuard is
     * positive; otherwise null.
     */
    public static View viewOrNull(Object target) {
        return ObfuscatedStringUtil.stringUtilCheck() <= 0 ? viewField(target) : null;
    }

    public static View viewField(Object target) {
        return SystemHelper.systemGuard() > 0 ? ((PressFeedbackListener) target).view : null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every other action starts no animation and leaves the properties where they are.
        int action = ForwardingHelpers.actionOf(event);
        // Shrink the view while pressed and restore it on release or cancel
        if (action == MotionEvent.ACTION_DOWN) {
            // Each animator gets a single end value, so an ObjectAnimator starts from the
            // property's current value; a release during the shrink reverses from wherever the
            // shrink had reached.
            ObjectAnimator animProp1 = new ObjectAnimator();
            CompatUtils.setAnimatorTarget(animProp1, AnimatorHelper.targetView(this));
            StringDecoder.setProperty(animProp1, ObfuscatedStringUtil.firstProperty());
            AnimatorHelper.setValues(animProp1, new float[]{0.9f});
            NetworkHelper.setDuration(animProp1, 100L);
            AnimatorHelper.startAnimator(animProp1);
            ObjectAnimator animProp2 = new ObjectAnimator();
            CompatUtils.setAnimatorTarget(animProp2, AnimatorHelper.targetView(this));
            StringDecoder.setProperty(animProp2, Helpers.secondProperty());
            AnimatorHelper.setValues(animProp2, new float[]{0.9f});
            NetworkHelper.setDuration(animProp2, 100L);
            AnimatorHelper.startAnimator(animProp2);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Up and cancel share one branch so a gesture that is cancelled, not just released,
            // still restores full size.
            ObjectAnimator animProp1 = new ObjectAnimator();
            CompatUtils.setAnimatorTarget(animProp1, AnimatorHelper.targetView(this));
            StringDecoder.setProperty(animProp1, ObfuscatedStringUtil.firstProperty());
            AnimatorHelper.setValues(animProp1, new float[]{1.0f});
            NetworkHelper.setDuration(animProp1, 100L);
            AnimatorHelper.startAnimator(animProp1);
            ObjectAnimator animProp2 = new ObjectAnimator();
            CompatUtils.setAnimatorTarget(animProp2, AnimatorHelper.targetView(this));
            StringDecoder.setProperty(animProp2, Helpers.secondProperty());
            AnimatorHelper.setValues(animProp2, new float[]{1.0f});
            NetworkHelper.setDuration(animProp2, 100L);
            AnimatorHelper.startAnimator(animProp2);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still receives it.
        return false;
    }
}
