// Stand-in for StatusBarCompat 2.x (not served by any registry): lays the activity out under a see-through status bar.
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    /**
     * Content is drawn under the status bar. With hideStatusBarBackground the bar is fully
     * transparent, otherwise it keeps a light grey veil so white icons stay readable.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        // Takes the Lollipop path with no SDK check, unlike the library, which also has a KitKat
        // path.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
