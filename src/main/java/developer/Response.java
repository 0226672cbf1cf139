/*
 * Represents a network response whose request, protocol, status code, message, handshake, headers,
 * optional body, linked network, cache and prior responses and two timestamps are all copied once
 * from a ResponseEntry builder in the constructor. A block of static accessors reads these fields
 * from either a Response or a ResponseEntry. Each accessor returns its field only when its
 * helper's guard check passes, and otherwise returns null, 0 or 0L. Several of them chain into
 * another accessor, so two checks must pass. Most public instance methods reach fields through
 * helper classes. The cache-control value is the only mutable state: it is parsed from the headers
 * on first demand.
 */
package developer;

import com.my.ForwardingHelpers;
import developer.AnimationUtil;
import com.my.FeatureFlags;
import developer.DialogUtil;
import com.my.CompatUtils;
import developer.CertHelper;
import com.my.FileUtils;
import com.my.StringHelpers;
import developer.CipherFactory;
import com.my.RuntimeUtils;

import java.io.Closeable;

import javax.annotation.Nullable;

/**
 * Implements Closeable so that try-with-resources releases the body through close().
 */
public final class Response implements Closeable {
    final Request request;

    final RequestRecord protocol;

    final int code;

    final String message;

    @Nullable
    final SessionInfo handshake;

    /**
     * Stored as CacheEntry, converted from the builder's headers in the constructor;
     * cacheControl() parses its value from these.
     */
    final CacheEntry headers;

    /**
     * May be null; close() throws when it is.
     */
    @Nullable
    final ResponseBody body;

    @Nullable
    final Response networkResponse;

    @Nullable
    final Response cacheResponse;

    @Nullable
    final Response priorResponse;

    final long sentRequestAtMillis;

    final long receivedResponseAtMillis;

    // Parsed lazily by cacheControl().
    @Nullable
    private volatile SocketEntry cacheControl;

    /**
     * Each field is read from the builder through a helper, so the builder must be fully populated
     * before this runs; none of the values is checked here.
     */
    Response(ResponseEntry builder) {
        this.request = ForwardingHelpers.requestOf(builder);
        this.protocol = AppUtils.protocolOf(builder);
        this.code = CodeHelper.codeOf(builder);
        this.message = StringDecryptor.messageOf(builder);
        this.handshake = DialogUtil.handshakeOf(builder);
        // The builder exposes headers through a different type (see headersOfEntry), so they are
        // converted by DeveloperUtils.buildHeaders rather than assigned directly.
        this.headers = DeveloperUtils.buildHeaders(GuardedApiBridge.headersOf(builder));
        this.body = RuntimeUtils.bodyOf(builder);
        this.networkResponse = ObfuscatedStringUtil.networkResponseOf(builder);
        this.cacheResponse = FeatureFlags.cacheResponseOf(builder);
        this.priorResponse = GuardedApiBridge.priorResponseOf(builder);
        this.sentRequestAtMillis = StringHelpers.sentRequestAtMillisOf(builder);
        this.receivedResponseAtMillis = RuntimeUtils.receivedResponseAtMillisOf(builder);
    }

    // Each static accessor below is gated by a constant check from a helper class.
    public static long receivedResponseAtMillisFrom(Object obj) {
        return ObfuscatedStringUtil.guardFlag() >= 0 ? ((Response) obj).receivedResponseAtMillis : 0L;
    }

    public static SessionInfo handshakeFrom(Object obj) {
        // Chains into handshakeOf, so a handshake comes back only when DeveloperUtils' flag is >=
        // 0 and CertHelper's flag is <= 0; otherwise the result is null.
        return DeveloperUtils.guardFlag() >= 0 ? handshakeOf((Response) obj) : null;
    }

    public static Response priorResponseFrom(Object obj) {
        // The cast runs only after the guard passes, so an argument of the wrong type raises
        // ClassCastException only on that branch.
        return StringHelpers.guardFlag() < 0 ? ((Response) obj).priorResponse : null;
    }

    public static ResponseBody bodyFromEntry(Object obj) {
        return StringDecryptor.guardFlag() > 0 ? bodyOfEntry((ResponseEntry) obj) : null;
    }

    public static Response priorResponseFromEntry(Object obj) {
        return GuardedApiBridge.guardFlag() >= 0 ? priorResponseOfEntry((ResponseEntry) obj) : null;
    }

    /**
     * The Entry variants read the builder's own fields directly, which lets callers inspect values
     * before a Response is built.
     */
    public static Response priorResponseOfEntry(Object obj) {
        return StringDecoder.guardMode() <= 0 ? ((ResponseEntry) obj).priorResponse : null;
    }

    public static ResponseBody bodyOfEntry(Object obj) {
        return AnimationUtil.guardFlag() <= 0 ? ((ResponseEntry) obj).body : null;
    }

    public static RequestRecord protocolFromEntry(Object obj) {
        return CipherFactory.guardFlag() <= 0 ? protocolOfEntry((ResponseEntry) obj) : null;
    }

    public static String messageOf(Object obj) {
        return StringHelpers.guardFlag() <= 0 ? ((Response) obj).message : null;
    }

    public static Response networkResponseFromEntry(Object obj) {
        return GuardedApiBridge.guardFlag() > 0 ? networkResponseOfEntry((ResponseEntry) obj) : null;
    }

    /**
     * toString() uses this twice, once to append the protocol and once to append the request
     * target; when the guard fails it yields null and not a builder.
     */
    public static StringBuilder buildStringBuilder(Object obj, Object obj2) {
        return CompatUtils.guardFlag() < 0 ? FileUtils.appendObject(obj, obj2) : null;
    }

    public static SessionInfo handshakeOf(Object obj) {
        return CertHelper.guardFlag() <= 0 ? ((Response) obj).handshake : null;
    }

    public static String messageOfEntry(Object obj) {
        return CipherFactory.guardMode() > 0 ? ((ResponseEntry) obj).message : null;
    }

    public static String messageFrom(Object obj) {
        return RuntimeUtils.guardFlag() < 0 ? messageOf((Response) obj) : null;
    }

    public static long sentRequestAtMillisFrom(Object obj) {
        return AnimationUtil.guardMode() >= 0 ? sentRequestAtMillisOf((Response) obj) : 0L;
    }

    public static long sentRequestAtMillisOf(Object obj) {
        return GuardedApiBridge.guardMode() < 0 ? ((Response) obj).sentRequestAtMillis : 0L;
    }

    public static int codeFrom(Object obj) {
        return NetworkHelper.guardFlag() > 0 ? codeOf((Response) obj) : 0;
    }

    public static long sentRequestAtMillisOfEntry(Object obj) {
        return CompatBridge.guardFlag() > 0 ? ((ResponseEntry) obj).sentRequestAtMillis : 0L;
    }

    /**
     * Returns the builder's Headers type, unlike headersFrom, which returns the converted
     * CacheEntry.
     */
    public static Headers headersFromEntry(Object obj) {
        return NetworkHelper.guardMode() < 0 ? headersOfEntry((ResponseEntry) obj) : null;
    }

    public static SessionInfo handshakeFromEntry(Object obj) {
        return AnimationUtil.guardMode() > 0 ? handshakeOfEntry((ResponseEntry) obj) : null;
    }

    public static Request requestOfEntry(Object obj) {
        return NetworkHelper.guardLevel() >= 0 ? ((ResponseEntry) obj).request : null;
    }

    public static RequestRecord protocolFrom(Object obj) {
        return ObfuscatedStringUtil.guardMode() < 0 ? protocolOf((Response) obj) : null;
    }

    /**
     * Two checks stack here: with Helpers' flag at 0 the call proceeds, but priorResponseFrom
     * still returns null unless StringHelpers' flag is negative.
     */
    public static Response priorResponseOrNull(Object obj) {
        return Helpers.guardFlag() <= 0 ? priorResponseFrom((Response) obj) : null;
    }

    public static Response cacheResponseOfEntry(Object obj) {
        return CipherFactory.guardMode() > 0 ? ((ResponseEntry) obj).cacheResponse : null;
    }

    public static SocketEntry cacheControlFrom(Object obj) {
        return StringDecoder.guardFlag() < 0 ? cacheControlOf((Response) obj) : null;
    }

    public static Response cacheResponseFromEntry(Object obj) {
        return HeaderUtil.guardFlag() > 0 ? cacheResponseOfEntry((ResponseEntry) obj) : null;
    }

    /**
     * Also null before the first cacheControl() call, because the field is filled only by that
     * lazy parse.
     */
    public static SocketEntry cacheControlOf(Object obj) {
        return GuardState.guardFlag() >= 0 ? ((Response) obj).cacheControl : null;
    }

    public static long receivedResponseAtMillisOfEntry(Object obj) {
        return FeatureFlags.guardFlag() <= 0 ? ((ResponseEntry) obj).receivedResponseAtMillis : 0L;
    }

    public static long receivedResponseAtMillisFromEntry(Object obj) {
        return FeatureFlags.guardMode() <= 0 ? receivedResponseAtMillisOfEntry((ResponseEntry) obj) : 0L;
    }

    public static long receivedResponseAtMillisOrZero(Object obj) {
        return HeaderUtil.guardFlag() >= 0 ? receivedResponseAtMillisFrom((Response) obj) : 0L;
    }

    public static int codeOfEntry(Object obj) {
        return AnimationUtil.guardFlag() <= 0 ? ((ResponseEntry) obj).code : 0;
    }

    /**
     * Passes through codeOfEntry, so a nonzero result needs GuardedApiBridge's flag >= 0 and
     * AnimationUtil's flag <= 0.
     */
    public static int codeFromEntry(Object obj) {
        return GuardedApiBridge.guardFlag() >= 0 ? codeOfEntry((ResponseEntry) obj) : 0;
    }

    public static CacheEntry headersFrom(Object obj) {
        return Helpers.guardFlag() < 0 ? headersOf((Response) obj) : null;
    }

    public static CacheEntry headersOf(Object obj) {
        return AppUtils.guardFlag() <= 0 ? ((Response) obj).headers : null;
    }

    public static Request requestOf(Object obj) {
        return ObfuscatedHelpers.guardFlag() < 0 ? ((Response) obj).request : null;
    }

    public static Request requestFrom(Object obj) {
        return StringDecryptor.guardFlag() > 0 ? requestOf((Response) obj) : null;
    }

    public static Request requestFromEntry(Object obj) {
        return Helpers.guardFlag() < 0 ? requestOfEntry((ResponseEntry) obj) : null;
    }

    public static RequestRecord protocolOf(Object obj) {
        return ObfuscatedHelpers.guardFlag() <= 0 ? ((Response) obj).protocol : null;
    }

    public static ResponseBody bodyOf(Object obj) {
        return ObfuscatedHelpers.guardFlag() <= 0 ? ((Response) obj).body : null;
    }

    public static ResponseBody bodyFromResponse(Object obj) {
        return CipherFactory.guardLevel() >= 0 ? bodyOf((Response) obj) : null;
    }

    public static String messageFromEntry(Object obj) {
        return StringDecryptor.guardFlag() >= 0 ? messageOfEntry((ResponseEntry) obj) : null;
    }

    public static RequestRecord protocolOfEntry(Object obj) {
        return CertHelper.guardFlag() <= 0 ? ((ResponseEntry) obj).protocol : null;
    }

    public static long sentRequestAtMillisFromEntry(Object obj) {
        return RuntimeUtils.guardFlag() <= 0 ? sentRequestAtMillisOfEntry((ResponseEntry) obj) : 0L;
    }

    public static Response networkResponseOfEntry(Object obj) {
        return RuntimeUtils.guardMode() <= 0 ? ((ResponseEntry) obj).networkResponse : null;
    }

    public static Headers headersOfEntry(Object obj) {
        return StringHelpers.guardFlag() <= 0 ? ((ResponseEntry) obj).headers : null;
    }

    public static SessionInfo handshakeOfEntry(Object obj) {
        return CertHelper.guardFlag() < 0 ? ((ResponseEntry) obj).handshake : null;
    }

    public static int codeOf(Object obj) {
        return DialogUtil.guardFlag() > 0 ? ((Response) obj).code : 0;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        // A response without a body cannot be closed; the exception's message comes from
        // StringDecryptor.
        if (ForwardingHelpers.bodyOf(this) == null) {
            throw new IllegalStateException(StringDecryptor.missingBodyMessage());
        }
        // The body is fetched again instead of being reused from the check above, so both reads go
        // through the same helper.
        GuardedApiBridge.closeBody(ForwardingHelpers.bodyOf(this));
    }

    @Override
    public String toString() {
        // Assembles the prefix, protocol, code label and code, message label and message, and
        // request label and request target in that order, then closes with '}'; the labels come
        // from helper calls.
        return ObfuscatedHelpers.buildString(Helpers.appendChar(buildStringBuilder(ObfuscatedHelpers.appendString(ObfuscatedHelpers.appendString(ObfuscatedHelpers.appendString(AnimationUtil.appendInt(ObfuscatedHelpers.appendString(buildStringBuilder(ObfuscatedHelpers.appendString(new StringBuilder(), ApiDispatchBridge.toStringPrefix()), ApiDispatchBridge.protocolOf(this)), DialogUtil.codeLabel()), StringDecryptor.codeOf(this)), CipherFactory.messageLabel()), StringHelpers.messageOf(this)), RuntimeUtils.requestLabel()), StringDecoder.requestTarget(DeveloperUtils.requestOf(this))), '}'));
    }

    @Nullable
    public String header(String str) {
        // Passes null as the fallback, so a missing header gives null, unlike headerWithDefault,
        // where the caller picks the fallback.
        return HeaderUtil.header(this, str, null);
    }

    @Nullable
    public String headerWithDefault(String str, @Nullable String str2) {
        // Looks the name up in the headers; for example, an absent header with str2 set to "none"
        // returns "none", while a present one returns its own value.
        String value = FeatureFlags.headerValue(StringDecryptor.headersOf(this), str);
        return value != null ? value : str2;
    }

    public Request request() {
        return DeveloperUtils.requestOf(this);
    }

    public SocketEntry cacheControl() {
        // A value stored by an earlier call is returned at once, so the headers are parsed at most
        // once per call chain that finds the field empty.
        SocketEntry socketEntry = Helpers.cacheControlOf(this);
        if (socketEntry != null) {
            return socketEntry;
        }
        SocketEntry parsedCacheControl = CompatUtils.parseCacheControl(StringDecryptor.headersOf(this));
        // The field is volatile, so once this write completes other threads reading it see the
        // parsed object rather than a stale null.
        this.cacheControl = parsedCacheControl;
        return parsedCacheControl;
    }

    public CacheEntry headers() {
        return StringDecryptor.headersOf(this);
    }

    @Nullable
    public ResponseBody body() {
        return ForwardingHelpers.bodyOf(this);
    }

    public int code() {
        return StringDecryptor.codeOf(this);
    }

    public SessionInfo handshake() {
        return AppUtils.handshakeOf(this);
    }

    public ResponseEntry newBuilder() {
        // Seeds a new ResponseEntry from this response, so callers derive a modified response
        // without touching this one's final fields.
        return new ResponseEntry(this);
    }

    @Nullable
    public Response networkResponse() {
        return ApiDispatchBridge.networkResponseOf(this);
    }

    public long sentRequestAtMillis() {
        // Reads through HeaderUtil instead of the field; the value is the one copied from the
        // builder at construction.
        return HeaderUtil.sentRequestAtMillisOf(this);
    }

    public long receivedResponseAtMillis() {
        // Like sentRequestAtMillis(), this goes through a helper, here StringDecoder, and not the
        // field.
        return StringDecoder.receivedResponseAtMillisOf(this);
    }
}
