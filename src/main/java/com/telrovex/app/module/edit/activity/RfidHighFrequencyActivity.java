/*
 * Runs the RFID attributes screen, where the user picks an input method, a storage area and a
 * numeric variable value. Choosing an input method shows one set of panels and hides the rest; a
 * tap on the storage area opens a radio dialog whose choice is written back into that field. The
 * variable's plus and minus buttons change the number shown in tvVariable, and minus never takes
 * it below zero. Fields are bound in onCreate, and the listeners and dialog are built in initView.
 */
package com.telrovex.app.module.edit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.uitls.FinishActivityManager;

import java.util.ArrayList;
import java.util.List;

public class RfidHighFrequencyActivity extends BKBaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.ll_variable)
    LinearLayout llVariable;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.ll_page_selection)
    LinearLayout llPageSelection;
    @BindView(R.id.tv_variable)
    TextView tvVariable;
    @BindView(R.id.ll_file_name)
    LinearLayout llFileName;
    @BindView(R.id.ll_data_listing)
    LinearLayout llDataListing;
    @BindView(R.id.ll_jump_page)
    LinearLayout llJumpPage;
    @BindView(R.id.tv_uid_data)
    TextView tvUidData;
    @BindView(R.id.rg_input_method)
    RadioGroup rgInputMethod;
    @BindView(R.id.rg_hex)
    RadioGroup rgHex;
    @BindView(R.id.tv_page_selection)
    TextView tvPageSelection;
    @BindView(R.id.tv_storage_area)
    TextView tvStorageArea;
    /**
     * Built once in initView and reused for every tap on the storage area; the null check in the
     * click handler covers taps made before initView has run.
     */
    private RadioUtilDialog utilDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_rfid_high_frequency;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.rfid_attributes));
        rgInputMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every case sets all six panels, so switching from any mode fully hides the
                // previous mode's panels: method 1 shows only page selection, method 2 input and
                // variable, method 3 file name, data listing and jump page. Any other id, such as
                // -1 when the check is cleared, leaves visibility unchanged.
                switch (i) {
                    case R.id.rb_input_method1:
                        llPageSelection.setVisibility(View.VISIBLE);
                        llInput.setVisibility(View.GONE);
                        llVariable.setVisibility(View.GONE);
                        llFileName.setVisibility(View.GONE);
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                        break;
                    case R.id.rb_input_method2:
                        llPageSelection.setVisibility(View.GONE);
                        llInput.setVisibility(View.VISIBLE);
                        llVariable.setVisibility(View.VISIBLE);
                        llFileName.setVisibility(View.GONE);
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                        break;
                    case R.id.rb_input_method3:
                        llPageSelection.setVisibility(View.GONE);
                        llInput.setVisibility(View.GONE);
                        llVariable.setVisibility(View.GONE);
                        llFileName.setVisibility(View.VISIBLE);
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // The list is final because the dialog callback reads it; a selected position indexes
        // straight into it, so position 1 writes Mifare 1K into tvStorageArea.
        final List<String> list = new ArrayList<>();
        list.add("NTAG213");
        list.add("Mifare 1K");
        utilDialog = new RadioUtilDialog(getActivity(), getString(R.string.storage_area2), 0, list, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int position) {
                tvStorageArea.setText(list.get(position));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick wiring from the inflated layout; until this
        // runs, those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.jia_variable, R.id.jian_variable, R.id.tv_storage_area, 2131296570, 2131296531})
    public void onViewClicked(View view) {
        // Ids listed in @OnClick that have no case below reach this switch and are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_storage_area:
                if (utilDialog != null)
                    utilDialog.show();
                break;
            case R.id.jia_variable: {
                String string = tvVariable.getText().toString();
                // Empty text returns at once and leaves the value alone; text that is not an
                // integer makes Integer.valueOf throw NumberFormatException.
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                Integer integer = Integer.valueOf(string);
                // Adds one and writes the result back, so 5 becomes 6.
                tvVariable.setText(String.valueOf(++integer));
            }
            break;
            case R.id.jian_variable: {
                String string = tvVariable.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                Integer integer = Integer.valueOf(string);
                // Only a positive value is decremented, so 3 becomes 2 while 0 stays 0, and the
                // shown value cannot be pushed negative by this button.
                if (integer > 0) {
                    tvVariable.setText(String.valueOf(--integer));
                }
            }
            break;
        }
    }
}
