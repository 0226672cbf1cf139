/*
 * Dialog click listener that closes the DebugActivity it was built with. onClick reads the
 * activity back through activityChecked, then activityFromGuard, then activityField, each yielding
 * the stored activity only when its guard call meets its comparison and null otherwise. It hands
 * the result to NetworkHelper.closeActivity. finishIfEnabled and finishActivity take the activity
 * itself and call finish under their own guards.
 */
package developer;

import android.content.DialogInterface;

import com.my.AnimatorHelper;

import mt.update.dialog.DebugActivity;

public class ActivityFinishListener implements DialogInterface.OnClickListener {
    final DebugActivity activity;

    public ActivityFinishListener(DebugActivity activity) {
        this.activity = activity;
    }

    public static DebugActivity activityFromGuard(Object target) {
        return ObfuscatedHelpers.helpersGuardA() < 0 ? activityField(target) : null;
    }

    public static void finishActivity(Object target) {
        if (StringDecryptor.decryptGuard() >= 0) {
            ((DebugActivity) target).finish();
        }
    }

    public static DebugActivity activityChecked(Object target) {
        return AnimatorHelper.animatorGuard() <= 0 ? activityFromGuard(target) : null;
    }

    public static DebugActivity activityField(Object target) {
        return AppUtils.appGuard() <= 0 ? ((ActivityFinishListener) target).activity : null;
    }

    /**
     * Unlike the accessors above, this method takes a DebugActivity as its target, not this
     * listener.
     */
    public static void finishIfEnabled(Object target) {
        if (Helpers.helpersGuard() <= 0) {
            finishActivity(target);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NetworkHelper.closeActivity(activityChecked(this));
    }
}
