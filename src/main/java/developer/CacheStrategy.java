package developer;

import com.my.CacheChecks;
import com.my.CacheControls;
import com.my.PrivacyChecks;
import com.my.ResponseSupport;

import java.net.HttpURLConnection;
import javax.annotation.Nullable;

public final class CacheStrategy {
  public final @Nullable Request networkRequest;

  public final @Nullable Response cacheResponse;

  CacheStrategy(Request networkRequest, Response cacheResponse) {
    this.networkRequest = networkRequest;
    this.cacheResponse = cacheResponse;
  }

  public static boolean isPrivateChecked(Object o) {
    return Dial.dialLevel() >= 0 ? PrivacyChecks.isPrivate(o) : false;
  }

  /**
   * Returns true if {@code response} can be stored to later serve another request.
   */
  public static boolean isCacheable(Response response, Request request) {
    switch (ResponseSupport.responseCode(response)) {
      case HttpURLConnection.HTTP_OK:
      case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
      case HttpURLConnection.HTTP_NO_CONTENT:
      case HttpURLConnection.HTTP_MULT_CHOICE:
      case HttpURLConnection.HTTP_MOVED_PERM:
      case HttpURLConnection.HTTP_NOT_FOUND:
      case HttpURLConnection.HTTP_BAD_METHOD:
      case HttpURLConnection.HTTP_GONE:
      case HttpURLConnection.HTTP_REQ_TOO_LONG:
      case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
      // 308 has no HttpURLConnection constant.
      case 308:
        // These codes can be cached unless headers forbid it.
        break;

      case HttpURLConnection.HTTP_MOVED_TEMP:
      // 307 has no HttpURLConnection constant.
      case 307:
        // These codes can only be cached with the right response headers.
        if (HeaderSupport.responseHeaderValue(response, SinkControl.headerName()) != null
            || ResponseSupport.maxAgeSecondsOf(CacheControls.responseCacheControl(response)) != -1
            || CacheChecks.isPublic(CacheControls.responseCacheControl(response))
            || isPrivateChecked(CacheControls.responseCacheControl(response))) {
          break;
        }
        // Fall-through.

      default:
        // All other codes cannot be cached.
        return false;
    }

    // A 'no-store' directive on request or response prevents the response from being cached.
    return !CacheSupport.isNoStore(CacheControls.responseCacheControl(response))
        && !CacheSupport.isNoStore(StreamSupport.requestCacheControl(request));
  }

}
