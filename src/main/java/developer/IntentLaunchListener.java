/*
 * Click listener that starts an activity from its stored Activity. The intent is built from a
 * helper-supplied action and a resolved URI. If no activity handles the intent, it shows a short
 * toast with a helper-supplied message instead.
 */
package developer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.my.StateChecks;
import com.my.FeatureFlags;
import com.my.ForwardingHelpers;

class IntentLaunchListener implements View.OnClickListener {
    final TimedPopupView popupView;
    private final Activity activity;

    IntentLaunchListener(TimedPopupView popupView, Activity activity) {
        this.popupView = popupView;
        this.activity = activity;
    }

    // Guarded accessors: each one yields null unless its check passes.
    public static Activity guardedActivity(Object o) {
        return NetworkHelper.check() > 0 ? readActivity(o) : null;
    }

    public static Activity readActivity(Object o) {
        return StateChecks.check() < 0 ? ((IntentLaunchListener) o).activity : null;
    }

    public static Activity getActivity(Object o) {
        return FieldGuards.check() >= 0 ? guardedActivity(o) : null;
    }

    @Override
    public void onClick(View v) {
        try {
            // The URI text comes from forwarding a new TypeFormatter, wrapping it with the
            // StringDecoder key and converting it to text. It then goes through UriHelpers.resolve
            // and is combined with the intent by attach.
            CompatHelper2.startActivity(getActivity(this), CompatHelper.attach(new Intent(NetworkHelper.action()), UriHelpers.resolve(StringCrypto.toText(FeatureFlags.wrap(developer.StringDecoder.readKey(), ForwardingHelpers.forward(new TypeFormatter()))))));
        } catch (ActivityNotFoundException e) {
            // getActivity re-runs its check chain here, so the toast's context is read fresh
            // rather than reused from the failed launch.
            CompatHelper.show(CompatHelper.makeText(getActivity(this), ObfuscatedStringUtil.message(), Toast.LENGTH_SHORT));
        }
    }
}
