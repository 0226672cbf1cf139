// Stand-in for MoPub's native error codes: ads are not rebuilt here (see README.md).
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
