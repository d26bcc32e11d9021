/*
 * Abstract data binding base for the template selection layout, holding nineteen views as public
 * final fields. Among them are two ShapeLinearLayouts, two FloatingActionButtons, an EditText, two
 * RadioButtons with a RadioGroup, and a ViewPager. The inflate and bind overloads only route to
 * ViewDataBinding with the fragment_select_template id, using DataBindingUtil's default component
 * when none is given. The library creates the concrete subclass, which passes the located views to
 * the constructor.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

/**
 * The Class FragmentSelectTemplateBinding.
 */
public abstract class FragmentSelectTemplateBinding extends ViewDataBinding {

    /**
     * Parameters of the same type, such as the two RadioButtons, the two FloatingActionButtons or
     * the three TextViews, are told apart only by position, so a subclass must pass them in
     * exactly this order.
     */
    protected FragmentSelectTemplateBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull ShapeLinearLayout allCategories,
            @NonNull ShapeLinearLayout allSizes,
            @NonNull FloatingActionButton btnAddTemplate,
            @NonNull FloatingActionButton btnAddTemplateYy,
            @NonNull CoordinatorLayout coordinator,
            @NonNull EditText editTextSelect,
            @NonNull ImageView ivDelete,
            @NonNull LinearLayout layoutSearch,
            @NonNull LinearLayoutCompat llPublicTemplate,
            @NonNull RadioButton rbPrivate,
            @NonNull RadioButton rbPublic,
            @NonNull RadioGroup rgTemplateGroup,
            @NonNull RelativeLayout rlSearch,
            @NonNull ImageView scanMode,
            @NonNull TextView tvAdministration,
            @NonNull TextView tvAllCategories,
            @NonNull TextView tvAllSizes,
            @NonNull View verticalLine,
            @NonNull ViewPager viewPagerTemplate
    ) {
        // The base class is set up first. The assignments below store the references without
        // checking them, relying on the subclass to pass non-null views as annotated.
        super(_bindingComponent, _root, _localFieldCount);
        this.allCategories = allCategories;
        this.allSizes = allSizes;
        this.btnAddTemplate = btnAddTemplate;
        this.btnAddTemplateYy = btnAddTemplateYy;
        this.coordinator = coordinator;
        this.editTextSelect = editTextSelect;
        this.ivDelete = ivDelete;
        this.layoutSearch = layoutSearch;
        this.llPublicTemplate = llPublicTemplate;
        this.rbPrivate = rbPrivate;
        this.rbPublic = rbPublic;
        this.rgTemplateGroup = rgTemplateGroup;
        this.rlSearch = rlSearch;
        this.scanMode = scanMode;
        this.tvAdministration = tvAdministration;
        this.tvAllCategories = tvAllCategories;
        this.tvAllSizes = tvAllSizes;
        this.verticalLine = verticalLine;
        this.viewPagerTemplate = viewPagerTemplate;
    }

    @NonNull
    public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding the library creates for
        // it; the cast expects that binding to extend this class.
        return (FragmentSelectTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_template, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is not attached to any view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Passes null and false for the parent and attachment, matching inflate(inflater) above.
        return (FragmentSelectTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_template, null, false, component);
    }

    public static FragmentSelectTemplateBinding bind(@NonNull View view) {
        // Uses the default component to bind a view tree that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the static ViewDataBinding.bind with the layout id, so the view must be the root
        // of an inflated fragment_select_template.
        return (FragmentSelectTemplateBinding) bind(component, view, R.layout.fragment_select_template);
    }

    @NonNull
    public final ShapeLinearLayout allCategories;

    @NonNull
    public final ShapeLinearLayout allSizes;

    @NonNull
    public final FloatingActionButton btnAddTemplate;

    @NonNull
    public final FloatingActionButton btnAddTemplateYy;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final EditText editTextSelect;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final LinearLayoutCompat llPublicTemplate;

    /**
     * rbPrivate, rbPublic and rgTemplateGroup are only exposed here; this class sets no checked
     * state or listener on them.
     */
    @NonNull
    public final RadioButton rbPrivate;

    @NonNull
    public final RadioButton rbPublic;

    @NonNull
    public final RadioGroup rgTemplateGroup;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final ImageView scanMode;

    @NonNull
    public final TextView tvAdministration;

    @NonNull
    public final TextView tvAllCategories;

    @NonNull
    public final TextView tvAllSizes;

    @NonNull
    public final View verticalLine;

    /**
     * Every field is final and set once in the constructor, so a binding keeps the same view
     * references for its whole life.
     */
    @NonNull
    public final ViewPager viewPagerTemplate;

}
