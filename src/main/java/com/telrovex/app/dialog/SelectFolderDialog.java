/*
 * Centre popup with a text field and a folder dropdown. On creation it binds the layout, wires
 * cancel and confirm, and asks the server for the user's template folders. After 100 ms it fills
 * the field with the initial text and raises the keyboard. The folder list, with a default folder
 * placed first, feeds a custom spinner adapter. Choosing a folder writes its id straight into the
 * host activity's folderId when the context is one of four editor activities. Both buttons hand
 * the field's current text to their callback and then dismiss.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FolderDialogBinding;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.history.bean.FolderListResponse;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectFolderDialog extends CenterPopupView {
    private Context context;
    private FolderDialogBinding binding;
    private List<FolderListResponse> folderList;
    SelectFolderDialog.OnInputDialogComfirm onInputDialogComfirm;
    SelectFolderDialog.OnInputDialogCancel onInputDialogCancel;
    /**
     * content is written into the field only after the delay in initView, not at construction.
     */
    private String cancel,sure,content;
    SelectFolderDialog.SpinnerDataAdapter spinnerDataAdapter;

    /**
     * context must be the host activity for a folder choice to reach a folderId field. With any
     * other context, selections are only shown and not stored.
     */
    public SelectFolderDialog(Context context, String cancel, String sure, SelectFolderDialog.OnInputDialogComfirm onInputDialogComfirm,
                               SelectFolderDialog.OnInputDialogCancel onInputDialogCancel, String content) {
        super(context);
        this.context = context;
        this.cancel = cancel;
        this.sure = sure;
        this.onInputDialogComfirm = onInputDialogComfirm;
        this.onInputDialogCancel = onInputDialogCancel;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = FolderDialogBinding.bind(getPopupImplView());
        initView();
        initListener();
    }

    private void initListener() {
        // Cancel also reports the typed text, so the caller can keep it. In both buttons the
        // callback runs before dismiss.
        binding.cancel.setOnClickListener(view -> {
            if (onInputDialogCancel != null) {
                onInputDialogCancel.onInputDialogCancel(binding.heightEtYy.getText().toString());
            }
            dismiss();
        });

        binding.sure.setOnClickListener(view -> {
            if (onInputDialogComfirm != null)
                onInputDialogComfirm.onInputDialogComfirm(binding.heightEtYy.getText().toString());
            dismiss();
        });
    }

    private void initView() {
        // The request starts here and its result arrives later, so the dropdown has no adapter
        // until the callback runs.
        fetchFolderList(getActivity());
        StringUtils.etFilter2(binding.heightEtYy, context);

        binding.cancel.setText(cancel);
        binding.sure.setText(sure);
        InputMethodManager inputManager = (InputMethodManager) binding.heightEtYy.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput has no effect on a view that is not yet attached and focused, so filling,
        // focusing and raising the keyboard are deferred. setSelection puts the cursor after the
        // last character of content.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //延时操作，试用postDelayed
                binding.heightEtYy.setText(content);
                //设置可获得焦点
                binding.heightEtYy.setFocusable(true);
                binding.heightEtYy.setFocusableInTouchMode(true);
                //请求获得焦点
                binding.heightEtYy.requestFocus();
                binding.heightEtYy.setSelection(binding.heightEtYy.length());
                //设置光标
                inputManager.showSoftInput(binding.heightEtYy, InputMethodManager.SHOW_IMPLICIT);
                //调用键盘

            }
        }, 100);
    }

    private void fetchFolderList(Context context) {
        // seriesId is sent as "1" when the stored theme is AppTheme, and as the stored series id
        // otherwise.
        boolean isSpecialPrinterTheme = SharePreUtil.getTheme() == R.style.AppTheme;
        HashMap<String, String> map = new HashMap(3);
        map.put("method", "templateFolder.list");
        map.put("session", SharePreUtil.getSessionId());
        map.put("seriesId", isSpecialPrinterTheme ? "1" : String.valueOf(SharePreUtil.getSeriesId()));
        // folderList is only assigned inside this callback, so every other path that reads it must
        // tolerate null.
        HttpUtil.post(context, true, true, null, map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                if (response.isSuccess()) {
                    Object data = response.getData();
                    if (data instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) data;
                        if (jsonArray != null) {
                            // Server folders keep their order, and a default folder with id "0"
                            // and the current user id is inserted at index 0. Spinner position 0
                            // therefore selects the default folder.
                            folderList = jsonArray.toJavaList(FolderListResponse.class);
                            folderList.add(0, new FolderListResponse("0",
                                    getResources().getString(R.string.default_folder),
                                    com.telrovex.app.uitls.SharePreUtil.getUserId()));
                        }
                    } else {
                        // A successful response whose data is not a JSONArray is shown to the user
                        // as a network problem. The dropdown still gets the default folder, so a
                        // folder can be chosen.
                        Log.e("TubePrinterLabelEditActivity", "Unexpected data type: "
                                + (data == null ? "null" : data.getClass().getName()));
                        if (folderList == null) {
                            folderList = new ArrayList<>();
                        }
                        folderList.add(0, new FolderListResponse("0",
                                getResources().getString(R.string.default_folder),
                                com.telrovex.app.uitls.SharePreUtil.getUserId()));
                        TubeToast.show(R.string.please_check_the_network_and_try_again);
                    }
                }
                // When the response is not successful and no list was built earlier, folderList
                // stays null and the dropdown is left without an adapter.
                if (folderList != null)
                    initSpinnerForDropdown(folderList);
            }

            @Override
            public void callBackWhenFail(String msg) {
                // A failure only logs and shows msg. No default folder is added, so the spinner
                // gets no adapter.
                LogUtils.i("callBackWhenFail:" + msg);
                TubeToast.show(msg);
            }
        });
    }


    /**
     * Replaces the adapter on every call, which resets selectedIndex to -1, and the touch retry
     * below restores it. The selection listener maps position i to a folder and copies its id into
     * the public folderId of the host activity, depending on the activity's type.
     */
    private void initSpinnerForDropdown(List<FolderListResponse> folderList) {
        spinnerDataAdapter = new SelectFolderDialog.SpinnerDataAdapter(getActivity(), R.layout.spinner_folder_list, folderList);
        binding.tvCategoryFolderName.setAdapter(spinnerDataAdapter);
        binding.tvCategoryFolderName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerDataAdapter.setSelectedIndex(i);
                // The adapter holds the same list that was handed in, so i indexes the entries the
                // spinner shows.
                FolderListResponse selectedFolder = spinnerDataAdapter.folderList.get(i);
                if (context instanceof NewActivity) {
                    ((NewActivity) context).folderId = selectedFolder.getId();
                } else if (context instanceof NewActivityYY) {
                    ((NewActivityYY) context).folderId = selectedFolder.getId();
                } else if (context instanceof TubePrinterLabelEditActivity) {
                    ((TubePrinterLabelEditActivity) context).folderId = selectedFolder.getId();
                } else if (context instanceof TFPrinterLabelEditActivity) {
                    ((TFPrinterLabelEditActivity) context).folderId = selectedFolder.getId();
                }
                spinnerDataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // On finger-up the keyboard is hidden and the text field loses focus. After 200 ms the
        // adapter is rebuilt, the previous position is reselected and a click is forced to open
        // the dropdown. Example: with the third folder chosen, selected is 2, the new adapter
        // starts at -1, and setSelectedIndex(2) puts the check mark back before performClick.
        binding.tvCategoryFolderName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //只在抬起事件时处理
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // 隐藏键盘
                    KeyboardUtils.hideSoftInput(SelectFolderDialog.this);
                    //让控件失去焦点
                    binding.heightEtYy.clearFocus();
                    //加重试机制
                    binding.tvCategoryFolderName.postDelayed(() -> {
                        int selected = binding.tvCategoryFolderName.getSelectedItemPosition();
                        //已经点击但没有弹出下拉列表时再次初始化下拉列表
                        initSpinnerForDropdown(folderList);
                        if (selected >= 0) {
                            binding.tvCategoryFolderName.setSelection(selected);
                            spinnerDataAdapter.setSelectedIndex(selected);
                        }
                        //手动调用点击处理
                        binding.tvCategoryFolderName.performClick();
                    }, 200);
                }
                // Returning false leaves the event unconsumed, so the spinner still runs its own
                // touch handling alongside the delayed retry.
                return false;
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.folder_dialog;
    }

    /**
     * Receives the field text when confirm is pressed, before the popup dismisses.
     */
    public interface OnInputDialogComfirm {
        public void onInputDialogComfirm(String content);
    }

    public interface OnInputDialogCancel {
        public void onInputDialogCancel(String content);

    }

    /**
     * Adapter over the folder list, held by reference. The superclass is given no items, so
     * getCount supplies the size and both view methods read folderList directly. selectedIndex is
     * -1 until set and marks the row that shows the check image.
     */
    private class SpinnerDataAdapter extends ArrayAdapter<FolderListResponse> {
        public int selectedIndex = -1;

        private Context context;
        private List<FolderListResponse> folderList;

        public SpinnerDataAdapter(Context context, int resource, List<FolderListResponse> folderList) {
            super(context, resource);
            this.context = context;
            this.folderList = folderList;
        }

        //InitSpinner
        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {

            // convertView is ignored and a fresh row is inflated for each call. The collapsed view
            // shows only the folder name.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_folder_list, null);

            TextView folderName = (TextView) convertView.findViewById(R.id.tv_category_folder_name);
            folderName.setText(folderList.get(pos).getFolderName());
            if (pos == selectedIndex) {
                folderName.setText(folderList.get(selectedIndex).getFolderName());
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return folderList.size();
        }

        //Spinner Drop down elements
        @Override
        public View getDropDownView(int pos, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_folder_list, null);
            TextView folderName = (TextView) convertView.findViewById(R.id.tv_category_folder_name);
            // In the open dropdown, only the row equal to selectedIndex shows imgSelectedStatus.
            // While it is -1, no row is marked.
            ImageView imgSelectedStatus = (ImageView) convertView.findViewById(R.id.imgSelectedStatus);
            folderName.setText(folderList.get(pos).getFolderName());
            convertView.setBackgroundResource(R.color.white);
            if (pos == selectedIndex) {
                imgSelectedStatus.setVisibility(View.VISIBLE);
            } else {
                imgSelectedStatus.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * notifyDataSetChanged redraws the visible rows so the check mark moves at once.
         */
        public void setSelectedIndex(int ind) {
            selectedIndex = ind;
            notifyDataSetChanged();
        }
    }
}
