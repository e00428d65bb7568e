/*
 * Stand-in for com.jaeger.library.StatusBarUtil (the StatusBarUtil library), which no registry
 * serves: the three calls the app makes, done with the window's own status-bar calls.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
  private StatusBarUtil() {
  }

  /** Dark status-bar icons, for a light status bar. */
  public static void setLightMode(Activity activity) {
    View decor = activity.getWindow().getDecorView();
    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  /** Paints the status bar in color, darkened by statusBarAlpha (0 to 255). */
  public static void setColor(Activity activity, int color, int statusBarAlpha) {
    Window window = activity.getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    float a = 1 - statusBarAlpha / 255f;
    window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a),
        (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
  }

  /** Lets the content draw under a transparent status bar; needOffsetView is moved below it. */
  public static void setTransparentForImageView(Activity activity, View needOffsetView) {
    Window window = activity.getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    View decor = window.getDecorView();
    decor.setSystemUiVisibility(decor.getSystemUiVisibility()
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    if (needOffsetView != null) {
      int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
      int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
      needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
          needOffsetView.getPaddingTop() + height, needOffsetView.getPaddingRight(),
          needOffsetView.getPaddingBottom());
    }
  }
}
