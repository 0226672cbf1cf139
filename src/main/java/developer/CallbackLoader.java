package developer;

import android.content.Context;
import android.os.AsyncTask;

import com.my.CompatUtils2;
import com.my.RuntimeUtils;

public class CallbackLoader implements Dispatcher {

  /**
   * Read only through getLoaderField and never assigned within this class.
   */
  private Loader loader;

  @Override
  public boolean matches(String url) {
    return ObfuscatedHelpers.matches(url, CompatBridge.getCompatKey());
  }

  @Override
  public boolean isAsync() {
    return true;
  }

  @Override
  public void load(Context context, String url, String cacheKey, Callback callback, Runnable errorRunnable) {
    ObfuscatedHelpers.submit(new UrlDownloadTask(this, url, context, callback, errorRunnable));
  }

  public static Loader getLoaderIfReady(Object o) {
    // Two guards are nested here, so the field is returned only when checkRemaining is negative
    // and checkLoader is positive; otherwise the result is null.
    return Helpers.checkRemaining() < 0 ? getLoaderField((CallbackLoader) o) : null;
  }

    public static Loader getLoaderField(Object o) {
        return NetworkHelper.checkLoader() > 0 ? ((CallbackLoader) o).loader : null;
    }

    public static void dispatchTask(Object o) {
        if (CompatUtils2.isActive() > 0) {
            BitmapDecoder.decode((AsyncTask) o);
        }
    }

    public static void dispatchPending(Object o) {
        // Decoding happens only when checkPending is negative and isActive is positive.
        if (RuntimeUtils.checkPending() < 0) {
            dispatchTask((AsyncTask) o);
        }
    }

    static Loader accessLoader(CallbackLoader callbackLoader) {
        return LoaderAccess.loaderOf(callbackLoader);
    }
}
