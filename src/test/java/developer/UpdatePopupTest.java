/*
 * Robolectric tests run a loopback HTTP server that records each request as method, URI and Client
 * header and answers with a fixed JSON body and an "Answer: yes" header. ActivityTracker and
 * ActivityRequester send their calls through the shared OkHttp client in RequestController, so
 * awaitRequests waits for that client's dispatcher to empty and then idles the main looper, where
 * the answers are delivered. The tests cover the popup counter kept in shared preferences, the
 * title view, the toast and dialog, a server with nothing listening, a finishing activity, the
 * title animation, both buttons and the two drawables.
 */
package developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import com.my.ForwardingHelpers;
import com.my.StringHelpers;
import com.my.ViewGroupCalls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class UpdatePopupTest {
    /**
     * The number 2 comes back as the Double 2.0 once parsed, as the version assertion shows.
     */
    private static final String ANSWER = "{\"version\":2,\"name\":\"update\"}";

    /**
     * A copy-on-write list because the server's handler thread adds to it while the test thread
     * reads it.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private Activity activity;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, so tests never clash over a fixed one.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Client"));
            byte[] body = ANSWER.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Answer", "yes");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops at once, with no grace period for open exchanges.
        server.stop(0);
    }

    private String address() {
        // Requests go to the port the server was actually given.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/update";
    }

    private static String deadAddress() throws IOException {
        // The socket is bound to a free port and closed when the method returns, so nothing
        // listens there and a connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/update";
        }
    }

    /** Waits until the shared client has no call left, then runs what they posted to the UI. */
    private static void awaitRequests() throws InterruptedException {
        // Polls the shared client until it has no running or queued call, giving up after 10 s.
        Dispatcher dispatcher = RequestController.shared.client.dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Callbacks are posted to the main looper, so they only run once it is idled.
        ShadowLooper.idleMainLooper();
    }

    private Collection<?> counter() {
        // The popup counter's preferences file; the test reads all its values because it only
        // needs the count, not the key. Mode 0 is MODE_PRIVATE.
        return activity.getSharedPreferences(BackgroundColorCalls.prefsName(), 0).getAll().values();
    }

    /**
     * Keeps the last callback's arguments and whether that callback ran on the main thread.
     */
    private static class Recorder implements PopupCallback {
        String tag;
        String response;
        HashMap<String, Object> headers;
        String error;
        boolean onMainThread;

        @Override
        public void showDialog(String tag, String response, HashMap<String, Object> headers) {
            this.tag = tag;
            this.response = response;
            this.headers = headers;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onDismissed(String tag, String message) {
            this.tag = tag;
            error = message;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Test
    public void popupCountsItselfAndStopsAtItsHiddenColour() throws InterruptedException {
        // Building the tracker starts the request, with no further call.
        ActivityTracker tracker = new ActivityTracker(activity, address());
        awaitRequests();

        assertEquals(1, requests.size());
        assertTrue(requests.get(0).startsWith("GET /update "));
        assertEquals(2.0, ActivityTracker.values.get("version"));
        assertEquals("update", ActivityTracker.values.get("name"));
        // The first popup stores a count of 1; a second tracker below raises it to 2.
        assertEquals(Collections.singletonList(1), new ArrayList<>(counter()));

        TextView title = TimedPopupView.getTitleView(tracker.popup);
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        // 20 sp is converted to pixels with the activity's display metrics, the same way the text
        // size is stored.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                activity.getResources().getDisplayMetrics());
        assertEquals(size, title.getTextSize(), 0.01f);
        assertEquals(ViewGroupCalls.errorText(), ShadowToast.getTextOfLatestToast());
        // The dialog is expected to stay hidden after this popup.
        assertFalse(DialogCalls.dialog().isShowing());

        new ActivityTracker(activity, address());
        awaitRequests();
        assertEquals(Collections.singletonList(2), new ArrayList<>(counter()));
    }

    @Test
    public void requestSendsHeadersAndParamsAndAnswersOnTheMainThread() throws InterruptedException {
        ActivityRequester requester = new ActivityRequester(activity);
        requester.getHeaders().put("Client", "popup");
        requester.getParams().put("lang", "en");
        Recorder recorder = new Recorder();
        requester.startRequest("GET", address(), "update-tag", recorder);
        awaitRequests();

        // The params become the query string and the Client header reaches the server; exactly one
        // request is sent.
        assertEquals(Collections.singletonList("GET /update?lang=en popup"), requests);
        assertEquals("update-tag", recorder.tag);
        assertEquals(ANSWER, recorder.response);
        // Response headers are passed on by name.
        assertEquals("yes", recorder.headers.get("Answer"));
        assertTrue(recorder.onMainThread);
    }

    @Test
    public void nothingListeningEndsWithoutPopup() throws Exception {
        Recorder recorder = new Recorder();
        // With nothing listening, the failure goes to onDismissed with a message, and showDialog
        // is never called.
        new ActivityRequester(activity).startRequest("GET", deadAddress(), "update-tag", recorder);
        awaitRequests();
        assertEquals("update-tag", recorder.tag);
        assertNotNull(recorder.error);
        assertNull(recorder.response);
        assertTrue(recorder.onMainThread);

        // A failed tracker request shows no toast or dialog and leaves the counter empty.
        new ActivityTracker(activity, deadAddress());
        awaitRequests();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(DialogCalls.dialog().isShowing());
        assertTrue(counter().isEmpty());
    }

    @Test
    public void finishingActivityGetsNoPopup() throws InterruptedException {
        // The request is still sent, but a finishing activity gets no popup, no count and an empty
        // title.
        activity.finish();
        ActivityTracker tracker = new ActivityTracker(activity, address());
        awaitRequests();

        assertEquals(1, requests.size());
        assertTrue(counter().isEmpty());
        assertEquals("", TimedPopupView.getTitleView(tracker.popup).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void titleAnimationReplacesTheTextAndFadesItIn() throws InterruptedException {
        TextView view = new TextView(activity);
        view.setText("Old title");
        ObjectAnimator animator = new ObjectAnimator();
        animator.setPropertyName("alpha");
        animator.setTarget(view);
        // The task schedules its work on this timer; cancelling it in finally stops the timer
        // thread even if an assertion fails.
        Timer timer = new Timer();
        long start = System.currentTimeMillis();
        try {
            new StartAnimationTask(null, activity, timer, view, animator).run();
            // Waits up to 10 s for the title text to change, idling the main looper so posted
            // steps can run.
            while (view.getText().toString().equals("Old title") && System.currentTimeMillis() < start + 10000) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            timer.cancel();
        }

        // At least 3,200 ms must pass, which is 1,500 plus 1,700 before the new text shows.
        assertTrue(System.currentTimeMillis() - start >= 1500 + 1700);
        assertEquals(StringHelpers.format(new TypeFormatter()), view.getText().toString());
        // the looper ran the fade to its end
        assertEquals(900, animator.getDuration());
        assertEquals(1f, view.getAlpha(), 0.001f);
        // Rewinding to fraction 0 gives alpha 0, which shows the fade runs from 0 to 1 on alpha.
        animator.setCurrentFraction(0f);
        assertEquals(0f, view.getAlpha(), 0.001f);
        // The task is also expected to log "popup error 1" under the developer tag.
        assertTrue(ShadowLog.getLogsForTag("developer").stream().anyMatch(log -> log.msg.equals("popup error 1")));
    }

    @Test
    public void positiveButtonDismissesTheDialog() throws InterruptedException {
        ActivityTracker tracker = new ActivityTracker(activity, address());
        awaitRequests();
        DialogCalls.dialog().show();
        // The listener works from the popup it was given, so a null clicked view is enough.
        new ActionClickListener(tracker.popup).onClick(null);
        ShadowLooper.idleMainLooper();
        assertFalse(DialogCalls.dialog().isShowing());
    }

    @Test
    public void negativeButtonOpensTheLinkOrSaysItCannot() {
        IntentLaunchListener listener = new IntentLaunchListener(null, activity);
        listener.onClick(null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The first click starts a view intent for the forwarded link.
        assertEquals(Uri.parse(ForwardingHelpers.forward(new TypeFormatter())), started.getData());

        // From here Robolectric throws ActivityNotFoundException for an intent no activity can
        // handle, so the second click takes its fallback path and shows a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        listener.onClick(null);
        assertEquals(ObfuscatedStringUtil.message(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawablesTakeRadiusAndColour() {
        // configure returns the drawable it set up, which lets the radius and colour be read
        // straight back.
        GradientDrawable rounded = new RoundedDrawable(null).configure(50, Color.RED);
        assertEquals(50f, rounded.getCornerRadius(), 0f);
        assertEquals(Color.RED, rounded.getColor().getDefaultColor());
        GradientDrawable card = new CardDrawable(null).configure(30, Color.BLUE);
        assertEquals(30f, card.getCornerRadius(), 0f);
        assertEquals(Color.BLUE, card.getColor().getDefaultColor());
    }
}
