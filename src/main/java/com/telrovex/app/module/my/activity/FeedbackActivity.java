/*
 * Collects a feedback report (free text, a contact string, a printer model and up to three images
 * from the gallery or camera) and posts it to the server. On submit, the login, image-count,
 * empty-text and double-tap checks run first. Each selected image is then posted on its own. When
 * the success count reaches the list size, the joined returned URLs go through the listener into
 * feedback(), which sends the form and closes the screen on success. selectList is shared by the
 * grid adapter, both picker results and the upload loop. MachineId is set by initApplicableModels
 * or the model dialog and read by feedback.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.a4print.utils.GlideEngine;
import com.telrovex.app.module.a4print.utils.ImageCompressEngine;
import com.telrovex.app.module.edit.UploadPicturesStatusListenerOn;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.my.activity.pictureupload.FullyGridLayoutManager;
import com.telrovex.app.module.my.activity.pictureupload.GridImageAdapter;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackActivity extends BKBaseActivity {
    /**
     * Built in initApplicableModels; it stays null when that method throws, which is why the
     * selectModel click checks for null.
     */
    private RadioUtilDialog radioUtilDialog;//型号选择
    /**
     * Numeric model index sent as feedback_machineId; it keeps its default 0 if the model lookup
     * throws before assignment.
     */
    private int MachineId;//型号id
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_select_model)
    TextView tvSelectModel;
    @BindView(R.id.modelName)
    TextView modelName;
    @BindView(R.id.etPhoneOrEmail)
    EditText etPhoneOrEmail;
    private GridImageAdapter adapter;
    private PopupWindow pop;
    /**
     * The single list of picked media. The adapter is handed this same reference in initWidget, so
     * appending here and then calling notifyDataSetChanged refreshes the grid, and uploadPictures
     * iterates it.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    private NewProgressDialog newProgressDialog;
    /**
     * Upper bound on images: given to the adapter as its slot limit and used to work out how many
     * more the gallery may return.
     */
    private int maxSelectNum = 3;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The keyboard anchored on the feedback_set view is hidden before the chooser popup is
            // shown.
            InputUtil.hideKeyboard(findViewById(R.id.feedback_set));
            showPop();
        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvProblemSuggestion = findViewById(R.id.tv_problem_suggestion);
        // Html.fromHtml renders markup inside the string resource as styled text instead of
        // showing the tags literally.
        tvProblemSuggestion.setText(Html.fromHtml(getString(R.string.problem_and_feedback)));
        tvSelectModel.setText(Html.fromHtml(getString(R.string.select_machine_model)));
        tvBreakTitle.setText(getString(R.string.feedback));
        // The model list is loaded before the adapter and progress dialog exist; it touches only
        // modelName and the dialog.
        initApplicableModels();
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 200, e.g. 57 characters gives "57/200"; it runs
                // after each edit and only displays the count, it does not cut the text.
                textNumber.setText(etText.getText().length() + "/200");
            }
        });
        // Created here because both uploadPictures and feedback show or dismiss it.
        newProgressDialog = new NewProgressDialog(this);
        initWidget();
    }

    private void initWidget() {
        // Three columns, scrolling vertically, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Passes the shared list so later additions to selectList appear after
        // notifyDataSetChanged.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the get(position) below against an empty list.
                if (selectList.size() > 0) {
                    PermissionUtils.requestReadMediaPermission(FeedbackActivity.this, new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                LocalMedia media = selectList.get(position);
                                String pictureType = media.getMimeType();
                                int type = PictureMimeType.getMimeType(media.getMimeType());
                                // Only media whose mime type maps to code 1 opens the preview; any
                                // other type is ignored.
                                if (type == 1) {
                                    // Opens the library preview at the tapped position, paging
                                    // over the whole selected list.
                                    PictureSelector.create(FeedbackActivity.this)
                                            .openPreview()
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .startActivityPreview(position, false, selectList);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Uptime of the last submit that passed validation; submits within 300 ms of it are ignored
     * silently.
     */
    private long mLastClickTime = 0;
    private static final long CLICK_INTERVAL_TIME = 300;

    private void initApplicableModels() {
        try {
            ArrayList<String> list = new ArrayList<>();
            // Model names for the stored series id are read from the local database, in database
            // order, into list.
            ArrayList<ModelBase> machineType = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
            for (int i = 0; i < machineType.size(); i++) {
                list.add(machineType.get(i).getName());
            }
            String machineName;
            // A connected printer reports its Bluetooth name; otherwise the last saved machine
            // name is used.
            if (PrinterInstance.getInstance().isConnected()) {
                machineName = SharePreUtil.getBluetoothName();
            } else {
                machineName = SharePreUtil.getMachineName();
            }
            // Drops everything from the first underscore on, e.g. "AB12_X9" becomes "AB12". Since
            // the test is indexOf > 0, a name with no underscore, or one starting with '_', is
            // kept whole.
            int indexOf = machineName.indexOf('_');
            if (indexOf > 0) {
                machineName = machineName.substring(0, indexOf);
            }
            // An unmatched name falls back to index 0, so MachineId takes the first entry while
            // the label below still shows the stripped name.
            int machineIndex = findMachineIndex(machineName, list);
            // With an empty list, get(0) throws IndexOutOfBoundsException. The catch below then
            // leaves MachineId at 0 and radioUtilDialog null.
            MachineId = StaticVariable.getModelBase(list.get(machineIndex)).getIndex();
            modelName.setText(machineName);
            // The dialog opens with machineIndex preselected; a pick updates MachineId and the
            // label from the chosen list entry.
            radioUtilDialog = new RadioUtilDialog(this, getString(R.string.machine_type), machineIndex, list, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int options) {
                    StaticVariable.getModelBase(list.get(options)).getSeriesId();
                    MachineId = StaticVariable.getModelBase(list.get(options)).getIndex();
                    modelName.setText(list.get(options));
                }
            });
        } catch (Exception e) {
            // Any failure is only logged; the screen stays usable without a model dialog.
            LogUtils.e("FeedbackActivity", "initApplicableModels e:" + e);
        }
    }

    private void showPop() {
        // A fresh popup is inflated on every tap of the add slot.
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable lets the popup be dismissed by outside touches; colour 0 keeps it
        // transparent.
        pop.setBackgroundDrawable(new ColorDrawable(0));

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the activity window to half opacity while the popup is open; onDismiss restores it
        // to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored to the bottom of the decor view, spanning the full width.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch ends at closePopupWindow below. The permission request and picker
                // run on their own, so the popup closes right after any tap.
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        break;

                    case R.id.tv_album:
                        PermissionUtils.requestReadImagePermission(FeedbackActivity.this, new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    PictureSelector.create(FeedbackActivity.this)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setMaxSelectNum(maxSelectNum - selectList.size())
                                            .setMinSelectNum(1)
                                            .setImageSpanCount(4)
                                            .setCompressEngine(new ImageCompressEngine())
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .isDisplayCamera(false)
                                            .setSelectionMode(SelectModeConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            }
                        });
                        break;
                    case R.id.tv_camera:
                        PermissionUtils.requestCameraPermission(FeedbackActivity.this, new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    PictureSelector.create(FeedbackActivity.this)
                                            .openCamera(SelectMimeType.ofImage())
                                            .setCompressEngine(new ImageCompressEngine())
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    if (result != null && result.size() > 0) {
                                                        selectList.addAll(result);
                                                        adapter.setList(selectList);
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }
                        });
                        break;

                    default:
                        break;
                }
                // Runs for all three buttons, including cancel, whose case does nothing else.
                closePopupWindow();
            }
        };

        mAlbum.setOnClickListener(onClickListener);
        mCamera.setOnClickListener(onClickListener);
        mCancel.setOnClickListener(onClickListener);
    }

    public void closePopupWindow() {
        // Dismissing fires onDismiss, which restores the window alpha. Nulling pop means the next
        // showPop builds a new one.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.selectModel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back is routed through the activity manager rather than calling finish directly.
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_submit:
                final String content = etText.getText().toString();
                // Checks run in this order: login, image count (the toast says at most 3 images
                // per upload), empty text, then the double-tap window. Each check returns early;
                // only the double-tap one shows no toast.
                if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    TubeToast.show(getString(R.string.user_not_logged_in));
                    return;
                }
                if (selectList.size() > 3) {
                    TubeToast.show("一次最多可以传3张图片");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    TubeToast.show(getString(R.string.feedback_cannot_be_empty));
                    return;
                }
                // The timestamp is updated only after validation passes, so a rejected tap does
                // not start the 300 ms window.
                if ((SystemClock.uptimeMillis() - mLastClickTime) < CLICK_INTERVAL_TIME) {
                    return;
                }
                mLastClickTime = SystemClock.uptimeMillis();
                // 上传图片
                uploadPictures(new UploadPicturesStatusListenerOn() {
                    @Override
                    public void printComplete(String myNumbers) {
                        // 信息反馈
                        feedback(myNumbers);
                    }

                    @Override
                    public void onPrintCompleted(boolean interrupted) {
                    }

                    @Override
                    public void onPrintStatusChanged(PrintStatus status) {

                    }
                });

                break;
            case R.id.selectModel:
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
        }
    }

    /**
     * myNumbers gathers ",url" for each successful upload; fileId holds the most recent URL.
     */
    String myNumbers = "";
    String fileId = "";

    // 上传图片
    private void uploadPictures(UploadPicturesStatusListenerOn uploadPicturesCallback) {
        // Shown for the whole submit; it is dismissed on any upload failure or in feedback's
        // callbacks.
        newProgressDialog.show();
        // Reset for each submit so the completion test counts only this round.
        uploadedCount = 0;
        if (selectList.size() > 0) {
            // Every upload is started in this loop without waiting; URLs are appended in the order
            // their callbacks arrive.
            for (int i = 0; i < selectList.size(); i++) {
                File file1 = new File(selectList.get(i).getPath());
                LogUtils.e("FileFileFile  " + gson.toJson(file1));
                HashMap<String, String> params = new HashMap<>();
                // Each file is posted with empty params under the same file name "1.jpg" to the
                // no-change upload path.
                HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", "1.jpg", file1, new HttpCallBack<FileUpload.DataBean>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> fileUpload) {
                        // A code of "0" with data counts as a successful upload.
                        if (fileUpload != null && "0".equals(fileUpload.getCode())) {
                            if (fileUpload.getData() != null) {
                                fileId = fileUpload.getData().getFile_url();
                                myNumbers = myNumbers + "," + fileId;
                                uploadedCount++;
                                // Only the callback that brings the count up to the list size
                                // continues. After any failed upload the count never gets there,
                                // so no feedback is sent and the dialog is dismissed instead.
                                if (selectList.size() == uploadedCount) {
                                    if (uploadPicturesCallback != null) {
                                        // Strips the leading comma: URLs a then b build ",a" then
                                        // ",a,b", which becomes "a,b".
                                        myNumbers = myNumbers.substring(1, myNumbers.length());
                                        uploadPicturesCallback.printComplete(myNumbers);
                                    }
                                    // Cleared for the next submit, whether or not a listener was
                                    // given.
                                    myNumbers = "";
                                }
                            } else {
                                newProgressDialog.dismiss();
                                ReturnCodeUtils.show(getActivity());
                            }

                        } else if (fileUpload != null) {
                            newProgressDialog.dismiss();
                            ReturnCodeUtils.show(getActivity(), fileUpload.getCode(), fileUpload.getDesc());
                        } else {
                            newProgressDialog.dismiss();
                            ReturnCodeUtils.show(getActivity());
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        newProgressDialog.dismiss();
                        TubeToast.show(msg);
                    }
                });
            }
        } else {
            // With no images, feedback is sent at once with an empty image string; the dialog from
            // above stays up until its response.
            feedback("");
        }
    }

    // 已上传成功的图片数
    int uploadedCount;

    // 信息反馈
    void feedback(String images) {

        // The text is read again at send time, so edits made during the uploads are included.
        final String content = etText.getText().toString();

        HashMap<String, String> params = new HashMap<>();
        // The method parameter names the server action, and the request path passed below is
        // empty.
        params.put("method", "feedback.upload");
        // The title is the stored user name followed by the word for feedback.
        params.put("feedback_title", SharePreUtil.getUserName() + "反馈");
        params.put("feedback_content", content);
        params.put("feedback_machineId", MachineId + "");
        params.put("client_type", "1");
        params.put("feedback_contact", etPhoneOrEmail.getText().toString().trim());
        // A null or empty image string is sent as "".
        if (TextUtils.isEmpty(images)) {
            params.put("feedback_img", "");
        } else {
            params.put("feedback_img", images);
        }
        HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                // Dismissed first, so every response outcome clears the dialog.
                newProgressDialog.dismiss();
                if (response != null) {
                    // On success a toast is shown and the screen closes; otherwise the server's
                    // code and description are shown.
                    if (response.isSuccess()) {
                        TubeToast.show(getString(R.string.submitted_successfully));
                        FinishActivityManager.getManager().finishActivity(FeedbackActivity.this);
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                newProgressDialog.dismiss();
                TubeToast.show(msg);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK gallery result is added; a cancelled or unrelated result leaves selectList
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                selectList.addAll(result);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 查找型号在列表中的位置，未找到时返回0
     */
    private int findMachineIndex(String model, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            // Comparison is exact and case-sensitive, so a name differing only in case or suffix
            // is not matched.
            if (s.equals(model)) {
                return i;
            }
        }
        return 0;
    }
}
