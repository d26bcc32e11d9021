/*
 * faults draws the whole root once into a bitmap, saves it as a PNG, and then lists the visible
 * views in depth-first order, parents before children and earlier siblings first, treating a later
 * view as one drawn on top. Each view in scope that counts is checked in turn for size, place on
 * the window, cover by any later view, and colour. place gives the clipped on-window rectangle
 * that both tap and faults use, so a tap lands where the checks say the view is.
 */
package com.telrovex.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user sees of a window: its views' places, a picture of it, and touches at a view's centre.
 * A fault is a shown view that the code looks up (it has an id of the app) or that takes touches and
 * that is 0 px, off the window, covered by a later view, or drawn in one colour (no word or picture,
 * or text in its background's colour).
 */
public final class Screen {
    private Screen() {
    }

    /** Taps the view's centre through the window's root, as a finger does; fails if it is 0 px. */
    public static void tap(View view) {
        View root = view.getRootView();
        Rect r = place(view, root);
        // An empty rectangle here means a zero-size view or one clipped away entirely by its
        // parents.
        if (r.isEmpty()) throw new AssertionError(name(view) + " is 0 px: " + r);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        // Both events share the down time t, and the up comes 50 ms later, which makes a short
        // press.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The faults of the shown views in scope (a window or a part of one); the window's picture is saved as name. */
    public static List<String> faults(View scope, String name) throws IOException {
        View root = scope.getRootView();
        shadowOf(Looper.getMainLooper()).idle();
        // createBitmap rejects a zero width or height, so a window that is not yet laid out still
        // gets a 1x1 picture.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        List<String> faults = new ArrayList<>();
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (int i = 0; i < shown.size(); i++) {
            View v = shown.get(i);
            if (!isInside(v, scope)) continue;
            // Lists are clickable containers whose area is made up of their rows, so the rows are
            // checked instead.
            boolean control = v.isClickable() && !(v instanceof AbsListView || v instanceof RecyclerView);
            boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
            boolean image = v instanceof ImageView && ((ImageView) v).getDrawable() != null;
            // Counts only views that take touches, or texts and pictures whose id is the app's
            // own, not one from the framework.
            if (!control && !((text || image) && appId(v))) continue;
            Rect r = place(v, root);
            if (v.getWidth() <= 0 || v.getHeight() <= 0) {
                faults.add(name(v) + " is 0 px " + v.getWidth() + "x" + v.getHeight() + " at " + r);
                continue;
            }
            boolean scrolled = scrolled(v, root);
            // Inside a scrolling parent, a view may lie out of sight, so one clipped away entirely
            // is skipped. A view that is only partly in sight is still checked for cover and
            // colour.
            if (scrolled && r.isEmpty()) continue;
            // For example, a 100x40 button placed 10 px left of its parent's edge is clipped to 90
            // px wide and is reported.
            if (!scrolled && (r.width() < v.getWidth() || r.height() < v.getHeight() || !window.contains(r))) {
                faults.add(name(v) + " is off the window or cut by its parent " + r + " of " + v.getWidth() + "x" + v.getHeight());
                continue;
            }
            for (int j = i + 1; j < shown.size(); j++) {
                View above = shown.get(j);
                // Views inside v are skipped, and so are views that neither draw anything nor take
                // touches, such as bare layouts.
                if (isInside(above, v) || !draws(above) && !above.isClickable()) continue;
                Rect a = place(above, root);
                // Only v's centre is tested, and only the first view covering it is reported.
                if (a.contains(r.centerX(), r.centerY()) && !isInside(v, above)) {
                    faults.add(name(v) + " is covered by " + name(above));
                    break;
                }
            }
            if (blank(v)) {
                faults.add(name(v) + " shows nothing: no word, picture or background");
            } else if (text && oneColour(picture, r)) {
                faults.add(name(v) + " has its text in its background's colour");
            }
        }
        return faults;
    }

    private static void collect(View v, List<View> shown) {
        // An INVISIBLE or GONE view is dropped together with everything under it.
        if (v.getVisibility() != View.VISIBLE) return;
        shown.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), shown);
        }
    }

    /** The view's rectangle in the root's coordinates, clipped by its parents. */
    private static Rect place(View v, View root) {
        // Starts from the view's own size and walks up. At each parent it offsets by the child's
        // position, minus the parent's scroll, plus the child's translation, then clips to the
        // parent. For example, a child at 20,30 in a parent scrolled down 10 px moves by 20,20. A
        // rectangle that no longer overlaps its parent collapses to an empty one at its corner.
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        View child = v;
        while (child != root && child.getParent() instanceof View) {
            View parent = (View) child.getParent();
            r.offset(child.getLeft() - parent.getScrollX() + (int) child.getTranslationX(),
                    child.getTop() - parent.getScrollY() + (int) child.getTranslationY());
            if (!r.intersect(0, 0, parent.getWidth(), parent.getHeight())) r.set(r.left, r.top, r.left, r.top);
            child = parent;
        }
        return r;
    }

    private static boolean scrolled(View v, View root) {
        // Any ancestor below the root that scrolls or pages counts, including any class whose
        // simple name ends in ScrollView.
        for (Object p = v.getParent(); p instanceof View && p != root; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView || p instanceof ViewPager
                    || p instanceof com.scwang.smart.refresh.layout.api.RefreshLayout
                    || p.getClass().getSimpleName().endsWith("ScrollView")) return true;
        }
        return false;
    }

    private static boolean isInside(View v, View group) {
        // A view counts as inside itself.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == group) return true;
        return false;
    }

    private static boolean draws(View v) {
        return v.getBackground() != null || v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null;
    }

    private static boolean appId(View v) {
        // Generated ids and ids with no resource entry throw NotFoundException and count as not
        // the app's.
        if (v.getId() == View.NO_ID) return false;
        try {
            return !"android".equals(v.getResources().getResourcePackageName(v.getId()));
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /** True where the view, drawn alone, leaves every pixel alike. */
    private static boolean blank(View v) {
        Bitmap alone = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(alone);
        // Offsets the drawing by the view's scroll, so scrolled content lands where it does on the
        // window.
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(canvas);
        return oneColour(alone, new Rect(0, 0, v.getWidth(), v.getHeight()));
    }

    private static boolean oneColour(Bitmap picture, Rect r) {
        // Compares every pixel in the rectangle with its top-left pixel, and stops at the bitmap's
        // edges.
        int first = picture.getPixel(r.left, r.top);
        for (int y = r.top; y < r.bottom && y < picture.getHeight(); y++) {
            for (int x = r.left; x < r.right && x < picture.getWidth(); x++) {
                if (picture.getPixel(x, y) != first) return false;
            }
        }
        return true;
    }

    private static String name(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            // Falls back to the number for an id that has no resource name.
            id = "#" + v.getId();
        }
        return v.getClass().getSimpleName() + id;
    }
}
