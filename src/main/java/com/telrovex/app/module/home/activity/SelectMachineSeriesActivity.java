/*
 * Lets the user pick a printer series from a two-pane list: categories on the left, every series
 * of every category flattened into one list on the right. Data comes from the network on
 * pull-to-refresh, or from the SharePreUtil cache when a series is already saved. The two lists
 * are kept in step both ways. Tapping a category smooth-scrolls the right list. Scrolling the
 * right list highlights the category of its first visible row, and isProgramScroll keeps the
 * code's own scrolls from triggering that. A footer placeholder is sized so even the last category
 * can reach the top. Choosing a series saves the machine, theme and connection mode, then opens
 * MainActivity or just closes.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.CConst;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.CategorySeriesMachineBean;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.bean.SeriesMachineAdapterDataBean;
import com.telrovex.app.bean.SeriesMachineBean;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivitySelectMachineSeriesBinding;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.adapter.CategorySeriesMachineAdapter;
import com.telrovex.app.module.home.adapter.SeriesMachineAdapter;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.textinputfilter.MaxLengthWithToastFilter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen runs in one of two modes, chosen by lastSeriesId in initView: first-time choice when
 * it is 0, or switching when a series is already saved. The mode decides back-button visibility,
 * where initData gets its data, and where selectedSeries navigates afterwards.
 */
public class SelectMachineSeriesActivity extends VBBaseActivity<ActivitySelectMachineSeriesBinding> {
    private final String TAG=SelectMachineSeriesActivity.class.getSimpleName();
    //分类系列机型数据源
    private List<CategorySeriesMachineBean> categorySeriesMachineBeans = new ArrayList<>();
    /**
     * Left-pane adapter; its selected position is read by selectedCategoryByCategoryId to skip
     * redundant updates.
     */
    private CategorySeriesMachineAdapter categorySeriesMachineAdapter;
    //系列机型展示数据源
    private List<SeriesMachineAdapterDataBean> seriesMachineBeans = new ArrayList<>();
    /**
     * Right-pane adapter over the flattened seriesMachineBeans, with placeHolderView added as a
     * footer after the last data row.
     */
    private SeriesMachineAdapter seriesMachineAdapter;
    /**
     * Series id saved before this screen opened, read once in initView; 0 means none was saved,
     * and selectedSeries compares the chosen id against it.
     */
    private int lastSeriesId;
    /**
     * Footer view whose height is set by updatePlaceHolderHeightByAdapterData so the last
     * category's first row can be scrolled to the top.
     */
    private View placeHolderView;
    /**
     * 表示是左侧点击的分类机型滚动RecyclerView，还是右侧机型操作列表RecyclerView滑动触发左侧分类机型选中
     */
    private boolean isProgramScroll = false;

    /**
     * 机型系列列表RecyclerView smooth滚动到列表顶部
     */
    public void seriesMachineRvSmoothScrollToTop(int moveToPosition) {
        //防止底部多余空间过大时子项目未测量期间影响滚动高度
        binding.rvMachineSeriesData.post(() -> {
            //将机型菜单列表RecyclerView的footer的placeHolder占位空间补足使后续点击的目标item实际展示位置可以顶部对齐
            updatePlaceHolderHeightByAdapterData(false);
            //初始化滚动器smoothScroller,并设置LinearSmoothScroller滚动对齐位置参数为顶部对齐
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(binding.rvMachineSeriesData.getContext()) {
                // With start snapping the target row's top lines up with the list top, instead of
                // the row stopping as soon as it becomes visible at the bottom.
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }

                // The flag is raised when the scroll really starts and is cleared by the scroll
                // listener on IDLE or DRAGGING, so these frames never re-select a category.
                @Override
                protected void onStart() {
                    super.onStart();
                    isProgramScroll = true;
                }


            };
            //设置targetPosition
            smoothScroller.setTargetPosition(moveToPosition);
            //开始平滑滚动RV
            binding.rvMachineSeriesData.getLayoutManager().startSmoothScroll(smoothScroller);


        });

    }

    /**
     * Builds both adapters over the shared lists (the refresh methods later fill those same lists
     * in place) and sets the back button from lastSeriesId.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //标题
        binding.layoutHeader.tvTitle.setText(R.string.choose_machine);
        //分类系列机型分类数据
        categorySeriesMachineAdapter = new CategorySeriesMachineAdapter(R.layout.item_category, categorySeriesMachineBeans);
        categorySeriesMachineAdapter.openLoadAnimation();
        binding.rvCategory.setAdapter(categorySeriesMachineAdapter);
        //分类系列机型机型清单及操作数据
        seriesMachineAdapter = new SeriesMachineAdapter(R.layout.item_machine_series, seriesMachineBeans);
        seriesMachineAdapter.openLoadAnimation();
        // Inflated against the RecyclerView for its layout params but not attached; the adapter
        // owns it as a footer, so its adapter position equals seriesMachineBeans.size().
        placeHolderView = LayoutInflater.from(this).inflate(R.layout.item_footer_series_machine, binding.rvMachineSeriesData, false);
        seriesMachineAdapter.addFooterView(placeHolderView);
        binding.rvMachineSeriesData.setAdapter(seriesMachineAdapter);
        //当前为选择还是切换机型，初步判定（根据有没有保存有历史选择过的seriesId）
        lastSeriesId = SharePreUtil.getSeriesId();
        // With no saved series the back button is hidden, so the user can only leave by choosing
        // one.
        if (lastSeriesId == 0) {
            //选择
            binding.layoutHeader.imgBack.setVisibility(View.GONE);
        } else {
            //在已有选择机型信息前提下自主切换机型
            binding.layoutHeader.imgBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        //返回
        binding.layoutHeader.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only in switching mode, since the button is hidden when lastSeriesId
                // is 0; leaves the saved selection untouched.
                finish();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always goes to the network, so the cache path in initData is never used
                // here; success also rewrites the cache.
                getMachineInfoNew();
            }
        });
        categorySeriesMachineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.layoutRoot) {
                    // The highlight is set at once, then the first flattened row with the same
                    // categoryId is found. Rows keep category order, so for categories A(2
                    // series), B(3) the rows are A0,A1,B0,B1,B2, and tapping B gives
                    // moveToPosition 2.
                    categorySeriesMachineAdapter.setSelected(position);
                    long categoryId = categorySeriesMachineBeans.get(position).getId();
                    int moveToPosition = -1;
                    for (int i = 0; i < seriesMachineBeans.size(); i++) {
                        if (categoryId == seriesMachineBeans.get(i).categoryId) {
                            moveToPosition = i;
                            break;
                        }
                    }
                    // A category with no series rows stays -1, so only the highlight changes and
                    // nothing scrolls.
                    if (moveToPosition != -1) {
                        seriesMachineRvSmoothScrollToTop(moveToPosition);
                    }
                }
            }
        });
        //机型列表数据滑动时，获取第一个item的分类级别，还原左侧分类选中状态
        binding.rvMachineSeriesData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user drag or a stop clears the flag, so linkage resumes after a programmatic
                // scroll; SETTLING leaves it as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isProgramScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs for every scroll delta, including those from smooth scrolls, hence the flag
                // check before linking.
                super.onScrolled(recyclerView, dx, dy);
                //代码触发的滚动中不联动选中分类
                if (isProgramScroll) return;
                //检查右侧RecyclerView第一个可见项目所属分类，选中左侧对应分类
                selectedFirstVisibleMachineCategoryItem();
            }
        });
        //点击进入对应的分类系列机型
        seriesMachineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only taps on the series row container count; other child views of the item are
                // ignored here.
                if (view.getId() == R.id.layoutSerialMachine) {
                    //进入机器选择系列
                    selectedSeries(seriesMachineBeans.get(position));
                }
            }
        });
        /***
         * 机型搜索框
         */
        //监听 EditText，编辑框输入限制
        binding.editMachineSearch.setFilters(new InputFilter[]{new MaxLengthWithToastFilter(15, SelectMachineSeriesActivity.this)});
        // Only afterTextChanged does work: it toggles the clear button and drops highlighting;
        // searching itself waits for the IME search action.
        binding.editMachineSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchContext = s.toString().trim();
                // Whitespace-only text counts as empty after trim, so it also clears the
                // highlight; the list position is not changed.
                if (TextUtils.isEmpty(searchContext)) {//为空则取消搜索高亮匹配
                    binding.imgClearSearch.setVisibility(View.GONE);
                    seriesMachineAdapter.cancelSearchHighLightShow();
                } else {
                    binding.imgClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.editMachineSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Other IME actions return false, so the system keeps its default handling for
                // them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = binding.editMachineSearch.getText().toString().trim();
                    if (!searchContent.isEmpty()) {
                        // All matches are highlighted, then the list scrolls to the first one. The
                        // category is selected directly because that programmatic scroll
                        // suppresses the onScrolled linkage.
                        seriesMachineAdapter.searchHighLightShow(searchContent);
                        int searchMapPosition = seriesMachineAdapter.findFirstMatchPosition(searchContent);
                        // With no match (-1) the highlight is still applied but nothing scrolls
                        // and the category stays.
                        if(searchMapPosition!=-1){
                            seriesMachineRvSmoothScrollToTop(searchMapPosition);
                            long categoryId = seriesMachineBeans.get(searchMapPosition).categoryId;
                            selectedCategoryByCategoryId(categoryId);
                        }
                    }
                    // The keyboard is hidden even when the query was empty.
                    InputMethodManager imm = (InputMethodManager) getSystemService(SelectMachineSeriesActivity.this.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.editMachineSearch.getWindowToken(), 0);
                    result = true;
                }
                return result;
            }
        });
        binding.imgClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with empty content, which hides this
                // button and cancels the highlight.
                binding.editMachineSearch.setText("");
            }
        });
    }

    /**
     * 检查右侧RecyclerView第一个可见项目所属的机型分类系列，选中左侧categorySeries(分类系列机型列表)中对应的一项
     * <p>
     * binding.rvMachineSeriesData：右侧（停留滑动选择）,
     * binding.rvCategory左侧（按下才行点选）
     */
    private void selectedFirstVisibleMachineCategoryItem() {
        //第一个可见机型系列位置，其机型系列的分类系列位置与和左侧选中分级系列相比较
        int machineFirstVisiblePosition = ((LinearLayoutManager) binding.rvMachineSeriesData.getLayoutManager()).findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition gives -1 when nothing is laid out and size() when only the
        // footer shows; both fall outside this range and are skipped.
        if(machineFirstVisiblePosition>=0&&machineFirstVisiblePosition<seriesMachineBeans.size()){
            long machineFirstVisibleCategoryId = seriesMachineBeans.get(machineFirstVisiblePosition).categoryId;
            selectedCategoryByCategoryId(machineFirstVisibleCategoryId);
        }
    }

    /**
     * 按分类id静默选中左侧分类
     * @param categoryId
     */
    private void selectedCategoryByCategoryId(long categoryId) {
        //拿categoryId于categorySeriesMachineAdapter数据源对比，如果是相同的位置则不需要刷新，不同则需要刷新那个position
        if(categorySeriesMachineBeans.get(categorySeriesMachineAdapter.getSelectedPosition()).getId()==categoryId)
            return;
        // Linear search by id; an id with no matching category leaves the current selection as it
        // is.
        for (int i = 0; i < categorySeriesMachineBeans.size(); i++) {
            if (categorySeriesMachineBeans.get(i).getId() == categoryId) {
                categorySeriesMachineAdapter.setSelected(i);
                break;
            }
        }
    }

    @Override
    protected void initData() {
        // autoRefresh drives the refresh listener, which calls getMachineInfoNew; in switching
        // mode only the cache is read.
        if (lastSeriesId == 0) {
            //支持选择
            binding.refreshLayout.autoRefresh();
        } else {
            //切换机型，优先走缓存
            List<CategorySeriesMachineBean> csmBeanList = SharePreUtil.getCategorySeriesMachineBeans(this);
            // A null or empty cache leaves both lists empty until the user pulls to refresh.
            if (csmBeanList != null && csmBeanList.size() > 0) {
                // needSave false re-renders cached data without rewriting prefs, SQLite or
                // StaticVariable.
                refreshMachineShow(csmBeanList, false);
            }
        }
    }

    @Override
    protected ActivitySelectMachineSeriesBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySelectMachineSeriesBinding.inflate(inflater);
    }

    /**
     * Footer height is the viewport height minus the summed heights of the last category's rows.
     * Example: RecyclerView height 1200, last category rows 300 and 250, footer 1200-550=650.
     * Without it the list would hit bottom before that category's first row reached the top. A
     * non-forced call returns early once the footer has any height, and the data reload forces a
     * recompute.
     */
    private void updatePlaceHolderHeightByAdapterData(boolean forceUpdate) {
        //如果已经有计算过且有高度了直接返回
        if (!forceUpdate && placeHolderView.getHeight() > 0) return;
        //拿到左侧最末的分类id，找到右侧该分类的第一个元素，测量从该元素起到末尾所有元素的总高度
        int beforeLastSum = categorySeriesMachineBeans.size();
        // No categories gives a zero-height footer in the else branch.
        if (beforeLastSum > 0) {
            // The last category's rows sit contiguously at the end of the flattened list, so
            // measuring from its first match to the end covers exactly them. If that category has
            // no rows, nothing matches and the footer keeps its old height.
            long categoryId = categorySeriesMachineBeans.get(beforeLastSum - 1).getId();
            for (int i = 0; i < seriesMachineBeans.size(); i++) {
                if (seriesMachineBeans.get(i).categoryId == categoryId) {
                    int totalSum = seriesMachineBeans.size();
                    int totalHeight = 0;

                    // 拿到右侧 recyclerViewRight 的内实际显示宽度,MeasureSpec.EXACTLY模式，固定为最终传入内容的具体数值
                    int childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            binding.rvMachineSeriesData.getWidth(), // 右侧 RecyclerView 的内实际显示宽度
                            View.MeasureSpec.EXACTLY // 约束到确定宽度
                    );

                    //用 UNSPECIFIED 模式测量高度
                    int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                    // Each row gets a fresh, unattached view holder from the adapter, bound with
                    // its data so wrapped text counts, then measured at the list's exact width.
                    // Both callers post to the RecyclerView so its width and height come from a
                    // finished layout.
                    for (int j = i; j < totalSum; j++) {
                        //拿到对应的机型viewHolder
                        BaseViewHolder tempViewHolder = seriesMachineAdapter.createViewHolder(
                                binding.rvMachineSeriesData,
                                seriesMachineAdapter.getItemViewType(j)
                        );
                        //绑定数据，使多行文本等内容参与高度测量
                        seriesMachineAdapter.onBindViewHolder(tempViewHolder, j);

                        tempViewHolder.itemView.measure(childWidthSpec, childHeightSpec);
                        totalHeight = totalHeight + tempViewHolder.itemView.getMeasuredHeight();
                    }
                    // Clamped so a last category taller than the viewport gives 0 rather than a
                    // negative height.
                    int targetHeight = Math.max(0, binding.rvMachineSeriesData.getHeight() - totalHeight);
                    placeHolderView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            targetHeight
                    ));
                    // Stops at the first row of the last category, since the inner loop already
                    // measured through the end.
                    return; //元素找到结束遍历所有元素查找
                }
            }
        }else {
            //防止尾部滚动空白区域误展示
            placeHolderView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
            ));
        }
    }


    /**
     * 机器选择分类系列
     */
    private void getMachineInfoNew() {
        // Query for the category/series tree; client_type is sent as the string "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "seriesClassificationAndSeries.get");
        params.put("client_type", "1");
        HttpUtil.get(this, params, new HttpCallBack<List<CategorySeriesMachineBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<CategorySeriesMachineBean>> bean) {
                // Success with an empty or null list only shows a debug toast; the lists keep
                // their previous content.
                if (bean.isSuccess()) {
                    //刷新
                    binding.refreshLayout.finishRefresh(true);
                    List<CategorySeriesMachineBean> csmBeanList = bean.getData();
                    if (csmBeanList != null && csmBeanList.size() > 0) {
                        refreshMachineShow(csmBeanList, true);
                    } else {
                        //数据异常
                        TubeToast.debugShow("分类系列机型数据查询返回空集合");
                    }
                } else {
                    //刷新
                    binding.refreshLayout.finishRefresh(false);
                    // Server-side failure: the returned code and description are handed to
                    // ReturnCodeUtils for display.
                    ReturnCodeUtils.show(SelectMachineSeriesActivity.this,bean.getCode(),bean.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                //刷新
                binding.refreshLayout.finishRefresh(false);
                // Transport failure: the spinner stops and the message is toasted; the lists are
                // left as they were.
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Rebuilds both panes from one category list. needSave is true only for network data. It then
     * caches the list, deletes SQLite machine types and clears StaticVariable before the loop
     * below re-inserts one SQLite row per machine. Deleting first keeps rows from older data from
     * remaining.
     */
    private void refreshMachineShow(List<CategorySeriesMachineBean> csmBeanList, boolean needSave) {
        if (needSave) {
            SharePreUtil.saveCategorySeriesMachineBeans(SelectMachineSeriesActivity.this, csmBeanList);
            SqliteHelper.DelMachineType();
            StaticVariable.Clear();
        }
        //更新左侧菜单
        categorySeriesMachineBeans.clear();
        categorySeriesMachineBeans.addAll(csmBeanList);
        categorySeriesMachineAdapter.notifyDataSetChanged();
        //更新右侧扁平化的机型操作列表
        seriesMachineBeans.clear();
        // CConst.serialIds is rebuilt on both the cache and network paths, so it always mirrors
        // the series shown.
        CConst.serialIds.clear();
        //扁平化处理
        for (int i = 0; i < csmBeanList.size(); i++) {
            CategorySeriesMachineBean csmBean = csmBeanList.get(i);
            List<SeriesMachineBean> smBeanList = csmBean.getPutySerierInfoResponses();
            for (int j = 0; j < smBeanList.size(); j++) {
                SeriesMachineBean smBean = smBeanList.get(j);
                CConst.serialIds.add(NumberUtil.convertInt(smBean.getId()));
                SeriesMachineAdapterDataBean seriesMachineAdapterDataBean = new SeriesMachineAdapterDataBean();
                // Only the first series of each category carries the header flag, so the category
                // name appears once above its group.
                seriesMachineAdapterDataBean.isShowCategoryName = j == 0;
                seriesMachineAdapterDataBean.categoryId = csmBean.getId();
                seriesMachineAdapterDataBean.categoryName = csmBean.getClassificationName();
                seriesMachineAdapterDataBean.seriesId = smBean.getId();
                seriesMachineAdapterDataBean.seriesName = smBean.getSeriesName();
                seriesMachineAdapterDataBean.colourType = smBean.getColourType();
                // Image URL is HttpUtil.fileUrl followed by the series' relative image path.
                seriesMachineAdapterDataBean.seriesMachineImgUrl = HttpUtil.fileUrl + smBean.getSeriesImgUrl();
                List<SeriesMachineBean.MachineListDTO> machineDataBeanList = smBean.getMachineList();
                //一个系列可能有多个机型，机型名以“/”分隔拼接
                StringBuilder machineListNameBuilder = new StringBuilder();
                for (int k = 0; k < machineDataBeanList.size(); k++) {
                    SeriesMachineBean.MachineListDTO mdBean = machineDataBeanList.get(k);
                    // The first machine becomes the series default. A series with an empty machine
                    // list gets no first-machine values here, and selectedSeries turns it away
                    // when the id is 0 and the name is empty.
                    if (k == 0) {
                        //每个系列默认取支持的第一个机型
                        seriesMachineAdapterDataBean.firstMachineId = mdBean.getId();
                        seriesMachineAdapterDataBean.firstMachineName = mdBean.getMModel();
                        seriesMachineAdapterDataBean.firstMachineBluetoothName = mdBean.getBluetoothName();
                    }
                    machineListNameBuilder.append(mdBean.getMModel());
                    if (k < machineDataBeanList.size() - 1) {
                        machineListNameBuilder.append("/\u200B");
                    }
                    if (needSave) {
                        // Each machine of the series is stored with its series fields; runs only
                        // for network data.
                        SqliteHelper.SetMachineType(smBean.getId(), smBean.getSeriesName(), smBean.getOrderNum(), smBean.getClientType() + "", smBean.getSeriesImgUrl(), smBean.getColourType() + "", mdBean);
                    }
                }
                seriesMachineAdapterDataBean.machineListName=machineListNameBuilder.toString();
                seriesMachineBeans.add(seriesMachineAdapterDataBean);
            }
        }
        seriesMachineAdapter.notifyDataSetChanged();
        //左右联动需要对齐，需要更新最末footer的占位控件避免最后item顶部对齐时底部空间不够触发的滚动遇阻
        binding.rvMachineSeriesData.post(new Runnable() {
            @Override
            public void run() {
                // Forced because the data changed; posted so measuring uses the laid-out width and
                // height.
                updatePlaceHolderHeightByAdapterData(true);
            }
        });
    }

    /**
     * 响应系列选择
     *
     * @param smBean
     */
    private void selectedSeries(SeriesMachineAdapterDataBean smBean) {
        //可选的系列至少需含有firstMachineId或firstMachineName
        if (smBean.firstMachineId == 0 && TextUtils.isEmpty(smBean.firstMachineName)) {
            //未开放，即不存在机型
            TubeToast.show("当期系列机型暂未开放，敬请期待！");
            // A rejected series leaves the saved selection and this screen unchanged.
            return;
        }
        // seriesId is kept as a string in the row bean and converted here for comparison and
        // storage.
        int newSeriesId = StringUtils.getS2I(smBean.seriesId);
        LogUtils.i("lastSeriesId："+lastSeriesId+",new SeriesId:"+newSeriesId);
        // Picking the already saved series skips all persistence and just leaves the screen below.
        if (newSeriesId != lastSeriesId) {
            // The current connection is closed before the new machine is stored, and connection
            // mode is reset to Bluetooth in prefs and in the BluetoothUtil singleton.
            AppUtil.closeConnect();
            AppUtil.setDisconnectFromUser(false);
            SharePreUtil.setSeries(newSeriesId);
            SharePreUtil.setMachineId(String.valueOf(smBean.firstMachineId));
            SharePreUtil.setMachineName(smBean.firstMachineName);
            SharePreUtil.setNetBTName(smBean.firstMachineBluetoothName);
            SharePreUtil.setConnectionMode(ConnectionMode.BLUETOOTH);
            BluetoothUtil.getInstance().setConnectionMode(ConnectionMode.BLUETOOTH);
            // 修改主题
            if (newSeriesId == CConst.h[1] || newSeriesId == CConst.h[2]) {
                SharePreUtil.setTheme(R.style.Q1Theme);
            }else if (newSeriesId == CConst.h[0]) {
                SharePreUtil.setTheme(R.style.YYTheme);
            }else{
                if (smBean.colourType == CConst.tube) {
                    SharePreUtil.setTheme(R.style.WireMarkMachineTheme);
                }else if (smBean.colourType == CConst.tf980s) {
                    SharePreUtil.setTheme(R.style.TF980SMachineTheme);
                }else if (smBean.colourType == CConst.A4) {
                    if (newSeriesId == CConst.tattoo_serial_id) {
                        SharePreUtil.setTheme(R.style.TattooMachineTheme);
                    } else {
                        SharePreUtil.setTheme(R.style.A4PrinterTheme);
                    }
                } else {
                    SharePreUtil.setTheme(R.style.AppTheme);
                }
            }

            // Subscribers are told the series changed, and the ConsumablesTemplate data is
            // cleared.
            EventBus.getDefault().post(new EventMessage(0, "CHANGE_SERIES", null, null));
            ConsumablesTemplate.clearDateBean();
        }

        // First-time mode starts MainActivity with type_data 0 and closes this screen; switching
        // mode just closes it, returning to the previous screen.
        if (lastSeriesId == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type_data", 0);
            startActivity(intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else {
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
    }

}
