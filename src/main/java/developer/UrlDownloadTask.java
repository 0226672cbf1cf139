/*
 * Downloads a URL on a background thread and hands the response stream to a callback.
 * doInBackground and onPostExecute start chains of static helpers, and reads of the task's fields
 * go the same way. Each helper forwards only when its bridge level or mode check passes, and
 * otherwise returns null or does nothing. doWork adds request headers built from the dispatcher's
 * response holder, follows 301/302 replies through the location header, and on a 200 passes the
 * stream to ResultBridge.deliver. Afterwards finish runs the onDone runnable.
 */
package developer;

import android.content.Context;
import android.os.AsyncTask;

import com.my.AccessGuard;
import com.my.ContextGuard;
import com.my.HeaderListBridge;
import com.my.IteratorBridge;
import com.my.MessageBridge;
import com.my.NumberBridge;
import com.my.RedirectBridge;
import com.my.ResultBridge;
import com.my.TaskGuard;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Raw AsyncTask, so doInBackground receives Object[] and casts it to Void[]. Every path through
 * doWork returns null, so the result carries no information.
 */
class UrlDownloadTask extends AsyncTask {
    /**
     * Supplies the response holder used to build request headers, and is passed to deliver along
     * with the stream.
     */
    final TaskHost dispatcher;
    final String url;
    final Context context;
    final Callback callback;
    /**
     * Reached from onPostExecute through finish, if the bridge checks on the way pass. doWork
     * catches its own failures, so this can also run after a failed download.
     */
    final Runnable onDone;

    UrlDownloadTask(TaskHost dispatcher, String url, Context context, Callback callback, Runnable onDone) {
        this.dispatcher = dispatcher;
        this.url = url;
        this.context = context;
        this.callback = callback;
        this.onDone = onDone;
    }

    /**
     * Start of the post-execute chain postResult → postResultChecked → callFinish → finish.
     */
    public static void postResult(Object instance, Object result) {
        if (HeaderBridge.level() > 0) {
            postResultChecked(instance, result);
        }
    }

    public static Void startWorkChecked(Object instance, Object args) {
        return SizeBridge.level() >= 0 ? callDoWork((UrlDownloadTask) instance, (Void[]) args) : null;
    }

    public static Context contextField(Object instance) {
        return ContextGuard.level() <= 0 ? ((UrlDownloadTask) instance).context : null;
    }

    public static void logChecked(Object message, Object args) {
        if (IteratorBridge.level() >= 0) {
            logMessage((String) message, (Object[]) args);
        }
    }

    public static Context contextChecked(Object instance) {
        return SizeBridge.level() > 0 ? contextField((UrlDownloadTask) instance) : null;
    }

    public static TaskHost dispatcherChecked(Object instance) {
        return HeaderNameBridge.level() >= 0 ? dispatcherField((UrlDownloadTask) instance) : null;
    }

    public static TaskHost dispatcherOf(Object instance) {
        return HeaderNameBridge.mode() > 0 ? dispatcherChecked(instance) : null;
    }

    public static Runnable onDoneChecked(Object instance) {
        return FlowGuard.level() <= 0 ? onDoneField((UrlDownloadTask) instance) : null;
    }

    /**
     * Last link of the chain startWork → startWorkChecked → callDoWork. A failed check anywhere
     * yields null, the same value doWork returns.
     */
    public static Void callDoWork(Object instance, Object args) {
        return IteratorBridge.mode() >= 0 ? ((UrlDownloadTask) instance).doWork((Void[]) args) : null;
    }

    /**
     * Reads the host's response holder through responsesChecked and responsesAccess. A null result
     * makes doWork skip the header step.
     */
    public static ResponseHolder responsesOf(Object host) {
        return StateGuard.level() >= 0 ? responsesChecked(host) : null;
    }

    public static Callback callbackChecked(Object instance) {
        return NumberBridge.level() >= 0 ? callbackField((UrlDownloadTask) instance) : null;
    }

    public static String urlOf(Object instance) {
        return FlowGuard.mode() > 0 ? urlChecked(instance) : null;
    }

    public static ResponseHolder responsesAccess(Object host) {
        return StateGuard.level() > 0 ? TaskHost.access$3100((TaskHost) host) : null;
    }

    public static Runnable onDoneOf(Object instance) {
        return ConnectionBridge.level() <= 0 ? onDoneChecked(instance) : null;
    }

    public static void callFinish(Object instance, Object result) {
        if (HeaderNameBridge.mode() >= 0) {
            ((UrlDownloadTask) instance).finish((Void) result);
        }
    }

    public static Context contextOf(Object instance) {
        return AccessGuard.level() <= 0 ? contextChecked(instance) : null;
    }

    /**
     * End of the log chain log → logChecked → logMessage, which writes through AppLog.
     */
    public static void logMessage(Object message, Object args) {
        if (NetBridge.level() <= 0) {
            AppLog.log((String) message, (Object[]) args);
        }
    }

    public static Callback callbackOf(Object instance) {
        return IteratorBridge.mode() > 0 ? callbackChecked(instance) : null;
    }

    public static String urlChecked(Object instance) {
        return RouteGuard.level() > 0 ? urlField((UrlDownloadTask) instance) : null;
    }

    public static Void startWork(Object instance, Object args) {
        return TaskGuard.level() >= 0 ? startWorkChecked(instance, args) : null;
    }

    public static void postResultChecked(Object instance, Object result) {
        if (NumberBridge.level() > 0) {
            callFinish((UrlDownloadTask) instance, (Void) result);
        }
    }

    public static ResponseHolder responsesChecked(Object host) {
        return IteratorBridge.stage() < 0 ? responsesAccess((TaskHost) host) : null;
    }

    public static TaskHost dispatcherField(Object instance) {
        return TaskGuard.level() >= 0 ? ((UrlDownloadTask) instance).dispatcher : null;
    }

    public static Callback callbackField(Object instance) {
        return TextBridge.level() < 0 ? ((UrlDownloadTask) instance).callback : null;
    }

    public static void log(Object message, Object args) {
        if (FlowGuard.mode() > 0) {
            logChecked(message, args);
        }
    }

    public static String urlField(Object instance) {
        return IteratorBridge.mode() > 0 ? ((UrlDownloadTask) instance).url : null;
    }

    public static Runnable onDoneField(Object instance) {
        return HeaderNameBridge.mode() > 0 ? ((UrlDownloadTask) instance).onDone : null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return startWork(this, (Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        postResult(this, (Void) result);
    }

    /**
     * Tries at most 20 connections, one per redirect hop. It stops at the first reply that is not
     * a redirect, or at the first exception.
     */
    protected Void doWork(Void... params) {
        try {
            // Starts from the task's url and is replaced by the location header after each
            // redirect.
            String current = urlOf(this);
            // Follows 301/302 redirects by hand until a final response arrives, at most 20 hops.
            for (int hop = 0; hop < 20; hop++) {
                // A malformed address in current throws here and ends in the catch block.
                HttpURLConnection connection = (HttpURLConnection) ConnectionBridge.openConnection(new URL(current));
                RedirectBridge.setInstanceFollowRedirects(connection, true);
                // Calls the dispatcher chain again on each use instead of keeping the result.
                // Headers are added only when a holder exists.
                if (responsesOf(dispatcherOf(this)) != null) {
                    // Built from the original url, not from current, so every redirected hop gets
                    // the headers built for the first address.
                    ArrayList headers = HeaderListBridge.buildHeaders(responsesOf(dispatcherOf(this)), contextOf(this),
                            urlOf(this));
                    if (headers != null) {
                        Iterator iterator = HeaderListBridge.iterator(headers);
                        while (IteratorBridge.hasNext(iterator)) {
                            HeaderPair header = (HeaderPair) ResponseBridge.next(iterator);
                            HeaderBridge.addRequestHeader(connection,
                                    HeaderNameBridge.nameOf(header),
                                    HeaderValueBridge.valueOf(header));
                        }
                    }
                }
                // Any code other than 301 or 302 ends the loop. A 200 delivers the body, and any
                // other code is logged before returning.
                if (ResponseBridge.responseCode(connection) != 302 && ResponseBridge.responseCode(connection) != 301) {
                    if (ResponseBridge.responseCode(connection) != 200) {
                        StringBuilder builder = new StringBuilder();
                        // The log text is the error prefix followed by the numeric code, such as
                        // the prefix then 404.
                        TextBridge.append(builder, MessageBridge.errorPrefix());
                        NumberBridge.append(builder, ResponseBridge.responseCode(connection));
                        log(TextBridge.toText(builder), new Object[0]);
                        return null;
                    }
                    InputStream stream = StreamBridge.inputStream(connection);
                    // The open stream goes to deliver with a null fourth argument and is not
                    // closed in this method.
                    ResultBridge.deliver(callbackOf(this), dispatcherOf(this), stream, null);
                    return null;
                }
                // Takes the address for the next hop from the location header. After 20 hops the
                // loop ends without calling the callback.
                current = RedirectBridge.getHeaderField(connection, NetBridge.locationHeader());
            }
        } catch (Throwable e) {
            // Every exception and error, including I/O failures and bad URLs, is reported here.
            // The method then returns null.
            NetBridge.report(e);
        }
        return null;
    }

    /**
     * Ignores result and only runs onDone, if the lookup chain returns it.
     */
    protected void finish(Void result) {
        TextBridge.run(onDoneOf(this));
    }
}
