/*
 * Lets the user file a captured question image into one of their server-side error books,
 * optionally with a remark. initData fetches the book list and preselects the book whose id came
 * in the intent, and the create button adds a new book on the server and appends it to the grid.
 * Saving first compresses and uploads the image file. With the returned file URL it then posts the
 * question record for the selected book, and on success it returns the book id and original image
 * URI to the caller with RESULT_OK. One progress dialog spans each request chain.
 */
package com.telrovex.app.module.a4print.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityAddWrongQuestionBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.a4print.adapter.WrongQuestionAdapter;
import com.telrovex.app.module.a4print.bean.AddBookItem;
import com.telrovex.app.module.a4print.bean.ErrorBook;
import com.telrovex.app.module.a4print.dialog.CreateErrorBookDialog;
import com.telrovex.app.module.a4print.utils.A4PrintBitmapUtils;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.tubeprinter.utils.FileUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CustomSlideAnimator;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class AddWrongQuestionActivity extends VBBaseActivity<ActivityAddWrongQuestionBinding> {

    private WrongQuestionAdapter questionAdapter;
    /**
     * Shared by list loading, book creation and question upload; each request path dismisses it
     * itself.
     */
    NewProgressDialog progressDialog;

    /**
     * Both read from the intent in initData; bookId stays 0 when no book id was passed.
     */
    private String imageUriStr;
    private int bookId;

    private CreateErrorBookDialog createErrorBookDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        progressDialog = new NewProgressDialog(this, getString(R.string.Tryingtoload));

        binding.includeBreakTitle.tvBreakTitle.setText(R.string.add_error_topic);
        binding.includeBreakTitle.tvBreakTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        SpannableString spannableString = new SpannableString(binding.tvBookName.getText().toString());
        // Colours only the first character of the label red, spanning index 0 to 1.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E00404")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvBookName.setText(spannableString);

        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the remark at 100 characters: pasting text that makes it 130 long deletes
                // characters 100 to 129, while reaching exactly 100 shows the warning but deletes
                // nothing.
                if (editable.length() >= 100) { // 设置一个最大长度
                    TubeToast.show(getString(R.string.char_count_exceeded));
                    editable.delete(100, editable.length()); // 删除多余的字符
                }
            }
        });

        questionAdapter = new WrongQuestionAdapter();
        // Books are shown three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvWrongBook.setLayoutManager(gridLayoutManager);
        binding.rvWrongBook.setAdapter(questionAdapter);
    }

    @Override
    protected void initListener() {
        binding.includeBreakTitle.ivBack.setOnClickListener(view -> finish());

        binding.tvCreateBook.setOnClickListener(v -> {
            // The dialog is built and shown only while no earlier one is still showing.
            if (createErrorBookDialog == null || !createErrorBookDialog.isShow()) {
                // The callback ignores a result with no selected icon, and creation also requires
                // a network connection and a non-empty session id.
                createErrorBookDialog = new CreateErrorBookDialog(this, new AddBookItem(), (selectedIconData, name) -> {
                    if (selectedIconData != null) {
                        ErrorBook errorBook = new ErrorBook();
                        errorBook.name = name;
                        errorBook.iconId = selectedIconData.getId();
                        if (NetUtils.isNetworkConnected(getActivity()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {

                            // Rejects a name that exactly matches, case included, any book already
                            // in the grid before any request is sent.
                            for (ErrorBook book : questionAdapter.getData()) {
                                if (book.name.equals(name)) {
                                    TubeToast.show(getString(R.string.error_book_name_repeat));
                                    return;
                                }
                            }
                            uploadErrorBookData(errorBook);
                        } else {
                            TubeToast.show(getString(R.string.not_login_or_network));
                        }
                    }
                });
                new XPopup.Builder(this)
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

        questionAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Stores the tapped index as the selection and redraws the whole list so every item
            // reflects it; nothing is sent to the server.
            questionAdapter.setmCurrentPosition(i);
            questionAdapter.notifyDataSetChanged();
        });

        binding.tvSave.setOnClickListener(view -> {
            // Saving needs a selected book; without one the user is prompted and nothing is
            // uploaded.
            if (questionAdapter.getmCurrentPosition() == RecyclerView.NO_POSITION) {
                TubeToast.show(getString(R.string.please_select_error_book));
                return;
            }
            if (NetUtils.isNetworkConnected(getActivity()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                // An IOException thrown inside uploadImageData is caught here, closing the dialog
                // it opened and showing the exception message.
                try {
                    uploadImageData();
                } catch (IOException e) {
                    progressDialog.dismiss();
                    TubeToast.show(e.getMessage());
                }
            } else {
                TubeToast.show(getString(R.string.not_login_or_network));
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog opened here is dismissed in both callbacks of the list request.
        progressDialog.show();
        imageUriStr = getIntent().getStringExtra("image_uri");
        bookId = getIntent().getIntExtra("error_book_id", 0);

        HashMap<String, String> paramsMap = new HashMap<>();
        // Requests the user's error books; an empty or missing list leaves the grid unchanged.
        paramsMap.put("method", "wrongQuestionBook.get");

        HttpUtil.post(getActivity(), paramsMap, new HttpCallBack<List<ErrorBook>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<ErrorBook>> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    List<ErrorBook> data = response.getData();
                    if (data != null && data.size() > 0) {
                        questionAdapter.setNewData(data);
                        // Preselects the first book whose id equals the intent's id, so an id of
                        // 42 matching the third book selects index 2; with id 0 or no match no
                        // selection is made here.
                        if (bookId != 0) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).id == bookId) {
                                    questionAdapter.setmCurrentPosition(i);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                progressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }


    private void uploadErrorBookData(ErrorBook errorBook) {
        progressDialog.show();


        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("method", "wrongQuestionBook.upload");
        paramsMap.put("name", errorBook.name);
        // The icon id is sent as its decimal string.
        paramsMap.put("iconType", errorBook.iconId + "");

        HttpUtil.post(getActivity(), paramsMap, new HttpCallBack<ErrorBook>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<ErrorBook> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    // On success the new book takes the server-assigned id, is marked with
                    // uploadStatus 1 and is appended to the grid.
                    errorBook.uploadStatus = 1;
                    errorBook.id = response.getData().id;
                    questionAdapter.addData(errorBook);

                    TubeToast.show(getString(R.string.save_succ));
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
     * 上传错题
     *
     */
    private void uploadImageData() throws IOException {
        // This dialog stays up through both requests. It is dismissed in uploadQuestionData's
        // callbacks, or here if the file upload does not report code "0".
        progressDialog.show();
        if (imageUriStr != null) {
            // compressBitmapByMaxWH receives 1680 by 2376 as the maximum width and height, along
            // with the source URI and the cache directory, and returns the path of the file it
            // produces.
            int compressWidth = 1680;
            int compressHeight = 2376;

            String path = A4PrintBitmapUtils.compressBitmapByMaxWH(this, Uri.parse(imageUriStr), compressWidth, compressHeight, getCacheDir());
            File file = new File(path);
            HashMap<String, String> paramsMap = new HashMap<>();
            // The upload is named with the current time in milliseconds plus ".png", and the
            // params map is sent empty.
            HttpUtil.postFile(getActivity(), paramsMap, "/fileuploadnochange", System.currentTimeMillis() + ".png", file, new HttpCallBack<FileUpload.DataBean>() {
                @Override
                public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> fileUpload) {
                    if (fileUpload != null) {
                        // Only code "0" with data continues the chain; any other result falls
                        // through to close the dialog without a message.
                        if ("0".equals(fileUpload.getCode()) && fileUpload.getData() != null) {
                            String wrongQuestionUrl = fileUpload.getData().getFile_url();
                            // The question upload starts on a new thread and reads the selected
                            // book when it runs; the compressed cache file is deleted right away,
                            // since only its URL is used from here on.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    uploadQuestionData(questionAdapter.getData().get(questionAdapter.getmCurrentPosition()), wrongQuestionUrl);
                                }
                            }).start();
                            FileUtils.deleteFile(path);
                            return;
                        }
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void callBackWhenFail(String msg) {
                    progressDialog.dismiss();
                    TubeToast.show(msg);
                }
            });
        } else {
            progressDialog.dismiss();
        }
    }


    /**
     * 上传错题到错题本
     */
    private void uploadQuestionData(ErrorBook errorBook, String wrongQuestionUrl) {
        // Sends the selected book's id, the uploaded file URL and the current remark text as one
        // question record.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("method", "wrongQuestion.upload");

        paramsMap.put("bookId", errorBook.id + "");
        paramsMap.put("wrongQuestionUrl", wrongQuestionUrl);
        paramsMap.put("remarks", binding.etRemark.getText().toString());

        HttpUtil.post(getActivity(), paramsMap, new HttpCallBack<SimpleResponse>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<SimpleResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    TubeToast.show(getString(R.string.save_succ));
                    Intent intent = new Intent();
                    // The caller receives the selected book's id and the original image URI, not
                    // the uploaded URL.
                    intent.putExtra("error_book_id", questionAdapter.getItem(questionAdapter.getmCurrentPosition()).id);
                    intent.putExtra("image_uri", imageUriStr);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // A server rejection shows its description and leaves the screen open, so the
                    // user can try again.
                    TubeToast.show(response.getDesc());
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
    protected ActivityAddWrongQuestionBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAddWrongQuestionBinding.inflate(layoutInflater);
    }
}
