/*
 * Dispatches a call's connection through that connection's own dispatcher using
 * DispatchHelper.dispatchConnection. The call, connection and dispatcher are each reached through
 * a chain of static accessors. Each accessor reads a field only when a helper's status or mode
 * check passes and returns null otherwise.
 */
package developer;

import com.my.CompatUtils;
import com.my.FeatureFlags;
import developer.Helpers;
import com.my.ObfuscatedHelpers;

class WriteTask extends BaseTask {
    final Call call;
    WriteTask(Call call, String format, Object...argumentArray) {
        super(format, argumentArray);
        this.call = call;
    }
    public static Dispatcher2 dispatcherOf(Object connection) { if (TextHelper.mode() < 0) return ((ConnectionValue) connection).dispatcher; else return null; }
    public static ConnectionValue connectionOf(Object connection) { if (ObfuscatedHelpers.status() >= 0) return connectionFromCall((Call) connection); else return null; }
    public static Dispatcher2 toDispatcher(Object call) { if (CompatUtils.status() > 0) { return dispatcherOf((ConnectionValue) call); } else return null; }
    public static ConnectionValue connectionFromCall(Object call) { if (FeatureFlags.status() < 0) return ((Call) call).connection; else return null; }
    public static Call callOf(Object connection) { if (CompatHelper.status() > 0) return ((WriteTask) connection).call; else return null; }
    public static Dispatcher2 dispatcherOfConnection(Object call) { if (StringDecoder.mode() < 0) { return toDispatcher(call); } else return null; }
    public static Call callOfTask(Object connection) { if (Helpers.status() <= 0) { return callFromWriter(connection); } else return null; }
    public static Call callFromWriter(Object connection) { if (StateChecks.status() < 0) { return callOf((WriteTask) connection); } else return null; }
    public static ConnectionValue connectionOfTask(Object connection) { if (BranchChecks.status() < 0) { return connectionOf(connection); } else return null; }
    @Override
    public void execute() {
        // The connection chain runs twice, once to find the dispatcher and once for the argument.
        // Both runs start from the same final call field, so they give the same connection unless
        // a gate or the call's connection field changes in between.
        DispatchHelper.dispatchConnection(dispatcherOfConnection(connectionOfTask(callOfTask(this))), connectionOfTask(callOfTask(this)));
    }
}
