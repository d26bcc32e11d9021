/*
 * Bottom popup that fetches logo classifications from the server and shows one list page for each,
 * in a ViewPager driven by a tab strip. When a session id is stored, a synthetic "my"
 * classification goes first, backed by MyLogoListFragment, and two page-0 controls appear: an
 * upload row, and a management button that toggles that list into delete mode. Upload opens
 * SelectImageDialog, asks for camera or image permission, then starts the camera or the gallery.
 * The fragments list, isDeleteMode and the stored session id are shared by the click and page
 * listeners.
 */
package com.telrovex.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.DialogBottomSelectLogoBinding;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.adapter.CommonLogoFragmentAdapter;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.fragment.MyLogoListFragment;
import com.telrovex.app.module.edit.fragment.PublicLogoListFragment;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TakePhotoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectLogoDialog extends BottomPopupView {

    /**
     * Set from getContext in onCreate; the cast throws unless the popup was built with a
     * FragmentActivity.
     */
    FragmentActivity activity;
    /**
     * Filled in server order once the request succeeds and empty until then; index 0 is the
     * MyLogoListFragment only when a session id exists.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private OnSelectLogo onSelectLogo;
    private DialogBottomSelectLogoBinding binding;
    NewProgressDialog progressDialog;
    private CommonLogoFragmentAdapter logoFragmentAdapter;
    /**
     * True while the my-logo adapter shows delete controls; the management click and a return to
     * page 0 flip it.
     */
    private boolean isDeleteMode = false;

    public ArrayList<Fragment> getFragments() {
            return fragments;
        }

    /**
     * Only keeps the callback; views are bound later in onCreate, after the popup inflates
     * getImplLayoutId.
     */
    public SelectLogoDialog(Context context, OnSelectLogo onSelectLogo) {
        super(context);
        this.onSelectLogo = onSelectLogo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_select_logo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The binding has to exist before initViews and initListener, which both read it.
        binding = DialogBottomSelectLogoBinding.bind(getPopupImplView());
        activity = (FragmentActivity) getContext();

        initViews();
        initListener();
    }

    private void initListener() {
        binding.ivCloseWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.myLogoManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the classification response the list is empty, and get(0) below would
                // throw.
                if (fragments.isEmpty()) {
                    return;
                }
                isDeleteMode = !isDeleteMode;
                // Entering delete mode shows the cancel text without an icon, switches the adapter
                // to delete and hides the upload row.
                if (isDeleteMode) {
                    binding.myLogoManage.setText(R.string.cancel);
                    binding.myLogoManage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    binding.myLogoManage.setTextColor(getResources().getColor(R.color.theme_adt));
                    ((MyLogoListFragment) fragments.get(0)).myLogoAdapter.setDelete(true);
                    binding.rlUpload.setVisibility(GONE);
                } else {
                    ManagementButton();
                }
            }
        });

        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage();
            }
        });
    }

    /**
     * Restores the normal look: management text with the trash icon, adapter out of delete mode,
     * and the upload row shown. It never touches isDeleteMode, so each caller sets the flag
     * itself.
     */
    private void ManagementButton() {
        binding.myLogoManage.setText(R.string.management);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.logo_trash);
        binding.myLogoManage.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        binding.myLogoManage.setTextColor(getResources().getColor(R.color.black3));
        ((MyLogoListFragment) fragments.get(0)).myLogoAdapter.setDelete(false);
        binding.rlUpload.setVisibility(VISIBLE);
    }

    private void initViews() {
        progressDialog = new NewProgressDialog(getActivity(), getActivity().getResources().getString(R.string.Tryingtoload));

        // Without a session id there is no "my" page, so the management button stays hidden.
        if(TextUtils.isEmpty(SharePreUtil.getSessionId())){
            binding.myLogoManage.setVisibility(View.GONE);
        }
        getLogoClassification();
    }

    /**
     * Posts method logo.classification.get under CacheKey.LOGO_CLASSIFICATION_GET. On success it
     * builds one fragment per returned classification and then wires the tabs; a null data list
     * leaves the popup with no pages.
     */
    private void getLogoClassification() {
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "logo.classification.get");
        HttpUtil.post(getActivity(), true, false, CacheKey.LOGO_CLASSIFICATION_GET, map, "", new HttpCallBack<List<LogoClassificationGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<LogoClassificationGet.DataBean>> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    if (response.getData() != null) {

                            // Synthetic classification for the user's own logos, with
                            // PRIVATE_LOGO_LIST_ID and one placeholder child. It is built every
                            // time but inserted only when a session id exists.
                            LogoClassificationGet.DataBean myLogo = new LogoClassificationGet.DataBean();
                            myLogo.setClassification_id(CacheKey.PRIVATE_LOGO_LIST_ID);
                            myLogo.setClassification_name(StringUtils.getString(R.string.my));
                            ArrayList<LogoClassificationGet.DataBean.ChildrenBean> list = new ArrayList<>();
                            list.add(new LogoClassificationGet.DataBean.ChildrenBean("1111", "logo"));
                            myLogo.setChildren(list);
                            int i = 0;
                            if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                                // Inserting at index 0 keeps the data list in the same order as
                                // fragments. Example: three returned classifications become four,
                                // fragments becomes [my, public 1, public 2, public 3], and i
                                // becomes 1.
                                response.getData().add(0, myLogo);
                                MyLogoListFragment fragment = new MyLogoListFragment(onSelectLogo);
                                Bundle bundle = new Bundle();
                                // putParcelableArrayList needs an ArrayList, so the children are
                                // copied into one.
                                bundle.putParcelableArrayList("myListData", new ArrayList<>(response.getData().get(0).getChildren()));
                                fragment.setArguments(bundle);
                                fragments.add(fragment);

                                i = 1;
                            }

                        // Starting at i skips the inserted "my" entry, so it never gets a public
                        // page as well. With no session id, i stays 0 and every entry gets a page.
                        for (int j = i; j < response.getData().size(); j++) {
                            PublicLogoListFragment fragment = new PublicLogoListFragment(onSelectLogo);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("listData", new ArrayList<>(response.getData().get(j).getChildren()));
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }

                        if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                            binding.rlUpload.setVisibility(View.VISIBLE);
                        }
                        // The same list, including any inserted entry, goes to the adapter, so its
                        // entries line up index for index with fragments.
                        initTabLayout(response.getData());
                    }
                } else {
                    // A response that came back unsuccessful is reported through its code and
                    // description.
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                progressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    private void initTabLayout(List<LogoClassificationGet.DataBean> data) {

        // Fragments are hosted by the activity's support FragmentManager, not by a child manager
        // of this popup.
        logoFragmentAdapter = new CommonLogoFragmentAdapter(getActivity(), activity.getSupportFragmentManager(), fragments, data);
        binding.vpViewPager.setAdapter(logoFragmentAdapter);
        // ViewPager destroys pages beyond this limit; with Integer.MAX_VALUE every page stays
        // alive while swiping.
        binding.vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        binding.tabLayout.setViewPager(binding.vpViewPager);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Page 0 has three cases. With a session and no delete mode, both controls show;
                // with no session, both hide; with a session in delete mode, it leaves delete
                // mode, and ManagementButton makes the upload row visible again after the GONE
                // above while the flag flips from true to false. Other pages hide both controls
                // and keep the flag.
                if (position == 0) {
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId()) && !isDeleteMode) {
                        binding.rlUpload.setVisibility(VISIBLE);
                        binding.myLogoManage.setVisibility(VISIBLE);
                    }else if(TextUtils.isEmpty(SharePreUtil.getSessionId())){
                        binding.rlUpload.setVisibility(GONE);
                        binding.myLogoManage.setVisibility(View.GONE);
                    }else {
                        binding.rlUpload.setVisibility(GONE);
                        binding.myLogoManage.setVisibility(VISIBLE);
                        ManagementButton();
                        isDeleteMode = !isDeleteMode;
                    }
                } else {
                    binding.rlUpload.setVisibility(GONE);
                    binding.myLogoManage.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors onTabSelect, so swiping gives the same controls as tapping a tab. If
                // both listeners fire for one switch in delete mode, the first clears the flag and
                // the second takes the first branch.
                if (position == 0) {
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId()) && !isDeleteMode) {
                        binding.rlUpload.setVisibility(VISIBLE);
                        binding.myLogoManage.setVisibility(VISIBLE);
                    } else if(TextUtils.isEmpty(SharePreUtil.getSessionId())){
                        binding.rlUpload.setVisibility(GONE);
                        binding.myLogoManage.setVisibility(View.GONE);
                    }else {
                        binding.rlUpload.setVisibility(GONE);
                        binding.myLogoManage.setVisibility(VISIBLE);
                        ManagementButton();
                        isDeleteMode = !isDeleteMode;
                    }
                } else {
                    binding.rlUpload.setVisibility(GONE);
                    binding.myLogoManage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets imageOption to 1 on the host when it is one of the three edit activities, then shows
     * SelectImageDialog; any other host gets no flag.
     */
    private void chooseImage() {
        Activity activity = getActivity();
        if (activity instanceof NewActivity) {
            ((NewActivity) getActivity()).imageOption = 1;
        } else if(activity instanceof TubePrinterLabelEditActivity){
            ((TubePrinterLabelEditActivity)activity).imageOption = 1;
        }else if(activity instanceof TFPrinterLabelEditActivity){
            ((TFPrinterLabelEditActivity)activity).imageOption = 1;
        }
        new SelectImageDialog(getActivity(), new SelectImageDialog.OnClickListener() {
            @Override
            public void onTakePhotoClickListener() {
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Acts only when every requested permission was granted; a partial grant
                        // starts nothing.
                        if (all) {
                            // 拍照
                            destinationFileName = System.currentTimeMillis() + ".png";
                            TakePhotoUtil.startCamera(SelectLogoDialog.this.activity, destinationFileName);
                        }
                    }
                });
            }

            @Override
            public void onAlbumClickListener() {
                // 获取相册权限
                PermissionUtils.requestReadImagePermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The gallery path sets the file name too, overwriting any name from
                            // an earlier camera pick.
                            destinationFileName = System.currentTimeMillis() + ".png";
                            openGallery(SelectLogoDialog.this.activity);
                        }
                    }
                });
            }

        });
    }


    /**
     * Static, so every instance shares one value and the latest camera or album choice wins.
     */
    public static String destinationFileName;//输出图片名称

    //打开相册
    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1003);
    }


    /**
     * Handed to every MyLogoListFragment and PublicLogoListFragment built from the response.
     */
    public interface OnSelectLogo {
        void onSelect(String bmp);
    }
}
