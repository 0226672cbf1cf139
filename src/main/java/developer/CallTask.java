/*
 * Runs one action for a call by finding the call's connection, taking that connection's dispatcher
 * and handing both the dispatcher and the action to CompatUtils.dispatch. Each lookup goes through
 * a chain of static accessors, and each accessor reads one field only when its helper's status or
 * mode check passes, returning null otherwise. If dispatching throws IOException, the task logs
 * the connection's host and then passes the action to closeWith with a failure code, dropping any
 * second IOException.
 */
package developer;

import developer.CertHelper;
import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.FeatureFlags;
import developer.Helpers;
import com.my.LogBridge;
import com.my.Messages;
import com.my.RuntimeChecks;

import java.io.IOException;

/**
 * Holds the call and action it was built with in final fields; the format and arguments go to
 * BaseTask.
 */
class CallTask extends BaseTask {
    final Call call;
    final Action action;
    CallTask(Call call, String format, Object[] argumentArray, Action action) {
        super(format, argumentArray);
        this.call = call;
        this.action = action;
    }

    public static ConnectionValue toConnectionValue(Object object) { if (TextHelper.status() >= 0) return connectionOfCall((Call) object); else return null; }
    public static String hostOf(Object object) { if (StateChecks.status() <= 0) return hostOfConnection((ConnectionValue) object); else return null; }
    /**
     * Returns without logging unless the FeatureFlags status is negative.
     */
    public static void logError(Object logger, int level, Object marker, Object t) { if (FeatureFlags.status() < 0) LogBridge.log(logger, level, marker, t); }
    public static ConnectionValue connectionOfCall(Object call) { if (TextHelper.mode() <= 0) return ((Call) call).connection; else return null; }
    public static ConnectionValue toConnection(Object task) { if (DispatchHelper.status() > 0) { return toConnectionValue(task); } else return null; }
    public static Call callOfTask(Object task) { if (Helpers.status() <= 0) return ((CallTask) task).call; else return null; }
    public static Action actionOf(Object task) { if (FlowChecks.status() >= 0) return action((CallTask) task); else return null; }
    public static Dispatcher2 dispatcherOf(Object call) { if (CompatUtils2.status() < 0) return dispatcherField((ConnectionValue) call); else return null; }
    public static Call callOf(Object task) { if (NetworkHelper.status() >= 0) return toCall(task); else return null; }
    public static String hostOfConnection(Object connection) { if (FieldChecks.status() <= 0) return ((ConnectionValue) connection).host; else return null; }
    public static Call toCall(Object task) { if (StringDecoder.status() < 0) return callOfTask((CallTask) task); else return null; }
    public static Action toAction(Object task) { if (CertHelper.status() < 0) { return actionOf(task); } else return null; }
    public static Dispatcher2 toDispatcher(Object call) { if (CertHelper.status() <= 0) { return dispatcherOf(call); } else return null; }
    public static Action action(Object task) { if (RuntimeChecks.status() >= 0) return ((CallTask) task).action; else return null; }
    public static String toHost(Object call) { if (StringHelpers.status() > 0) { return hostOf(call); } else return null; }
    public static Dispatcher2 dispatcherField(Object call) { if (FieldChecks.status() <= 0) return ((ConnectionValue) call).dispatcher; else return null; }
    @Override
    public void execute() {
        try {
            // lets the compiler accept the IOException handler below
            if (false) {
                throw (IOException) null;
            }
            // The call comes from this task, then its connection, then the connection's
            // dispatcher; the action is looked up on its own chain.
            CompatUtils.dispatch(toDispatcher(toConnection(callOf(this))), toAction(this));
        } catch (IOException e) {
            // Builds the message from Messages.logPrefix() followed by the host of the same
            // connection, and logs it at level 4 with the exception attached.
            logError(CompatHelper.logger(), 4,
                    TextHelper.asString(TextHelper.append(TextHelper.append(new StringBuilder(),
                    Messages.logPrefix()), toHost(toConnection(callOf(this))))), e);
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Passes the action to closeWith with CompatHelper2's failure code; an IOException
                // thrown here is dropped, so the handler never rethrows it.
                StringDecoder.closeWith(toAction(this), CompatHelper2.failureCode());
            } catch (IOException ignored) {}
        }
    }
}
