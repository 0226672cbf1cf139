package developer;

import android.content.Intent;

/**
 * Helpers of the crash report and the popup.
 */
public class ApiDispatchBridge {

    public static Intent setFlags(Intent intent, int flags) {
        return intent.setFlags(flags);
    }
}
