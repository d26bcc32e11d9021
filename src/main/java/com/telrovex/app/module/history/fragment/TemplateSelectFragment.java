/*
 * Shows a two-page pager of public and private template lists and keeps the pager, a radio group
 * and a header in step. The header holds the search box, the scan-to-model button, the manage
 * label and a category/size filter bar. Page changes, whether from a swipe or from the radio
 * group, pass through dynamicChangeUi, which updates mPosition and shows or hides the header
 * controls for that page. The category and size popups are built once and then reused, and a
 * choice in either restyles its chip and sends the filter to the public-templates page after
 * switching to page 0. A draggable floating add button, in one of two variants picked by theme in
 * onResume, tells a tap from a drag by time and distance, and a tap opens a creation screen that
 * also depends on the theme. initViews reads mBinding, so it must run after onCreateView has
 * inflated the layout.
 */
package com.telrovex.app.module.history.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.databinding.FragmentSelectTemplateBinding;
import com.telrovex.app.dialog.AllCategoriesDialog;
import com.telrovex.app.dialog.AllSizeDialog;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.home.activity.SearchTemplateActivity;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.module.tf980s.activity.TFPrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterTemplateAttributeActivity;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.PrinterU10;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 模板选择页面（公共模板 / 私有模板）
 */
public class TemplateSelectFragment extends BaseFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it only holds views between those two
     * calls; the query methods and performClickIndustryTemplateButton check it for null before
     * use.
     */
    private FragmentSelectTemplateBinding mBinding;
    /**
     * Index 0 holds the public-templates page and index 1 the private one; the adapter,
     * getPageTitle and the casts of element 1 to PrintAndSaveFragment all depend on this order.
     */
    private final List<Fragment> fragmentList = new ArrayList<>(2);
    /**
     * Kept as a typed reference to page 0 so category, size and industry filters can be sent to it
     * without casting.
     */
    private TemplateFragment templateFragment;
    private PrintAndSaveFragment printAndSaveFragment;
    /**
     * Current page, 0 for public and 1 for private; it is written by the radio listener, the page
     * listener and dynamicChangeUi, and read by onResume and the search box.
     */
    private int mPosition = 0;
    private String searchData = "";
    /**
     * Offset between the button's top-left corner and the raw finger position, taken on
     * ACTION_DOWN, so that during a drag the button keeps the same point under the finger; both
     * add buttons share it.
     */
    private float dX;
    private float dY;
    /**
     * Last touch action seen by the float listener; ACTION_UP uses it to snap to an edge only
     * after a real drag.
     */
    private int lastAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_template, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected int getLayoutResID() {
        // Same layout as the one inflated by the data-binding call in onCreateView.
        return R.layout.fragment_select_template;
    }

    @Override
    protected void initViews() {
        // The label follows the private page's isEditList() result: when that is true it shows
        // "complete"; otherwise a CLEAR_CHECK_STATE_ACTION event is posted on the default EventBus
        // and the label goes back to "management".
        mBinding.tvAdministration.setOnClickListener(view -> {
            if (((PrintAndSaveFragment) fragmentList.get(1)).isEditList()) {
                mBinding.tvAdministration.setText(R.string.complete);
            } else {
                EventBus.getDefault().post(new EventMessage(1, "CLEAR_CHECK_STATE_ACTION", "", ""));
                mBinding.tvAdministration.setText(R.string.management);
            }
        });

        // The scanner (type 0) opens only when allGranted is true; a partial grant does nothing
        // here.
        mBinding.scanMode.setOnClickListener(view -> PermissionUtils.requestCameraPermission(getLifecycleActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    Intent intent = new Intent(getLifecycleActivity(), ScanCodeModelingActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        }));

        // 初始化切换页面
        initTemplateFragment();

        // Wires the drag/tap listener onto both add-button variants; only one of them is made
        // visible later, in onResume.
        initFloatButton();

        // 搜索框按钮
        initSearchEditText();

        // 所有分类按钮
        mBinding.allCategories.setOnClickListener(view -> {
            // The chip stays selected while the popup is open; the dismissWith callback below
            // clears it.
            mBinding.tvAllCategories.setSelected(true);

            // 所有分类弹窗
            if (dialog == null) {
                // Created on the first click only, then reused, so the popup keeps its state
                // between openings.
                dialog = new AllCategoriesDialog(getLifecycleActivity(), new AllCategoriesDialog.OnSelectTwoTemplate() {
                    @Override
                    public void OnSelectTwoTemplate(String classification_id, String classification_name) {
                        // The query runs first, then the chip is restyled: a choice is treated as
                        // a reset only when the id is empty and the name equals the localized
                        // "all" string, and that restores the neutral gray look and default arrow.
                        queryByTypeTemplate(classification_id);
                        // Both parts must hold; an empty id with any other name still takes the
                        // highlighted branch and shows that name in bold.
                        if (classification_id.isEmpty() && getLifecycleActivity().getString(R.string.all).equals(classification_name)) {
                            mBinding.tvAllCategories.setText(getLifecycleActivity().getString(R.string.all_categories));

                            mBinding.tvAllCategories.setTypeface(Typeface.DEFAULT);
                            mBinding.tvAllCategories.setTextColor(Color.parseColor("#FF333333"));

                            // dp2px(40) gives a corner radius larger than the chip's half height,
                            // which rounds it into a pill shape.
                            mBinding.allCategories.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(40)).setSolidColor(Color.parseColor("#FFF5F5F5"))
                                    .intoBackground();

                            Drawable drawable = getResources().getDrawable(R.drawable.selector_template_one_class);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mBinding.tvAllCategories.setCompoundDrawables(null, null, drawable, null);

                        } else {
                            mBinding.tvAllCategories.setText(classification_name);

                            mBinding.tvAllCategories.setTypeface(Typeface.DEFAULT_BOLD);
                            // The accent depends on theme: the 1A alpha prefix on the background
                            // makes it the same hue at about 10% opacity (0x1A = 26 of 255), under
                            // full-opacity text.
                            if (AppUtil.isSpecialMachineTheme()) {
                                mBinding.tvAllCategories.setTextColor(Color.parseColor("#FF3D68E8"));

                                mBinding.allCategories.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(40)).setSolidColor(Color.parseColor("#1A3D68E8"))
                                        .intoBackground();

                                Drawable drawable = getResources().getDrawable(R.drawable.selector_size_classify);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mBinding.tvAllCategories.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                mBinding.tvAllCategories.setTextColor(Color.parseColor("#FFFB888B"));

                                mBinding.allCategories.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(40)).setSolidColor(Color.parseColor("#1AFB888B"))
                                        .intoBackground();

                                Drawable drawable = getResources().getDrawable(R.drawable.selector_size_classify_yy);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mBinding.tvAllCategories.setCompoundDrawables(null, null, drawable, null);
                            }
                        }
                    }
                });
            }

            // Registered again before every show, so each dismissal, including a touch outside,
            // clears the chip's selected state.
            dialog.dismissWith(new Runnable() {
                @Override
                public void run() {
                    mBinding.tvAllCategories.setSelected(false);
                }
            });

            // The popup is anchored to the filter bar and closes when the user touches outside it.
            new XPopup.Builder(getLifecycleActivity()).atView(mBinding.llPublicTemplate).dismissOnTouchOutside(true).asCustom(dialog).show();

        });

        // 所有尺码按钮
        mBinding.allSizes.setOnClickListener(view -> {
            mBinding.tvAllSizes.setSelected(true);

            // 所有尺码弹窗
            if (sizeDialog == null) {
                sizeDialog = new AllSizeDialog(getLifecycleActivity(), new AllSizeDialog.OnSelectSizeTemplate() {
                    @Override
                    public void OnSelectSizeTemplate(String sizeName) {
                        // An empty size name means all sizes: it restores the neutral chip and the
                        // "all size" text, while any other name is shown in bold in the theme
                        // accent.
                        queryBySizeTemplate(sizeName);
                        if (sizeName.isEmpty()) {
                            mBinding.tvAllSizes.setText(R.string.all_size);

                            mBinding.tvAllSizes.setTypeface(Typeface.DEFAULT);
                            mBinding.tvAllSizes.setTextColor(Color.parseColor("#FF333333"));

                            mBinding.allSizes.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(40)).setSolidColor(Color.parseColor("#FFF5F5F5"))
                                    .intoBackground();

                            Drawable drawable = getResources().getDrawable(R.drawable.selector_template_one_class);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mBinding.tvAllSizes.setCompoundDrawables(null, null, drawable, null);

                        } else {
                            mBinding.tvAllSizes.setText(sizeName);

                            mBinding.tvAllSizes.setTypeface(Typeface.DEFAULT_BOLD);

                            // The theme branches mirror the category chip so the two filter chips
                            // always look alike.
                            if (AppUtil.isSpecialMachineTheme()) {
                                mBinding.tvAllSizes.setTextColor(Color.parseColor("#FF3D68E8"));

                                mBinding.allSizes.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(40)).setSolidColor(Color.parseColor("#1A3D68E8"))
                                        .intoBackground();

                                Drawable drawable = getResources().getDrawable(R.drawable.selector_size_classify);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mBinding.tvAllSizes.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                mBinding.tvAllSizes.setTextColor(Color.parseColor("#FFFB888B"));

                                mBinding.allSizes.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(40)).setSolidColor(Color.parseColor("#1AFB888B"))
                                        .intoBackground();

                                Drawable drawable = getResources().getDrawable(R.drawable.selector_size_classify_yy);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mBinding.tvAllSizes.setCompoundDrawables(null, null, drawable, null);
                            }

                        }
                    }
                });

            }

            // Like the category chip, the selected state is cleared on every dismissal.
            sizeDialog.dismissWith(new Runnable() {
                @Override
                public void run() {
                    mBinding.tvAllSizes.setSelected(false);
                }
            });

            // autoFocusEditText(false) stops XPopup from focusing a text field in the popup, so
            // the soft keyboard does not open when the popup shows.
            new XPopup.Builder(getLifecycleActivity()).atView(mBinding.llPublicTemplate).dismissOnTouchOutside(true).autoFocusEditText(false).asCustom(sizeDialog).show();

        });
    }

    /**
     * Both popups stay null until their chip is first clicked.
     */
    private AllCategoriesDialog dialog;
    private AllSizeDialog sizeDialog;

    @Override
    public void onResume() {
        // The header layout and the add-button variant are worked out again on every resume, so
        // they follow the stored theme and the current page.
        super.onResume();

        // 动态改变界面
        dynamicChangeUi(mPosition == 0);

        // YY and Q1 themes use the Yy add button and every other theme uses the standard one; both
        // run the same touch listener.
        if (SharePreUtil.getTheme() == R.style.YYTheme || SharePreUtil.getTheme() == R.style.Q1Theme) {
            mBinding.btnAddTemplateYy.setVisibility(View.VISIBLE);
            mBinding.btnAddTemplate.setVisibility(View.GONE);

        } else {
            mBinding.btnAddTemplateYy.setVisibility(View.GONE);
            mBinding.btnAddTemplate.setVisibility(View.VISIBLE);
        }
    }

    private void initSearchEditText() {
        // The search box works as a button: on ACTION_UP it opens the search screen, passing the
        // page index inverted, so public (0) sends 1 and private (1) sends 0.
        mBinding.editTextSelect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    Intent intent = new Intent(getContext(), SearchTemplateActivity.class);
                    if (mPosition == 0) {
                        intent.putExtra("fragmentPosition", 1);
                    } else {
                        intent.putExtra("fragmentPosition", 0);
                    }
                    startActivity(intent);
                }
                // Returning false lets the text field still receive and handle the touch itself.
                return false;
            }

        });
    }

    private void initFloatButton() {
        // 设置拖动和点击逻辑
        View.OnTouchListener floatButtonTouchListener = new View.OnTouchListener() {
            // A single listener instance serves both buttons, so this gesture state and the
            // thresholds (200 ms, 10 px) are shared between them.
            private float initialX;
            private float initialY;
            private long startClickTime;
            private long clickThreshold = 200;
            private float clickMoveThreshold = 10;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Parent size is read on every event, so the drag bounds follow any layout change.
                View parent = (View) view.getParent();
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Example: with the button at x=50 and the finger at raw x=300, dX is
                        // -250; moving the finger to 340 gives newX=90.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        initialX = event.getRawX();
                        initialY = event.getRawY();
                        startClickTime = System.currentTimeMillis();
                        lastAction = MotionEvent.ACTION_DOWN;
                        // Consuming DOWN is needed to receive the MOVE and UP events that follow.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX() + dX;
                        float newY = event.getRawY() + dY;

                        int buttonWidth = view.getWidth();
                        int buttonHeight = view.getHeight();

                        // 边界检查
                        newX = newX < 0 ? 0 : newX;
                        // X stays within [0, parentWidth-buttonWidth], while Y stays within
                        // [buttonHeight, parentHeight-buttonHeight], which leaves one button
                        // height free at top and bottom; for parentHeight 1000 and a 100 px
                        // button, Y is limited to 100..900.
                        newX = newX + buttonWidth > parentWidth ? parentWidth - buttonWidth : newX;
                        newY = newY < buttonHeight ? buttonHeight : newY;
                        newY = newY + buttonHeight > parentHeight ? parentHeight - buttonHeight : newY;

                        view.setX(newX);
                        view.setY(newY);
                        lastAction = MotionEvent.ACTION_MOVE;
                        return true;

                    case MotionEvent.ACTION_UP:
                        // It counts as a tap only when the press lasted under 200 ms and the
                        // finger moved less than 10 px on each axis; 150 ms with 4 px of travel is
                        // a tap, but a 250 ms press without moving is neither a tap nor a drag, so
                        // nothing happens.
                        long clickTime = System.currentTimeMillis() - startClickTime;
                        float moveX = Math.abs(event.getRawX() - initialX);
                        float moveY = Math.abs(event.getRawY() - initialY);

                        // 单击判断
                        if (clickTime < clickThreshold && moveX < clickMoveThreshold && moveY < clickMoveThreshold) {
                            // AppTheme and Q1 first check ConsumablesTemplate.isLoadSuccess() and,
                            // when it is true, call the host, which must be a MainActivity for the
                            // cast to work; otherwise they open their attribute screen with action
                            // 1.
                            if (SharePreUtil.getTheme() == R.style.AppTheme) {
                                if (ConsumablesTemplate.isLoadSuccess()) {
                                    ((MainActivity) getLifecycleActivity()).ChildFragmentMethod();
                                } else {
                                    Intent intent = new Intent(getContext(), TemplateAttributeActivity.class);
                                    intent.putExtra("action", 1);
                                    startActivity(intent);
                                }
                            } else if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                                Intent intent = new Intent(getContext(), TubePrinterTemplateAttributeActivity.class);
                                intent.putExtra("TemplateAttributeStatus", 0);
                                intent.putExtra("Action", 1);
                                startActivity(intent);
                            } else if (SharePreUtil.getTheme() == R.style.TF980SMachineTheme) {
                                Intent intent = new Intent(getContext(), TFPrinterTemplateAttributeActivity.class);
                                intent.putExtra("TemplateAttributeStatus", 0);
                                intent.putExtra("Action", 1);
                                startActivity(intent);
                            } else if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                                if (ConsumablesTemplate.isLoadSuccess()) {
                                    ((MainActivity) getLifecycleActivity()).ChildFragmentMethod();
                                } else {
                                    Intent intent = new Intent(getContext(), TemplateAttributeActivityYY.class);
                                    intent.putExtra("action", 1);
                                    startActivity(intent);
                                }
                            } else {
                                // Every theme not matched above creates the label through
                                // newLabel.
                                newLabel();
                            }
                            // A tap returns false, while the drag and no-op paths below return
                            // true.
                            return false;

                        } else if (lastAction == MotionEvent.ACTION_MOVE) {
                            // 自动吸附到最近的左右边框
                            float centerX = view.getX() + view.getWidth() / 2;
                            // Uses integer halves of the widths; with parentWidth 1080 and a 120
                            // px button at x=400, the center is 460, which is not more than 540,
                            // so it slides to 0; at x=500 the center is 560, so it slides to 960,
                            // in both cases over 300 ms.
                            if (centerX <= parentWidth / 2) {
                                view.animate().x(0).setDuration(300).start();
                            } else {
                                view.animate().x(parentWidth - view.getWidth()).setDuration(300).start();
                            }
                        }

                        return true;
                }
                // Other actions, such as ACTION_CANCEL, are not consumed and leave lastAction
                // unchanged.
                return false;
            }
        };

        // The same listener goes on both variants, so whichever is visible behaves the same way.
        mBinding.btnAddTemplate.setOnTouchListener(floatButtonTouchListener);
        mBinding.btnAddTemplateYy.setOnTouchListener(floatButtonTouchListener);
    }

    /**
     * On a PrinterU10 this opens the YY attribute screen; every other printer goes straight into
     * the editor with a blank template.
     */
    void newLabel() {
        // 新建模板
        if (BasePrinter.getCurrentPrinter() instanceof PrinterU10) {
            Intent intent = new Intent(getContext(), TemplateAttributeActivityYY.class);
            intent.putExtra("action", 1);
            startActivity(intent);

        } else {
            // The localized blank-template string becomes the new template's name.
            String blankTemplateName = getString(R.string.blank_template);

            Intent intent = new Intent();
            intent.putExtra("arrayModel", "");
            intent.putExtra("templateVersion", AppUtil.TEMPLATE_VERSION);
            intent.putExtra("series", "" + SharePreUtil.getSeriesId());
            intent.putExtra("templateNameString", blankTemplateName);
            // Float.valueOf puts Float extras, 24 wide by 9 high, so the receiver must read them
            // as floats; diBian is likewise a long and the flags are ints or a boolean.
            intent.putExtra("templateWidthInt", Float.valueOf("24"));
            intent.putExtra("templateHeightInt", Float.valueOf("9"));
            intent.putExtra("diBian", 0L);
            intent.putExtra("printDirectInt", 0);
            intent.putExtra("pageTypeInt", 2);
            intent.putExtra("isCableLabelInt", 0);
            intent.putExtra("isShowPrintPage", false);
            intent.putExtra("dataSource", 0);
            intent.setClass(getContext(), NewActivityYY.class);
            startActivity(intent);
        }
    }

    /**
     * Lets code outside this fragment change the manage label's text.
     */
    public TextView getTvAdministration() {
        return mBinding.tvAdministration;
    }

    private void initTemplateFragment() {
        // fragmentList lives as long as this fragment object, so the two pages are created once,
        // while the adapter is attached again to each newly inflated pager.
        if (fragmentList.isEmpty()) {
            templateFragment = new TemplateFragment();
            printAndSaveFragment = new PrintAndSaveFragment();
            fragmentList.add(templateFragment);
            fragmentList.add(printAndSaveFragment);
        }

        // 初始化Adapter
        mBinding.viewPagerTemplate.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position other than 0 is titled private.
                if (position == 0) {
                    return getString(R.string.public_templates);
                } else {
                    return getString(R.string.private_templates);
                }
            }
        });

        // 检测滑动状态
        mBinding.viewPagerTemplate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe checks the radio button, which fires onCheckedChanged; its
                // setCurrentItem call targets the page already shown, so onPageSelected does not
                // fire again and the cycle ends.
                mBinding.rgTemplateGroup.check(position == 0 ? R.id.rb_public : R.id.rb_private);

                mPosition = position;

                // 动态改变界面
                dynamicChangeUi(mPosition == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 监听单选框事件
        mBinding.rgTemplateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // When a radio tap changes the page, onPageSelected then calls check with the id
                // already checked, which does not notify again.
                mBinding.viewPagerTemplate.setCurrentItem(checkedId == R.id.rb_public ? 0 : 1);
                if (checkedId == R.id.rb_public) {
                    mBinding.rbPublic.setTypeface(Typeface.DEFAULT_BOLD);
                    mBinding.rbPrivate.setTypeface(Typeface.DEFAULT);
                    mPosition = 0;

                } else {
                    mBinding.rbPublic.setTypeface(Typeface.DEFAULT);
                    mBinding.rbPrivate.setTypeface(Typeface.DEFAULT_BOLD);
                    // The label text comes from the private page's isAdministration field, whereas
                    // the click handler above asks isEditList().
                    if (((PrintAndSaveFragment) fragmentList.get(1)).isAdministration) {
                        mBinding.tvAdministration.setText(R.string.complete);

                    } else {
                        mBinding.tvAdministration.setText(R.string.management);
                    }
                    mPosition = 1;
                }

                // 动态改变界面
                dynamicChangeUi(mPosition == 0);
            }
        });
    }

    // 动态改变界面
    private void dynamicChangeUi(boolean isSearch) {
        // true means the public page: the search background sits on rlSearch, the filter bar is
        // shown, and the scan button and divider appear except in tube/TF or YY themes; false
        // moves the background to layoutSearch, hides scan and filters, and shows the manage
        // label.
        if (isSearch) {
            // 切换到公共模板界面
            mBinding.rlSearch.setBackground(getResources().getDrawable(R.drawable.template_seach_background));
            mBinding.layoutSearch.setBackground(null);

            // This value is always replaced by the theme branch just below, which decides the
            // divider's visibility.
            mBinding.verticalLine.setVisibility(View.VISIBLE);
            // 动态改变界面
            if (AppUtil.isTubeOrTFMachineTheme() || SharePreUtil.getTheme() == R.style.YYTheme) {
                // 不显示扫码建模按钮
                mBinding.scanMode.setVisibility(View.GONE);
                mBinding.verticalLine.setVisibility(View.GONE);
            } else {
                mBinding.scanMode.setVisibility(View.VISIBLE);
                mBinding.verticalLine.setVisibility(View.VISIBLE);
            }

            mBinding.tvAdministration.setVisibility(View.GONE);
            // dynamicChangeUi also sets mPosition, so the page index stays consistent with
            // whichever layout was applied.
            mPosition = 0;
            mBinding.llPublicTemplate.setVisibility(View.VISIBLE);
        } else {
            // 切换到私有模板界面
            mBinding.rlSearch.setBackground(null);
            mBinding.layoutSearch.setBackground(getResources().getDrawable(R.drawable.template_seach_background));
            mBinding.verticalLine.setVisibility(View.GONE);
            mBinding.scanMode.setVisibility(View.GONE);

            mBinding.tvAdministration.setVisibility(View.VISIBLE);
            mPosition = 1;
            mBinding.llPublicTemplate.setVisibility(View.GONE);
        }
    }

    /**
     * 通过分类参数进行查询所有模板
     */
    private void queryByTypeTemplate(String classification_id) {
        // Filters apply to the public list, so the pager is moved to page 0 before the filter is
        // sent to templateFragment.
        if (mBinding != null) {
            mBinding.viewPagerTemplate.setCurrentItem(0);
            if (templateFragment != null) {
                templateFragment.selectTypeTemplate(classification_id);
            }
        }
    }

    /**
     * 通过尺码参数进行查询所有模板
     */
    private void queryBySizeTemplate(String name) {
        if (mBinding != null) {
            mBinding.viewPagerTemplate.setCurrentItem(0);
            if (templateFragment != null) {
                templateFragment.selectSizeTemplate(name);
            }
        }
    }

    /**
     * 切换到公共模板并点击行业模板按钮
     */
    public void performClickIndustryTemplateButton() {
        // Public entry point: it switches to the public page and then asks that page to act as if
        // its industry-templates button were pressed.
        if (mBinding != null) {
            mBinding.viewPagerTemplate.setCurrentItem(0);
            if (templateFragment != null) {
                templateFragment.performClickIndustryTemplatesButton();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree; the child pages and popups stay
        // referenced by their fields.
        if (mBinding != null) {
            mBinding = null;
        }
    }

    /**
     * Empty; setup happens in initViews and onResume.
     */
    @Override
    protected void initData() {

    }
}
