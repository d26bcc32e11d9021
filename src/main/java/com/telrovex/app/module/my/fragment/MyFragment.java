/*
 * initViews finds the header views and wires eight entry rows to one click handler, and onResume
 * fills the header from SharePreUtil. onViewClicked maps the clicked row's id to a screen, and
 * swaps in the login screen for the two entries that need a session. Login state is only whether
 * the saved session id is non-empty. Nothing here is cached, so each resume reflects what the
 * other screens saved.
 */
package com.telrovex.app.module.my.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.my.activity.FeedbackActivity;
import com.telrovex.app.module.my.activity.FontsActivity;
import com.telrovex.app.module.my.activity.LanguageManagementActivity;
import com.telrovex.app.module.my.activity.LogsActivity;
import com.telrovex.app.module.my.activity.MessageActivity;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.my.activity.ProfileActivity;
import com.telrovex.app.module.my.activity.TeachActivity;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;

/**
 * 我的: the account header and the entries to the user's screens (printers, fonts, tutorials,
 * feedback and its replies, language, logs). The header and the replies need a session, so
 * without one they open the login first. The header is read again from SharePreUtil on every
 * resume, so it follows logins, logouts and profile edits.
 */
public class MyFragment extends BaseFragment {

    /**
     * Found once in initViews and written on every resume by updateUserView, so initViews must
     * have run first.
     */
    private ImageView ivMyHead;
    private TextView tvMyNickname;
    private TextView tvMyAccount;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViews() {
        View root = getRootView();
        ivMyHead = root.findViewById(R.id.iv_my_head);
        tvMyNickname = root.findViewById(R.id.tv_my_nickname);
        tvMyAccount = root.findViewById(R.id.tv_my_account);
        // Every id here must exist in fragment_my, since findViewById's result is used without a
        // null check; onViewClicked tells the rows apart by id.
        int[] ids = {R.id.ll_my_user, R.id.rl_my_printer, R.id.rl_my_fonts, R.id.rl_my_teach,
                R.id.rl_my_feedback, R.id.rl_my_message, R.id.rl_my_language, R.id.rl_my_logs};
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserView();
    }

    private boolean isLogin() {
        return !TextUtils.isEmpty(SharePreUtil.getSessionId());
    }

    private void updateUserView() {
        // The same fallback picture serves the logged-out header and is also passed to
        // GlideUtils.show along with the avatar.
        int defaultImg = AppUtil.isSpecialMachineTheme() ? R.mipmap.ic_default_head : R.mipmap.ic_launcher_2;
        if (!isLogin()) {
            ivMyHead.setImageResource(defaultImg);
            tvMyNickname.setText(R.string.click_to_login);
            // Clears the account line left over from a session that has since ended.
            tvMyAccount.setText("");
            return;
        }
        String nickname = SharePreUtil.getNickname();
        // An empty nickname falls back to the user name, so an account without a nickname shows
        // its user name on both lines.
        tvMyNickname.setText(TextUtils.isEmpty(nickname) ? SharePreUtil.getUserName() : nickname);
        tvMyAccount.setText(SharePreUtil.getUserName());
        // Avatars from WeChat are full https addresses; uploaded ones are statics paths.
        String head = SharePreUtil.getHeadImgUrl();
        // contains, not startsWith: any value holding "https" is used unchanged, while
        // "head/a.png" becomes HttpUtil.fileUrl + "head/a.png".
        GlideUtils.show(getContext(), head.contains("https") ? head : HttpUtil.fileUrl + head, defaultImg, ivMyHead);
    }

    private void onViewClicked(View view) {
        Class<?> target;
        switch (view.getId()) {
            case R.id.ll_my_user:
                target = ProfileActivity.class;
                break;
            case R.id.rl_my_printer:
                target = MyPrinterActivity.class;
                break;
            case R.id.rl_my_fonts:
                target = FontsActivity.class;
                break;
            case R.id.rl_my_teach:
                target = TeachActivity.class;
                break;
            case R.id.rl_my_feedback:
                target = FeedbackActivity.class;
                break;
            case R.id.rl_my_message:
                target = MessageActivity.class;
                break;
            case R.id.rl_my_language:
                target = LanguageManagementActivity.class;
                break;
            // Of the wired ids only rl_my_logs reaches here, but any other id would open the logs
            // too.
            default:
                target = LogsActivity.class;
                break;
        }
        // Only the profile and replies need a session, and the other entries open even when logged
        // out. After the login screen closes, onResume refreshes the header.
        if ((target == ProfileActivity.class || target == MessageActivity.class) && !isLogin()) {
            target = LoginActivity.class;
        }
        startActivity(new Intent(getContext(), target));
    }
}
