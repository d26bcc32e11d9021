/*
 * Shows the user's saved label templates in two panes: a folder list on the left and a paged
 * template list on the right, with select, delete, rename, move and print actions. fetchTemplates
 * loads a page. For page 1 it first shows the locally cached templates, then, when both a user id
 * and a session exist, posts a server request whose rows pass through updateTemplateData into
 * printAndSaveAdapter. fetchFolderList rebuilds folderListResponses with a default folder of id
 * "0" at index 0, in the same order as the left adapter's names, so selectedPositionInFolderList
 * indexes both lists. printAndSaveAdapter.hashSet holds the selected template ids and is shared by
 * the select-all checkbox, the delete and move buttons and every list reload. onResume relies on
 * the adapters that initViews creates.
 */
package com.telrovex.app.module.history.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.DataBindingBaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.databinding.FragmentPrintAndSaveBinding;
import com.telrovex.app.dialog.MoveCategoryFolderDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.dialog.ThreeDotClickPopup;
import com.telrovex.app.module.edit2.activity.HistoricalRecordsActivityYY;
import com.telrovex.app.module.history.adapter.NewFolderAdapter;
import com.telrovex.app.module.history.adapter.PrintAndSaveAdapter;
import com.telrovex.app.module.history.bean.CategoryFolderItemData;
import com.telrovex.app.module.history.bean.FolderListResponse;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.NetWorkUtils;
import com.telrovex.app.uitls.PrintAndSaveJumpUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.sdk.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打印和保存
 */
public class PrintAndSaveFragment extends DataBindingBaseFragment<FragmentPrintAndSaveBinding> {
    /**
     * Log tag used when a cached template is renamed.
     */
    private static final String TAG = "PrintAndSaveFragment";

    /**
     * Only its null-ness is read: every PrintAndSaveJumpUtils call receives fatherActivityYy ==
     * null as its first argument.
     */
    private HistoricalRecordsActivityYY fatherActivityYy;
    // 当前加载的是第几页
    private int currentPageNumber = 1;
    // 是否刷新标签列表界面
    private boolean isRefreshList = false;
    // 文件夹管理按钮是否进入编辑状态
    public boolean isAdministration = false;

    // 左侧文件夹列表
    NewFolderAdapter newFolderAdapter;
    // 右侧模板列表
    public PrintAndSaveAdapter printAndSaveAdapter;

    /**
     * Inflated once in initViews. It is set on printAndSaveAdapter whenever a load or delete
     * leaves the list empty.
     */
    private View emptyView;
    // 左侧文件夹列表点击三个点的菜单栏
    private ThreeDotClickPopup leftThreeDotClickPopup;
    // 右侧模板点击三个点的菜单栏
    private ThreeDotClickPopup rightThreeDotClickPopup;

    // 是否登录
    private boolean isLogin;

    // 文件夹列表数据
    private List<FolderListResponse> folderListResponses = new ArrayList<>(6);

    /**
     * -1 means the default folder was chosen from its own row or is the fallback after a delete.
     * Any other value is an index into folderListResponses, where index 0 is also the default
     * folder.
     */
    private int selectedPositionInFolderList = -1;

    /**
     * Used both as the folderId sent to the server for the default folder and as the id of the
     * entry prepended in updateUiOnFolder.
     */
    private final String DEFAULT_FOLDER_ID = "0";

    /**
     * Rebuilt on every move request in handleMoveClick.
     */
    private MoveCategoryFolderDialog moveCategoryFolderDialog;

    // 最大文件夹数量
    int MAX_FOLDER_COUNT = 0;
    // 线号机打印状态
    public Integer PRINT_WIRE_MACHINE = 4;
    // 非线号机打印状态
    public Integer PRINT_NO_WIRE_MACHINE = 5;
    // 其他（点击item）状态
    public Integer NO_PRINT = 6;
    // 左侧文件夹三个点弹出的菜单描述
    List<CategoryFolderItemData> categoryFolderLeftDotData = new ArrayList<>();

    // 暂存本地和上传失败的模板
    private List<TubeTemplateInfoBean> localAndUploadFailureTemplateList;

    /**
     * The activity is stored only so later calls can pass whether it is null to the jump helpers.
     */
    public void setFatherActivity(HistoricalRecordsActivityYY fatherActivity) {
        this.fatherActivityYy = fatherActivity;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_print_and_save;
    }

    /**
     * Builds the two folder-menu entries, sets up both lists and the empty view, registers for
     * EventBus events, then attaches the click handlers. The menu listener in
     * initFolderListRecyclerView picks an action by comparing an entry's text with the rename and
     * folder_delete strings. Those strings must therefore match the resources used here.
     */
    @Override
    protected void initViews() {

        categoryFolderLeftDotData.add(new CategoryFolderItemData(requireContext().getDrawable(R.mipmap.icon_folder_edit), requireContext().getString(R.string.rename)));
        categoryFolderLeftDotData.add(new CategoryFolderItemData(requireContext().getDrawable(R.mipmap.icon_folder_delete), requireContext().getString(R.string.folder_delete)));

        getBinding().leftRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        newFolderAdapter = new NewFolderAdapter();
        // Position 0 holds the default folder once updateUiOnFolder runs, so the default folder
        // starts highlighted.
        newFolderAdapter.setSelectedPosition(0);
        getBinding().leftRecyclerview.setAdapter(newFolderAdapter);

        // Exposes this fragment and, below, the template adapter to the data-binding layout. The
        // lifecycle owner lets bound values update while the fragment is active.
        getBinding().setFragment(this);
        getBinding().setLifecycleOwner(this);
        getBinding().rvRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        printAndSaveAdapter = new PrintAndSaveAdapter(getLifecycleActivity(), true, R.layout.listview_item_print_and_save);
        getBinding().setAdapter(printAndSaveAdapter);
        getBinding().rvRecyclerView.setAdapter(printAndSaveAdapter);
        getBinding().srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        // 加载布局
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already happened. onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(PrintAndSaveFragment.this);
        }

        initFolderListRecyclerView();

        initRightRecyclerView();
    }

    // 刷新文件夹列表和当前文件夹的模板列表
    public void onRefresh() {
        // Paging restarts at page 1, so fetchTemplates shows the refresh spinner, reloads the
        // cache and clears the list before the new rows arrive.
        currentPageNumber = 1;
        // The folder id is read from the current folderListResponses before fetchFolderList's
        // asynchronous reply replaces that list.
        String selectedFolderId;
        if (selectedPositionInFolderList != -1) {
            selectedFolderId = folderListResponses.get(selectedPositionInFolderList).getId();
        } else {
            selectedFolderId = DEFAULT_FOLDER_ID;
        }
        fetchFolderList();
        fetchTemplates(currentPageNumber, selectedFolderId);
        // Shows the selection count at call time. updateTemplateData sets it again once rows
        // arrive.
        getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));
    }

    /**
     * Removes from hashSet every id that matches no template_id in dataBeanList, then updates the
     * counter and the select-all box. The set is changed in place and also returned. For example,
     * set {a,b,c} against ids [a,c,d] drops b, leaving 2 selected of 3 rows, so the box is
     * unchecked. The work grows with set size times list size.
     */
    public HashSet<String> filterHashSet(List<TemplateGet.DataBean> dataBeanList, HashSet<String> hashSet) {
        // Removing through the Iterator avoids the ConcurrentModificationException that
        // HashSet.remove would cause during the loop.
        Iterator<String> iterator = hashSet.iterator();

        while (iterator.hasNext()) {
            String str = iterator.next();
            boolean found = false;

            for (TemplateGet.DataBean dataBean : dataBeanList) {
                // Compares with str.equals, so a row whose template id is null never keeps an
                // entry.
                if (str.equals(dataBean.getTemplate_id())) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                iterator.remove();
            }
        }

        // Reads the adapter's set rather than the parameter. In updateTemplateData, the caller
        // shown, both are the same object.
        getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));

        // 模板总数和选中的总数
        if (hashSet.size() == dataBeanList.size()) {
            getBinding().cbCheckBox.setChecked(true); // 全选
        } else {
            getBinding().cbCheckBox.setChecked(false); // 取消全选
        }
        return hashSet;
    }

    // checkbox的点击事件
    public void onCheckBoxClick(){
        // Uses the checkbox's current state. When checked, every loaded row's id is added;
        // otherwise the whole selection is cleared. Rows on pages not yet loaded cannot be
        // selected this way.
        if (getBinding().cbCheckBox.isChecked()) {
            // 选中所有项目
            for (int i = 0; i < printAndSaveAdapter.getData().size(); i++) {

                // HashSet ignores ids already present, so ids picked one by one beforehand are not
                // counted twice.
                printAndSaveAdapter.hashSet.add(printAndSaveAdapter.getData().get(i).getTemplate_id());
            }
        } else {
            printAndSaveAdapter.hashSet.clear(); // 清除所有选中项
        }
        getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));
        // Every row is redrawn because any number of rows may have changed selection state.
        printAndSaveAdapter.notifyDataSetChanged();
        getBinding().cbCheckBox.setChecked(getBinding().cbCheckBox.isChecked());
    }

    // 删除按钮的点击事件
    public void onDeleteButtonClick() {

        // With nothing selected no dialog opens.
        if (printAndSaveAdapter.hashSet.size() <= 0) return;


        // The message is built as prefix, count and suffix strings. With 3 selected the count part
        // is "3".
        new ShowConfirmDialog(getLifecycleActivity(), "", getString(R.string.do_you_want_to_delete) + printAndSaveAdapter.hashSet.size() + getString(R.string.n_tabelTile),
                getString(R.string.cannot_be_restored), new ShowConfirmDialog.OnClickListener() {

            @Override
            public void onClickListener() {
                // HashSet中存放的是选中模板的ID，按ID在数据列表中查找并删除对应的模板
                deleteTemplate(printAndSaveAdapter.hashSet, printAndSaveAdapter.getData(), true);
                // Clears the checkbox, the selection and the counter on confirm, alongside the
                // clearing done inside deleteTemplate.
                getBinding().cbCheckBox.setChecked(false);
                printAndSaveAdapter.hashSet.clear();
                getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));
                // 延迟一秒执行更新列表的操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs one second after the confirm. onRefresh reloads the folder list and
                        // page 1 of the selected folder, whatever state the delete request is in
                        // by then.
                        onRefresh();
                    }
                }, 1000);
            }
        });
    }

    // 新建文件夹的点击事件
    public void newFolderClick() {
        // MAX_FOLDER_COUNT is 0 until fetchMaxFolderCount gets an answer, so 0 is treated as an
        // unknown limit and the user is asked to check the network.
        if (MAX_FOLDER_COUNT == 0) {
            TubeToast.show(getString(R.string.please_check_the_network_and_try_again));
            return;
        }

        // folderListResponses also contains the default folder, and MAX_FOLDER_COUNT is the server
        // limit plus one, so this effectively compares user folders with the server limit. With a
        // limit of 5, MAX_FOLDER_COUNT is 6. Five user folders give a list of 6, so creation is
        // refused and the message shows 5.
        if (folderListResponses.size() >= MAX_FOLDER_COUNT) {
            TubeToast.show(String.format(getString(R.string.the_maximum_number_of_folders_created), (MAX_FOLDER_COUNT - 1)));
            return;
        }

        new TagAttributeInputDialog(requireContext(), getString(R.string.new_folder), null, -1, null, "", 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String value) {
                // Empty names are refused here. addNewFolder refuses duplicates.
                if (!TextUtils.isEmpty(value)) {
                    addNewFolder(value); // 添加新文件夹
                } else {
                    TubeToast.show(R.string.please_enter_a_folder_name);
                }
            }
        }, getString(R.string.please_enter_a_folder_name), false);
    }

    /**
     * 点击默认文件夹
     */
    public void clickDefaultFolder() {
        // Marks the default folder as chosen from its own row (-1) and reloads page 1 with folder
        // id "0".
        currentPageNumber = 1;
        selectedPositionInFolderList = -1;
        fetchTemplates(1, DEFAULT_FOLDER_ID);
    }

    /**
     * Wires row taps on the folder list, which switch the template list, and the three-dot menu,
     * which renames or deletes a folder.
     */
    private void initFolderListRecyclerView() {
        //文件夹列表item的点击事件
        newFolderAdapter.setOnItemClickListener(position -> {
            // Tapping the folder already shown does nothing, so the template list is not reloaded
            // needlessly.
            if (selectedPositionInFolderList == position) {
                return;
            }

            // The selected ids belong to the previous folder's rows, so the selection and
            // select-all box are reset on a switch.
            printAndSaveAdapter.hashSet.clear();
            getBinding().cbCheckBox.setChecked(false);

            getBinding().ivDefaultFolder.setImageResource(R.mipmap.category_folder);

            selectedPositionInFolderList = position;
            newFolderAdapter.setSelectedPosition(selectedPositionInFolderList);
            // The default row's background is chosen by the clicked position: a bottom-rounded
            // variant when position 0 is chosen, plain grey otherwise.
            getBinding().rlDefaultFolder.setBackgroundResource(R.drawable.category_folder_grey_background);
            if (position == 0) {
                getBinding().rlDefaultFolder.setBackgroundResource(R.drawable.category_folder_grey_bottom_background);
            }
            // The filler below the list gets a top-rounded background only when the last folder is
            // the one selected.
            if (position == newFolderAdapter.getData().size() - 1) {
                getBinding().remainFillView.setBackgroundResource(R.drawable.category_folder_grey_top_background);
            } else {
                getBinding().remainFillView.setBackgroundResource(R.drawable.category_folder_grey_background);
            }

            getBinding().defaultFolderDividerLine.setVisibility(View.VISIBLE);
            // 刷新数据 切换
            currentPageNumber = 1;
            if (selectedPositionInFolderList != -1) {
                // The folder id comes from folderListResponses at the clicked index, which matches
                // the adapter's order because both are built from the same list in
                // updateUiOnFolder.
                fetchTemplates(1, folderListResponses.get(selectedPositionInFolderList).getId());
            } else {
                fetchTemplates(1, DEFAULT_FOLDER_ID);
            }
        });

        //文件夹列表点击三个点弹出的菜单点击事件
        newFolderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Only the dot icon inside a row opens the menu. Other child clicks are ignored.
            if (id == R.id.iv_folder_dot) {
                // A new popup is built on each click so its listener captures this row's position.
                leftThreeDotClickPopup = new ThreeDotClickPopup(requireContext(), categoryFolderLeftDotData,0, new ThreeDotClickPopup.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(CategoryFolderItemData categoryFolderItemData) {
                        // Both menu actions change data on the server, so both are blocked without
                        // a network connection.
                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.rename)) || categoryFolderItemData.getText().equals(requireContext().getString(R.string.folder_delete))) {
                            if (!NetWorkUtils.isNetworkConnected(requireContext())) {
                                TubeToast.show(R.string.please_check_the_network_and_try_again);
                                return;
                            }
                        }

                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.rename))) {
                            // The rename dialog starts with the folder's current name, taken from
                            // the adapter at the same position.
                            new TagAttributeInputDialog(requireContext(), getString(R.string.rename), null, -1, null, newFolderAdapter.getItem(position), 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                                @Override
                                public void onInputDialogComfirm(String value) {
                                    if (!TextUtils.isEmpty(value)) {
                                        // The duplicate check covers every folder name, including
                                        // the default folder's label and this folder's own current
                                        // name, so saving the unchanged name is refused too.
                                        List<String> folderNameList = extractFolderNames(false);
                                        if (folderNameList.contains(value)) {
                                            TubeToast.show(R.string.folder_name_already_exists);
                                            return;
                                        }
                                        // reviseFolder changes the local name only after the
                                        // server reports success.
                                        reviseFolder(position, value, folderListResponses);
                                    } else {
                                        TubeToast.show(R.string.please_enter_a_folder_name);
                                    }
                                }
                            }, null, false);
                        }

                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.folder_delete))) {
                            // Opens a confirmation first. The folder is removed only after the
                            // server confirms.
                            deleteMapByIndex(position);
                        }
                    }
                });
                // Places the popup next to the clicked icon, with offsets and width given in dp
                // and converted to pixels for the device.
                new XPopup.Builder(requireContext())
                        .offsetX(DpUtil.dip2px(requireContext(), 75))
                        .offsetY(DpUtil.dip2px(requireContext(), 5))
                        .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true) //是否与目标居中对齐
                        .hasShadowBg(false)//半透明效果
                        .popupWidth(DpUtil.dip2px(requireContext(), 164))//设置宽度
                        .asCustom(leftThreeDotClickPopup)
                        .show();
            }
        });
        getBinding().leftRecyclerview.setAdapter(newFolderAdapter);
    }


    /**
     * 提取文件夹中的文件名
     *
     * @param isAdd 然后<b>反转</b>
     * @return {@link List}<{@link String}>
     */
    private List<String> extractFolderNames(boolean isAdd) {
        // Returns the folder names in folderListResponses order, so each name's index matches a
        // left-list position. When isAdd is true the order is reversed. Every call shown passes
        // false.
        List<String> folderNames = new ArrayList<>();
        for (FolderListResponse folderResponse : folderListResponses) {
            folderNames.add(folderResponse.getFolderName());
        }
        if (isAdd) {
            Collections.reverse(folderNames);
        }
        return folderNames;
    }

    /**
     * Wires the template list: load-more paging, row taps that either toggle selection or open the
     * template, and the per-row three-dot menu.
     */
    private void initRightRecyclerView() {
        //右侧标签列表 开启自动加载更多
        printAndSaveAdapter.setOnLoadMoreListener(() -> {
            // The page number goes up before the request. It is rolled back on failure, so a
            // retry asks for the same page again.
            currentPageNumber++;
            // Load-more uses the same folder resolution as onRefresh: the selected folder's id, or
            // "0" for the default row.
            if (selectedPositionInFolderList != -1) {
                fetchTemplates(currentPageNumber, folderListResponses.get(selectedPositionInFolderList).getId());
            } else {
                fetchTemplates(currentPageNumber, DEFAULT_FOLDER_ID);
            }
        }, getBinding().rvRecyclerView);

        //右侧标签列表item的点击事件
        printAndSaveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read from the adapter at the tapped position, so it matches what is on
            // screen.
            TemplateGet.DataBean item = printAndSaveAdapter.getItem(position);
            // In management mode a tap toggles the row's selection instead of opening the
            // template.
            if (isAdministration) {
                if (printAndSaveAdapter.hashSet.contains(item.getTemplate_id())) {
                    // 如果 hashSet 包含该 ID，则移除其中的 ID
                    printAndSaveAdapter.hashSet.remove(item.getTemplate_id());
                    printAndSaveAdapter.notifyDataSetChanged();
                } else {
                    // 如果 hashSet 不包含该 ID，则添加该 ID
                    printAndSaveAdapter.hashSet.add(item.getTemplate_id());
                    printAndSaveAdapter.notifyDataSetChanged();
                }


                getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));
                // The box is checked only when every loaded row is selected. For example, 10 rows
                // with 10 selected checks it, and 10 rows with 9 selected clears it.
                if (printAndSaveAdapter.hashSet.size() == printAndSaveAdapter.getData().size()) {
                    getBinding().cbCheckBox.setChecked(true);
                } else {
                    getBinding().cbCheckBox.setChecked(false);
                }
            } else {
                // 已登陆且有网络进入详情界面
                if (!TextUtils.isEmpty(SharePreUtil.getSessionId()) && NetWorkUtils.isNetworkConnected(getLifecycleActivity())) {
                    // With a session and a network, the helper handles the listed item first.
                    // requestTemplateDetails then fetches the server copy and opens it with status
                    // NO_PRINT.
                    PrintAndSaveJumpUtils.handleTemplateItem(fatherActivityYy == null, requireActivity(), item);
                    requestTemplateDetails(item, false);
                } else {// 没登录或者 没网络 直接进入详情界面
                    // Without a session or network, the listed row opens directly, with no server
                    // request.
                    PrintAndSaveJumpUtils.jumpTemplateDetailsActivity(fatherActivityYy == null, requireActivity(), item);
                }
            }
        });

        //右侧标签列表点击三个点弹出的菜单点击事件
        printAndSaveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The menu is rebuilt for each row, in the order Print, Rename, optional Move, Delete.
            // Move is offered only for non-local templates while logged in, because moving posts
            // to server folders.
            List<CategoryFolderItemData> categoryFolderRightDotData = new ArrayList<>(4);
            categoryFolderRightDotData.add(new CategoryFolderItemData(requireContext().getDrawable(R.mipmap.icon_printer), requireContext().getString(R.string.Print)));
            categoryFolderRightDotData.add(new CategoryFolderItemData(requireContext().getDrawable(R.mipmap.icon_folder_edit), requireContext().getString(R.string.rename)));
            if (!printAndSaveAdapter.getData().get(position).isLocal() && isLogin) {
                categoryFolderRightDotData.add(new CategoryFolderItemData(requireContext().getDrawable(R.mipmap.icon_move_to), requireContext().getString(R.string.move_to)));
            }
            categoryFolderRightDotData.add(new CategoryFolderItemData(requireContext().getDrawable(R.mipmap.icon_folder_delete), requireContext().getString(R.string.folder_delete)));
            int id = view.getId();
            // Only the row's dot icon opens this menu.
            if (id == R.id.iv_dot) {
                rightThreeDotClickPopup = new ThreeDotClickPopup(requireContext(), categoryFolderRightDotData,0, new ThreeDotClickPopup.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(CategoryFolderItemData categoryFolderItemData) {

                        // Rename, delete and move need the network. Print falls through here and
                        // has its own offline path below.
                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.rename))
                                || categoryFolderItemData.getText().equals(requireContext().getString(R.string.folder_delete))
                                || categoryFolderItemData.getText().equals(requireContext().getString(R.string.move_to))) {
                            if (!NetWorkUtils.isNetworkConnected(requireContext())) {
                                TubeToast.show(R.string.please_check_the_network_and_try_again);
                                return;
                            }
                        }

                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.Print))) {
                            // The popup is dismissed first, and the print work runs 500 ms later.
                            rightThreeDotClickPopup.dismiss();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The item is read again at the captured position when the
                                    // delay ends, so the row at that position at that moment is
                                    // printed.
                                    TemplateGet.DataBean item = printAndSaveAdapter.getItem(position);
                                    // 已登陆且有网络先请求模板详情
                                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId()) && NetWorkUtils.isNetworkConnected(getLifecycleActivity())) {
                                        // Online with a session, the server copy is fetched with
                                        // isPrint true. jumpToEditActivity then prints directly
                                        // under the tube theme, or goes through updateTemplate
                                        // otherwise.
                                        PrintAndSaveJumpUtils.handleTemplateItem(fatherActivityYy == null, requireActivity(), item);
                                        requestTemplateDetails(item, true);
                                    } else if (AppUtil.isTubeOrTFMachineTheme()) {
                                        // 线号机主题直接打印
                                        PrintAndSaveJumpUtils.printTubeTemplate(requireActivity(), printAndSaveAdapter.getItem(position));
                                    } else {
                                        // Offline outside the tube theme, the listed row goes
                                        // straight to updateTemplate, with true as its last
                                        // argument.
                                        PrintAndSaveJumpUtils.updateTemplate(fatherActivityYy == null, requireActivity(), printAndSaveAdapter.getItem(position), true);
                                    }
                                }
                            }, 500);

                        }

                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.move_to))) {
                            // A single template is moved by passing its own id in place of the
                            // comma-joined selection.
                            moveClick(printAndSaveAdapter.getItem(position).getTemplate_id());
                        }

                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.folder_delete))) {
                            // Deletes one template after its own confirmation dialog.
                            deleteTemplate(printAndSaveAdapter.getItem(position).getTemplate_id());
                        }

                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.rename))) {
                            // The rename dialog starts with the template's current name.
                            new TagAttributeInputDialog(requireContext(), getString(R.string.rename), null, -1, null, printAndSaveAdapter.getItem(position).getTemplate_name(), 80, new TagAttributeInputDialog.OnInputDialogComfirm() {
                                @Override
                                public void onInputDialogComfirm(String value) {
                                    if (!TextUtils.isEmpty(value)) {
                                        // When not logged in, or for a local template, the rename
                                        // only changes the cached JSON and the visible row. The
                                        // cached template must parse as a LabelTemplateModel, or as
                                        // a TubeLabelTemplateModel under the tube theme.
                                        if (!isLogin || printAndSaveAdapter.getItem(position).isLocal()) {
                                            // The row is renamed on screen first, and then the
                                            // cached JSON is rewritten. No request is sent.
                                            printAndSaveAdapter.getItem(position).setTemplate_name(value);
                                            printAndSaveAdapter.notifyItemChanged(position);
                                            // The cache returns an Object whose toString() is
                                            // parsed as JSON.
                                            Object template = TemplateCache.loadTemplate(printAndSaveAdapter.getItem(position).getTemplate_id());
                                            Gson gson = new Gson();
                                            // TubeLabelTemplateModel is assignable to
                                            // LabelTemplateModel, as the cache loader also relies
                                            // on, so one variable holds either model.
                                            Type type = AppUtil.isTubeOrTFMachineTheme() ? TubeLabelTemplateModel.class : new TypeToken<LabelTemplateModel>() {
                                            }.getType();
                                            LabelTemplateModel labelTemplateModel = gson.fromJson(template.toString(), type);
                                            labelTemplateModel.setTemplate_name(value);
                                            Log.i(TAG, "onInputDialogComfirm: " + labelTemplateModel.getContent());
                                            // Saving under the same template id replaces the
                                            // cached entry.
                                            TemplateCache.saveTemplate(new Gson().toJson(labelTemplateModel), printAndSaveAdapter.getItem(position).getTemplate_id());

                                        } else {
                                            // Server templates of a logged-in user are renamed
                                            // through the server. The row changes only when the
                                            // request succeeds.
                                            renameTemplate(value, printAndSaveAdapter.getItem(position).getTemplate_id(), position);
                                        }
                                    } else {
                                        TubeToast.show(R.string.please_enter_template_name);
                                    }
                                }
                            }, null, false);
                        }
                    }
                });
                // Places the popup next to the clicked icon, with offsets and width given in dp
                // and converted to pixels for the device.
                new XPopup.Builder(requireContext())
                        .offsetX(DpUtil.dip2px(requireContext(), 70))
                        .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true) //是否与目标居中对齐
                        .hasShadowBg(false)//半透明效果
                        .popupWidth(DpUtil.dip2px(requireContext(), 164))//设置宽度
                        .asCustom(rightThreeDotClickPopup)
                        .show();
            }
        });
    }

    /**
     * 是否可以编辑列表
     *
     * @return boolean
     */
    public boolean isEditList() {
        // Flips management mode on each call and returns the new state. Entering it shows the
        // bottom edit bar and reserves 70 dp of bottom margin under the list. Leaving it hides the
        // bar, clears the selection and counter, and removes the margin. The folder adapter and
        // the template adapter's isDelete flag follow the same state.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getBinding().rlContainer.getLayoutParams();
        isAdministration = !isAdministration;
        newFolderAdapter.setOpenManager(isAdministration);
        if (isAdministration) {
            getBinding().rlEditList.setVisibility(View.VISIBLE);
            params.bottomMargin = DpUtil.dip2px(requireContext(), 70);
            printAndSaveAdapter.isDelete = true;
        } else {
            getBinding().rlEditList.setVisibility(View.GONE);
            printAndSaveAdapter.hashSet.clear();
            getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));
            params.bottomMargin = DpUtil.dip2px(requireContext(), 0);
            printAndSaveAdapter.isDelete = false;
        }
        // The params are applied again through setLayoutParams so the new margin triggers a layout
        // pass.
        getBinding().rlContainer.setLayoutParams(params);
        // Every row is redrawn so all rows switch to or from their selection look.
        printAndSaveAdapter.notifyDataSetChanged();
        return isAdministration;
    }

    /**
     * Runs on the main thread because each branch touches views. A personal-template refresh only
     * sets a flag that onResume acts on. Login changes and a finished local upload reload the
     * current folder at once. A clear-check event resets the selection and the checkbox.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        if (Objects.equals(eventMessage.type, "REFRESH_PERSONAL_TEMPLATE_LIST")) { // 个人模板刷新
            isRefreshList = true;
        } else if (Objects.equals(eventMessage.type, "REFRESH_LOGIN_STATUS")) { // 登录状态刷新
            refreshData();
        } else if (Objects.equals(eventMessage.type, "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED")) { // 上传本地模板成功
            refreshData();
        } else if (Objects.equals(eventMessage.type, "CLEAR_CHECK_STATE_ACTION")) { // 选择状态归零
            getBinding().cbCheckBox.setChecked(false);
            printAndSaveAdapter.hashSet.clear();
            printAndSaveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs on every resume. It asks for the folder limit when online, fetches the folder list,
     * recomputes the login state, reloads templates and shows or hides the folder controls to
     * match.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Offline, MAX_FOLDER_COUNT keeps whatever value it had, which is 0 before any answer.
        if (NetWorkUtils.isNetworkConnected(requireContext())) {
            // 获取文件夹最大数量
            fetchMaxFolderCount();
        }
        fetchFolderList();
        // Counts as logged in when either the user id or the session is set. fetchTemplates sends
        // its server request only when both are set.
        isLogin = !(TextUtils.isEmpty(SharePreUtil.getUserId()) && TextUtils.isEmpty(SharePreUtil.getSessionId()));

        // Logged out, the folder names are cleared from the left list.
        if (!isLogin && newFolderAdapter != null) {
            newFolderAdapter.getData().clear();
        }

        //模板刷新
        if (isRefreshList) {
            onRefresh();
            isRefreshList = false;
        } else {
            String selectedFolderId;
            // Logged out, the default folder is used whatever position was stored.
            if (selectedPositionInFolderList != -1 && isLogin) {
                selectedFolderId = folderListResponses.get(selectedPositionInFolderList).getId();
            } else {
                selectedFolderId = DEFAULT_FOLDER_ID;
            }
            // currentPageNumber is not reset here, so the page last reached is requested.
            // updateTemplateData clears the list only when that page is 1.
            fetchTemplates(currentPageNumber, selectedFolderId);
        }

        // Logged out, only the default folder row is shown, with the selected (white) look, and a
        // click on it is simulated.
        if (!isLogin) {
            getBinding().remainFillView.setBackgroundResource(R.drawable.category_folder_grey_top_background);
            getBinding().rlDefaultFolder.setVisibility(View.VISIBLE);
            getBinding().rlDefaultFolder.setBackgroundResource(R.drawable.category_folder_white_background);
            getBinding().rlDefaultFolder.performClick();
        } else {
            getBinding().rlDefaultFolder.setVisibility(View.GONE);
        }

        // New folder, the folder list and the move button are visible only while logged in.
        getBinding().rlNewFolder.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        getBinding().leftRecyclerview.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));

        getBinding().btnMove.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        // 当前真实文件夹背景圆角顶部修改
        if (newFolderAdapter.getData().size() != 0 && selectedPositionInFolderList != newFolderAdapter.getData().size() - 1) { // 不等于列表中的最后一个，防止在列表时因列表中含文件夹数量和newFolderAdapter.getData().size()不一样导致剩余部分出问题
            // The filler below the list gets the plain grey background when folders exist and the
            // last one is not the selected one.
            getBinding().remainFillView.setBackgroundResource(R.drawable.category_folder_grey_background);
        }

        // When no folder is selected, the left list highlights row 0, the default folder.
        if (newFolderAdapter != null && selectedPositionInFolderList == -1) {
            newFolderAdapter.setSelectedPosition(0);
        }
    }

    /**
     * 重新加载数据
     */
    private void refreshData() {
        // Clears the visible rows at once, then reloads page 1 of the selected folder, or of "0"
        // for the default row.
        currentPageNumber = 1;
        printAndSaveAdapter.getData().clear();
        printAndSaveAdapter.notifyDataSetChanged();
        String selectedFolderId;
        if (selectedPositionInFolderList != -1) {
            selectedFolderId = folderListResponses.get(selectedPositionInFolderList).getId();
        } else {
            selectedFolderId = DEFAULT_FOLDER_ID;
        }
        fetchTemplates(currentPageNumber, selectedFolderId);
    }

    /**
     * Unregisters the EventBus subscription made in initViews, so events stop reaching a fragment
     * whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 添加新文件夹
     *
     * @param folderName 文件夹名字
     */
    public void addNewFolder(String folderName) {
        // Names are compared with equals, so the check is case-sensitive and includes the default
        // folder's label.
        for (FolderListResponse folderListResponse : folderListResponses) {
            if (folderListResponse.getFolderName().equals(folderName)) {
                TubeToast.show(R.string.folder_name_already_exists);
                return;
            }
        }

        // A second limit check, against MAX_FOLDER_COUNT itself, before anything is sent to the
        // server.
        if (folderListResponses.size() > MAX_FOLDER_COUNT) {
            return;
        }

        // 上传文件夹
        uploadFolder(folderName);

        // Gives the filler the plain grey background right away. The new folder row appears after
        // fetchFolderList answers.
        getBinding().remainFillView.setBackgroundResource(R.drawable.category_folder_grey_background);
    }

    /**
     * 删除指定位置的文件夹（先弹出确认框）
     *
     * @param index {@link Integer} <br> 文件夹在列表中的位置
     */
    private void deleteMapByIndex(int index) {
        // The popup reference is dropped because the popup has served its purpose.
        leftThreeDotClickPopup = null;
        // The name for the message is looked up at the same index the menu was opened for, because
        // the names follow folderListResponses order.
        List<String> folderNames = extractFolderNames(false);
        String folderName = folderNames.get(index);
        String tips = String.format(getString(R.string.are_you_sure_you_want_to_delete_the_1_s_folder), folderName);

        //显示提示删除弹窗
        new ShowConfirmDialog(requireContext(), "", tips, getString(R.string.the_templates_in_this_folder_will_also_be_automatically_deleted), new ShowConfirmDialog.OnClickListener() {

            // 点击确定按钮
            @Override
            public void onClickListener() {
                // Passes the live folderListResponses, so a successful delete removes the entry
                // from the list this fragment uses.
                deleteFolder(folderListResponses, index);
            }
        });
    }

    /**
     * 删除模板
     *
     * @param templateId 模板id
     */
    private void deleteTemplate(String templateId) {
        // The single id is wrapped in a set so the batch deleteTemplate can be reused.
        // isBatchDelete false lets it show the empty view when the list becomes empty.
        HashSet<String> deleteTemplateSet = new HashSet<>();
        deleteTemplateSet.add(templateId);
        String tips = getString(R.string.are_you_sure_you_want_to_delete_this_template);
        //显示提示删除弹窗
        new ShowConfirmDialog(requireContext(), "", tips, getString(R.string.once_deleted_it_cannot_be_restored), new ShowConfirmDialog.OnClickListener() {

            // 点击确定按钮
            @Override
            public void onClickListener() {
                deleteTemplate(deleteTemplateSet, printAndSaveAdapter.getData(), false);
                TubeToast.show(R.string.successfully_deleted);
            }
        });
    }

    /**
     * id is one template id or several joined by commas. The dialog lists every folder name, with
     * the default folder first, and receives the current folder position so it can mark the source
     * (-1 for the default row).
     */
    private void handleMoveClick(String id) {
        List<String> folderNames = new ArrayList<>(6);
        folderNames.addAll(extractFolderNames(false));
        // The source folder id is passed to moveFolder so it can skip the success toast when the
        // target equals the source.
        String originalFolderId = selectedPositionInFolderList == -1 ? DEFAULT_FOLDER_ID : folderListResponses.get(selectedPositionInFolderList).getId();
        MoveCategoryFolderDialog.OnSelectCategoryFolder onSelectCategoryFolder = (String value) -> {
            // The chosen name is mapped back to a folder id by name, taking the first match.
            // Folder names are kept unique by addNewFolder and the rename check.
            for (FolderListResponse folderListResponse : folderListResponses) {
                if (folderListResponse.getFolderName().equals(value)) {
                    moveFolder(folderListResponse.getId(), id, originalFolderId, printAndSaveAdapter.hashSet);
                    break;
                }
            }
            if (TextUtils.equals(value, getString(R.string.default_folder))) {
                moveFolder(DEFAULT_FOLDER_ID, id, originalFolderId, printAndSaveAdapter.hashSet);
            }
        };
        moveCategoryFolderDialog = new MoveCategoryFolderDialog(requireContext(), folderNames, onSelectCategoryFolder);
        moveCategoryFolderDialog.setOriginalFolder(selectedPositionInFolderList);
        // Drag and auto focus are off, and the popup is destroyed on dismiss because it is built
        // anew for each move.
        new XPopup.Builder(requireContext())
                .enableDrag(false)
                .autoFocusEditText(false)  //是否让弹窗内的EditText自动获取焦点，默认是true
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .isViewMode(true)
                .asCustom(moveCategoryFolderDialog).show();
    }

    /**
     * 移动按钮（多选）
     */
    public void moveClick() {
        // Without a selection the button does nothing.
        if (printAndSaveAdapter.hashSet.size() == 0){
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(requireContext())) {
            TubeToast.show(R.string.please_check_the_network_and_try_again);
            return;
        }

        // Streams need API 24. On older devices the batch move button does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Joins the ids in the set's iteration order. For example, {a,b} becomes "a,b".
            String id = printAndSaveAdapter.hashSet.stream().collect(Collectors.joining(","));
            handleMoveClick(id);
        }
    }

    /**
     * 移动按钮（单个模板）
     */
    public void moveClick(String id) {
        // The single-template move from the row menu. handleMoveClick treats a lone id like a
        // one-element list.
        handleMoveClick(id);
    }

    /**
     * Posts a templateFolder.move request with the session, the comma-joined ids and the target
     * folder. On success it clears the given selection set and reloads folders and page 1. On
     * failure it only shows the error.
     */
    public void moveFolder(String toFolderId, String templateIds, String originalFolderId, HashSet<String> hashSet) {
        HashMap<String, String> param = new HashMap<>(4);
        param.put("method", "templateFolder.move");
        param.put("session", SharePreUtil.getSessionId());
        param.put("templateIds", templateIds);
        param.put("folderId", toFolderId);
        HttpUtil.post(requireContext(), true, true, null,
                param, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {
                        if (response.isSuccess()) {
                            hashSet.clear();
                            // Moving into the folder the templates are already in succeeds
                            // silently.
                            if (!Objects.equals(toFolderId, originalFolderId)) {
                                TubeToast.show(R.string.move_success);
                            }
                            onRefresh();
                        }
                    }

                    @Override
                    public void callBackWhenFail(String error) {
                        TubeToast.show(error);
                    }
                }
        );
    }

    /**
     * For page 1 it shows the spinner and renders the cached local templates first. It stops there
     * unless both a user id and a session exist. Otherwise it posts a request for 10 templates of
     * the given folder and page, and the reply goes to updateTemplateData and the adapter's
     * load-more state.
     */
    public void fetchTemplates(int pageNumber, String folderId) {
        if (pageNumber == 1) {
            getBinding().srlRefreshLayout.setRefreshing(true);
            fetchLocalDataAndRefreshUI();
        }

        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            // Without a complete login, load-more is ended so scrolling does not keep requesting
            // pages.
            printAndSaveAdapter.loadMoreEnd();
            return;
        }

        int series = SharePreUtil.getSeriesId();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "templateTube.get");
        hashMap.put("distinguish", "1");
        // Under the industry theme seriesId is always "1". The series field always carries the
        // stored series id.
        hashMap.put("seriesId", !isIndustrySeries() ? String.valueOf(series) : "1");
        hashMap.put("series", String.valueOf(series));
        hashMap.put("page_no", String.valueOf(pageNumber));
        hashMap.put("page_size", "10");
        hashMap.put("is_public", "0");
        hashMap.put("folderId", folderId);

        // The keys passed to HttpUtil are built from page and series, so each page of each series
        // gets its own entry.
        HttpUtil.post(requireContext(), CacheKey.TEMPLATE_GET_PRIVATE_LIST + pageNumber + "series" + series, true, true, CacheKey.TEMPLATE_GET_PRIVATE_LIST + series + "_" + pageNumber, hashMap, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                getBinding().srlRefreshLayout.setRefreshing(false);
                if (response.isSuccess()) {
                    List<TubeTemplateInfoBean> tubeTemplateInfoBeans = response.getData();
                    if (tubeTemplateInfoBeans != null) {
                        // Fewer than 10 rows means this was the last page, so load-more ends after
                        // the rows are added. For example, a page 2 answer of 4 rows appends them
                        // and stops paging.
                        if (tubeTemplateInfoBeans.size() < 10) {
                            updateTemplateData(tubeTemplateInfoBeans);
                            printAndSaveAdapter.loadMoreEnd();
                            return;
                        }
                        // A full page of 10 completes the load so the next scroll asks for the
                        // following page.
                        if (tubeTemplateInfoBeans.size() == 10) {
                            printAndSaveAdapter.loadMoreComplete();
                        }
                        updateTemplateData(tubeTemplateInfoBeans);
                    } else { // 空数据
                        // A success without data is shown as an empty page and reported to the
                        // adapter as a failed load.
                        updateTemplateData(new ArrayList<>());
                        printAndSaveAdapter.loadMoreFail();
                    }
                } else {
                    updateTemplateData(new ArrayList<>());
                    printAndSaveAdapter.loadMoreFail();
                    if (pageNumber > 1) {
                        currentPageNumber = pageNumber - 1;
                    }
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                getBinding().srlRefreshLayout.setRefreshing(false);
                printAndSaveAdapter.loadMoreFail();
                if (pageNumber > 1) {
                    currentPageNumber = pageNumber - 1;
                }
                TubeToast.show(error);
            }
        });
    }

    /**
     * 本地数据获取并刷新UI
     */
    private void fetchLocalDataAndRefreshUI() {
        // Converts each cached template JSON into a TubeTemplateInfoBean marked local, keeps those
        // of the current series, sorts them newest first and hands them to notLoginToReturn. Under
        // the tube theme the JSON is parsed as TubeLabelTemplateModel and the consumable fields
        // are copied too. The shared fields are copied from whichever model was parsed.
        ArrayList<String> templateDataList = TemplateCache.getTemplateDataList();
        List<TubeTemplateInfoBean> dataBeanList = new ArrayList<>();
        if (templateDataList.size() != 0) {
            for (int i = 0; i < templateDataList.size(); i++) {
                TubeTemplateInfoBean dataBean = new TubeTemplateInfoBean();
                LabelTemplateModel templateModel;
                if (AppUtil.isTubeOrTFMachineTheme()) {
                    TubeLabelTemplateModel tubeModel = JSON.parseObject(templateDataList.get(i), TubeLabelTemplateModel.class);
                    templateModel = tubeModel;
                    dataBean.setConsumablesTypeId(tubeModel.getConsumablesTypeId());

                    String consumablesSpecId = tubeModel.getConsumablesSpecId();
                    if (consumablesSpecId != null && !consumablesSpecId.isEmpty()) {
                        // Integer.parseInt throws NumberFormatException when the stored spec id is
                        // not a number.
                        dataBean.setConsumablesSpecId(Integer.parseInt(consumablesSpecId));
                    }
                    dataBean.setConsumablesSpec(tubeModel.getConsumablesSpec());
                    dataBean.setFullParagraphLength(tubeModel.getFullParagraphLength());
                    dataBean.setFullParagraphBlankArea(tubeModel.getFullParagraphBlankArea());
                    dataBean.setEffictivePrintHeight(tubeModel.getEffictivePrintHeight());
                    dataBean.setFontSize(tubeModel.getFontSize());
                    dataBean.setInstruct(tubeModel.getInstruct());
                    dataBean.setBlankAreaMin(tubeModel.getBlankAreaMin());
                    dataBean.setBlankAreaMax(tubeModel.getBlankAreaMax());
                    dataBean.setParagraphLengthDefault(tubeModel.getParagraphLengthDefault());
                    dataBean.setParagraphLengthMin(tubeModel.getParagraphLengthMin());
                    dataBean.setParagraphLengthMax(tubeModel.getParagraphLengthMax());
                    dataBean.setUpLowBlankArea(tubeModel.getUpLowBlankArea());
                    dataBean.setMaxConcentration(tubeModel.getMaxConcentration());
                    dataBean.setMinConcentration(tubeModel.getMinConcentration());
                    dataBean.setTemplateTubeParagraph(tubeModel.getTemplateTubeParagraph());
                } else {
                    templateModel = JSON.parseObject(templateDataList.get(i), LabelTemplateModel.class);
                }
                dataBean.setTemplate_id(templateModel.getLid());
                dataBean.setConsumableIdentification(templateModel.getConsumableIdentification());
                dataBean.setTemplateVersion(templateModel.getTemplateVersion());
                dataBean.setContent(templateModel.getContent());
                dataBean.setTemplate_name(templateModel.getTemplate_name());
                dataBean.setBackground_image(templateModel.getBackground_image());
                dataBean.setWidth(String.valueOf(templateModel.getWidth()));
                dataBean.setHeight(String.valueOf(templateModel.getHeight()));
                dataBean.setOffset_x(templateModel.offsetX);
                dataBean.setOffset_y(templateModel.offsetY);
                dataBean.setPreview_image(templateModel.getPreview_image());
                dataBean.setPrint_direction(templateModel.getPrint_direction());
                dataBean.setPrint_speed(String.valueOf(templateModel.getPrintSpeed()));
                dataBean.setPrint_concentration(String.valueOf(templateModel.getPrintDestiny()));
                dataBean.setPaper_type(String.valueOf(templateModel.getPaper_type()));
                dataBean.setTailDirection(String.valueOf(templateModel.getTailDirection()));
                dataBean.setTailLength(String.valueOf(templateModel.getTailLength()));
                dataBean.setCableLabel(templateModel.getCableLabel());
                dataBean.setAdaptationModel(String.valueOf(templateModel.getAdaptation_model()));
                // The local flag later makes delete act on the cache, rename stay local, and Move
                // not appear in the row menu.
                dataBean.setLocal(true);
                dataBean.setBase64(templateModel.getBase64());
                dataBean.setArrayModel(templateModel.getArrayModel());
                dataBean.setSeries(templateModel.series);
                dataBean.setMirrorLabelType(templateModel.getMirrorLabelType());
                dataBean.setRfidMode(templateModel.getRfidMode());
                dataBean.setRfidDataMode(templateModel.getRfidDataMode());
                dataBean.setRfidContent(templateModel.getRfidContent());
                dataBean.setRfidDataStep(templateModel.getRfidDataStep());
                dataBean.setRfidDataSourceColName(templateModel.getRfidDataSourceColName());
                dataBean.settExcelState(templateModel.gettExcelState());
                dataBean.settExcelName(templateModel.gettExcelName());
                dataBean.settExcelContent(templateModel.gettExcelContent());
                dataBean.setRfidDataSourceColIndex(templateModel.getRfidDataSourceColIndex());
                dataBean.setUpdateTime(templateModel.updateTime);
                dataBean.setFixedLength(templateModel.fixedLength);
                dataBean.setAlignment(templateModel.alignment);
                dataBean.setBlankArea(templateModel.blankArea);
                dataBean.setUpDownBlank(templateModel.upDownBlank);
                dataBean.setLeftRightBlank(templateModel.leftRightBlank);

                // A template is kept when it has no series, or when its comma list holds the
                // current series id. For example, "2,5" with series 5 is kept, and "2,3" is
                // dropped.
                if (TextUtils.isEmpty(dataBean.getSeries()) || ArrayUtls.containsValue(dataBean.getSeries().split(","), SharePreUtil.getSeriesId())) {
                    dataBeanList.add(dataBean);
                }
            }
            // Sorted by comparing updateTime values with p2 before p1, so the newest comes first.
            Collections.sort(dataBeanList, (p1, p2) -> p2.getUpdateTime().compareTo(p1.getUpdateTime()));
        }
        // The list reaches the screen only through this call, and only when logged out.
        notLoginToReturn(templateDataList, dataBeanList);
    }

    /**
     * 获取本地模板数据
     *
     * @return 本地模板数据list
     */
    public List<TubeTemplateInfoBean> fetchLocalTemplateData() {
        // Builds the same local template list as fetchLocalDataAndRefreshUI but returns it instead
        // of showing it. It also ends load-more on the adapter. updateTemplateData calls it for
        // every first page.
        ArrayList<String> templateDataList = TemplateCache.getTemplateDataList();
        List<TubeTemplateInfoBean> dataBeanList = new ArrayList<>();
        if (templateDataList.size() != 0) {
            for (int i = 0; i < templateDataList.size(); i++) {
                TubeTemplateInfoBean dataBean = new TubeTemplateInfoBean();
                LabelTemplateModel templateModel;
                if (AppUtil.isTubeOrTFMachineTheme()) {
                    TubeLabelTemplateModel tubeModel = JSON.parseObject(templateDataList.get(i), TubeLabelTemplateModel.class);
                    templateModel = tubeModel;
                    dataBean.setConsumablesTypeId(tubeModel.getConsumablesTypeId());

                    String consumablesSpecId = tubeModel.getConsumablesSpecId();
                    if (consumablesSpecId != null && !consumablesSpecId.isEmpty()) {
                        dataBean.setConsumablesSpecId(Integer.parseInt(consumablesSpecId));
                    }
                    dataBean.setConsumablesSpec(tubeModel.getConsumablesSpec());
                    dataBean.setFullParagraphLength(tubeModel.getFullParagraphLength());
                    dataBean.setFullParagraphBlankArea(tubeModel.getFullParagraphBlankArea());
                    dataBean.setEffictivePrintHeight(tubeModel.getEffictivePrintHeight());
                    dataBean.setFontSize(tubeModel.getFontSize());
                    dataBean.setInstruct(tubeModel.getInstruct());
                    dataBean.setBlankAreaMin(tubeModel.getBlankAreaMin());
                    dataBean.setBlankAreaMax(tubeModel.getBlankAreaMax());
                    dataBean.setParagraphLengthDefault(tubeModel.getParagraphLengthDefault());
                    dataBean.setParagraphLengthMin(tubeModel.getParagraphLengthMin());
                    dataBean.setParagraphLengthMax(tubeModel.getParagraphLengthMax());
                    dataBean.setUpLowBlankArea(tubeModel.getUpLowBlankArea());
                    dataBean.setMaxConcentration(tubeModel.getMaxConcentration());
                    dataBean.setMinConcentration(tubeModel.getMinConcentration());
                    dataBean.setTemplateTubeParagraph(tubeModel.getTemplateTubeParagraph());
                } else {
                    templateModel = JSON.parseObject(templateDataList.get(i), LabelTemplateModel.class);
                }
                dataBean.setTemplate_id(templateModel.getLid());
                dataBean.setConsumableIdentification(templateModel.getConsumableIdentification());
                dataBean.setTemplateVersion(templateModel.getTemplateVersion());
                dataBean.setContent(templateModel.getContent());
                dataBean.setTemplate_name(templateModel.getTemplate_name());
                dataBean.setBackground_image(templateModel.getBackground_image());
                dataBean.setWidth(String.valueOf(templateModel.getWidth()));
                dataBean.setHeight(String.valueOf(templateModel.getHeight()));
                dataBean.setOffset_x(templateModel.offsetX);
                dataBean.setOffset_y(templateModel.offsetY);
                dataBean.setPreview_image(templateModel.getPreview_image());
                dataBean.setPrint_direction(templateModel.getPrint_direction());
                dataBean.setPrint_speed(String.valueOf(templateModel.getPrintSpeed()));
                dataBean.setPrint_concentration(String.valueOf(templateModel.getPrintDestiny()));
                dataBean.setPaper_type(String.valueOf(templateModel.getPaper_type()));
                dataBean.setTailDirection(String.valueOf(templateModel.getTailDirection()));
                dataBean.setTailLength(String.valueOf(templateModel.getTailLength()));
                dataBean.setCableLabel(templateModel.getCableLabel());
                dataBean.setAdaptationModel(String.valueOf(templateModel.getAdaptation_model()));
                dataBean.setLocal(true);
                dataBean.setBase64(templateModel.getBase64());
                dataBean.setArrayModel(templateModel.getArrayModel());
                dataBean.setSeries(templateModel.series);
                dataBean.setMirrorLabelType(templateModel.getMirrorLabelType());
                dataBean.setRfidMode(templateModel.getRfidMode());
                dataBean.setRfidDataMode(templateModel.getRfidDataMode());
                dataBean.setRfidContent(templateModel.getRfidContent());
                dataBean.setRfidDataStep(templateModel.getRfidDataStep());
                dataBean.setRfidDataSourceColName(templateModel.getRfidDataSourceColName());
                dataBean.settExcelState(templateModel.gettExcelState());
                dataBean.settExcelName(templateModel.gettExcelName());
                dataBean.settExcelContent(templateModel.gettExcelContent());
                dataBean.setRfidDataSourceColIndex(templateModel.getRfidDataSourceColIndex());
                dataBean.setUpdateTime(templateModel.updateTime);
                dataBean.setFixedLength(templateModel.fixedLength);
                dataBean.setAlignment(templateModel.alignment);
                dataBean.setBlankArea(templateModel.blankArea);
                dataBean.setUpDownBlank(templateModel.upDownBlank);
                dataBean.setLeftRightBlank(templateModel.leftRightBlank);
                // Cached templates of other series are dropped, as in fetchLocalDataAndRefreshUI.
                if (TextUtils.isEmpty(dataBean.getSeries()) || ArrayUtls.containsValue(dataBean.getSeries().split(","), SharePreUtil.getSeriesId())) {
                    dataBeanList.add(dataBean);
                }
            }
            Collections.sort(dataBeanList, (p1, p2) -> p2.getUpdateTime().compareTo(p1.getUpdateTime()));
        }
        printAndSaveAdapter.loadMoreEnd();
        return dataBeanList;
    }


    /**
     * 未登录返回
     *
     * @param templateDataList    模板数据集
     * @param localDataBeanList   本地数据集
     */
    private void notLoginToReturn(List<String> templateDataList, List<TubeTemplateInfoBean> localDataBeanList) {
        //未登录
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            // Only when not fully logged in does the cached list become the whole content, with
            // paging ended and the spinner stopped.
            printAndSaveAdapter.loadMoreEnd();
            if (templateDataList.size() != 0) {// 有数据加载本地缓存数据
                updateTemplateData(localDataBeanList);
                getBinding().srlRefreshLayout.setRefreshing(false);
            } else {
                getBinding().srlRefreshLayout.setRefreshing(false);
                updateTemplateData(new ArrayList<>());
            }
        }
    }

    /**
     * True when the stored theme is R.style.AppTheme. Requests then send series id "1".
     */
    private boolean isIndustrySeries() {
        return SharePreUtil.getTheme() == R.style.AppTheme;
    }

    /**
     * Shows one page of server rows. On page 1 the adapter is first cleared and then refilled with
     * the local templates, but only in the default folder. Server rows are added only when logged
     * in. Afterwards it sets the empty view, the management button and the select-all box, and
     * prunes selected ids that no longer match a row.
     */
    private void updateTemplateData(List<TubeTemplateInfoBean> list) {
        if (currentPageNumber == 1) {
            printAndSaveAdapter.getData().clear();
            printAndSaveAdapter.notifyDataSetChanged();
        }
        getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));

        // 当前真实文件夹背景圆角顶部修改
        if (newFolderAdapter != null) {
            // The filler gets the plain grey background only when there are at least two folders
            // and the last one is not selected. Otherwise it gets the top-rounded one.
            if (newFolderAdapter.getData().size() != 0 && selectedPositionInFolderList != newFolderAdapter.getData().size() - 1 && newFolderAdapter.getData().size() != 1) { // 不等于列表中的最后一个，防止在列表时因列表中含文件夹数量和newFolderAdapter.getData().size()不一样导致剩余部分出问题
                getBinding().remainFillView.setBackgroundResource(R.drawable.category_folder_grey_background);
            } else {
                getBinding().remainFillView.setBackgroundResource(R.drawable.category_folder_grey_top_background);
            }
        }

        if (currentPageNumber == 1) {
            // 获取本地和上传失败的离线模板
            localAndUploadFailureTemplateList = fetchLocalTemplateData();
            // Local and failed-upload templates belong to no server folder, so they are listed
            // only in the default folder: position 0 in the list, or -1 for the default row.
            if ((localAndUploadFailureTemplateList.size() != 0 && selectedPositionInFolderList == 0) || (localAndUploadFailureTemplateList.size() != 0 && selectedPositionInFolderList == -1)) {
                printAndSaveAdapter.addData(localAndUploadFailureTemplateList);
            }
        }

        // 没网的时候第一次请求的返回值是null
        if (list == null) {
            if (printAndSaveAdapter.getData().size() == 0) { // 列表为空设置空布局
                printAndSaveAdapter.setEmptyView(emptyView); // 为适配器设置空布局视图
            }
        }

        if (isLogin) {
            // Logged out, server rows are never added, even if a request returned them.
            printAndSaveAdapter.addData(list);
        }
        printAndSaveAdapter.notifyDataSetChanged();

        // 有网的时候第一次请求的返回值是数据或者空列表
        if (list != null) {
            if (list.size() == 0) { // 请求的该页的集合中数据为0设置空布局
                printAndSaveAdapter.setEmptyView(emptyView); // 为适配器设置空布局视图
            }
        }


        // The parent fragment must be a TemplateSelectFragment, or the cast throws
        // ClassCastException.
        TemplateSelectFragment templateSelectFragment = (TemplateSelectFragment) getParentFragment();
        // An empty list leaves management mode and resets the parent's button text, since there is
        // nothing left to manage.
        if (printAndSaveAdapter.getData().size() == 0 && isAdministration) {
            isEditList();
            templateSelectFragment.getTvAdministration().setText(R.string.management);
            templateSelectFragment.getTvAdministration().setEnabled(false);
        }
        // The parent's management button is enabled only while rows exist.
        if (printAndSaveAdapter.getData().size() != 0) {
            templateSelectFragment.getTvAdministration().setEnabled(true);
        } else {
            templateSelectFragment.getTvAdministration().setEnabled(false);
        }
        getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));

        // 模板总数和选中的总数
        if (printAndSaveAdapter.getData().size() == printAndSaveAdapter.hashSet.size() && printAndSaveAdapter.getData().size() != 0) {
            getBinding().cbCheckBox.setChecked(true); // 全选
        } else {
            getBinding().cbCheckBox.setChecked(false); // 取消全选
        }
        // Selected ids that no longer match a loaded row are dropped, and the box is synced again.
        filterHashSet(printAndSaveAdapter.getData(), printAndSaveAdapter.hashSet);
    }

    /**
     * 获取文件夹最大数量
     */
    public void fetchMaxFolderCount() {
        // Asks the server for the folder limit. The answer may be a JSON array (its first element
        // is used) or a plain Integer. One is added because folderListResponses also holds the
        // default folder. For example, a limit of 10 stores 11. On failure the value becomes 1, so
        // newFolderClick refuses any new folder, since the list always holds the default folder,
        // and reports 0.
        HashMap<String, String> param = new HashMap<>(2);
        param.put("method", "templateFolder.limit");
        param.put("session", SharePreUtil.getSessionId());
        HttpUtil.post(requireContext(), true, true, null, param, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        if (response.getData() instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) response.getData();
                            if (!jsonArray.isEmpty()) {
                                Integer limitCount = jsonArray.getInteger(0);
                                MAX_FOLDER_COUNT = ++limitCount;
                            } else {
                                Log.i("Callback", "JSONArray is empty");
                            }
                        } else {
                            if (response.getData() instanceof Integer) {
                                Integer limitCount = (Integer) response.getData();
                                MAX_FOLDER_COUNT = ++limitCount;
                            }
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                MAX_FOLDER_COUNT = 1;
                TubeToast.show(error);
            }
        });
    }

    /**
     * 请求模板详情数据
     *
     * @param item       模板
     * @param isPrint    是否打印
     */
    public void requestTemplateDetails(TemplateGet.DataBean item, boolean isPrint) {
        // Shows a progress dialog and fetches the server copy of one template by id. The first
        // returned template then goes to print, the update flow or the details screen, as isPrint
        // and the theme decide. An empty reply only closes the dialog. Both callbacks dismiss it.
        NewProgressDialog newProgressDialog = new NewProgressDialog(requireContext(), getString(R.string.Tryingtoload));
        newProgressDialog.show();
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "templateTube.get");
        param.put("is_public", "0");
        param.put("template_id", item.getTemplate_id());
        String cacheKey = CacheKey.TEMPLATE_GET_DETAILS + item.getTemplate_id();
        HttpUtil.post(requireContext(), null, true, true, cacheKey, param, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                if (response.isSuccess()) {
                    List<TubeTemplateInfoBean> tubeTemplateInfoBeans = response.getData();
                    if (ListUtil.isNotEmpty(tubeTemplateInfoBeans)) {
                        TemplateGet.DataBean dataBean = tubeTemplateInfoBeans.get(0);
                        if (isPrint) {
                            // 线号机主题直接打印
                            if (AppUtil.isTubeOrTFMachineTheme()) {
                                jumpToEditActivity(dataBean, PRINT_WIRE_MACHINE);
                            } else {
                                jumpToEditActivity(dataBean, PRINT_NO_WIRE_MACHINE);
                            }
                        } else {
                            jumpToEditActivity(dataBean, NO_PRINT);
                        }
                    }
                }
                newProgressDialog.dismiss();
            }

            @Override
            public void callBackWhenFail(String error) {
                LogUtils.i("callBackWhenFail:" + error);
                TubeToast.show(error);
                newProgressDialog.dismiss();

            }
        });
    }

    // 按状态跳转到打印、编辑或详情页面
    private void jumpToEditActivity(TemplateGet.DataBean dataBean, int status) {

        // status is an int and the constants are Integer fields, so each comparison unboxes and
        // compares values, not references.
        if (status == PRINT_WIRE_MACHINE) {
            PrintAndSaveJumpUtils.printTubeTemplate(requireActivity(), dataBean);

        } else if (status == PRINT_NO_WIRE_MACHINE) {
            PrintAndSaveJumpUtils.updateTemplate(fatherActivityYy == null, requireActivity(), dataBean, true);

        } else {
            PrintAndSaveJumpUtils.jumpTemplateDetailsActivity(fatherActivityYy == null, requireActivity(), dataBean);
        }
    }

    /**
     * 上传文件夹
     *
     * @param folderName {@link String} 文件夹名字
     */
    public void uploadFolder(String folderName) {
        // Posts a templateFolder.upload request with the name and series id. The series id is "1"
        // under the industry theme. On success the folder list is fetched again.
        HashMap<String, String> param = new HashMap<>(4);
        param.put("method", "templateFolder.upload");
        param.put("session", SharePreUtil.getSessionId());
        param.put("seriesId", isIndustrySeries() ? "1" : String.valueOf(SharePreUtil.getSeriesId()));
        param.put("folderName", folderName);
        HttpUtil.post(requireContext(), true, true, null,
                param, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {
                        if (response.isSuccess()) {
                            fetchFolderList();
                            // A selected index above 0 is increased by one. The default folder at
                            // 0 and the default row at -1 are left as they are.
                            if (selectedPositionInFolderList > 0) {
                                selectedPositionInFolderList += 1;
                                newFolderAdapter.setSelectedPosition(selectedPositionInFolderList);
                            }
                        }
                    }

                    @Override
                    public void callBackWhenFail(String error) {
                        LogUtils.i("callBackWhenFail:" + error);
                        TubeToast.show(error);
                    }
                });
    }

    /**
     * 获取文件夹列表
     */
    public void fetchFolderList() {
        // Fetches the folders of the current series. An array reply is converted to
        // FolderListResponse objects. Any other reply is logged and treated as an empty list, so
        // the default folder is still shown.
        HashMap<String, String> param = new HashMap<>(3);
        param.put("method", "templateFolder.list");
        param.put("session", SharePreUtil.getSessionId());
        param.put("seriesId", isIndustrySeries() ? "1" : String.valueOf(SharePreUtil.getSeriesId()));
        HttpUtil.post(requireContext(), true, true, null,
                param, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {
                        if (response.isSuccess()) {
                            List<FolderListResponse> list = new ArrayList<>();
                            Object data = response.getData();
                            if (data instanceof JSONArray) {
                                JSONArray jsonArray = (JSONArray) data;
                                list = jsonArray.toJavaList(FolderListResponse.class);
                            } else {
                                Log.e("PrintAndSaveFragment", "Unexpected data type: " + (data == null ? "null" : data.getClass().getName()));
                            }
                            updateUiOnFolder(list);
                        }
                    }

                    @Override
                    public void callBackWhenFail(String error) {
                        LogUtils.i("callBackWhenFail:" + error);
                        TubeToast.show(error);
                    }
                });
    }

    private void updateUiOnFolder(List<FolderListResponse> list) {
        // The default folder is prepended with id "0". Index 0 is therefore always the default
        // folder, and server folders start at index 1.
        list.add(0, new FolderListResponse(DEFAULT_FOLDER_ID, getString(R.string.default_folder), SharePreUtil.getUserId()));
        this.folderListResponses = list;
        List<String> folderNameList = null;
        // Below API 24 the name list stays null and is passed to setNewData as null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            folderNameList = list.stream().map(FolderListResponse::getFolderName).collect(Collectors.toList());
        }

        newFolderAdapter.setNewData(folderNameList);
    }

    /**
     * 删除文件夹
     *
     * @param index {@link Integer}
     */
    public void deleteFolder(List<FolderListResponse> list, int index) {
        // Posts a templateFolder.delete request with the folder's id. The local list and the
        // selection change only when the reply succeeds with code "0".
        HashMap<String, String> param = new HashMap<>(3);
        param.put("method", "templateFolder.delete");
        param.put("session", SharePreUtil.getSessionId());
        param.put("id", list.get(index).getId());
        HttpUtil.post(requireContext(), true, true, null,
                param, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {
                        if (response.isSuccess() && TextUtils.equals(response.getCode(), "0")) {
                            list.remove(index);
                            // deleteUpdateUi moves a selection above 0 up by one, so the selection
                            // is set here to end on the same folder, or on the default folder when
                            // the selected folder itself was deleted.
                            if (index == selectedPositionInFolderList) {
                                selectedPositionInFolderList = -1;
                            } else if (index > selectedPositionInFolderList && selectedPositionInFolderList > 0) {
                                selectedPositionInFolderList += 1;
                            }
                            // For example, with 3 selected and folder 1 deleted, nothing changes
                            // here and deleteUpdateUi gives 2, the same folder after the shift.
                            // With 2 selected and folder 4 deleted, it becomes 3 here and back to
                            // 2. If the default folder at 0 was selected, deleteUpdateUi ends at
                            // -1.
                            deleteUpdateUi(list);
                        }
                    }

                    @Override
                    public void callBackWhenFail(String error) {
                        LogUtils.i("callBackWhenFail:" + error);
                        TubeToast.show(error);
                    }
                });
    }

    /**
     * 修改文件夹名称
     *
     * @param index         {@link Integer}
     * @param folderName    文件夹名字
     * @param list          文件夹列表
     */
    public void reviseFolder(int index, String folderName, List<FolderListResponse> list) {
        // Posts a templateFolder.update request. Only after success with code "0" is the name
        // changed in the given list and the left adapter's names reloaded.
        HashMap<String, String> param = new HashMap<>(4);
        param.put("method", "templateFolder.update");
        param.put("session", SharePreUtil.getSessionId());
        param.put("folderName", folderName);
        param.put("id", list.get(index).getId());
        HttpUtil.post(requireContext(), true, true, null,
                param, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {
                        if (response.isSuccess() && TextUtils.equals(response.getCode(), "0")) {
                            // list is folderListResponses, passed by the rename handler, so the
                            // new name is visible to later duplicate checks.
                            list.get(index).setFolderName(folderName);
                            newFolderAdapter.setNewData(extractFolderNames(false));
                        }
                    }

                    @Override
                    public void callBackWhenFail(String error) {
                        LogUtils.i("callBackWhenFail:" + error);
                        TubeToast.show(error);
                    }
                });
    }

    /**
     * Installs the shortened folder list, moves a selection above 0 up one row or falls back to
     * the default row (-1), and reloads page 1 for the result. With the default row selected, row
     * 0 is highlighted and the default row gets the selected (white) look.
     */
    private void deleteUpdateUi(List<FolderListResponse> list) {
        folderListResponses = list;
        newFolderAdapter.setNewData(extractFolderNames(false));
        TubeToast.show(R.string.successfully_deleted);
        if (selectedPositionInFolderList > 0) {
            selectedPositionInFolderList -= 1;
        } else {
            selectedPositionInFolderList = -1;
        }
        if (selectedPositionInFolderList != -1) {
            newFolderAdapter.setSelectedPosition(selectedPositionInFolderList);
            refreshData();
        } else {
            newFolderAdapter.setSelectedPosition(0);
            getBinding().rlDefaultFolder.setBackgroundResource(R.drawable.category_folder_white_background);
            if (newFolderAdapter.getData().size() == 0) {
                getBinding().remainFillView.setBackgroundResource(R.drawable.category_folder_grey_top_background);
                getBinding().defaultFolderDividerLine.setVisibility(View.GONE);
            }
            refreshData();
        }
    }

    /**
     * 重命名模板
     *
     * @param newTemplateName 新的模板名称
     * @param id              id
     * @param index           {@link Integer}
     */
    public void renameTemplate(String newTemplateName, String id, int index) {
        // Posts a template.rename request. On success the row at the index captured when the
        // dialog opened gets the new name.
        HashMap<String, String> param = new HashMap<>(4);
        param.put("method", "template.rename");
        param.put("session", SharePreUtil.getSessionId());
        param.put("template_id", id);
        param.put("template_name", newTemplateName);
        HttpUtil.post(requireContext(), true, true, null, param, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                if (response.isSuccess()) {
                    printAndSaveAdapter.getData().get(index).setTemplate_name(newTemplateName);
                    printAndSaveAdapter.notifyItemChanged(index);
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                TubeToast.show(error);
            }
        });
    }

    /**
     * 删除属于选中状态的模板
     *
     * @param hashSet      要删除的模板的TemplateID
     * @param dataBeans    数据
     * @param isBatchDelete 是否批量删除
     */
    public void deleteTemplate(HashSet<String> hashSet, List<TemplateGet.DataBean> dataBeans, boolean isBatchDelete) {
        // Local templates among the given ids are removed from the cache and from the list at
        // once. Server ids are joined into a comma string, each followed by a comma, and sent to
        // template.deleteIds. For example, {L1 local, S1, S2} removes L1 now and sends "S1,S2,".
        // Ids with no matching row are skipped.
        NewProgressDialog newProgressDialog = new NewProgressDialog(requireContext(), "删除模板中");
        newProgressDialog.show();
        StringBuilder templateIDs = new StringBuilder();
        List<TemplateGet.DataBean> needToBeDeletedList = new ArrayList<>();
        for (String id : hashSet) {
            TemplateGet.DataBean item = getItemByTemplateId(id, dataBeans);
            if (item != null) {
                if (item.isLocal()) {
                    // A local row leaves the list only when the cache delete reports true.
                    if (TemplateCache.deleteTemplateData(item.getTemplate_id())) {
                        needToBeDeletedList.add(item);
                        if (!isBatchDelete) {
                            if (dataBeans.size() == 0) {
                                printAndSaveAdapter.setEmptyView(emptyView); // 为适配器设置空布局视图
                            }
                        }
                    }
                } else {
                    templateIDs.append(item.getTemplate_id()).append(",");
                }
            }
        }
        // The removed local rows are taken out of the list passed in, which is the adapter's own
        // data in both calls shown, and the adapter is reset with it.
        dataBeans.removeAll(needToBeDeletedList);
        printAndSaveAdapter.setNewData(dataBeans);
        getBinding().cbCheckBox.setChecked(false);
        printAndSaveAdapter.hashSet.clear();
        getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));

        // The progress dialog closes and the success toast shows before the server request is
        // sent.
        newProgressDialog.dismiss();
        TubeToast.show(getString(R.string.successfully_deleted));
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "template.deleteIds");
        param.put("template_ids", templateIDs.toString());
        HttpUtil.post(requireContext(), param, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        for (String id : hashSet) {
                            TemplateGet.DataBean item = getItemByTemplateId(id, dataBeans);
                            if (item != null && TemplateCache.deleteTemplateData(item.getTemplate_id())) {
                                dataBeans.remove(item);
                            }
                        }
                        if (!isBatchDelete) {
                            if (dataBeans.size() == 0) {
                                printAndSaveAdapter.setEmptyView(emptyView); // 为适配器设置空布局视图
                            }
                        }
                        printAndSaveAdapter.setNewData(dataBeans);
                        newProgressDialog.dismiss();
                        getBinding().cbCheckBox.setChecked(false);
                        printAndSaveAdapter.hashSet.clear();
                        getBinding().tvSelectedTemplate.setText(getString(R.string.item_selected_templated, printAndSaveAdapter.hashSet.size()));
                        TubeToast.show(getString(R.string.successfully_deleted));
                    } else {
                        // A reply with a code other than "0" shows that code and its description
                        // through ReturnCodeUtils. A null reply uses its default message.
                        ReturnCodeUtils.show(requireContext(), response.getCode(), response.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(requireContext());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                newProgressDialog.dismiss();
                TubeToast.show(error);
            }
        });
    }

    /**
     * 根据模板id获取项目
     *
     * @param templateID 模板id
     * @param dataBeans  数据
     * @return {@link TemplateGet.DataBean}
     */
    private TemplateGet.DataBean getItemByTemplateId(String templateID, List<TemplateGet.DataBean> dataBeans) {
        // A null or empty id finds nothing. Otherwise the first row with an equal template id is
        // returned, by a linear scan, or null when none matches.
        if (TextUtils.isEmpty(templateID)) {
            return null;
        }
        for (TemplateGet.DataBean item : dataBeans) {
            if (templateID.equals(item.getTemplate_id())) {
                return item;
            }
        }
        return null;
    }
}
