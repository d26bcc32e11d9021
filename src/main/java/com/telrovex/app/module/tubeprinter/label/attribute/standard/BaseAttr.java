/*
 * Drives the attribute panel of a tube-printer label element. When built with isBindExcel true,
 * its buttons step the element's content in one of two ways: through rows of the spreadsheet data
 * in DrawAreaYY.dragView.lb.excelDataSource, or by adding to or subtracting from the number in its
 * text. bindElement attaches an element and sets which rows of the panel are visible from its
 * inputMode. changeData reads the cell at the element's row and column, resizes text elements,
 * redraws the static drag view and then moves every other selected bound element to the same row.
 * Row 0 of the data source holds the column names and data rows run from 1 to size-1. Type 5
 * elements are treated as TableElement, whose per-cell row, column and step live in string maps
 * keyed by entries of callarray. All listeners dereference _element, so bindElement must have set
 * it first.
 */
package com.telrovex.app.module.tubeprinter.label.attribute.standard;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.dialog.DialogUtils4;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.ElementYY;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeElementYY;
import com.telrovex.app.module.tubeprinter.label.element.TableElementYY;
import com.telrovex.app.module.tubeprinter.label.element.TextElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.other.TableElement;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.app.view.stv.tool.Global;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Generic over the element type it edits; subclasses pass the layout id of their panel and say
 * whether the spreadsheet-binding controls exist in it.
 */
public abstract class BaseAttr<T extends BaseElement> {
    /**
     * Host activity; used for dialogs, strings, toasts and starting other activities.
     */
    public TubePrinterLabelEditActivity _context;
    protected View contentView;
    /**
     * Element currently shown in the panel; set by bindElement and read by every listener when it
     * fires.
     */
    public T _element = null;
    /**
     * When false the constructor returns right after finding contentView, so none of the view
     * fields below are assigned.
     */
    boolean _isBindExcel;
    public TextView textContent;
    public ImageView scanGetContent;
    public TextView tv_datapages;
    ImageView iv_begin;
    ImageView previous;
    ImageView next;
    ImageView iv_shadowe;
    public View rl_dibian;
    public  View llNow;
    public View llFileName;
    public TextView tvFileName;
    public View llDataListing;
    public TextView tvDataListingName;
    public View llJumpPage;
    /**
     * Labels for the three file-source choices; their positions 0, 1 and 2 match the cases handled
     * in the file-name dialog callback.
     */
    private ArrayList<String> excelSource;
    /**
     * Each child radio button carries a tag parsed as an int input mode, where 1 means bound to
     * the spreadsheet; child 0 is content mode and child 1 is bound mode in radio().
     */
    public RadioGroup radioGroupInputMode;
    public TextView textViewdibian;
    private ImageView jia_x_dibian;
    private ImageView jian_x_dibian;
    /**
     * Looks up the panel, then only when isBindExcel is true finds the stepping, file, column and
     * jump views and attaches their listeners.
     */
    public BaseAttr(TubePrinterLabelEditActivity context, int contentViewId, boolean isBindExcel) {
        _context = context;
        contentView = _context.findViewById(contentViewId);
        _isBindExcel = isBindExcel;
        if (isBindExcel == false) return;
        textContent=  contentView.findViewById(R.id.text_tuline_tu);
        scanGetContent=  contentView.findViewById(R.drawable.shape_indicator_selected);
        tv_datapages= contentView.findViewById(R.id.stv_pause_in_opposite_out);
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row/page label opens the jump-to-row dialog in skip().
                skip();
            }
        });
        //    开始
        iv_begin= contentView.findViewById(R.drawable.selector_pickerview_btn);
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the mode from the tag of the checked radio button at click time, so the
                // radio group may be assigned later in the constructor without harm.
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (inputMode == 1) {  // 绑定Excel
                    // Tables keep one row index per cell key; only the key from
                    // getSelectedPosition is reset, and the redraw is left to changeDataExecl.
                    if (_element.type == 5) {
                        String key = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(key, "1");
                        changeDataExecl();
                    } else {    // 其他元素

                        // Row 1 is the first data row, since row 0 holds the column names.
                        _element.dataSourceRowIndex = 1;
                        changeData();

                    }
                } else {//内容
                    // In content mode a purely numeric text restarts at "1"; any other text stays
                    // unchanged but is still redisplayed and redrawn.
                    if(FormatUtil.isNumeric(_element._content)){
                        _element._content="1";
                    }
                    // Both text views, the element's drawing state, the canvas and the binding
                    // listener are refreshed in this order so the preview matches the new content.
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });
        //    -1
        previous= contentView.findViewById(R.id.stv_btn_ease_inout_in);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (inputMode == 1) {
                    if (_element.type == 5) {
                        String key = getSelectedPosition();
                        String indexStr = ((TableElement) _element).textExcelRowIndex.get(key);
                        // An absent or empty stored index counts as 1; after the decrement the
                        // value is clamped, so "1" becomes 0 and then back to 1.
                        int index = !TextUtils.isEmpty(indexStr) ? Integer.valueOf(indexStr) : 1;
                        if (--index < 1) {
                            index = 1;
                        }
                        ((TableElement) _element).textExcelRowIndex.put(key, String.valueOf(index));
                        changeDataExecl();
                    } else {

                            // Steps back by one row and never goes below row 1, the first data
                            // row.
                            _element.dataSourceRowIndex--;
                            _element.dataSourceRowIndex = _element.dataSourceRowIndex > 1 ? _element.dataSourceRowIndex : 1;
                            changeData();

                    }
                } else {//内容
                    // BigInteger lets numbers longer than a long be stepped; the result is floored
                    // at 1, and leading zeros are not kept here: "0005" with ddStep 3 gives 2 and
                    // the text becomes "2".
                    if(FormatUtil.isNumeric(_element._content)&&_element._content!=""){
                        BigInteger i = new BigInteger(_element._content);
                        i=i.subtract(BigInteger.valueOf(_element.ddStep));
                        i=i.max(BigInteger.ONE);
                        _element._content=String.valueOf(i);
                    }else{
                        // For mixed text only the trailing digit run is stepped: "A09" with ddStep
                        // 1 gives 8, so the content becomes "A8"; text without trailing digits is
                        // left unchanged.
                        Pattern regex = Pattern.compile("\\d+$");
                        Matcher matcher = regex.matcher(_element._content);
                        if (matcher.find())
                        {
                            long i = Long.parseLong( matcher.group());
                            i=i-_element.ddStep;
                            i=i>1?i:1;
                            String s = _element._content.substring(0, _element._content.length()-matcher.group().length());
                            _element._content=s+String.valueOf(i);
                        }

                    }

                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });
        //    +1
        next= contentView.findViewById(R.id.v3_lin_active);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (inputMode == 1) {
                    if (_element.type == 5) {
                        String key = getSelectedPosition();
                        String indexStr = ((TableElement) _element).textExcelRowIndex.get(key);
                        int index = !TextUtils.isEmpty(indexStr) ? Integer.valueOf(indexStr) : 1;
                        // Clamped to the last data row, size-1: with 11 rows including the header,
                        // index 10 becomes 11 and is clamped back to 10.
                        if (++index > DrawAreaYY.dragView.lb.excelDataSource.size()-1) {
                            index = DrawAreaYY.dragView.lb.excelDataSource.size()-1;
                        }
                        ((TableElement) _element).textExcelRowIndex.put(key, String.valueOf(index));
                        changeDataExecl();
                    } else {
                        // Steps forward one row and clamps to the last data row, size-1.
                        _element.dataSourceRowIndex++;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 0 ? _element.dataSourceRowIndex : 2;
                        int size=DrawAreaYY.dragView.lb.excelDataSource.size()-1;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex < size ? _element.dataSourceRowIndex : size;
                        changeData();
                    }

                } else {//内容
                    // Numeric content is increased by ddStep, capped at the sixteen-digit
                    // all-nines value, then left-padded with zeros to its old length: "0098" with
                    // ddStep 5 gives 103 and is padded to "0103".
                    if(FormatUtil.isNumeric(_element._content)&&_element._content!=""){
                        BigInteger max=new BigInteger("9999999999999999");
                        BigInteger i = new BigInteger(_element._content);
                        int chongdu=_element._content.length();
                        BigInteger bigInteger = BigInteger.valueOf(_element.ddStep);
                        BigInteger add = i.add(bigInteger);
                        add= add.min( max);
                        String zero="";
                        int chongU=chongdu-String.valueOf(add).length();
                        // If the sum has as many digits as the old text or more, chongU is zero or
                        // negative and no zeros are added.
                        for (int i1 = 0; i1 < chongU; i1++) {
                            zero+="0";
                        }
                        _element._content=zero+add;
                    }else{
                        // For mixed text the trailing digit run is increased and padded back to
                        // its old width: "A009" with ddStep 1 gives 10, so one "0" is added and
                        // the content becomes "A010".
                        Pattern regex = Pattern.compile("\\d+$");
                        Matcher matcher = regex.matcher(_element._content);
                        if (matcher.find())
                        {
                            BigInteger max=new BigInteger("9999999999999999");
                            BigInteger add = new BigInteger( matcher.group()).add(BigInteger.valueOf( _element.ddStep));
                            add=add.min(max);
                            // i minus the prefix length i3 equals the digit run's length minus the
                            // sum's length; for "A099" plus 1 that is 3-3 = 0, so "A100" gets no
                            // padding.
                            int i = _element._content.length()-String.valueOf(add).length();
                            String prefix="";
                            int i2 = _element._content.length() - matcher.group().length();
                            int i3 = _element._content.substring(0, i2).length();
                            int chongU1=i-i3;
                            for (int j = 0; j < chongU1; j++){
                                prefix+="0";
                            }
                            String s = _element._content.substring(0,_element._content.length()-matcher.group().length());
                            _element._content=s+prefix+add;
                        }

                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });
        //    最后
        iv_shadowe= contentView.findViewById(R.drawable.smdq_10);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());

                if (inputMode == 1) { // 绑定Excel
                    // The last data row is size-1, because row 0 holds the column names.
                    int index = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (_element.type == 5) {
                        String key = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(key, String.valueOf(index));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = index;
                        changeData();
                    }
                } else {//内容
                    // Numeric content jumps to the same sixteen-digit cap used by the +1 button;
                    // other text is only redisplayed.
                    if(FormatUtil.isNumeric(_element._content)){
                        _element._content="9999999999999999";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendBindingElementMessage(_element);
                }
            }
        });


        // The views below belong to the binding section; rl_dibian and llNow hold the content-mode
        // stepping controls, while the file, column and jump rows are shown only in bound mode.
        rl_dibian = contentView.findViewById(R.id.large_zooming_out_progressbar);
        llNow = contentView.findViewById(R.id.ic_laser_text);
        llFileName = contentView.findViewById(R.id.v_line_large_logic);
        tvFileName = contentView.findViewById(2131232465);
        llDataListing = contentView.findViewById(R.id.is_v_lines_arrange);
        tvDataListingName= contentView.findViewById(R.id.large_zooming_out_2);
        llJumpPage = contentView.findViewById(R.id.large_zooming_text_progressbar);
        excelSource = new ArrayList<>();
        excelSource.add(_context.getString(2131755551));
        excelSource.add(_context.getString(2131755814));
        excelSource.add(_context.getString(2131756169));
        // tvFileName is the only view in this section that is checked for null before a listener
        // is set.
        if (tvFileName!=null)
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogUtils4(_context, excelSource, new DialogUtils4.OnItemClick() {
                        @Override
                        public void onItemClick(View view, int position) {
                            switch (position) {
                                case 0:
                                    // Choice 0 opens the spreadsheet list for a result; the host
                                    // activity gets it in onActivityResult under request code
                                    // 2424.
                                    Intent intent = new Intent(_context, ExcelListActivityYY.class);
                                    _context.startActivityForResult(intent, 2424);
                                    break;
                                case 1:
                                    // Choices 1 and 2 launch another installed app by its explicit
                                    // component name; if starting it throws, for example when the
                                    // app is missing, the exception is caught and a toast is shown
                                    // instead.
                                    try {
                                        Intent intent1 = new Intent();
                                        ComponentName cmp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                                        intent1.setComponent(cmp);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        _context.startActivity(intent1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(_context, _context.getString(2131756171));
                                    }
                                    break;
                                case 2:
                                    try {
                                        Intent intent2 = new Intent();
                                        ComponentName cmp1 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                        intent2.setAction(Intent.ACTION_MAIN);
                                        intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent2.setComponent(cmp1);
                                        _context.startActivity(intent2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(_context, _context.getString(2131756172));
                                    }
                                    break;
                            }

                        }
                    });
                }
            });
        llDataListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header row supplies the names offered in the column picker.
                List<String> sourceData = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                // The preselected column is the table's stored column for the first key, or the
                // element's own column when it is set; otherwise it is 0.
                int selectedIndex = 0;
                if (_element != null && _element.type == 5) {
                    String key = getSelectedPosition();
                    String colStr = ((TableElement) _element).textExcelColIndex.get(key);
                    if (!TextUtils.isEmpty(colStr)) {
                        selectedIndex = Integer.valueOf(colStr);
                    }
                } else {
                    if (_element.dataSourceColIndex >= 0) {
                        selectedIndex = _element.dataSourceColIndex;
                    }
                }

                new RadioUtilDialog(_context, _context.getString(2131755014), selectedIndex, sourceData, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int index) {
                        if (_element != null && _element.type == 5) {
                            // For a table the chosen column is applied to every cell key in
                            // callarray; entries of two characters or fewer are skipped, and each
                            // key loses its parentheses and restarts at row "1".
                            String[] calIndex = ((TableElement) _element).callarray.split("\\|");
                            for (int i = 0; i < calIndex.length; i++) {
                                if (calIndex[i].length() > 2) {
                                    calIndex[i] = calIndex[i].replace("(", "");
                                    calIndex[i] = calIndex[i].replace(")", "");
                                    ((TableElement) _element).textExcelRowIndex.put(calIndex[i], "1");
                                    ((TableElement) _element).textExcelColIndex.put(calIndex[i], String.valueOf(index));
                                }
                            }
                            changeDataExecl();
                        } else {
                            // A new column always starts reading from the first data row.
                            _element.dataSourceRowIndex = 1;
                            _element.dataSourceColIndex = index;
                            changeData();
                        }

                    }
                }).show();
            }
        });
        // Assigned only here, after the listeners above that read it; those listeners read it only
        // when clicked, so the order is fine.
        radioGroupInputMode = contentView.findViewById(2131231856);
        // Switching to content mode shows the stepping controls, hides the file, column and jump
        // rows and sets inputMode to 0; the binding is cleared only when a spreadsheet is loaded.
        contentView.findViewById(R.id.toggle_button_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (_element != null) {
                    _element.inputMode = 0;
                    tv_datapages.setText(_element._content);
                    // For a table every qualifying cell key loses its stored row, column, column
                    // name and input mode.
                    if (_element.type == 5) {
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                            tvFileName.setText("");
                            llDataListing.setVisibility(View.GONE);
                            llJumpPage.setVisibility(View.GONE);
                            _element.dataSourceRowIndex = -1;
                            Log.i("TAG", "这里改变了");
                            _element.dataSourceColIndex = -1;
                            String[] calIndex = ((TableElement) _element).callarray.split("\\|");
                            for (int i = 0; i < calIndex.length; i++) {
                                if (calIndex[i].length() > 2) {
                                    calIndex[i] = calIndex[i].replace("(", "");
                                    calIndex[i] = calIndex[i].replace(")", "");
                                    ((TableElement) _element).textExcelRowIndex.remove(calIndex[i]);
                                    ((TableElement) _element).textExcelColIndex.remove(calIndex[i]);
                                    ((TableElement) _element).textExcelSourceColName.remove(calIndex[i]);
                                    ((TableElement) _element).textInputMode.remove(calIndex[i]);
                                }
                            }
                        }
                    } else {
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {

                            tvFileName.setText("");
                            llDataListing.setVisibility(View.GONE);
                            llJumpPage.setVisibility(View.GONE);
                            _element.dataSourceRowIndex = -1;
                            Log.i("TAG", "这里改变了");
                            _element.dataSourceColIndex = -1;
                            // changeData finds the row below zero and resets it to 1, skips the
                            // cell read because the column is -1, and rewrites tv_datapages as
                            // "1/N"; it also moves other selected bound elements to row 1 through
                            // exceltext.
                            changeData();
                        }
                    }
                }

            }
        });
        textViewdibian = contentView.findViewById(R.id.stv_tv_page_nos);
        jia_x_dibian = contentView.findViewById(R.drawable.switch_track_pink_off);
        jian_x_dibian = contentView.findViewById(R.drawable.ucrop_ic_crop);
        // The minus control does nothing unless the element is selected; the step never drops
        // below 0.
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) {//这里判断这个元素是否被选中了
                    return;
                }
                int index=0;
                if (_element.type==5){
                    // Each table cell key keeps its own step and is decremented on its own, so the
                    // label ends up showing the value of the last key processed.
                    String[] calIndex = ((TableElement) _element).callarray.split("\\|");
                    for (int i1 = 0; i1 < calIndex.length; i1++) {
                        if (calIndex[i1].length() > 2) {
                            calIndex[i1] = calIndex[i1].replace("(", "");
                            calIndex[i1] = calIndex[i1].replace(")", "");
                            String indexStr = ((TableElement) _element).textDdStep.get(calIndex[i1]);
                             index=!TextUtils.isEmpty(indexStr)?Integer.valueOf(indexStr):0;
                            index--;
                            index=index<0?0:index;
                            ((TableElement) _element).textDdStep.put(calIndex[i1], String.valueOf(index));
                            textViewdibian.setText(String.valueOf(index));


                        }
                    }
                }
                else {
                        _element.ddStep -= 1;
                        _element.ddStep = _element.ddStep > 0 ? _element.ddStep : 0;
                        textViewdibian.setText(String.valueOf(_element.ddStep));

                    }

            }
        });
        // The plus control mirrors the minus one but caps each step at 999.
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {//这里判断这个元素是否被选中了
                    return;
                }
                int index=0;
                if (_element.type==5){
                    String[] calIndex = ((TableElement) _element).callarray.split("\\|");
                    for (int i1 = 0; i1 < calIndex.length; i1++) {
                        if (calIndex[i1].length() > 2) {
                            calIndex[i1] = calIndex[i1].replace("(", "");
                            calIndex[i1] = calIndex[i1].replace(")", "");
                            String indexStr = ((TableElement) _element).textDdStep.get(calIndex[i1]);
                            index=!TextUtils.isEmpty(indexStr)?Integer.valueOf(indexStr):0;
                            index++;
                            index=index<0?0:index;
                            index=index>=999?999:index;
                            ((TableElement) _element).textDdStep.put(calIndex[i1], String.valueOf(index));
                            textViewdibian.setText(String.valueOf(index));
                        }
                    }
                }
                else {
                    if(_element.ddStep<999){
                        _element.ddStep+=1;
                    }

                    textViewdibian.setText(String.valueOf(_element.ddStep));

                }
            }
        });
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed value becomes the element's step, clamped to 0..999 with empty input
                // counted as 0; for tables the same step is then written to every qualifying cell
                // key.
                new TagAttributeInputDialog(_context, _context.getString(2131755851), _context.getString(2131755741), 2, textViewdibian.getText().toString(), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String data) {
                        if (TextUtils.isEmpty(data)) {
                            _element.ddStep = 0;
                        } else {
                            _element.ddStep = Integer.valueOf(data);
                        }
                        if (_element.ddStep <= 0) {
                            _element.ddStep = 0;
                        }else {
                            if(_element.ddStep>=999){
                                _element.ddStep=999;
                            }
                        }
                        if (_element.type==5){
                            String[] calIndex = ((TableElement) _element).callarray.split("\\|");
                            for (int i1 = 0; i1 < calIndex.length; i1++) {
                                if (calIndex[i1].length() > 2) {
                                    String key = calIndex[i1].replace("(", "").replace(")", "");
                                    ((TableElement) _element).textDdStep.put(key, String.valueOf(_element.ddStep));
                                }
                            }
                        }
                        textViewdibian.setText(String.valueOf(_element.ddStep));
                    }
                });
            }
        });
    }

    /**
     * Stores the element even when it is null; panels without binding controls stop right after
     * that.
     */
    public void bindElement(T element) {
        _element = element;
        if (element != null) {
            if (_isBindExcel == false) return;
            // With no spreadsheet loaded the element is forced into content mode.
            if (DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) {
                element.inputMode = 0;
            }
            if (element.inputMode == 0) {
                radioGroupInputMode.check(R.id.toggle_button_order);
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
            } else {
                radioGroupInputMode.check(R.id.toggle_button_program);
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
            }
            textViewdibian.setText(String.valueOf(element.ddStep));
            tvDataListingName.setText(element.dataSourceColName);
            // The row number is shown only when both row and column are set; otherwise "1" is
            // used.
            String index = element.dataSourceColIndex != -1 && element.dataSourceRowIndex != -1 ? String.valueOf(element.dataSourceRowIndex) : "1";
            // A content-mode element with a positive step shows its content; every other case
            // shows "row/N", where N = size-1 is the number of data rows.
            if (element.inputMode == 0 && element.ddStep > 0) {
                tv_datapages.setText(element._content);
            } else {
                tv_datapages.setText(index + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
                if (element.inputMode >= 1) {
                    if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        // An element that is already bound keeps its column and row and is re-read
                        // from the sheet each time it is bound.
                        if (element.dataSourceRowIndex >= 0 && element.dataSourceColIndex >= 0) {
                            rl_dibian.setVisibility(View.GONE);
                            llNow.setVisibility(View.GONE);
                            llFileName.setVisibility(View.VISIBLE);
                            if (_element == null) return;
                            _element.inputMode = 1;
                            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                                tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                                llDataListing.setVisibility(View.VISIBLE);
                                llJumpPage.setVisibility(View.VISIBLE);
                                if (_element.dataSourceColIndex < 0) {
                                    _element.dataSourceRowIndex = 1;
                                    _element.dataSourceColIndex = 0;
                                }
                                changeData();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a non-empty data source and a bound element; a row below zero is reset to 1, and a row
     * past the end leaves sourceRowData null.
     */
    public void changeData() {
        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
            if (_element != null) {
                if (_element.dataSourceRowIndex < 0) {
                    _element.dataSourceRowIndex = 1;
                }
                List<String> sourceData = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                List<String> sourceRowData = null;
                if (_element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                    sourceRowData = DrawAreaYY.dragView.lb.excelDataSource.get(_element.dataSourceRowIndex);
                }
                //   过滤掉中文
                if (_element.dataSourceColIndex >= 0) {
                    // The column name comes from the header row; it is stored as dataSourceColName
                    // only in the branches that copy the cell.
                    String tempList = sourceData != null && sourceData.size() > 0 ? sourceData.get(_element.dataSourceColIndex) : "";
                    tvDataListingName.setText(tempList);
                    String contentStr = _context.getString(2131756061);
                    // A missing row or one too short for the column gets a placeholder: "12345678"
                    // for type 2, and a string resource for the other types.
                    if (sourceRowData == null || sourceRowData.size() == 0 || sourceRowData.size() <= _element.dataSourceColIndex) {
                        if (_element.type == 2) {
                            _element._content = "12345678";
                        } else {
                            _element._content = _context.getString(2131756061);
                        }
                    } else if (sourceRowData.size() > _element.dataSourceColIndex) {
                        contentStr = sourceRowData.get(_element.dataSourceColIndex);
                    } else {
                        contentStr = _context.getString(2131756061);
                    }

                    // The cell must consist only of ASCII letters, digits, space and + - / % $ _ .
                    // to match; "AB-12" matches, while a cell containing "#" does not.
                    Pattern p = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$");
                    Matcher m = p.matcher(contentStr);
                    // When the cell matches, it is copied into the content for every type; a
                    // missing row or cell gives "".
                    if (m.matches()) {
                        if (sourceRowData != null) {
                            if (_element.dataSourceColIndex < sourceRowData.size()) {
                                String s = sourceRowData.get(_element.dataSourceColIndex);
                                if (!(s == "")) {
                                    _element._content = s;
                                } else {
                                    _element._content = "";
                                }
                            } else {
                                _element._content = "";
                            }
                        } else {
                            _element._content = "";
                        }
                        textContent.setText(_element._content);
                        _element.dataSourceColName = tempList;
                    } else {
                        // For a non-matching cell, type 2 gets a warning toast and keeps its
                        // previous content, while other types still take the cell.
                        if (_element.type == 2) {
                            Toast.makeText(_context, _context.getResources().getString(2131755151), Toast.LENGTH_LONG).show();
                        } else {
                            if (sourceRowData != null) {
                                if (_element.dataSourceColIndex < sourceRowData.size()) {
                                    String s = sourceRowData.get(_element.dataSourceColIndex).toString();
                                    if (!(s == "")) {
                                        _element._content = s;
                                    } else {
                                        _element._content = "";
                                    }
                                } else {
                                    _element._content = "";
                                }
                            } else {
                                _element._content = "";
                            }
                            textContent.setText(_element._content);
                            _element.dataSourceColName = tempList;
                        }
                    }
                    if (_element.type == 1) {//这里如果是文本的话，我们需要去计算，看看文本有没有超出最大限度、主要是宽度、如果超出了，那我们将动态的去增大宽度
                        if (_element.rate == 0 || _element.rate == 180) {
                            // The width estimate is characters × fontSize × 8 × scale: 10
                            // characters with a font entry of 2 and scale 1.5 give 240, and the
                            // width only grows when this exceeds it.
                            if (_element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F * DrawAreaYY.dragView.lb.scale > _element.width) {
                                _element.width = ((_element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F * DrawAreaYY.dragView.lb.scale));
                            }
                            // The width is then capped so the right edge stays 16×scale inside the
                            // drag view.
                            if ((_element.width + _element.left) > (DrawAreaYY.dragView.getWidth() - 16 * DrawAreaYY.dragView.lb.scale)) {
                                _element.width = DrawAreaYY.dragView.getWidth() - _element.left - 16 * DrawAreaYY.dragView.lb.scale;
                            }
                        }
                        // For 90 and 270 degrees the width is always set to the estimate, and the
                        // height is capped to keep the bottom edge 16×scale inside the view.
                        if (_element.rate == 90 || _element.rate == 270) {
                            _element.width = (_element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F * DrawAreaYY.dragView.lb.scale);
                            if ((_element.height + _element.top) > (DrawAreaYY.dragView.getHeight() - 16 * DrawAreaYY.dragView.lb.scale)) {
                                _element.height = DrawAreaYY.dragView.getHeight() - _element.top - 16 * DrawAreaYY.dragView.lb.scale;
                            }
                        }
                    }
                    _element.init();
                    DrawAreaYY.dragView.invalidate();

                }
                // Marking the element selected makes exceltext, called next, include it along with
                // the other selected bound elements.
                tv_datapages.setText(_element.dataSourceRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
                _element.isselected = true;
                DrawAreaYY.dragView.sendBindingElementMessage(_element);
                exceltext(_element.dataSourceRowIndex);
            }
        }

    }

    /**
     * Does nothing in this class; the table paths call it after updating their maps, so those
     * updates are drawn only where a subclass overrides it.
     */
    public void changeDataExecl() {

    }

    /**
     * Makes the stepping, column and mode controls clickable again, including each radio child.
     */
    public void updateListener() {
        llDataListing.setClickable(true);
        iv_begin.setClickable(true);
        previous.setClickable(true);
        next.setClickable(true);
        iv_shadowe.setClickable(true);
        final int count = radioGroupInputMode.getChildCount();
        for (int i = 0; i < count; i++) {
            radioGroupInputMode.getChildAt(i).setClickable(true);
        }
        radioGroupInputMode.setClickable(true);
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }

    /**
     * Defaults to true; subclasses can override it.
     */
    protected boolean isElementMirrorEnabled() {
        return true;
    }
    /**
     * Returns the first callarray entry with its parentheses removed, or the second entry when the
     * first is empty: "|(x1)" gives "x1". An empty callarray gives "".
     */
    String getSelectedPosition() {
        String key = "";
        if (!TextUtils.isEmpty(((TableElement) _element).callarray)) {
            String[] calIndex = ((TableElement) _element).callarray.split("\\|");
            if (calIndex != null && calIndex.length > 0) {
                if (!TextUtils.isEmpty(calIndex[0])) {
                    calIndex[0] = calIndex[0].replace("(", "");
                    calIndex[0] = calIndex[0].replace(")", "");
                    key = calIndex[0];
                } else {
                    calIndex[1] = calIndex[1].replace("(", "");
                    calIndex[1] = calIndex[1].replace(")", "");
                    key = calIndex[1];
                }
            }
        }
        return key;
    }
    /**
     * For text, QR code, barcode and table elements, checks radio child 1 when inputMode is
     * positive and child 0 otherwise.
     */
    public void radio(ElementYY selectedelement){
        if (selectedelement !=null&& (selectedelement instanceof TextElementYY|
                selectedelement instanceof  QrCodeElementYY|
                selectedelement instanceof  BarCodeElementYY|
                selectedelement instanceof TableElementYY)){//这里需要看看他是否绑定了excel表格
            ((RadioButton) radioGroupInputMode.getChildAt(selectedelement.inputMode>0?1:0)).setChecked(true);
        }
    }
    /**
     * Builds the jump-to-row dialog; the field accepts only digits.
     */
    private void skip(){
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        View v = View.inflate(_context, 2131427467, null);
        builder.setView(v);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        ((TextView) v.findViewById(R.id.stv_verification_code_get)).setText(_context.getResources().getString(2131756199));
        ((TextView) v.findViewById(R.id.stv_viewpager)).setText(_context.getResources().getString(2131755823));
        final EditText et_height = (EditText) v.findViewById(R.drawable.num_oval_blue);
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        final Handler handler = new Handler();
        // Focus, select-all and the soft keyboard are delayed by 300 ms, so they run after
        // dialog.show() at the end of this method has put the field on screen.
        handler.postDelayed(new Runnable() {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();//获取焦点 光标出现
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 300);
        ((TextView) v.findViewById(R.drawable.cfsw_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((TextView) v.findViewById(R.id.tv_countdown)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that cannot be parsed leaves index at 0 and gets the "cannot jump" toast;
                // valid rows run from 1 to size-1, so with 11 rows "12" is rejected and "5" is
                // accepted.
                String string = et_height.getText().toString();
                int index = 0;
                try {
                    index = Integer.valueOf(string);
                } catch (NumberFormatException e) {
                }
                if (index < 1) {
                    Toast.makeText(_context, "无法跳转到第" + string + "页", Toast.LENGTH_SHORT).show();
                } else if (index > DrawAreaYY.dragView.lb.excelDataSource.size() - 1) {
                    Toast.makeText(_context, _context.getResources().getString(2131755169), Toast.LENGTH_SHORT).show();
                } else {
                    if (_element.type == 5) {
                        String key = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(key, string);
                        changeDataExecl();
                    } else {    // 其他元素

                        _element.dataSourceRowIndex = index;
                        changeData();

                    }

                }
                // The dialog closes whether or not the jump succeeded.
                dialog.dismiss();

            }
        });
        dialog.show();
    }
    /**
     * Moves every selected element in lb.Elements that is bound (inputMode ≥ 1) to the same row,
     * so a multi-selection steps together.
     */
    private   void exceltext(int index){
        for (BaseElement element : DrawAreaYY.dragView.lb.Elements) {
            if (element.isselected && element.inputMode >= 1) {
                setexceltext(index, element);
            }
        }
    }
    /**
     * Sets the row, then rewrites the content only when the element has a column; a row past the
     * end is handled the same way as a missing cell.
     */
    private void setexceltext(int index,BaseElement element){
        element.dataSourceRowIndex = index;
        List<String> sourceRowData = null;
        if (index < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            sourceRowData = DrawAreaYY.dragView.lb.excelDataSource.get(index);
        }
        if (element.dataSourceColIndex >= 0) {
            if (sourceRowData != null) {
                if (element.dataSourceColIndex < sourceRowData.size()) {
                    String s = sourceRowData.get(element.dataSourceColIndex);
                    if (!TextUtils.isEmpty(s)) {
                        // When the panel's element is type 2, it keeps the content changeData has
                        // already checked; every other selected element takes its own cell.
                        if (_element.type == 2 && element == _element) {
                            element._content = _element._content;
                        } else {
                            element._content = s;
                        }
                    } else {
                        element._content = "";
                    }
                } else {
                    // The placeholder choice is made from the panel element's type, _element.type,
                    // not from the type of the element being updated.
                    if (_element.type == 2) {
                        element._content = "12345678";
                    } else {
                        element._content = "";
                    }
                }
            } else {
                if (_element.type == 2) {
                    element._content = "12345678";
                } else {
                    element._content = "";
                }
            }

            // Each updated element is re-initialised and the canvas invalidated so the new content
            // is drawn.
            element.init();
            DrawAreaYY.dragView.invalidate();


        }
    }
}
