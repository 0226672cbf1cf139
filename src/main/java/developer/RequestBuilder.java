/*
 * Collects the socket, host, buffered source and sink, dispatcher, cursor and secure flag for a
 * connection, then passes itself to the ConnectionValue constructor in build.
 */
package developer;

import com.my.ObfuscatedHelpers;

import java.net.Socket;

public class RequestBuilder {
    BufferedSource source;
    BufferedSink sink;
    Socket socket;
    String host;
    /**
     * Starts with the helper-supplied default; setDispatcher replaces it if called before build.
     */
    Dispatcher2 dispatcher = ObfuscatedHelpers.defaultDispatcher();
    Cursor cursor = CompatHelper2.defaultCursor();
    boolean secure;

    public RequestBuilder(boolean secure) {
        this.secure = secure;
    }

    public RequestBuilder setDispatcher(Dispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public RequestBuilder configure(Socket socket, String host, BufferedSource source, BufferedSink sink) {
        this.socket = socket;
        this.host = host;
        this.source = source;
        this.sink = sink;
        return this;
    }

    public ConnectionValue build() {
        return new ConnectionValue(this);
    }
}
