/*
 * Shows one native ad from the Heyzap SDK in a caller's ViewGroup, using the same item layout as
 * the Avocarrot view, and passes control to the next INativeAd on error. The constructor starts
 * the SDK with the publisher id and creates one NativeAd that every load() reuses. onAdLoaded
 * posts its work to the handler to build the views. A DownloadImageTask fetches the icon in the
 * background and sets it once decoded, after the text is already showing. An impression is
 * reported once the parent is visible.
 */
package com.elnodex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.NativeAd;
import com.heyzap.sdk.ads.NativeListener;
import com.mopub.mobileads.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HeyzapNativeView implements NativeListener, INativeAd {
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so it
     * must be built on a thread with a Looper, normally the UI thread.
     */
    private Handler handler = new Handler();
    private NativeAd nativeAd;
    private LayoutInflater inflater;
    private boolean loaded;

    private INativeAd nextNativeAd;
    private ViewGroup parent;

    public HeyzapNativeView(Activity activity, ViewGroup parent, String publisherId) {
        this.parent = parent;
        inflater = LayoutInflater.from(activity);

        HeyzapAds.start(publisherId, activity, 1);
        nativeAd = new NativeAd();
        nativeAd.setListener(this);
    }

    public void setNextAd(INativeAd nextNativeAd) {
        this.nextNativeAd = nextNativeAd;
    }

    public void load() {
        nativeAd.load();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void onError(HeyzapAds.NativeError error) {
        Log.d("supernative", "heyzap native fail: " + (error == null ? "" : error.getErrorMessage()));

        if (nextNativeAd != null) {
            nextNativeAd.load();
        }
    }

    public void onAdClicked(NativeAd nativeAd) {}

    public void onAdShown(NativeAd nativeAd) {}

    /**
     * Posting moves all view work onto the handler's thread, whatever thread delivers this
     * callback.
     */
    public void onAdLoaded(final NativeAd nativeAd) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("supernative", "heyzap native loaded");
                loaded = true;

                String title = nativeAd.getTitle();
                String desc = nativeAd.getBody();

                // Bodies longer than 130 characters are cut; a 200-character body keeps characters
                // 0 to 129.
                if (desc.length() > 130) {
                    desc = desc.substring(0, 130);
                }

                String cta = nativeAd.getCallToAction();
                NativeAd.Image icon = nativeAd.getIcon();

                // Old content is removed before the new layout is attached.
                parent.removeAllViews();

                // Uses the same layout and view ids as the Avocarrot view.
                View adLayout = inflater.inflate(R.layout.avocarrot_native_layout, null);
                parent.addView(adLayout);

                TextView titleView = (TextView) adLayout.findViewById(R.id.native_ad_title);
                titleView.setText(title);

                TextView descView = (TextView) adLayout.findViewById(R.id.native_ad_text);
                descView.setText(desc);

                Button ctaView = (Button) adLayout.findViewById(R.id.native_ad_cta);
                ctaView.setText(cta);
                // The click is forwarded to the SDK together with the button that was clicked.
                ctaView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nativeAd.doClick(v);
                    }
                });

                String iconUrl = icon.getUrl();
                ImageView iconView = (ImageView) adLayout.findViewById(R.id.native_ad_icon_image);
                // The icon loads asynchronously, so the view may appear briefly without it.
                new DownloadImageTask(iconView).execute(iconUrl);

                parent.setVisibility(View.VISIBLE);
                // The impression is reported only after the parent has been made visible.
                nativeAd.doImpression();
            }
        });
    }

    /**
     * Downloads one image URL off the UI thread and sets the result on the given ImageView in
     * onPostExecute.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        private ImageView imgView;

        public DownloadImageTask(ImageView imgView) {
            this.imgView = imgView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String url = urls[0];
            return downloadImage(url);
        }

        protected void onPostExecute(Bitmap result){
            // A failed download yields null, which leaves the view with no image.
            imgView.setImageBitmap(result);
        }

        private Bitmap downloadImage(String urlString) {
            Bitmap bitmap = null;
            InputStream in = null;
            BufferedInputStream buf = null;

            // Any IOException is printed and null is returned; decodeStream also returns null for
            // data it can't decode.
            try {
                URL url = new URL(urlString);
                URLConnection conn = url.openConnection();
                conn.connect();
                in = conn.getInputStream();
                buf = new BufferedInputStream(in);
                bitmap = BitmapFactory.decodeStream(buf);
                buf.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return bitmap;
        }
    }
}
