package com.garvinix.utils;

import android.content.Context;
import android.util.Log;

public class Utils {

    /**
     * Records an analytics event. The analytics service is outside the app, so the event is
     * logged.
     */
    public static void analyticsEvents(Context context, String itemName, String contentType) {
        Log.i("analyticsEvents", itemName + " / " + contentType);
    }
}
