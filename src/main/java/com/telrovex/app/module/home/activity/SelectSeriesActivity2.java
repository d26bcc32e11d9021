/*
 * Lets the user pick a machine series from a list of models grouped by series, with a search box
 * that narrows the groups by model name. initView asks for machine info through HttpUtil, then
 * fills the adapter from StaticVariable's machine type list, either at once or after a one-second
 * delay; pull-to-refresh repeats the request and the reload. Choosing a group, or tapping skip to
 * take the first group, saves the series, machine and Bluetooth details in SharePreUtil, picks a
 * theme, posts a CHANGE_SERIES event and closes the screen. modelList keeps the full grouped list,
 * and the adapter shows either all of it or a filtered subset.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.CConst;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.adapter.SeriesListAdapter;
import com.telrovex.app.module.tubeprinter.listener.TextChangeListener;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SelectSeriesActivity2 extends BKBaseActivity {

    /**
     * Read from the "type" intent extra. A value of 0 sends the machine-info request and fills the
     * list after a delay; any other value fills the list at once.
     */
    private int type = 0;
    private SeriesListAdapter adapter;
    /**
     * Holds one inner list per series id, sorted by the order number of each group's first model.
     * The search filter reads from this list, so clearing the search restores every group.
     */
    List<ArrayList<ModelBase>> modelList;
    /**
     * Created as a field, so it is bound to the thread that builds the activity; GetData uses it
     * for the delayed fill.
     */
    private Handler handler = new Handler();
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.select_series_rv)
    RecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.editTextModelName)
    EditText editTextModelName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_series2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        StaticVariable.getMachineTypeList().size();
        tvBreakTitle.setText(R.string.choose_machine);
        type = getIntent().getIntExtra("type", 0);
        // A stored series id of 0 means no series has been chosen yet. In that case skip is shown
        // and back is hidden, so the user must pick or skip.
        if (SharePreUtil.getSeriesId() == 0) {
            tvSkip.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }

        initAdapter();
        // On a first visit, SetData sends the request and GetData(false) waits 1000 ms before it
        // reads the list; otherwise the list is read at once.
        if (type == 0) {
            SetData();
            GetData(false);
        } else {
            GetData(true);
        }
        initData();

        editTextModelName.addTextChangedListener(new TextChangeListener(editTextModelName) {
            @Override
            public void onTextChanged(EditText editText, CharSequence charSequence, int start, int before, int count) {
                // The length is checked on trimmed text, so leading and trailing spaces do not
                // count toward the 15-character limit. setText then fires another text change with
                // the cut text, which runs the filter; the return keeps the filter from also
                // running on the over-long text.
                if (editTextModelName.getText().toString().trim().length() > 15) {
                    TubeToast.show(getString(R.string.max_input_characters,15));
                    editTextModelName.setText(editTextModelName.getText().toString().trim().substring(0, 15));
                    editTextModelName.setSelection(editTextModelName.getText().toString().trim().length());
                    return;
                }
                if (TextUtils.isEmpty(editTextModelName.getText().toString().trim())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }

                // An empty keyword gives copies of all groups. If nothing matches, the adapter
                // keeps whatever it showed before, because the update only runs on a non-empty
                // result.
                List<ArrayList<ModelBase>> filteredList = filterModels(modelList, editTextModelName.getText().toString().trim());
                if (filteredList != null && filteredList.size() > 0) {
                    adapter.getData().clear();
                    adapter.getData().addAll(filteredList);
                    adapter.setmExactMatchKeyword(editTextModelName.getText().toString().trim());
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAdapter() {
        adapter = new SeriesListAdapter(this);
        adapter.openLoadAnimation(2);
        adapter.isFirstOnly(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // The whole list is added in one go, so any load-more request ends at once.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.loadMoreEnd();
            }
        }, rv);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sends the request again and reloads without the delay. Clearing the
                // search text then runs the filter with an empty keyword, which shows the full new
                // list.
                adapter.setEnableLoadMore(true);
                SetData();
                GetData(true);

                editTextModelName.setText("");
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A group can be chosen only when its first model has a non-empty name.
                if (!TextUtils.isEmpty(adapter.getData().get(position).get(0).getName())) {
                    onSelectSeries(adapter.getData().get(position));
                }
            }
        });
    }

    private void SetData() {
        HttpUtil.getMachineInfo(this, null);
    }



    /**
     * Stops the refresh spinner and calls StaticVariable.Clear() before the list is read. The
     * false path reads it again 1000 ms later on the handler.
     */
    private void GetData(boolean isFresh) {
        swipeLayout.setRefreshing(false);
        StaticVariable.Clear();
        if (isFresh) {
            setAdapterData(isFresh);
        } else
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setAdapterData(isFresh);
                }
            }, 1000);
    }

    private void setAdapterData(boolean isFresh)  {
        // groupingBy with a LinkedHashMap keeps series in the order they first appear, and it
        // never makes an empty group. For example, models with series ids 3, 5, 3 give [[first,
        // third], [second]].
        modelList = new ArrayList<>(StaticVariable.getMachineTypeList().stream().collect(Collectors.groupingBy(ModelBase::getSeriesId, LinkedHashMap::new, Collectors.toCollection(ArrayList::new))).values());
        for (int i = 0; i < modelList.size(); i++) {
            for (int j = 0; j < modelList.get(i).size(); j++) {
                // The ModelBase objects here are the same ones held by StaticVariable's list, so
                // their series names are replaced in place with the value from AppUtil.GetSeries.
                String str = AppUtil.GetSeries(this, modelList.get(i).get(j).getSeriesName());
                modelList.get(i).get(j).setSeriesName(str);
            }
        }

        Comparator<ArrayList<ModelBase>>  comparator = new Comparator<ArrayList<ModelBase>>() {
            @Override
            public int compare(ArrayList<ModelBase> o1, ArrayList<ModelBase> o2) {

                // Compares groups by their first model's order number. For example, order numbers
                // 2 and 7 give -5, so the group with 2 comes first.
                return o1.get(0).getOrderNum() - o2.get(0).getOrderNum();
            }
        };

        Collections.sort(modelList,comparator);



        // When the list is empty, the adapter keeps its old rows and load-more is marked as ended.
        if (modelList.size() > 0) {
            adapter.getData().clear();
            adapter.addData(modelList);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_delete:
                editTextModelName.setText("");
                break;
            case R.id.tv_skip:
                // Skip does nothing while the list is empty; otherwise it selects the first group,
                // which is the one with the lowest order number.
                if (adapter.getData().isEmpty()) {
                    return;
                }
                onSelectSeries(adapter.getData().get(0));
                break;
        }
    }

    /**
     * for 選擇機種時後續處理
     */
    private void onSelectSeries(ArrayList<ModelBase> item) {
        // Saved settings are rewritten only when the chosen series differs from the stored one.
        // Choosing the same series again just closes the screen.
        int lastSeries = SharePreUtil.getSeriesId();
        int newSeries = item.get(0).getSeriesId();
        LogUtils.i("lastSeries：" + lastSeries + ",new Series:" + newSeries);
        if (newSeries != lastSeries) {
            SharePreUtil.setSeries(newSeries);
            SharePreUtil.setMachineId("" + item.get(0).getIndex());
            SharePreUtil.setMachineName(item.get(0).getName());
            SharePreUtil.setNetBTName(item.get(0).getBluetoothName());
            SharePreUtil.setConnectionMode(ConnectionMode.BLUETOOTH);
            BluetoothUtil.getInstance().setConnectionMode(ConnectionMode.BLUETOOTH);

            // The entries of CConst.h decide the theme first; for other series, the first model's
            // colour type decides. An A4 colour type gets its own theme only for the tattoo series
            // id.
            if (newSeries == CConst.h[1] || newSeries == CConst.h[2]) {
                SharePreUtil.setTheme(R.style.Q1Theme);
            } else if (newSeries == CConst.h[0]) {
                SharePreUtil.setTheme(R.style.YYTheme);
            } else {
                if (item.get(0).getColorType() == CConst.tube) {
                    SharePreUtil.setTheme(R.style.WireMarkMachineTheme);
                } else if (item.get(0).getColorType() == CConst.tf980s) {
                    SharePreUtil.setTheme(R.style.TF980SMachineTheme);
                } else if (item.get(0).getColorType() == CConst.A4) {
                    if (newSeries == CConst.tattoo_serial_id) {
                        SharePreUtil.setTheme(R.style.TattooMachineTheme);
                    } else {
                        SharePreUtil.setTheme(R.style.A4PrinterTheme);
                    }
                } else {
                    SharePreUtil.setTheme(R.style.AppTheme);
                }
            }
            // Posted after every preference has been saved, so receivers read the new series,
            // machine and theme.
            EventBus.getDefault().post(new EventMessage(0, "CHANGE_SERIES", null,null));

            ConsumablesTemplate.clearDateBean();
        }
        // A series id of 0 opens MainActivity with type_data 0 before closing; any other id only
        // closes this screen.
        if (newSeries == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type_data", 0);
            startActivity(intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else {
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    private List<ArrayList<ModelBase>> filterModels(List<ArrayList<ModelBase>> modelList, String keyword) {
        List<ArrayList<ModelBase>> result = new ArrayList<>();
        String lowerKeyword = keyword.toLowerCase();

        // Each group is copied, so later changes to the adapter's lists do not touch the groups in
        // modelList.
        if (keyword == null || keyword.isEmpty()) {
            // 如果关键词为空，返回整个列表的副本
            for (ArrayList<ModelBase> innerList : modelList) {
                result.add(new ArrayList<>(innerList));
            }
            return result;
        }

        for (ArrayList<ModelBase> innerList : modelList) {
            // Null or empty groups are skipped. A group is kept when any of its model names
            // contains the keyword, ignoring case; for example, "abc" matches "ABC-10".
            if (innerList == null || innerList.isEmpty()) continue;

            boolean contains = false;
            for (ModelBase model : innerList) {
                if (model != null && model.getName() != null &&
                        model.getName().toLowerCase().contains(lowerKeyword)) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                result.add(new ArrayList<>(innerList)); // 添加子列表的副本
            }
        }
        return result;
    }


}
