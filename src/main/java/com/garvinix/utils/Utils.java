package com.garvinix.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class Utils {

    /**
     * Records an analytics event. The analytics service is outside the app, so the event is
     * logged.
     */
    public static void analyticsEvents(Context context, String itemName, String contentType) {
        Log.i("analyticsEvents", itemName + " / " + contentType);
    }

    /**
     * Hands an APK file to the system package installer through the app's FileProvider.
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
