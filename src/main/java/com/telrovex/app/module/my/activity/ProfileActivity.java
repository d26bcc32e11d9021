/*
 * Shows the signed-in user's nickname, account name and avatar, and lets the user change nickname,
 * avatar, password or phone number, sign out, or start account cancellation. initData asks the
 * server for user info, and on success updateView redraws from the values cached in SharePreUtil
 * rather than from the response. Changing the avatar is a chain of activity results. A camera shot
 * goes to a UCrop crop, and a gallery pick (request 1003) goes to a CropImage crop. Either crop
 * result goes to uploadImage, then to updateUserInfo with the returned file URL, which stores it
 * and redraws. destinationFileName is shared state: it is set before the camera starts and read
 * again when the photo returns and when UCrop writes its output.
 */
package com.telrovex.app.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.LogOffDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SelectImageDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.login.bean.UsernameLogin;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.app.view.CircleImageView;
import com.telrovex.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BKBaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.iv_center_img_head)
    CircleImageView ivCenterImageHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_update_password)
    TextView tvUpdatePassword;
    private final String TAG = "ProfileActivity";
    /**
     * File name for the camera photo and the UCrop output, built as current millis plus ".png"
     * when a permission is granted, e.g. 1234567890123.png. It must be set before startCamera and
     * startCrop run, and must still hold the same value when the camera result arrives.
     */
    String destinationFileName;
    /**
     * Created in initData, so uploadImage and updateUserInfo depend on initData having run before
     * any upload or nickname change.
     */
    NewProgressDialog progressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.profile));
        LogUtils.i("test", "FontActivity");
        // A getIsPassword value of 0 means no password is set yet, so the row offers setting one
        // instead of changing it.
        if (SharePreUtil.getIsPassword() == 0) {
            tvUpdatePassword.setText(R.string.set_password);
        }
    }

    @Override
    protected void initData() {
        progressDialog = new NewProgressDialog(this, getResources().getString(R.string.Tryingtoload));
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume with both branches, so the label follows changes made in the
        // password screens this activity opens.
        if (SharePreUtil.getIsPassword() == 0) {
            tvUpdatePassword.setText(R.string.set_password);
        } else {
            tvUpdatePassword.setText(R.string.change_password);
        }
    }

    /**
     * Calls "user.info.get". The callback only null-checks the returned data and does not read its
     * fields; the view is drawn from SharePreUtil.
     */
    void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "user.info.get");
        map.put("client_type", "1");
        HttpUtil.get(getActivity(), map, new HttpCallBack<UsernameLogin>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<UsernameLogin> usernameLogin) {
                if (usernameLogin != null) {
                    // Code "0" is success. Other codes go to ReturnCodeUtils with the server's
                    // description, and a null response gets the generic message.
                    if ("0".equals(usernameLogin.getCode())) {
                        if (usernameLogin.getData() != null) {
                            updateView();
                        }
                    } else
                        ReturnCodeUtils.show(getActivity(), usernameLogin.getCode(), usernameLogin.getDesc());
                } else
                    ReturnCodeUtils.show(getActivity());
            }

            @Override
            public void callBackWhenFail(String msg) {
                TubeToast.show(msg);
            }
        });
    }

    private void updateView() {
        tvAccount.setText(SharePreUtil.getUserName());
        tvNickname.setText(SharePreUtil.getNickname());
        int defaultImg;
        if (AppUtil.isSpecialMachineTheme()) {
            defaultImg = R.mipmap.ic_default_head;
        } else {
            defaultImg = R.mipmap.ic_launcher_2;
        }
        // A stored URL containing "https" is used as it is. Anything else is treated as a relative
        // path and prefixed with HttpUtil.fileUrl, so "head/1.png" loads fileUrl + "head/1.png".
        // The theme-based default image shows while loading or on failure.
        if (SharePreUtil.getHeadImgUrl().contains("https"))
            GlideUtils.show(getActivity(), SharePreUtil.getHeadImgUrl(), defaultImg, ivCenterImageHead);
        else
            GlideUtils.show(getActivity(), HttpUtil.fileUrl + SharePreUtil.getHeadImgUrl(), defaultImg, ivCenterImageHead);
    }

    @OnClick({R.id.iv_back, R.id.rl_my_avatar, R.id.rl_nickname, R.id.rl_account, R.id.rl_change_password,
            R.id.rl_change_phone_number, R.id.rl_sign_out, R.id.rl_revoke})
    public void onViewClicked(View view) {
        // rl_account is bound to this handler but has no case, so tapping it falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.rl_my_avatar:
                updateAvatar();
                break;
            //修改昵称
            case R.id.rl_nickname:
                // The dialog is prefilled with the cached nickname. The confirmed text goes to
                // updateUserInfo with a null image URL, so only the nickname key is sent.
                TagAttributeInputDialog dialog = new TagAttributeInputDialog(ProfileActivity.this,
                        getString(R.string.set_nickname),
                        getString(R.string.enter_nickname),
                        -1,
                        SharePreUtil.getNickname(), 20,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String inputContext) {
                                updateUserInfo(inputContext, null);
                            }
                        });
                break;
            //修改密码
            case R.id.rl_change_password:
                if (SharePreUtil.getIsPassword() == 0) {
                    startActivity(new Intent(getActivity(), SetPasswordActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UpdatePasswordActivity.class));
                }
                break;
            case R.id.rl_change_phone_number:
                Intent updateIntent = new Intent(getActivity(), UpdatePhoneNumberActivity.class);
                // The same activity serves two flows, chosen by "type": 0 here for changing the
                // phone number, 2 in the cancellation branch below.
                updateIntent.putExtra("type", 0);
                startActivity(updateIntent);
                break;
            case R.id.rl_sign_out:
                new ShowConfirmDialog(getActivity(), "", "",
                        getString(R.string.determine_drop_out_login), new ShowConfirmDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        // The order matters: login status and cache are cleared before
                        // REFRESH_LOGIN_STATUS is posted, so subscribers that react to the event
                        // read the logged-out state. This screen finishes last.
                        SharePreUtil.clearLoginStatus();
                        CacheKey.logoutClearCache();
                        EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                        FinishActivityManager.getManager().finishActivity(ProfileActivity.this);
                    }
                });
                break;
            case R.id.rl_revoke:
                new LogOffDialog(getActivity(), "", "", "", new LogOffDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        Intent unsubscribe = new Intent(getActivity(), UpdatePhoneNumberActivity.class);
                        unsubscribe.putExtra("type", 2);
                        startActivity(unsubscribe);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Each choice requests its permission first and proceeds only when all requested permissions
     * were granted. A partial grant leaves nothing started.
     */
    private void updateAvatar() {
        new SelectImageDialog(this, new SelectImageDialog.OnClickListener() {
            @Override
            public void onTakePhotoClickListener() {
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            TakePhotoUtil.startCamera(ProfileActivity.this, destinationFileName);
                        }
                    }
                });
            }

            @Override
            public void onAlbumClickListener() {
                PermissionUtils.requestReadImagePermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Set here too, although the gallery result at request 1003 goes to
                            // CropImage, which does not read this name.
                            destinationFileName = System.currentTimeMillis() + ".png";
                            //调用图库选择图片时
                            openGallery(ProfileActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * Uses ACTION_PICK with request 1003, which onActivityResult routes to CropImage. It is
     * static, so it takes the activity that receives the result.
     */
    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1003);
    }

    /**
     * Alternative picker: ACTION_GET_CONTENT limited to JPEG and PNG through EXTRA_MIME_TYPES on
     * API 19+, launched with request 1001, whose result goes to startCrop and UCrop.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }        // 使用Intent.createChooser为Intent设置标题
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, picker or crop, are ignored
        // without any message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 调用相机返回
                case TakePhotoUtil.REQUEST_CAMERA:
                    // Rebuilds the photo's location from the TakePhotoUtil cache directory plus
                    // destinationFileName. The authority string must match the one the app's
                    // FileProvider is registered under, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(this,
                            "com.telrovex.app.fileprovider",
                            new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName));
                    startCrop(uri);
                    break;
                // 从相册中选取
                case 1001:
                    if (data != null && data.getData() != null) {
                        Uri uri1 = data.getData();
                        startCrop(uri1);
                    } else
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    break;
                case UCrop.REQUEST_CROP:
                    // The upload name is the last "/" segment of the cropped file's path, e.g.
                    // "/data/cache/123.png" gives "123.png". A path with no separator gives one
                    // segment and shows the toast instead.
                    Uri resultUri = UCrop.getOutput(data);
                    String path = resultUri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        String[] strs = path.split("/");
                        if (strs != null && strs.length > 1) {
                            String imgName = strs[strs.length - 1];
                            uploadImage(imgName, path);
                        } else
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    } else
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    break;
                case 1003:
                    if (!TextUtils.isEmpty("" + data.getData())) {
                        CropImage.activity(data.getData()).start(this);
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // Same name extraction as the UCrop branch. It reuses the path variable
                    // declared there, because all cases of a switch share one scope.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri1 = result.getUri();
                    if (!TextUtils.isEmpty("" + resultUri1)) {
                        path = resultUri1.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            String[] strs = path.split("/");
                            if (strs != null && strs.length > 1) {
                                String imgName = strs[strs.length - 1];
                                uploadImage(imgName, path);
                            } else
                                TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        } else
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
            }
        }
    }

    private void startCrop(Uri sourceUri) {
        // The crop is written to the app cache directory under destinationFileName, so uploadImage
        // later gets a local file path.
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        //初始化UCrop配置
        UCrop.Options options = new UCrop.Options();
        //最大保存像素具体尺寸，以像素为单位
        uCrop.withMaxResultSize(500, 500);
        //设置裁剪图片的压缩格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        //设置裁剪图片的压缩质量
        options.setCompressionQuality(40);
        //设置隐藏底部容器，默认显示
        options.setHideBottomControls(false);
        //是否自由缩放（裁剪框和图片）
        options.setFreeStyleCropEnabled(true);
        //配置UCrop，绑定options
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Shows the progress dialog and posts the file to "/fileuploadnochange" with no extra
     * parameters. On success it passes the returned file_url to updateUserInfo and deletes the
     * local crop.
     */
    void uploadImage(final String fileName, String imgUrl) {
        progressDialog.setMessage(getString(R.string.uploading));
        progressDialog.show();
        File file = new File(imgUrl);
        HashMap<String, String> map = new HashMap<>();
        HttpUtil.postFile(getActivity(), map, "/fileuploadnochange", fileName, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> fileUpload) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (fileUpload != null) {
                    if ("0".equals(fileUpload.getCode())) {
                        if (fileUpload.getData() != null) {
                            updateUserInfo(null, fileUpload.getData().getFile_url());
                            // The local file is deleted only after a successful upload. On any
                            // failure the cropped file stays in the cache.
                            if (file.exists())
                                file.delete();
                        } else
                            TubeToast.show(getString(R.string.image_upload_failed));
                    } else
                        ReturnCodeUtils.show(getActivity(), fileUpload.getCode(), fileUpload.getDesc());
                } else
                    ReturnCodeUtils.show(getActivity());
            }

            @Override
            public void callBackWhenFail(String msg) {
                progressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Either argument may be null or empty, and empty values are left out of the request, so the
     * server receives only the field being changed. The cached values are updated only after the
     * server reports success, then the view is redrawn.
     */
    void updateUserInfo(String nickname, String head_img_url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "user.info.update");
        if (!TextUtils.isEmpty(nickname))
            map.put("nick_name", nickname);
        if (!TextUtils.isEmpty(head_img_url))
            map.put("head_img_url", head_img_url);
        map.put("client_type", "1");
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    if (!TextUtils.isEmpty(nickname))
                        SharePreUtil.setNickname(nickname);
                    if (!TextUtils.isEmpty(head_img_url))
                        SharePreUtil.setHeadImgUrl(head_img_url);
                    updateView();
                } else
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
            }

            @Override
            public void callBackWhenFail(String msg) {
                progressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }
}
