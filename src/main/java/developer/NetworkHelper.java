package developer;

import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * Guards and helpers of the crash report, the press feedback and the popup.
 */
public class NetworkHelper {

    public static int probe() {
        return 1;
    }

    public static Intent putExtras(Intent intent, String key, String value) {
        return intent.putExtra(key, value);
    }

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public static void killAll(int pid) {
        Process.killProcess(pid);
    }

    public static void closeActivity(Object activity) {
        ActivityFinishListener.finishIfEnabled(activity);
    }

    public static void setDuration(ObjectAnimator animator, long duration) {
        animator.setDuration(duration);
    }
}
