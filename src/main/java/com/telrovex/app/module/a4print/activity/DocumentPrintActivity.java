/*
 * Lists imported documents in tabbed pages filtered by type, and imports new ones. A file chosen
 * in the system document picker, or one announced by an event, is size-checked and uploaded as
 * multipart form data to a server endpoint. The zip of page images that comes back is extracted
 * into app storage and recorded as a FileInfo row. The pager adapter holds one FileListFragment
 * per tab, and the activity reaches each one by position to push the search keyword, manage mode,
 * select-all and refreshes. Network callbacks run on OkHttp worker threads and hand results to the
 * UI thread before the database and fragments are touched.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityDocumentPrintBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.a4print.adapter.FilePagerAdapter;
import com.telrovex.app.module.a4print.fragment.FileListFragment;
import com.telrovex.app.module.a4print.utils.FileUtils;
import com.telrovex.app.module.tubeprinter.database.bean.FileInfo;
import com.telrovex.app.module.tubeprinter.database.bean.FileInfo_;
import com.telrovex.app.module.tubeprinter.database.manager.FileInfoDbManager;
import com.telrovex.app.module.tubeprinter.database.manager.ObjectBox;
import com.telrovex.app.module.tubeprinter.listener.TextChangeListener;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocumentPrintActivity extends VBBaseActivity<ActivityDocumentPrintBinding> {

    /**
     * Links the picker started from btLocal to the branch in onActivityResult that imports the
     * chosen file.
     */
    public static final int REQUEST_CODE_IMPORT_LOCAL = 1004;
    private FilePagerAdapter adapter;
    private static final String[] MIME_TYPES = {
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/pdf",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain"
    };
    /**
     * Only the tvManage toggle changes this. While it is true, the import bar is hidden, the edit
     * bar is shown, search is disabled, and leaving a tab clears that tab's selection.
     */
    private boolean isManage = false;//是否在管理中
    private NewProgressDialog progressDialog;

    @Override
    protected void initData() {

    }

    /**
     * Public read-only view of the manage flag for other components.
     */
    public boolean isInManageMode() {
        return isManage;
    }


    /**
     * Builds the pager from one database snapshot shared by all six tabs. The mediator is attached
     * before the jump to the default tab so the tab strip follows the pager. The selection
     * listener is added after the jump, so the first styling is done by hand.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 1. 获取默认Tab索引（可从Intent传参）
        int defaultTabIndex = getIntent().getIntExtra("default_tab_index", 0);
        // Defaults to 2 when absent and is passed unchanged to FilePagerAdapter.
        int type = getIntent().getIntExtra("module_type", 2);
        progressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
        // 2. 初始化数据和适配器
        List<FileInfo> allFiles = FileInfoDbManager.queryAllFileInfo();
        // Position 0 shows every file and positions 1 to 5 are the type tabs. default_tab_index
        // picks among these positions.
        List<String> tabList = Arrays.asList(getString(R.string.all), "Word", "PDF", "PPT", "Excel", "TXT");
        adapter = new FilePagerAdapter(this, tabList, allFiles,type);
        binding.viewPager.setAdapter(adapter);
        // Keeps all six pages retained offscreen, so the loops that call adapter.getFragment for
        // each position can reach tabs that are not next to the visible one.
        binding.viewPager.setOffscreenPageLimit(tabList.size());

        // 3. 先绑定TabLayoutMediator
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(tabList.get(position))
        ).attach();

        // 关键：设置默认Tab位置（false表示不使用平滑滚动，直接跳转）
        binding.viewPager.setCurrentItem(defaultTabIndex, false);
        // The listener below is not yet registered, so this initial bold styling is applied
        // directly to tab 0.
        updateTabTextView(binding.tabLayout.getTabAt(0), true);
        // 4. 再添加监听
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Text is required because updateTabTextView rebuilds the label from the tab's
                // current text.
                if(tab!=null&&tab.getText()!=null){
                    updateTabTextView(tab, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab!=null&&tab.getText()!=null){
                    updateTabTextView(tab, false);
                    // Deletion acts on the current tab only, so clearing the selection here stops
                    // stale selections from staying on a tab the user has left.
                    if (isManage) {
                        // 取消离开页面的全选状态
                        FileListFragment unselectedFragment = adapter.getFragment(tab.getPosition());
                        if (unselectedFragment != null) {
                            unselectedFragment.selectAll(false);
                        }
                    }
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initEditText();


    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.ivTextWhy.setOnClickListener(view -> startActivity(new Intent(this, ImportTutorialActivity.class)));
        // Flips the flag and pushes it to every created fragment, then swaps the bottom bars and
        // enables or disables the search box to match.
        binding.tvManage.setOnClickListener(view -> {
            isManage = !isManage;
            // 切换管理模式
            toggleManageMode(isManage);
            binding.tvManage.setText(getString(isManage ? R.string.complete : R.string.management));
            binding.llBottom.setVisibility(isManage ? View.GONE : View.VISIBLE);
            binding.llEditList.setVisibility(isManage ? View.VISIBLE : View.GONE);
            binding.editTextSelect.setEnabled(!isManage);
        });
        // Starts another installed app by its explicit launcher component so the user can get a
        // document from there. If the component cannot be started, startActivity throws and the
        // catch shows an install hint instead.
        binding.btWeChat.setOnClickListener(view -> {
            try {
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (Exception e) {
                LogUtils.e(e);
                TubeToast.show(getString(R.string.whether_to_install_wechat));
            }
        });
        // Same explicit-component launch as above, with its own install hint on failure.
        binding.btQQ.setOnClickListener(view -> {
            try {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                intent.setComponent(comp);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                LogUtils.e(e);
                TubeToast.show(getString(R.string.whether_to_install_qq));
            }
        });
        binding.btDingDing.setOnClickListener(view -> {
            try {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.alibaba.android.rimet", "com.alibaba.android.rimet.biz.welcome.WelcomeActivity");
                intent.setComponent(comp);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                LogUtils.e(e);
                TubeToast.show(getString(R.string.whether_to_install_dingding));
            }
        });
        // The result comes back to onActivityResult with REQUEST_CODE_IMPORT_LOCAL.
        binding.btLocal.setOnClickListener(view -> {
            // 1. 创建ACTION_OPEN_DOCUMENT意图
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // 2. 设置为可选类别，支持更多文件来源
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // 3. 基础过滤（兼容性优先）
            intent.setType("*/*"); // 允许所有类型
            // 4. 关键：设置MIME_TYPES过滤规则
            intent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES);
            startActivityForResult(intent, REQUEST_CODE_IMPORT_LOCAL);
        });
        binding.ivDelete.setOnClickListener(view -> binding.editTextSelect.setText(""));
        // Each page keeps its own filter, so selecting a page reapplies the current trimmed
        // keyword and the new page matches the search box.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                String keyword = binding.editTextSelect.getText().toString().trim();
                FileListFragment currentFileLis = getFileListFragment();
                // 滑动页面后，对新页面应用过滤条件
                if (currentFileLis != null) {
                    currentFileLis.applyFilter(keyword);
                }
            }
        });
        binding.cbCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed separates a user tap from programmatic setChecked calls, such as
            // setAllSelected or the reset after deletion. Without it, syncing the box would call
            // selectAll on every item again.
            if (buttonView.isPressed()) {
                FileListFragment currentFileLis = getFileListFragment();
                if (currentFileLis != null) {
                    currentFileLis.selectAll(isChecked);
                }
            }
        });
        // The current fragment is captured when delete is tapped. After confirmation it deletes
        // its selected files, then every other tab is reloaded, since one file can appear under
        // both All and its type tab.
        binding.btnDelete.setOnClickListener(view -> {
            FileListFragment frag = getFileListFragment();
            new ShowConfirmDialog(getActivity(), "", "", getString(R.string.delete_document), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    if (frag != null) {
                        frag.deleteSelectedFiles();
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (i != binding.viewPager.getCurrentItem()) {
                                FileListFragment fragment = adapter.getFragment(i);
                                if (fragment != null) {
                                    // Reloads with an empty keyword even if the search box holds
                                    // text. onPageSelected reapplies the keyword when the user
                                    // moves to that tab.
                                    fragment.refreshData("");
                                }
                            }
                        }
                        // This is a programmatic uncheck, so the checkbox listener does not call
                        // selectAll.
                        binding.cbCheckBox.setChecked(false);
                        TubeToast.show(getString(R.string.successfully_deleted));
                    }

                }
            });


        });

    }

    /**
     * Handles an import announced over EventBus, delivered on the main thread because it shows
     * toasts and the progress dialog. The path comes from SharePreUtil, and the same document cap
     * and size limits as the picker path apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        if (eventMessage.type == "IMPORT_EXCEL_FROM_QQ_WECHAT") {
            // Counts every stored document. At 50 or more, the import stops here with a toast.
            if (FileInfoDbManager.queryAllFileInfo().size() >= 50) {
                TubeToast.show(getString(R.string.import_document_limit));
                return;
            }
            String excelPath = SharePreUtil.getExcelpath();
            File excel = new File(excelPath);
            if (excel.exists()) {
                String name = excel.getName();
                int lastIndexOf = name.lastIndexOf(".");
                String extension = ""; // 后缀名
                // The extension is the text after the last dot, lower-cased with the ROOT locale.
                // For example, "Report.TXT" gives "txt". A name with no dot, or one that ends in a
                // dot, gives "" and falls under the non-text limit.
                if (lastIndexOf != -1 && lastIndexOf < name.length() - 1) {
                    extension = name.substring(lastIndexOf + 1).toLowerCase(Locale.ROOT);
                }
                if ("txt".equals(extension)) {
                    // Text files may be at most 10 * 1024 = 10240 bytes, and all others at most 15
                    // * 1024 * 1024 = 15728640 bytes. A 12000-byte .txt is rejected, while a
                    // 12000-byte .pdf passes.
                    if (excel.length() > 1024 * 10) {
                        TubeToast.show(getString(R.string.import_document_limit_size_kb, 10));
                        return;
                    }
                } else {
                    if (excel.length() > 1024 * 1024 * 15) {
                        TubeToast.show(getString(R.string.import_document_limit_size, 15));
                        return;
                    }
                }
            }
            AnalyzeDocument(excel);
        }
    }

    /**
     * On every edit this updates the clear icon, enforces the length cap and refilters the visible
     * tab.
     */
    private void initEditText() {
        binding.editTextSelect.addTextChangedListener(new TextChangeListener(binding.editTextSelect) {
            @Override
            public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
                String text = binding.editTextSelect.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    binding.ivDelete.setVisibility(View.GONE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
                // The check uses the untrimmed input. Pasting 25 characters keeps characters 0 to
                // 19 and puts the caret at the end. That setText fires this listener again with 20
                // characters, which passes and applies the filter.
                if (s.length() > 20) {
                    TubeToast.show(getString(R.string.max_input_characters, 20));
                    binding.editTextSelect.setText(s.subSequence(0, 20)); // 截断字符串
                    binding.editTextSelect.setSelection(20); // 光标移到末尾
                }
                FileListFragment currentFileLis = getFileListFragment();
                if (currentFileLis != null) {
                    currentFileLis.applyFilter(binding.editTextSelect.getText().toString().trim());
                }
            }
        });
    }


    /**
     * Looks up the fragment at the pager's current position. Every caller checks the result for
     * null before using it.
     */
    private FileListFragment getFileListFragment() {
        return adapter.getFragment(binding.viewPager.getCurrentItem());
    }

    /**
     * Stores the value and pushes it to each fragment the adapter returns, skipping positions that
     * give null.
     */
    private void toggleManageMode(boolean isManage) {
        this.isManage = isManage;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            FileListFragment fragment = adapter.getFragment(i);
            if (fragment != null) {
                fragment.setManage(isManage);
            }
        }
    }

    /**
     * Lets other components sync the select-all box. Because the change is programmatic, the
     * isPressed check keeps the listener from calling selectAll back.
     */
    public void setAllSelected(boolean allSelected) {
        binding.cbCheckBox.setChecked(allSelected);
    }

    /**
     * Wraps the whole trimmed label in a bold or normal StyleSpan. The span indices come from the
     * trimmed string, so they always cover exactly the new label.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelected) {
        if(tab!=null&&tab.getText()!=null) {
            String text = tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(text);

            // 设置粗体样式（StyleSpan对所有字体都有效）
            StyleSpan boldSpan = isSelected ?
                    new StyleSpan(android.graphics.Typeface.BOLD) :
                    new StyleSpan(android.graphics.Typeface.NORMAL);

            // 应用样式到整个文本
            spannableString.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);

        }
    }


    /**
     * Only successful picker results with data are handled, so a cancelled pick does nothing. The
     * document cap is checked before the URI is converted to a file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            Uri uri = data.getData();
            if (requestCode == REQUEST_CODE_IMPORT_LOCAL) {
                if (FileInfoDbManager.queryAllFileInfo().size() >= 50) {
                    TubeToast.show(getString(R.string.import_document_limit));
                    return;
                }
                if (uri != null) {
                    //上传到服务器生成图片
                    File document = FileUtils.uriToFile(this, uri);
                    if (document == null) {
                        TubeToast.show(R.string.image_parsing_failed);
                        return;
                    }
                    // 1. 检查文件是否存在
                    if (document != null && document.exists()) {
                        String name = document.getName();
                        int lastIndexOf = name.lastIndexOf(".");
                        String extension = ""; // 后缀名
                        if (lastIndexOf != -1 && lastIndexOf < name.length() - 1) {
                            extension = name.substring(lastIndexOf + 1).toLowerCase(Locale.ROOT);
                        }
                        if ("txt".equals(extension)) {
                            if (document.length() > 1024 * 10) {
                                TubeToast.show(getString(R.string.import_document_limit_size_kb, 10));
                                return;
                            }
                        } else {
                            if (document.length() > 1024 * 1024 * 15) {
                                TubeToast.show(getString(R.string.import_document_limit_size, 15));
                                return;
                            }
                        }

                    }
                    AnalyzeDocument(document);
                }
            }

        }

    }

    /**
     * Records an import once its images are extracted. It makes the display name unique, stores
     * the source path, formatted size, minute-precision timestamp and image list, then reloads
     * every tab.
     */
    private void saveData(File file, List<String> imgPaths) {
        String name = file.getName();

        Box<FileInfo> fileInfoBox = ObjectBox.get().boxFor(FileInfo.class);
        String extension = FileUtils.getFileExtension(name); // 扩展名（不含点）
        // The base name is cut at the last dot only when FileUtils reports an extension. For
        // example, "a.b.pdf" gives "a.b".
        String nameWithoutExtension = TextUtils.isEmpty(extension) ? name : name.substring(0, name.lastIndexOf(".")); // 文件名（不含扩展名）
        int s = 1;
        // Names are matched exactly and case-sensitively. If "notes.pdf" and "notes(1).pdf" both
        // exist, the first pass finds "notes.pdf", tries "notes(1).pdf" and sets s to 2. The
        // second pass finds that too and tries "notes(2).pdf", which is free, so the loop ends.
        // The suffix is always built from the original base name, so suffixes never pile up.
        while (true) {
            List<FileInfo> list = fileInfoBox.query()
                    .equal(FileInfo_.fileName, name, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build()
                    .find();
            if (list.size() > 0) {
                // 文件已存在，生成新名称（如 file(1).txt）
                name = nameWithoutExtension + "(" + s + ")" + "." + extension;
                s++;
            } else {
                break;
            }
        }

        String path = file.getAbsolutePath();
        String size = FileUtils.formatSize(file.length());
        // The timestamp uses the device locale and minute precision, for example "yyyy-MM-dd
        // HH:mm".
        String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        // imgPaths is kept in the order the zip entries were read.
        fileInfoBox.put(new FileInfo(name, extension, path, size, createTime, imgPaths));

        for (int i = 0; i < adapter.getItemCount(); i++) {
            FileListFragment fragment = adapter.getFragment(i);
            if (fragment != null) {
                fragment.refreshData("");
            }
        }
    }

    /**
     * Shows the progress dialog and posts the file as one multipart part named "file", with a MIME
     * type chosen from its extension. A new client with 30-second connect, read and write timeouts
     * is built for each call. The call is enqueued, so its callbacks run on an OkHttp worker
     * thread and toasts go through runOnUiThread.
     */
    private void AnalyzeDocument(File file) {
        progressDialog.show();
        // 获取文件名
        String rawFileName = file.getName();
        // The server and the MIME lookup see the lower-cased name. The original casing still
        // reaches the extraction folder and the saved record through file.
        String fileName = rawFileName.toLowerCase(); // 转为小写方便判断
        // 根据文件类型确定MIME类型（用于告诉服务器文件格式）
        String mimeType = FileUtils.getMimeTypeForExtension(FileUtils.getFileExtension(fileName));

        // 接口地址
        String url = HttpUtil.domainName + "router/fileToImage";
        // 创建带超时设置的OkHttp客户端
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) // 连接超时
                .readTimeout(30, TimeUnit.SECONDS)    // 读取超时
                .writeTimeout(30, TimeUnit.SECONDS)   // 写入超时
                .build();

        // 创建multipart请求体，包含文件数据和参数
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",
                        fileName,
                        RequestBody.create(
                                file,
                                MediaType.parse(mimeType)
                        ))
                .build();

        // 创建请求
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        // 发送请求
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                LogUtils.e(e);
                runOnUiThread(() -> {
                    TubeToast.show(R.string.image_parsing_failed);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The import succeeds only on an HTTP 2xx response whose content type contains
                // "application/zip". A contains check is used so extra parameters still match. Any
                // other type is logged and reported as a parsing failure.
                if (response.isSuccessful()) {
                    // 返回的是包含图片的ZIP数据
                    MediaType contentType = response.body().contentType();
                    if (contentType != null && contentType.toString().contains("application/zip")) {
                        // saveZip runs on this worker thread and logs its own errors rather than
                        // throwing them, so the dialog is dismissed after it returns.
                        saveZip(response, file);
                        progressDialog.dismiss();
                    } else {
                        LogUtils.e("响应类型不匹配: " + contentType);
                        runOnUiThread(() -> {
                            progressDialog.dismiss();
                            TubeToast.show(R.string.image_parsing_failed);
                        });
                    }

                } else {
                    LogUtils.e("请求失败：" + response.code());
                    runOnUiThread(() -> {
                        TubeToast.show(R.string.image_parsing_failed);
                    });
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Works in two phases. First it streams the body into a fixed cache file, replacing any
     * earlier download. Then it reopens that file as a zip and writes each entry into a new folder
     * under the external files directory. The collected paths go to saveData on the UI thread. If
     * an exception occurs, it is logged and no record is saved.
     */
    private void saveZip(Response response, File file) throws IOException {
        // 保存并解压数据
        InputStream inputStream = null;
        FileOutputStream fos = null;
        ZipInputStream zipInputStream = null;
        try {
            File cacheZip = new File(getActivity().getCacheDir(), "temp_download.zip");
            inputStream = response.body().byteStream();
            fos = new FileOutputStream(cacheZip);
            // The same 1 KB buffer serves both the download copy and each entry copy.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            // Closed here so the zip is complete on disk before it is reopened. The second close
            // in finally has no further effect on these streams.
            fos.close();
            inputStream.close();

            if (cacheZip.exists()) {
                LogUtils.d("文件保存成功：" + cacheZip.getAbsolutePath());
                // 解压保存图片
                zipInputStream = new ZipInputStream(new FileInputStream(cacheZip));
                ZipEntry zipEntry;

                // 创建解压文件夹
                // 获取不带扩展名的文件名
                String originalName = file.getName();
                int lastDotIndex = originalName.lastIndexOf('.');
                String nameWithoutExtension = lastDotIndex != -1
                        ? originalName.substring(0, lastDotIndex) // 截取扩展名之前的部分
                        : originalName; // 无扩展名时直接使用原名称
                // The folder name joins "unzipped", the base name and the current millis. For
                // example, "Report.docx" gives "unzippedReport_<millis>", so importing the same
                // name twice makes separate folders.
                File unzippedDir = new File(getActivity().getExternalFilesDir(null), "unzipped" + nameWithoutExtension + "_" + System.currentTimeMillis());
                if (!unzippedDir.exists()) {
                    unzippedDir.mkdirs();
                }
                // The trailing separator stops the prefix test below from matching a sibling
                // folder whose name merely begins with this one.
                String unzippedDirPath = unzippedDir.getCanonicalPath() + File.separator;

                // 遍历ZIP文件中的图片并保存
                List<String> imgPaths = new ArrayList<>();
                while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                    String imageName = zipEntry.getName();
                    File imageFile = new File(unzippedDir, imageName);
                    // 跳过解压目录之外的条目
                    if (!imageFile.getCanonicalPath().startsWith(unzippedDirPath)) {
                        continue;
                    }
                    FileOutputStream imageOut = new FileOutputStream(imageFile);
                    int imageLen;
                    // ZipInputStream returns -1 at the end of the current entry, not the end of
                    // the archive, so this copies exactly one entry.
                    while ((imageLen = zipInputStream.read(buffer)) != -1) {
                        imageOut.write(buffer, 0, imageLen);
                    }
                    imageOut.close();
                    // 按ZIP中的页序记录图片
                    imgPaths.add(imageFile.getAbsolutePath());
                    Log.d("解压", "保存图片: " + imageFile.getAbsolutePath());
                }
                zipInputStream.closeEntry();

                // The database write and fragment refreshes must run on the UI thread, so the
                // finished list is handed over there.
                runOnUiThread(() -> {
                    saveData(file, imgPaths);
                });

            } else {
                LogUtils.e("文件保存失败");

            }
        } catch (Exception e) {
            LogUtils.e(e);

        } finally {
            // Closes the streams in reverse order of opening, and logs any close error instead of
            // throwing it.
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                LogUtils.e(e);
            }

        }

    }


    @Override
    protected void doRecycle() {
        super.doRecycle();

    }

    /**
     * Inflates the binding that the rest of the class uses through the binding field.
     */
    @Override
    protected ActivityDocumentPrintBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityDocumentPrintBinding.inflate(inflater);
    }

}
