/*
 * Dispatcher that accepts URIs matched against StringCrypto.getKey, reports itself as not
 * asynchronous, and loads by enqueueing a FileDownloadTask through Helpers.enqueue.
 * dispatchIfReady forwards to dispatch, which calls BitmapDecoder.decode only when both sign
 * checks pass.
 */
package developer;

import android.content.Context;
import android.os.AsyncTask;

import com.my.CompatUtils2;

public class RemoteLoader implements Dispatcher {

  @Override
  public boolean matches(String uriString) {
    return ObfuscatedHelpers.matches(uriString, StringCrypto.getKey());
  }

  @Override
  public boolean isAsync() {
    return false;
  }

  @Override
  public void load(Context context, String url, String cacheKey, Callback callback, Runnable errorRunnable) {
    Helpers.enqueue(new FileDownloadTask(this, callback, url, errorRunnable));
  }

    public static void dispatchIfReady(Object o) {
        if (CompatUtils2.isReady() < 0) {
            dispatch((AsyncTask) o);
        }
    }

    public static void dispatch(Object o) {
        if (StringDecoder.checkStatus() <= 0) {
            BitmapDecoder.decode((AsyncTask) o);
        }
    }
}
