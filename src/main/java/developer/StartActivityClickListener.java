/*
 * Click listener that builds an Intent from an action and a derived value and starts it from the
 * stored activity, showing a short toast when nothing can handle it. The activity is read through
 * activityOrNull, activityIfEnabled and activityField. These need stringUtilGuard and stringGuard
 * positive and forwardGuard not positive, otherwise null.
 */
package developer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.my.FeatureFlags;
import com.my.ForwardingHelpers;

class StartActivityClickListener implements View.OnClickListener {
    final TimedPopupView popupView;
    private final Activity activity;

    StartActivityClickListener(TimedPopupView popupView, Activity activity) {
        this.popupView = popupView;
        this.activity = activity;
    }

    public static Activity activityIfEnabled(Object target) {
        return StringCrypto.stringGuard() > 0 ? activityField(target) : null;
    }

    public static Activity activityOrNull(Object target) {
        return ObfuscatedStringUtil.stringUtilGuard() > 0 ? activityIfEnabled(target) : null;
    }

    public static Activity activityField(Object target) {
        return ForwardingHelpers.forwardGuard() <= 0 ? ((StartActivityClickListener) target).activity : null;
    }

    @Override
    public void onClick(View view) {
        try {
            // The value applied to the intent is built inside out: a forwarded TypeFormatter and a
            // key go to flagValue, then through decryptValue and wrapValue. Exceptions other than
            // ActivityNotFoundException propagate out of onClick.
            CompatHelper2.launchIntent(activityOrNull(this), CompatHelper.applyIntent(new Intent(NetworkHelper.intentAction()),
                    ObfuscatedHelpers.wrapValue(StringCrypto.decryptValue(FeatureFlags.flagValue(StringDecoder.decodeKey(),
                    ForwardingHelpers.forwardTo(new TypeFormatter()))))));
        } catch (ActivityNotFoundException e) {
            // No activity can handle the intent: show a short toast instead
            CompatHelper.showToast(CompatHelper.makeToast(activityOrNull(this), ObfuscatedStringUtil.stringUtilText(),
                    Toast.LENGTH_SHORT));
        }
    }
}
