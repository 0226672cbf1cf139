/*
 * Writes a call's item list to a writer. It finds the call's connection, takes that connection's
 * item list and applies it to the task's writer. Lookups go through static accessors that read one
 * field when a helper's status or mode check passes and return null otherwise. The void writing
 * helpers do nothing when their check fails. An IOException from writing is swallowed, so execute
 * returns normally.
 */
package developer;

import developer.CertHelper;
import com.my.CompatUtils2;
import com.my.RuntimeChecks;
import com.my.SystemHelper;

import java.io.IOException;

/**
 * Keeps the call and writer it was built with; the format and arguments go to BaseTask.
 */
class ReadTask extends BaseTask {
    final Call call;
    final Writer2 writer;
    ReadTask(Call call, String format, Object[] argumentArray, Writer2 writer) {
        super(format, argumentArray);
        this.call = call;
        this.writer = writer;
    }

    public static ItemList itemListOf(Object connection) { if (RuntimeChecks.mode() < 0) return itemListFromConnection((ConnectionValue) connection); else return null; }
    public static Call callOfRead(Object task) { if (OrderChecks.status() >= 0) return ((ReadTask) task).call; else return null; }
    public static Call toCall(Object task) { if (CompatUtils2.mode() >= 0) { return callOfRead((ReadTask) task); } else return null; }
    /**
     * Calls ItemList.apply with the writer. writeChecked and doWrite each add one more gate before
     * this one, so any failed gate skips the write without an error.
     */
    public static void writeTo(Object itemList, Object writer) throws IOException { if (StringHelpers.status() > 0) { ((ItemList) itemList).apply((Writer2) writer); } }
    public static ConnectionValue toConnection(Object call) { if (StateChecks.status() < 0) { return connectionOfCall((Call) call); } else return null; }
    public static Writer2 writerOf(Object task) { if (TextHelper.status() > 0) return writerFromRead((ReadTask) task); else return null; }
    public static Writer2 writerFromRead(Object task) { if (CertHelper.status() <= 0) { return ((ReadTask) task).writer; } else return null; }
    public static Writer2 toWriter(Object task) { if (ModeChecks.status() <= 0) return writerOf(task); else return null; }
    public static ItemList itemListFromConnection(Object connection) { if (CompatHelper.status() > 0) return ((ConnectionValue) connection).itemList; else return null; }
    public static ConnectionValue connectionOfCall(Object call) { if (DispatchHelper.status() > 0) return ((Call) call).connection; else return null; }
    public static ItemList itemListOfTask(Object writer) { if (StringHelpers.status() > 0) return itemListOf(writer); else return null; }
    public static ConnectionValue connectionOfItem(Object writer) { if (StringHelpers.status() > 0) { return toConnection(writer); } else return null; }
    public static void doWrite(Object itemList, Object writer) throws IOException { if (SystemHelper.status() < 0) { writeTo((ItemList) itemList, (Writer2) writer); } }
    public static void writeChecked(Object itemList, Object writer) throws IOException { if (SystemHelper.mode() >= 0) { doWrite(itemList, writer); } }
    public static Call callFrom(Object writer) { if (DispatchHelper.status() > 0) return toCall(writer); else return null; }
    @Override
    public void execute() {
        try {
            // The call comes from this task, then its connection, then the connection's item list;
            // the writer comes from this task on a separate chain.
            writeChecked(itemListOfTask(connectionOfItem(callFrom(this))), toWriter(this));
        } catch (IOException ignored) {
        }
    }
}
