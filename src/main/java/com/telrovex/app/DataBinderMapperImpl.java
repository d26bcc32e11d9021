/*
 * Resolves thirteen layout resource ids and root-view tags to their generated binding classes.
 * getDataBinder turns a resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag against the expected "layout/<name>_0" string before it builds
 * the binding. getLayoutId works the other way, from tag string back to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns BR variable ids into names. The lookup tables
 * are filled in static initializers and are only read after that. collectDependencies adds the
 * base adapters library's mapper next to this one.
 */
package com.telrovex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrovex.app.databinding.ConstructionTemplateDialogBindingImpl;
import com.telrovex.app.databinding.DialogMoveCategoryFolderBindingImpl;
import com.telrovex.app.databinding.FragmentFontLanguageBindingImpl;
import com.telrovex.app.databinding.FragmentNewTemplateBindingImpl;
import com.telrovex.app.databinding.FragmentPrintAndSaveBindingImpl;
import com.telrovex.app.databinding.FragmentSearchTemplateBindingImpl;
import com.telrovex.app.databinding.FragmentSelectTemplateBindingImpl;
import com.telrovex.app.databinding.LineLayoutYyBindingImpl;
import com.telrovex.app.databinding.ListviewfontsBindingImpl;
import com.telrovex.app.databinding.ManagementDialogBindingImpl;
import com.telrovex.app.databinding.NewItemFontSelectBindingImpl;
import com.telrovex.app.databinding.SelectFontDialogBindingImpl;
import com.telrovex.app.databinding.SelectTemplateFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so 0 means "unknown layout"; this is why the
     * local indices start at 1 rather than 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
    /**
     * Local indices 1 to 13, matching the values stored in the static block below and the case
     * labels in getDataBinder.
     */
    private static final int LAYOUT_CONSTRUCTIONTEMPLATEDIALOG = 1;
    private static final int LAYOUT_DIALOGMOVECATEGORYFOLDER = 2;
    private static final int LAYOUT_FRAGMENTFONTLANGUAGE = 3;
    private static final int LAYOUT_FRAGMENTNEWTEMPLATE = 4;
    private static final int LAYOUT_FRAGMENTPRINTANDSAVE = 5;
    private static final int LAYOUT_FRAGMENTSEARCHTEMPLATE = 6;
    private static final int LAYOUT_FRAGMENTSELECTTEMPLATE = 7;
    private static final int LAYOUT_LINELAYOUTYY = 8;
    private static final int LAYOUT_LISTVIEWFONTS = 9;
    private static final int LAYOUT_MANAGEMENTDIALOG = 10;
    private static final int LAYOUT_NEWITEMFONTSELECT = 11;
    private static final int LAYOUT_SELECTFONTDIALOG = 12;
    private static final int LAYOUT_SELECTTEMPLATEFRAGMENT = 13;

    static {
        // Keys are resource ids and values are local indices; adding a layout needs an entry here,
        // a switch case and a tag entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.construction_template_dialog, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_move_category_folder, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font_language, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_template, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_print_and_save, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_template, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_template, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_layout_yy, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listviewfonts, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.management_dialog, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_font_select, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_font_dialog, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_template_fragment, 13);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id this mapper doesn't hold, the lookup yields 0 and the method returns
        // null before it reads the view at all.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag names the exact layout variant the view was inflated from, so a missing tag on a
        // known layout is an error rather than a null result.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the "_0" tag of its layout; for example layout 9 with tag
        // "layout/listviewfonts_0" builds ListviewfontsBindingImpl, while any other tag on that
        // layout throws IllegalArgumentException instead of returning null.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/construction_template_dialog_0".equals(tag)) {
                    return new ConstructionTemplateDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for construction_template_dialog is invalid. Received: " + tag);
            case 2:
                if ("layout/dialog_move_category_folder_0".equals(tag)) {
                    return new DialogMoveCategoryFolderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_move_category_folder is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_font_language_0".equals(tag)) {
                    return new FragmentFontLanguageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_font_language is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_new_template_0".equals(tag)) {
                    return new FragmentNewTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_template is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_print_and_save_0".equals(tag)) {
                    return new FragmentPrintAndSaveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_print_and_save is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_search_template_0".equals(tag)) {
                    return new FragmentSearchTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_template is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_select_template_0".equals(tag)) {
                    return new FragmentSelectTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_template is invalid. Received: " + tag);
            case 8:
                if ("layout/line_layout_yy_0".equals(tag)) {
                    return new LineLayoutYyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for line_layout_yy is invalid. Received: " + tag);
            case 9:
                if ("layout/listviewfonts_0".equals(tag)) {
                    return new ListviewfontsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for listviewfonts is invalid. Received: " + tag);
            case 10:
                if ("layout/management_dialog_0".equals(tag)) {
                    return new ManagementDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for management_dialog is invalid. Received: " + tag);
            case 11:
                if ("layout/new_item_font_select_0".equals(tag)) {
                    return new NewItemFontSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_item_font_select is invalid. Received: " + tag);
            case 12:
                if ("layout/select_font_dialog_0".equals(tag)) {
                    return new SelectFontDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for select_font_dialog is invalid. Received: " + tag);
            case 13:
                if ("layout/select_template_fragment_0".equals(tag)) {
                    return new SelectTemplateFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for select_template_fragment is invalid. Received: " + tag);
            // Reached only for an index with no case; all 13 indices stored in the static block
            // have one.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when the array is null or empty, the layout is unknown, or the first view
        // carries a tag; only views[0] is checked and the remaining views are not looked at.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag.
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag with no entry.
        if (tag == null) {
            return 0;
        }
        // Exact string match on the full tag; for example "layout/listviewfonts_0" gives
        // R.layout.listviewfonts, while a different suffix such as "_1" finds nothing and falls
        // through to 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so ids outside 0 to 3 give null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 because exactly one dependency mapper is added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class, so the Java runtime builds the name table only when convertBrIdToString
     * first touches it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            // Keys and names mirror the constants in BR; a new BR variable needs a matching entry
            // here.
            SparseArray<String> result = new SparseArray<>(4);
            sKeys = result;
            result.put(0, "_all");
            result.put(1, "adapter");
            result.put(2, "fragment");
            result.put(3, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings that getDataBinder compares against, and values are
         * resource ids, so this is the reverse of INTERNAL_LAYOUT_ID_LOOKUP plus the tag check; it
         * is likewise built on first use by getLayoutId.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(13);

        private InnerLayoutIdLookup() {
        }

        static {
            // Each tag maps back to the resource id whose local index accepts that same tag in
            // getDataBinder.
            sKeys.put("layout/construction_template_dialog_0", R.layout.construction_template_dialog);
            sKeys.put("layout/dialog_move_category_folder_0", R.layout.dialog_move_category_folder);
            sKeys.put("layout/fragment_font_language_0", R.layout.fragment_font_language);
            sKeys.put("layout/fragment_new_template_0", R.layout.fragment_new_template);
            sKeys.put("layout/fragment_print_and_save_0", R.layout.fragment_print_and_save);
            sKeys.put("layout/fragment_search_template_0", R.layout.fragment_search_template);
            sKeys.put("layout/fragment_select_template_0", R.layout.fragment_select_template);
            sKeys.put("layout/line_layout_yy_0", R.layout.line_layout_yy);
            sKeys.put("layout/listviewfonts_0", R.layout.listviewfonts);
            sKeys.put("layout/management_dialog_0", R.layout.management_dialog);
            sKeys.put("layout/new_item_font_select_0", R.layout.new_item_font_select);
            sKeys.put("layout/select_font_dialog_0", R.layout.select_font_dialog);
            sKeys.put("layout/select_template_fragment_0", R.layout.select_template_fragment);
        }
    }
}
