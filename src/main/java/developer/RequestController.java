/*
 * Turns a requester's method, address, headers and params into one OkHttp call, enqueues it, and
 * reports either the error message or the body with its headers to a PopupCallback. All requests
 * share the client held by shared, and with it one connection pool and dispatcher.
 */
package developer;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the popup's requests on one shared OkHttp client and answers the listener on the UI
 * thread of the requester's activity.
 */
class RequestController {
    static final RequestController shared = new RequestController();

    final OkHttpClient client = new OkHttpClient();

    /**
     * Sends the requester's headers, and its params in the query of a GET or as a form body
     * otherwise.
     */
    void run(ActivityRequester requester, String method, String url, String tag, PopupCallback callback) {
        // A malformed url makes HttpUrl.get throw IllegalArgumentException here, on the caller's
        // thread, before anything is sent.
        HttpUrl.Builder address = HttpUrl.get(url).newBuilder();
        Request.Builder request = new Request.Builder();
        for (Map.Entry<String, Object> header : requester.getHeaders().entrySet()) {
            // header replaces an earlier value of the same name, and String.valueOf turns a null
            // value into "null".
            request.header(header.getKey(), String.valueOf(header.getValue()));
        }
        // The comparison is case-sensitive, so only exactly "GET" puts params in the query.
        if ("GET".equals(method)) {
            for (Map.Entry<String, Object> param : requester.getParams().entrySet()) {
                address.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : requester.getParams().entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            // Without this the builder stays a GET; for "POST" with params a=1 and b=2 the body is
            // a=1&b=2, form-encoded.
            request.method(method, form.build());
        }
        // OkHttp calls back on its own threads, so this activity is captured to bring each result
        // back to the UI thread.
        Activity activity = requester.getActivity();
        client.newCall(request.url(address.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> callback.onDismissed(tag, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                // Closing the body releases the connection; string reads the whole body into
                // memory.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody.string();
                }
                HashMap<String, Object> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    // For a header sent more than once, header returns only the last value, so the
                    // map keeps one per name.
                    headers.put(name, response.header(name));
                }
                activity.runOnUiThread(() -> callback.showDialog(tag, body, headers));
            }
        });
    }
}
