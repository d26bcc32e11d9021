/*
 * Lets the user choose how long the connected printer waits before switching itself off. initData
 * reads the current time and power mode from the launching intent and builds the choices from the
 * current printer's class and that mode. It adds a final "never" entry coded 0xff and checks the
 * entry that matches the current time. A tap goes through setShutTime, which needs a connection,
 * sends the new time to the printer, moves the check mark, and half a second later posts an
 * EventMessage on EventBus. shutTime holds the last value sent, so repeat taps on the same value
 * send nothing.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.printer.PT100EBPrinterImpl;
import com.telrovex.app.printer.TC860BPrinterImpl;
import com.telrovex.app.printer.TF980SBasePrinter;
import com.telrovex.app.printer.TF980SBasePrinterImpl;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.printer.BasePrinter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrinterShutActivity extends BKBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tvPowerSupplyMode)
    TextView tvPowerSupplyMode;
    private RecyclerView rvShutTime;
    private ShutTimeAdapter timeAdapter;
    /**
     * Minutes before power-off, or 0xff for never, taken from the "ShutdownTime" intent extra and
     * updated after each change.
     */
    private int shutTime;
    private int powerMode;// 0 battery/1 adapter

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_printer_shut;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.auto_shut));
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        rvShutTime = findViewById(R.id.auto_shut_time);
        int defaultTime = 5;
        // With no extra, 5 is used: it matches an entry in the default and TC860B/PT100EB lists,
        // but not in the TF980S lists, where nothing matches and the first row stays checked.
        shutTime = getIntent().getIntExtra("ShutdownTime", defaultTime);
        powerMode = getIntent().getIntExtra("powerMode", 0);
        if (powerMode == 0) {
            tvPowerSupplyMode.setText(R.string.battery_mode);
        } else {
            tvPowerSupplyMode.setText(R.string.adapter_mode);
        }
        // Choices for any printer that is neither of the families checked below.
        int[] t = {5, 10, 20, 30};
        BasePrinter printer = BasePrinter.getCurrentPrinter();
        if (printer instanceof TC860BPrinterImpl || printer instanceof PT100EBPrinterImpl) {
            t = new int[]{1, 3, 5, 10};
        } else if (printer instanceof TF980SBasePrinterImpl) {
            if (powerMode == 0) {
                t = new int[]{10, 20, 30, 40, 50, 60};
            } else {
                t = new int[]{10, 20, 30, 40, 50, 60, 120};
            }
        }

        List<ShutTime> list = new ArrayList<>();
        for (int s : t) {
            // Row text is the number followed by the minutes label, e.g. 10 gives "10" plus the
            // shut_minutes string.
            ShutTime item = new ShutTime(s, s + getString(R.string.shut_minutes));
            list.add(item);
        }
        // 0xff is 255 and is sent to the printer like any other value; it also takes part in the
        // selection match below.
        ShutTime neverItem = new ShutTime(0xff, getString(R.string.never));
        list.add(neverItem);

        rvShutTime.addItemDecoration(new RecycleViewDivider(
                getActivity(), 0, DpUtil.dip2px(getActivity(), 1.0F), 0xFFF7F7F7));
        rvShutTime.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new ShutTimeAdapter(list);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setShutTime(position);
            }
        });
        rvShutTime.setAdapter(timeAdapter);
        // Picks the first row whose value equals shutTime; with no match selectPosition keeps its
        // initial 0.
        for (int i = 0; i < list.size(); i++) {
            if (shutTime == list.get(i).type) {
                timeAdapter.selectPosition = i;
                break;
            }
        }
    }

    /**
     * Applies the choice at list position pos, as long as a printer is connected and the value
     * differs from the current one.
     */
    private void setShutTime(int pos) {
        // Without a connection nothing is sent and the check mark stays put; confirming the dialog
        // closes this screen and the settings screen.
        if (!AppUtil.isConnected()) {
            new ShowConfirmDialog(this, getString(R.string.connect), null,
                    getString(R.string.please_connect_the_printer_first), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    FinishActivityManager.getManager().finishActivity(PrinterShutActivity.class);
                    FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                }
            });
            return;
        }
        int time = timeAdapter.getData().get(pos).type;
        // Tapping the row that is already active sends nothing.
        if (shutTime == time) {
            return;
        }
        shutTime = time;
        BasePrinter printer = BasePrinter.getCurrentPrinter();
        // This printer type keeps one time per power mode, battery in slot 0 and adapter in slot
        // 1; only the current mode's slot is replaced before the array is written back.
        if (printer instanceof TF980SBasePrinter) {
            TF980SBasePrinter tf = (TF980SBasePrinter) printer;
            int[] a = tf.getAutoOffTimeArray();
            if (powerMode == 0) {
                a[0] = shutTime;
            } else {
                a[1] = shutTime;
            }
            tf.setAutoOffTime(a);
        } else {
            printer.setAutoOffTime(shutTime);
        }
        // The mark moves only after the value is sent, and notifyDataSetChanged rebinds every row
        // so the old row loses its check.
        timeAdapter.selectPosition = pos;
        timeAdapter.notifyDataSetChanged();

        // The Handler is created in the click handler, so it runs on the main thread's looper and
        // posts the event to subscribers after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventMessage(2));
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    /**
     * One choice: type is the minutes value sent to the printer (or 0xff), title the row text.
     */
    private static class ShutTime {
        int type;
        String title;

        public ShutTime(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    private class ShutTimeAdapter extends BaseQuickAdapter<ShutTime, BaseViewHolder> {
        /**
         * Index of the single checked row, read by convert on each rebind.
         */
        int selectPosition = 0;

        public ShutTimeAdapter(List<ShutTime> data) {
            super(R.layout.listview_item_printer_shut, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShutTime item) {
            helper.setText(R.id.shut_text, item.title);
            ImageView ivCheck = helper.getView(R.id.iv_check);
            // The comparison uses adapter position, so the index must match the row's position in
            // the data list.
            if (helper.getAdapterPosition() == selectPosition) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
        }
    }
}
