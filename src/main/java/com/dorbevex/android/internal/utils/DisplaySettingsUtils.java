package com.dorbevex.android.internal.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class DisplaySettingsUtils {
    /** Full screen (status and navigation bars hidden) when immersive, else the normal bars. */
    public static void immersiveDisplaying(Activity activity, boolean immersive) {
        View decorView = activity.getWindow().getDecorView();
        if (immersive) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
