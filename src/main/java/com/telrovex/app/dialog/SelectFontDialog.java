/*
 * Bottom popup that pages font lists by language. It has a recently-used tab first, then one
 * FontLanguageFragment per language, with the app's current language moved next to the recent tab.
 * It builds the tabs on creation and forwards any font picked in a fragment to every fragment and
 * to the caller's listener. On dismiss it removes its fragments from the activity's fragment
 * manager. A static flag records whether the popup is open.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.databinding.SelectFontDialogBinding;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.Language;
import com.telrovex.app.module.my.fragment.FontLanguageFragment;
import com.telrovex.app.module.my.fragment.OnSelectFont;
import com.telrovex.app.uitls.RecentUseFontUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectFontDialog extends BottomPopupView implements OnSelectFont {
  private FragmentActivity activity;
  private SelectFontDialogBinding binding;
  private List<String> languageNames;
  private List<FontLanguageFragment> fragments = new ArrayList<>();
  public int mPosition = 0;
  private String userFontName;
  private OnSelectFont onSelectFont;


  /**
   * Shared by all instances and readable by other code. It is true from onCreate until dismiss.
   */
  public static boolean isEnterFromWindow = false;

  /**
   * newInstance receives this value when the tabs are built, so it must be set before onCreate to
   * reach the fragments. Later changes reach them through onSelectFont.
   */
  public void setUserFontName(String userFontName) {
    this.userFontName = userFontName;
  }

  public SelectFontDialog(@NonNull Context context, OnSelectFont onSelectFont) {
    super(context);
    this.onSelectFont = onSelectFont;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    binding = SelectFontDialogBinding.bind(getPopupImplView());
    // The popup must be built with a FragmentActivity context for this cast. Both the pager
    // adapter and dismiss use its support fragment manager.
    activity = (FragmentActivity) getContext();

    RecentUseFontUtils.initialize(getContext());
    initView();
    initTabLayout();

    isEnterFromWindow = true;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // The pager adapter adds its pages to the activity's manager, so each one is removed here or
    // it would stay there after the popup closes.
    for (Fragment fragment : fragments) {
      activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    isEnterFromWindow = false;
  }

  private void initTabLayout() {
    List<Language> languageList = StaticVariable.getLanguageList();

    languageNames = new ArrayList<>();
    languageNames.add(getContext().getString(R.string.recently_used));

    fragments = new ArrayList<>();

    FontLanguageFragment fragmentRV = FontLanguageFragment.newInstance(getContext().getString(R.string.recently_used), R.layout.new_item_font_select, userFontName, this);
    fragments.add(fragmentRV);

    // The loop starts at 1, so the first entry of the language list gets no tab of its own. Tab 0
    // is the recent-use page instead.
    for (int index = 1; index < languageList.size(); index++) {
      String tempName = StringUtils.getString(languageList.get(index).getName());
      languageNames.add(tempName);

      FontLanguageFragment fragment = FontLanguageFragment.newInstance(tempName, R.layout.new_item_font_select, userFontName, this);

      fragments.add(fragment);
    }

    // Reordering runs before the adapter is set, so the pager sees the final order.
    changeTabPosition(MultiLanguageUtils.getAppLocale(getContext()));

    binding.viewPagerFontManager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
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

    binding.viewPagerFontManager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Page 0 reloads its recent fonts each time it is shown. Other pages hide the default-font
        // entry and store their index in mPosition, which stays unchanged when page 0 is selected.
        if (position == 0) {
          fragments.get(position).setRecentUsed();
        } else {
          fragments.get(position).setDefaultFontVisibility(false);

          mPosition = position;

        }

      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    binding.fontManagementTabLayout.setViewPager(binding.viewPagerFontManager);

    binding.ivClose.setOnClickListener((view) -> {
      dismiss();
    });
  }

  private void changeTabPosition(Locale locale) {
    String localeStr = locale.toString();

    String languageStr = null;

    // Only these five locales are recognised. Locale.toString gives "zh_CN_#Hans" when a script is
    // set. Any other locale leaves the tab order as built.
    switch (localeStr) {
      case "en_US":
        languageStr = "English";
        break;
      case "ar_SA":
        languageStr = "عربي";
        break;
      case "ru_RU":
        languageStr = "Русский";
        break;
      case "ko_KR":
        languageStr = "한국어";
        break;
      case "zh_CN_#Hans":
        languageStr = "简体中文";
        break;
    }

    if (languageStr == null) {
      return;
    }

    // The name must already be a tab. For example, with ru_RU and tabs [recent, English, Русский],
    // the result is [recent, Русский, English]. The fragment whose "language" argument matches
    // also moves to index 1, so titles and pages stay aligned.
    boolean removed = languageNames.remove(languageStr);

    if (!removed) {
      return;
    }

    languageNames.add(1, languageStr);

    FontLanguageFragment targetFragment = null;

    for (FontLanguageFragment tempFragment : fragments) {
      if (tempFragment.getArguments().getString("language").equals(languageStr)) {
        targetFragment = tempFragment;
        break;
      }
    }

    if (targetFragment != null) {
      fragments.remove(targetFragment);
      fragments.add(1, targetFragment);
    }

  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.select_font_dialog;
  }

  private void initView() {

  }

  @Override
  public void onSelectFont(Font font) {
    userFontName = font.getName();

    // Every page is told the new name, not only the page where the font was picked, so each list
    // can mark it.
    for (FontLanguageFragment fragment : fragments) {
      fragment.setUserFontName(userFontName);
    }

    if (onSelectFont != null) {
      onSelectFont.onSelectFont(font);
    }
  }
}
