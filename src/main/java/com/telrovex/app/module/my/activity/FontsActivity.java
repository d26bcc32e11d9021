/*
 * Shows the font management screen as one tab page per language, where the tab for the app's
 * current locale comes first. initData sets the title and shows the default-font check mark only
 * when no used-font path is stored, then builds the tabs and initializes RecentUseFontUtils. The
 * pager adapter and the tab strip both read the shared fragments and languageNames lists by index,
 * so page i always carries title i. Selecting a page records its index and tells that fragment to
 * refresh its default-font state. onPause pauses progress in every fragment, and tapping the
 * default-font row clears the stored font name and path.
 */
package com.telrovex.app.module.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.my.bean.Language;
import com.telrovex.app.module.my.fragment.FontLanguageFragment;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecentUseFontUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 类描述：字体管理界面
 */
public class FontsActivity extends BKBaseActivity {
    public static final String FONT_STRING = "FONT_STRING";
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;//标题
    @BindView(R.id.iv_select_font)
    ImageView ivSelectFont;
    @BindView(R.id.font_management_tabLayout)
    SlidingTabLayout fontManagementTabLayout;
    @BindView(R.id.viewPagerFontManager)
    ViewPager viewPagerFontManager;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    /**
     * One fragment per entry of languageNames, in the same order; initTabLayout replaces this
     * list, and onPause walks it.
     */
    private List<FontLanguageFragment> fragments = new ArrayList<>();
    /**
     * Display names of the tab languages, with the current locale's name moved to index 0; null
     * until initTabLayout runs.
     */
    private List<String> languageNames;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_font;
    }

    @Override
    protected void initData() {
        this.tvBreakTitle.setText(getString(R.string.Font_Admin));
        // TextUtils.isEmpty treats both null and "" as empty, so having no stored path means the
        // default font is in use and the check mark shows.
        if (TextUtils.isEmpty(SharePreUtil.getFontUsedPuth())) {
            ivSelectFont.setVisibility(View.VISIBLE);
        } else {
            ivSelectFont.setVisibility(View.GONE);
        }
        initTabLayout();
        RecentUseFontUtils.initialize(this);
    }

    /**
     * Index of the page selected last; it stays 0 until the user changes pages.
     */
    public int mPosition = 0;


    /**
     * Maps locale.toString() to one of the label strings, and any unlisted locale keeps the
     * initial label. It then moves that label to index 0. For example, en_US with [A, English, B]
     * becomes [English, A, B]. remove deletes only the first equal entry, and if the label is
     * absent, add still inserts it, so the list grows by one.
     */
    private void changeTabPosition(Locale locale) {
        //更改默认语言为当前语言
        String language = "\u7b80\u4f53\u4e2d\u6587";
        String local = locale.toString();
        switch (local) {
            case "ar_SA":
                language = "\u0639\u0631\u0628\u064a";
                break;
            case "en_US":
                language = "English";
                break;
            case "ko_KR":
                language = "\ud55c\uad6d\uc5b4";
                break;
            case "ru_RU":
                language = "\u0420\u0443\u0441\u0441\u043a\u0438\u0439";
                break;
            case "zh_CN_#Hans":
            default:
                break;
        }
        // Runs after languageNames is filled and before the fragments are built, because fragment
        // order follows this list.
        languageNames.remove(language);
        languageNames.add(0, language);
    }

    private void initTabLayout() {
        // The YY and Q1 themes use the theme_yy accent and every other theme uses theme.
        // Unselected text is black3 either way.
        if (SharePreUtil.getTheme() == R.style.YYTheme || SharePreUtil.getTheme() == R.style.Q1Theme) {
            fontManagementTabLayout.setIndicatorColor(ContextCompat.getColor(this,R.color.theme_yy));
            fontManagementTabLayout.setTextSelectColor(ContextCompat.getColor(this,R.color.theme_yy));
            fontManagementTabLayout.setTextUnselectColor(ContextCompat.getColor(this,R.color.black3));
        } else {
            fontManagementTabLayout.setIndicatorColor(ContextCompat.getColor(this,R.color.theme));
            fontManagementTabLayout.setTextSelectColor(ContextCompat.getColor(this,R.color.theme));
            fontManagementTabLayout.setTextUnselectColor(ContextCompat.getColor(this,R.color.black3));
        }
        //设置tablayout标题
        List<Language> list = StaticVariable.getLanguageList();
        languageNames = new ArrayList<>();
        fragments = new ArrayList<>();
        // Starts at 1 so that the entry at index 0, which the language screen handles as Default,
        // gets no tab.
        for (int i = 1; i < list.size(); i++) {
            // getName yields a string resource id, which is resolved here in the current locale.
            String languageName = getString(list.get(i).getName());
            languageNames.add(languageName);
        }
        Locale locale1 = MultiLanguageUtils.getAppLocale(FontsActivity.this);
        changeTabPosition(locale1);

        //创建fragment
        if (languageNames != null) {
            for (String languageName : languageNames) {
                // Each fragment gets its language, its row layout and the stored font name, so it
                // can mark the font in use.
                FontLanguageFragment fontLanguageFragment = FontLanguageFragment.newInstance(languageName, R.layout.listviewfonts, SharePreUtil.getFontUsedName(), null);
                fragments.add(fontLanguageFragment);
            }
        }
        //适配器
        viewPagerFontManager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return languageNames.get(position);
            }
        });

        //滑动监听，滑动时记录标签位置
        viewPagerFontManager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                FontLanguageFragment fragment = fragments.get(position);
                // Lets the newly visible page update its default-font selection state.
                fragment.changeDefaultFontSelectedStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Follows setAdapter, because the tab strip builds its tabs from the adapter's page count
        // and titles.
        fontManagementTabLayout.setViewPager(viewPagerFontManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (FontLanguageFragment fragment : fragments) {
            fragment.setProgressPause();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_default_font})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.rl_default_font:
                // Clearing both name and path selects the default font; ivSelectFont's visibility
                // is not changed here.
                SharePreUtil.setFontUsedName("");
                SharePreUtil.setFontUsedPuth("");
                break;
        }
    }
}
