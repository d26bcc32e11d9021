/*
 * Shows the user's wrong-question books in a three-column grid and lets them create, rename,
 * re-icon and delete books, and start a new question from a photo. Each onResume clears the
 * adapter, puts the add tile first, then appends the book list fetched from the server when a
 * network and a session id are present. Creating, editing and deleting open dialogs whose
 * callbacks post "method"-keyed requests through HttpUtil, all showing the one shared
 * progressDialog. The photo path runs in a set order: openMain launches the picker with code 236,
 * onActivityResult sends each chosen image to startCrop, and the crop result opens
 * WrongQuestionEditActivity with the cropped image URI.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityWrongQuestionBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.a4print.adapter.ErrorBookAdapter;
import com.telrovex.app.module.a4print.bean.AddBookItem;
import com.telrovex.app.module.a4print.bean.BaseItem;
import com.telrovex.app.module.a4print.bean.ErrorBook;
import com.telrovex.app.module.a4print.bean.SubjectIcon;
import com.telrovex.app.module.a4print.dialog.CreateErrorBookDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CustomSlideAnimator;
import com.telrovex.app.uitls.Glide4Engine;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;
import com.yalantis.ucrop.UCrop;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class WrongQuestionActivity extends VBBaseActivity<ActivityWrongQuestionBinding> {

    /**
     * Holds the grid items: an AddBookItem tile at index 0 followed by ErrorBook entries, all
     * typed as BaseItem.
     */
    private ErrorBookAdapter errorBookAdapter;
    /**
     * Management mode flag; when true the adapter shows per-book delete controls and the toggle
     * label reads "carry out".
     */
    private boolean isManagement = false;
    /**
     * Cache file name for the crop output; openMain sets it and startCrop reads it, so startCrop
     * depends on openMain having run first.
     */
    private String destinationFileName;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The dialog must exist before onResume and the request methods call show() on it.
        progressDialog = new NewProgressDialog(WrongQuestionActivity.this,getString(R.string.Tryingtoload));
        binding.includeBreakTitle.tvBreakTitle.setText(getString(R.string.wrong_question_book));
        binding.includeBreakTitle.tvBreakTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        errorBookAdapter = new ErrorBookAdapter(WrongQuestionActivity.this);
        // Span count 3 lays out the add tile and the books three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvRecyclerView.setLayoutManager(gridLayoutManager);
        binding.rvRecyclerView.setAdapter(errorBookAdapter);
        // Only these two ids go to onClick below; the photo area gets its own listener in
        // initListener.
        setOnClickListener(R.id.tvManagement, R.id.iv_back);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
            binding.clPhoto.setOnClickListener(v -> {
                openMain();
            });

            errorBookAdapter.setOnAddBookClickListener(new ErrorBookAdapter.OnAddBookClickListener() {
                @Override
                public void onAddClick() {
                    // This check lets the dialog open unless the device is connected and the
                    // session id is empty.
                    if (NetUtils.isNetworkConnected(getActivity()) && TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                        TubeToast.show(getString(R.string.not_login_or_network));
                        return;
                    }
                    CreateErrorBookDialog createErrorBookDialog = new CreateErrorBookDialog(WrongQuestionActivity.this, new AddBookItem(), new CreateErrorBookDialog.OnCreateErrorBookListener() {
                        @Override
                        public void onCreateOrEditEBook(SubjectIcon selectedIcon, String name) {
                            // A null icon means nothing was chosen, so no book is built and no
                            // request is sent.
                            if (selectedIcon == null) {
                                return;
                            }
                            ErrorBook errorBook = new ErrorBook();
                            errorBook.name = name;
                            errorBook.iconId = selectedIcon.getId();
                            //判断错本名是否重复
                            for (BaseItem baseItem : errorBookAdapter.getData()) {
                                if (baseItem instanceof ErrorBook) {
                                    if (((ErrorBook) baseItem).name.equals(name)) {
                                        TubeToast.show(getString(R.string.error_book_name_repeat));
                                        return;
                                    }
                                }
                            }
                            // The book reaches the grid only after the server accepts it, because
                            // uploadErrorBookData appends it on success.
                            uploadErrorBookData(errorBook);

                        }
                    });

                    // Dragging and outside-tap dismissal are off, so the dialog closes only
                    // through its own controls, and it is destroyed on dismiss so a fresh one is
                    // built for each tap.
                    new XPopup.Builder(WrongQuestionActivity.this)
                            .enableDrag(false)
                            .autoFocusEditText(false)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .isViewMode(true)
                            .customAnimator(new CustomSlideAnimator())
                            .asCustom(createErrorBookDialog)
                            .show();
                }
            });

            errorBookAdapter.setOnBookClickListener(new ErrorBookAdapter.OnBookClickListener() {
                @Override
                public void onClick(ErrorBook errorBook) {
                    Bundle bundle = new Bundle();
                    bundle.putString("book_name", errorBook.name);
                    // The list screen receives the server id and display name to load that book's
                    // questions.
                    bundle.putLong("book_id", errorBook.id);
                    startActivity(WrongQuestionListActivity.class, bundle);
                }
            });

            errorBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is cast to ErrorBook; child views with the delete and edit ids are
                    // handled here.
                    ErrorBook errorBookItem = (ErrorBook) errorBookAdapter.getItem(position);
                    int id = view.getId();
                    if (id == R.id.iv_delete_erro_book) {
                            String text = getString(R.string.you_sure_delete_error_book);
                            new ShowConfirmDialog(WrongQuestionActivity.this, "", "", text, new ShowConfirmDialog.OnClickListener() {
                                @Override
                                public void onClickListener() {
                                    // The server delete is sent only with a network and a session
                                    // id; otherwise a toast is shown.
                                    if (NetUtils.isNetworkConnected(getActivity()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                                        deleteErrorBookData(errorBookItem);
                                    } else {
                                        TubeToast.show(getString(R.string.not_login_or_network));
                                    }
                                    // The book is removed from the grid in both branches, before
                                    // any server reply, and notifyItemRemoved animates only that
                                    // position.
                                    errorBookAdapter.getData().remove(errorBookItem);
                                    errorBookAdapter.notifyItemRemoved(position);
                                }
                            });
                    } else if (id == R.id.iv_edit_erro_book) {
                            CreateErrorBookDialog.OnCreateErrorBookListener createErrorBookListener = new CreateErrorBookDialog.OnCreateErrorBookListener() {
                                @Override
                                public void onCreateOrEditEBook(SubjectIcon selectedIcon, String name) {
                                    if (selectedIcon == null) {
                                        return;
                                    }
                                    // Name and icon are written onto the adapter's own ErrorBook
                                    // before the request, so the grid holds the new values from
                                    // here until the next onResume reload, whatever the server
                                    // answers.
                                    if (NetUtils.isNetworkConnected(getActivity()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                                        errorBookItem.name = name;
                                        errorBookItem.iconId = selectedIcon.getId();
                                        updateErrorBookData(errorBookItem, selectedIcon.getId());
                                    } else {
                                        TubeToast.show(getString(R.string.not_login_or_network));
                                    }

                                }
                            };
                            // Passing the existing book lets the dialog start from its current
                            // values, unlike the empty AddBookItem used for creation.
                            CreateErrorBookDialog createErrorBookDialog = new CreateErrorBookDialog(WrongQuestionActivity.this, errorBookItem, createErrorBookListener);

                            new XPopup.Builder(WrongQuestionActivity.this)
                                    .enableDrag(false)
                                    .autoFocusEditText(false)
                                    .isDestroyOnDismiss(true)
                                    .dismissOnTouchOutside(false)
                                    .isViewMode(true)
                                    .customAnimator(new CustomSlideAnimator())
                                    .asCustom(createErrorBookDialog)
                                    .show();
                    }
                }
            });

        }

    /**
     * Posts a new book as name plus icon id; on success stores the server-assigned id, marks
     * uploadStatus 1 and appends the book to the grid.
     */
    private void uploadErrorBookData(ErrorBook errorBook) {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "wrongQuestionBook.upload");
        params.put("name", errorBook.name);
        // The icon id is sent as a decimal string, for example 3 becomes "3".
        params.put("iconType", "" + errorBook.iconId);
        HttpUtil.post(getActivity(), params, new HttpCallBack<ErrorBook>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<ErrorBook> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    errorBook.uploadStatus = 1;
                    errorBook.id = response.getData().id;
                    errorBookAdapter.addData(errorBook);
                    TubeToast.show(R.string.save_succ);
                } else if (response.getCode().equals("-540004")) {
                    TubeToast.show(R.string.error_book_limit);
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                TubeToast.show(msg);
            }
        });
    }
    /**
     * Posts the book's server id for deletion; the grid entry is removed by the caller, not here.
     */
    private void deleteErrorBookData(ErrorBook errorBook) {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "wrongQuestionBook.delete");
        params.put("id", errorBook.id + "");
        HttpUtil.post(getActivity(), params, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    TubeToast.show(R.string.successfully_deleted);
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                progressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Sends id, name and iconType read from the book object, which the edit callback has already
     * updated.
     */
    private void updateErrorBookData(ErrorBook errorBook, int iconId) {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "wrongQuestionBook.update");
        params.put("id", "" + errorBook.id);
        params.put("name", errorBook.name);
        params.put("iconType", "" + errorBook.iconId);
        HttpUtil.post(getActivity(), params, new HttpCallBack<ErrorBook>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<ErrorBook> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    TubeToast.show(R.string.successfully_modified);
                    // A full refresh redraws the edited tile with its new name and icon.
                    errorBookAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                progressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        errorBookAdapter.getData().clear();
        // The add tile goes in first so it always sits at position 0, before the fetched books.
        AddBookItem addBookItem = new AddBookItem();
        errorBookAdapter.getData().add(addBookItem);
        errorBookAdapter.notifyDataSetChanged();

        // Without a network or a session only the add tile is shown.
        if (NetUtils.isNetworkConnected(getActivity()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            //获取错题本数据
            progressDialog.show();
            HashMap<String, String> uploadParams = new HashMap<>();
            uploadParams.put("method", "wrongQuestionBook.get");
            HttpUtil.post(getActivity(), uploadParams, new HttpCallBack<List<ErrorBook>>() {
                @Override
                public void callBackWhenSuccess(SimpleResponse<List<ErrorBook>> response) {
                    progressDialog.dismiss();
                    if (response.isSuccess()) {
                        List<ErrorBook> errorBookList = response.getData();
                        // Fetched books are appended after the add tile in the order the server
                        // returns them.
                        errorBookAdapter.addData(errorBookList);
                    }
                }

                @Override
                public void callBackWhenFail(String msg) {
                    progressDialog.dismiss();
                    TubeToast.show(msg);
                }
            });
        }
    }

    /**
     * The one progress dialog shared by all requests on this screen.
     */
    NewProgressDialog progressDialog;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
                finish();
        } else if (id == R.id.tvManagement) {
                // Each tap flips the mode, so two taps return to normal view.
                isManagement = !isManagement;
                errorBookAdapter.setShowDelete(isManagement);
                binding.tvManagement.setText(getString(isManagement ? R.string.carry_out : R.string.management));
                binding.tvManagement.setTextColor(getColor(isManagement ? R.color.theme : R.color.black3));
                // A full refresh makes every tile show or hide its delete control.
                errorBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picker or crop results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 236 is the request code passed to forResult in openMain.
                case 236:
                    List<LocalFile> localFileList = MultiMediaSetting.obtainLocalFileResult(data);
                    // Each returned file goes to cropping; non-image files only raise a toast.
                    for (LocalFile localFile : localFileList) {
                        String path = localFile.getPath();
                        if (localFile.isImage() ) {
                            File originalFile = new File(path);
                            Uri imageUri = Uri.fromFile(originalFile);
                            startCrop(imageUri);
                        } else {
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        }
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    //最终的图片地址
                    Uri croppedImageUri = UCrop.getOutput(data);
                    Intent intent = new Intent(getActivity(), WrongQuestionEditActivity.class);
                    // The cropped image's URI is passed on as a string under "image_uri".
                    intent.putExtra("image_uri",croppedImageUri.toString());
                    startActivity(intent);
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picker configuration built in openMain and kept in a field.
     */
    GlobalSetting mGlobalSetting;
    private void openMain() {
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting
                .mimeTypeSet(MimeType.ofImage());
        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofImage())
                .countable(true)
                // 下面设置原图的功能
                .originalEnable(true)
                .maxOriginalSize(10);
        mGlobalSetting = MultiMediaSetting.from(this)
                .choose(MimeType.ofImage());
        mGlobalSetting.cameraSetting(cameraSetting);
        mGlobalSetting.albumSetting(albumSetting);
        // 对通用保存策略进行设置
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.telrovex.app.fileprovider", "aabb"));
        mGlobalSetting.imageEngine( new Glide4Engine());
        mGlobalSetting.maxSelectablePerMediaType(null, 1, 0, 0, 0, 0, 0);
        // Opens the picker on the page at index 1.
        mGlobalSetting.defaultPosition(1); // 默认打开的页面位置
        mGlobalSetting.isImageEdit(false); // 关闭图片编辑
        mGlobalSetting.isAddAlbum(false,false,false);
        // Starts the picker; its result comes back in onActivityResult under code 236.
        mGlobalSetting.forResult(236);
        // The name is set before any result can arrive, so startCrop always sees a value: the
        // current time in milliseconds plus ".png".
        destinationFileName = System.currentTimeMillis() + ".png";
    }

    private void startCrop(Uri selectionUri) {
        LogUtils.i("icon","uri:"+selectionUri);

        // The crop output goes to the app cache under the timestamp name from openMain.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop uCrop = UCrop.of(selectionUri, destinationUri);

        // 创建 UCrop.Options 实例
        UCrop.Options options = new UCrop.Options();

        // 设置 UCrop.Options 的属性
        uCrop= uCrop.withMaxResultSize(3000, 3000);
        // PNG output at quality 100, limited to 3000 by 3000 pixels, with free-form crop and
        // bottom controls shown.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop=uCrop.withOptions(options);

        // 开始裁剪过程
        uCrop.start(this);
    }

    @Override
    protected ActivityWrongQuestionBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityWrongQuestionBinding.inflate(layoutInflater);
    }
}
