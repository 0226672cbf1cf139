package com.my;

import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class CompatUtils2 {

    public static int check() {
        return 0;
    }

    public static int probe() {
        return 1;
    }

    public static int getCheck() {
        return 1;
    }

    public static int getLevel() {
        return 1;
    }

    public static int getMode() {
        return -1;
    }

    public static int getRank() {
        return 0;
    }

    public static void dispatch(Dialog dialog) {
        dialog.dismiss();
    }

    public static void handleClick(Dialog dialog) {
        dispatch(dialog);
    }

    public static Cipher getCipher(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }

    /** The title's fade after its text is decoded. */
    public static TimeInterpolator getInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }

    /** The title's fade after its text is replaced. */
    public static TimeInterpolator interpolator() {
        return new DecelerateInterpolator();
    }
}
