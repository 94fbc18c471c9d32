/*
 * Sets and clears system UI visibility flags on an activity's decor view to enter immersive full
 * screen, hide the navigation bar or leave full screen. The two public helpers read the current
 * flags and change only the given bits, doing nothing below Lollipop or without an activity,
 * window or decor view.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class FullScreenUtils
{
    public static void setImmersiveFullScreen(final Activity activity) {
        addSystemUiFlags(activity,
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void hideNavigation(final Activity activity) {
        addSystemUiFlags(activity,
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void exitFullScreen(final Activity activity) {
        // Only the fullscreen bit is removed; immersive-sticky and layout flags set earlier stay
        // on.
        clearSystemUiFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void addSystemUiFlags(Activity activity, int flags) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    activity != null && activity.getWindow() != null) {
                View decorView = activity.getWindow().getDecorView();
                if (decorView != null) {
                    // OR keeps flags already present, so calls accumulate.
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
                }
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers get no signal.
            e.printStackTrace();
        }
    }

    public static void clearSystemUiFlags(Activity activity, int flags) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    activity != null && activity.getWindow() != null) {
                View decorView = activity.getWindow().getDecorView();
                if (decorView != null) {
                    // AND with the complement removes just the given bits.
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
