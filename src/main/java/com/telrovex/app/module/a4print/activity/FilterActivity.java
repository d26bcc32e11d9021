/*
 * Loads an image, optionally sends it to a remote handwriting-erase service, then shows a strip of
 * filter previews and prints the chosen result. With photo_type 2 the image file is decoded
 * straight into bitmap. Otherwise its bytes are read and a server quota check runs; only if the
 * check succeeds are the bytes uploaded, the returned base64 image becomes bitmap, and the preview
 * list is built. Tapping a filter stores the filtered copy in selectedBitmap. The print button
 * writes selectedBitmap, or bitmap if no filter was tapped, as a JPEG into the cache and opens
 * PrintA4Activity with its path.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrovex.app.R;
import com.telrovex.app.api.DataLoadCallBack;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityFilterBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.a4print.adapter.ImageFilterAdapter;
import com.telrovex.app.module.a4print.bean.FilterPreviewItem;
import com.telrovex.app.module.a4print.utils.FilterUtils;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class FilterActivity extends VBBaseActivity<ActivityFilterBinding> {

    /**
     * Unfiltered source image; the filters and the print fallback both read from it.
     */
    private Bitmap bitmap;
    /**
     * Last filter result; it stays null until a preview is tapped, even though item 0 is shown as
     * selected.
     */
    private Bitmap selectedBitmap;
    private NewProgressDialog progressDialog;
    private ImageFilterAdapter imageFilterAdapter;

    @Override
    protected ActivityFilterBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityFilterBinding.inflate(inflater);
    }

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        //设置占位布局高度
        ViewGroup.LayoutParams layoutParams = binding.viewPlaceHolder.getLayoutParams();
        // Sizes the placeholder view to the status bar height so content starts below the
        // translucent bar.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        progressDialog = new NewProgressDialog(this, R.string.loading);
    }

    @Override
    protected void initListener() {
        binding.ivFilterClose.setOnClickListener(v -> {
            FinishActivityManager.getManager().finishActivity(this);
        });
        // 打印按钮
        binding.ivFilterPrint.setOnClickListener(v -> {
            // Before any filter tap the plain bitmap is printed; if neither bitmap exists yet, for
            // example while the upload is still running, the button does nothing.
            Bitmap printBitmap = selectedBitmap != null ? selectedBitmap : bitmap;
            if (printBitmap == null) {
                return;
            }
            ArrayList<String> imagePaths = new ArrayList<>();
            File cacheDir = new File(getCacheDir(), "filter_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(cacheDir)) {
                // 压缩Bitmap为JPEG格式，质量90%
                printBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                // The path is only added after a successful write; on IOException the list stays
                // empty, but PrintA4Activity is still started.
                imagePaths.add(cacheDir.getAbsolutePath());
            } catch (IOException e) {
                LogUtils.e(e);
            }
            Intent intent = new Intent(this, PrintA4Activity.class);
            intent.putStringArrayListExtra("image_paths", imagePaths);
            // Passes on the caller's module_type, defaulting to 2 when none was given.
            intent.putExtra("module_type", getIntent().getIntExtra("module_type", 2));
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        String imageUri = getIntent().getStringExtra("image_uri");
        int photo_type = getIntent().getIntExtra("photo_type", 0);
        if (imageUri != null) {
            Uri uri = Uri.parse(imageUri);
            // photo_type 2 skips the erase service; any other value, including the default 0, goes
            // through the quota check and the upload.
            if (photo_type == 2) {
                bitmap = BitmapFactory.decodeFile(uri.getPath());
                binding.ivFilterPreview.setImageURI(uri);
                intiRecyclerView();
            } else {
                byte[] imageBytes = readBytesFromUri(uri);
                // If reading fails, nothing more happens and the screen stays without an image or
                // filters.
                if (imageBytes != null) {
                    checkRemainTimes(new DataLoadCallBack() {
                        @Override
                        public void onLoadSuccess() {
                            recognize(imageBytes);
                        }

                        @Override
                        public void onLoadFail() {
                        }
                    });
                }
            }
        }
    }

    /**
     * Requires bitmap to be set already. Builds one thumbnail per print filter, each filter run on
     * the same scaled copy rather than the full image, then wires up the horizontal list. Adapter
     * positions match indexes in filterListForPrint, which the click handler relies on to fetch
     * the filter.
     */
    protected void intiRecyclerView() {
        // 初始化滤镜预览数据（预览图 + 文字）
        List<FilterPreviewItem> previewList = new ArrayList<>();
        List<FilterUtils.FilterItem> filterListForPrint = FilterUtils.getFilterListForPrint(getActivity());
        // 预览图缩放为 200x200
        Bitmap previewBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        for (FilterUtils.FilterItem item : filterListForPrint) {
            Bitmap filteredBitmap = FilterUtils.applyFilter(getActivity(), previewBitmap, item.filter);
            previewList.add(new FilterPreviewItem(filteredBitmap, item.name));
        }
        // 初始化横向 RecyclerView
        imageFilterAdapter = new ImageFilterAdapter(R.layout.item_filter_preview, previewList);
        binding.rvFilterPreview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvFilterPreview.setAdapter(imageFilterAdapter);
        // 设置默认选中项
        imageFilterAdapter.setSelectedPosition(0);
        imageFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            imageFilterAdapter.setSelectedPosition(position);
            // A full refresh redraws both the previously selected item and the new one.
            imageFilterAdapter.notifyDataSetChanged();
            GPUImageFilter filter = filterListForPrint.get(position).filter;
            // Each filter is applied to the unfiltered field bitmap, so choices never stack. The
            // filtered result is shown in the preview view and kept for printing.
            Bitmap filteredBitmap = FilterUtils.applyFilter(getActivity(), bitmap, filter);
            selectedBitmap = filteredBitmap;
            binding.ivFilterPreview.setImageBitmap(filteredBitmap);
        });
    }

    /**
     * Asks the server whether usage remains, using method AIAndRestore.limit with type 1 and the
     * stored session and user id. Only a success response calls back. Code 403 shows the server's
     * own message, other failures show a generic parsing message, and onLoadFail is never called
     * from here.
     */
    private void checkRemainTimes(DataLoadCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "AIAndRestore.limit");
        params.put("session", SharePreUtil.getSessionId());
        params.put("userId", SharePreUtil.getUserId());
        params.put("type", "1");
        HttpUtil.post(this, params, new HttpCallBack<SimpleResponse>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<SimpleResponse> simpleResponseSimpleResponse) {
                if (simpleResponseSimpleResponse.isSuccess()) {
                    if (callBack != null)
                        callBack.onLoadSuccess();
                } else if (simpleResponseSimpleResponse.getCode().equals("403")) {
                    TubeToast.show(simpleResponseSimpleResponse.getDesc());
                } else {
                    TubeToast.show(R.string.parsing_failed);
                }
            }

            @Override
            public void callBackWhenFail(String failContent) {
                TubeToast.show(failContent);
            }
        });
    }

    /**
     * Uploads the raw image bytes as an octet-stream POST and expects JSON whose result.image
     * field holds a base64 image. OkHttp delivers both callbacks on a background thread, so UI
     * updates go through runOnUiThread. On success bitmap is replaced and the filter list is
     * built. A non-2xx status, an empty body or malformed JSON leaves the preview unchanged, and
     * only a network failure shows a toast.
     */
    private void recognize(byte[] imageBytes) {
        progressDialog.show();
        String url = "https://api.textin.com/ai/service/v1/handwritten_erase";
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(imageBytes,
                MediaType.parse("application/octet-stream"));
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("x-ti-app-id", "YOUR_TEXTIN_APP_ID")
                .addHeader("x-ti-secret-code", "YOUR_TEXTIN_SECRET_CODE")
                .addHeader("Content-Type", "application/octet-stream")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                LogUtils.e(e);
                runOnUiThread(() -> TubeToast.show(R.string.image_parsing_failed));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    String responseText = response.body() != null ? response.body().string() : "";
                    if (!TextUtils.isEmpty(responseText)) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseText);
                            JSONObject result = jsonObject.getJSONObject("result");
                            String image = result.getString("image");
                            // bitmap is assigned on the callback thread before the UI runnable
                            // reads it.
                            bitmap = BitmapUtils.base64ToBitmap(image);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.ivFilterPreview.setImageBitmap(bitmap);
                                    intiRecyclerView();
                                }
                            });
                        } catch (JSONException e) {
                            LogUtils.e(e);
                        }
                    }
                } else {
                    LogUtils.e("请求失败：" + response.code());
                }
            }
        });
    }

    /**
     * Copies the whole stream into memory in 4 KB chunks and returns null on any IOException, such
     * as a URI that cannot be opened.
     */
    private byte[] readBytesFromUri(Uri uri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            LogUtils.e(e);
        }
        return null;
    }

}
