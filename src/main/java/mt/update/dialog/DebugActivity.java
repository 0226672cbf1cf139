package mt.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.my.RuntimeUtils;

import developer.ActivityFinishListener;

/**
 * Shows the stack trace that CrashHandler put in the intent, in a dialog that cannot be
 * cancelled. Its one button closes this activity.
 */
public class DebugActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra(RuntimeUtils.extraKey()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ActivityFinishListener(this))
                .show();
    }
}
