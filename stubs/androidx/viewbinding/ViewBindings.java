// Stand-in for androidx.viewbinding:viewbinding (not served by any registry): the lookup helper
// the generated *Binding.bind methods call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Finds a descendant of rootView (not rootView itself) with the given id, or null. The id of an
     * <include> replaces the id of the included root, so an include's id finds the included root.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
