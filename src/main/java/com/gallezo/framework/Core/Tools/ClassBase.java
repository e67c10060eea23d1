/*
 * Holds one static Activity that all subclasses share. Both getters return it, so they give null
 * until it is set.
 */
package com.gallezo.framework.Core.Tools;

import android.app.Activity;
import android.content.Context;

/**
 * Gives its subclasses the app's current activity, which MainActivity sets at start.
 */
public class ClassBase {

    public static Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }
}
