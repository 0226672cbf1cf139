package com.mopub.elnodex;

/**
 * A native ad in NativeHelper's fallback chain.
 */
public interface INativeAd {

    void setNextAd(INativeAd next);

    void load();
}
