package developer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ViewAssets {

    public static int phase() {
        return 0;
    }

    public static int state() {
        return 0;
    }

    public static Typeface getTypeface(TextView view) {
        return view.getTypeface();
    }

    /**
     * Loads the image at the address off the main thread and sets it on the UI thread. A failed
     * load leaves the view as it was.
     */
    public static void loadImage(ImageView view, String address) {
        new Thread(() -> {
            try (InputStream in = new URL(address).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                // the view keeps what it had
            }
        }).start();
    }
}
