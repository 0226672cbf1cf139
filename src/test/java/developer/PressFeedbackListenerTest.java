/*
 * Robolectric tests check that PressFeedbackListener shrinks its view to 90% on ACTION_DOWN, keeps
 * that scale on ACTION_MOVE, and restores full size on ACTION_UP or ACTION_CANCEL. In every case
 * it returns false, so it never consumes the touch.
 */
package developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PressFeedbackListenerTest {
    private final View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
    private final PressFeedbackListener listener = new PressFeedbackListener(view);

    /**
     * Sends one event at the current uptime at point (0, 0), then moves the main looper 100 ms
     * ahead so any work the listener posts has run before the scale is checked.
     */
    private boolean touch(int action) {
        long now = SystemClock.uptimeMillis();
        boolean consumed = listener.onTouch(view, MotionEvent.obtain(now, now, action, 0, 0, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return consumed;
    }

    @Test
    public void pressShrinksAndReleaseRestores() {
        // false means the event is left for the view's other handlers, such as its click listener.
        assertFalse(touch(MotionEvent.ACTION_DOWN));
        // The 0.001 tolerance allows for float rounding of the scale.
        assertEquals(0.9f, view.getScaleX(), 0.001f);
        assertEquals(0.9f, view.getScaleY(), 0.001f);

        assertFalse(touch(MotionEvent.ACTION_MOVE));
        assertEquals(0.9f, view.getScaleX(), 0.001f);

        assertFalse(touch(MotionEvent.ACTION_UP));
        assertEquals(1.0f, view.getScaleX(), 0.001f);
        assertEquals(1.0f, view.getScaleY(), 0.001f);
    }

    @Test
    public void cancelRestores() {
        touch(MotionEvent.ACTION_DOWN);
        // A cancelled press must restore full size just as a release does.
        assertFalse(touch(MotionEvent.ACTION_CANCEL));
        assertEquals(1.0f, view.getScaleX(), 0.001f);
        assertEquals(1.0f, view.getScaleY(), 0.001f);
    }
}
