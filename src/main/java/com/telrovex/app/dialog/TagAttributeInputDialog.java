/*
 * Builds and immediately shows a modal text-entry dialog from one inflated layout, then reports
 * the entered text to caller-supplied listeners. Every full constructor follows the same path:
 * inflate the layout, fill the two labels, configure the edit field from the type, digits and
 * length arguments, post a 100 ms task that seeds the text and raises the keyboard, wire the
 * buttons, then show. The confirm button dismisses first and then hands the text to the confirm
 * listener. For the two plain numeric input types the text is first patched so a bare leading or
 * trailing dot becomes a readable number. The short constructors only forward to the longer ones
 * with no digit restriction.
 */
package com.telrovex.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.XEditText;

/**
 * The object keeps no reference to the dialog it builds, so the constructor is the whole
 * interface; the shown dialog and its listeners stay reachable through the window and the button
 * listeners, not through this instance.
 */
public class TagAttributeInputDialog {

    /**
     * Called with the field's text when the cancel button is pressed, but only by the constructors
     * that take this listener; numeric types receive the same dot patching as confirm.
     */
    public interface OnInputDialogCancel {
        void onInputDialogCancel(String text);
    }

    /**
     * Called with the field's text after the confirm button dismisses the dialog; for the plain
     * numeric types the text may be rewritten, for example ".5" arrives as "0.5".
     */
    public interface OnInputDialogComfirm {
        void onInputDialogComfirm(String text);
    }

    /**
     * Basic variant: the cancel button only closes the dialog and nothing is reported, so a caller
     * learns only of confirmations.
     */
    public TagAttributeInputDialog(final Context context, String title, String info, int type, String digits, String hint, int len, final OnInputDialogComfirm dialogComfirm) {

        AlertDialog.Builder builder;
        final AlertDialog dialog;
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(view);
        // Back-key dismissal goes straight through the dialog and calls neither listener, so
        // callers must not rely on always hearing back.
        builder.setCancelable(true);
        dialog = builder.create();
        // Swaps the default window background for a BitmapDrawable with no bitmap, so what shows
        // behind the content is only what the inflated layout draws itself.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);

        // TextUtils.isEmpty treats null and "" alike, so both fall back to the string resource.
        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);

        if (TextUtils.isEmpty(info)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else {
            tv_2.setText(info);
        }
        final XEditText et_height2 = (XEditText) view.findViewById(R.id.height_et_yy);

        // Any InputFilter array this call installs on the field is replaced wholesale by the
        // setFilters call below when len is positive, because setFilters does not merge arrays.
        StringUtils.etFilter2(et_height2, context);

        // A negative type leaves whatever input type the layout declares; zero and above are
        // applied as given.
        if (type >= 0) {
            et_height2.setInputType(type);
        }
        // Limits typing to the listed characters; setting a key listener also makes the field take
        // the listener's input type, so this, applied after setInputType, decides the keyboard
        // mode when digits is given.
        if (!TextUtils.isEmpty(digits)) {
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        // Runs after setInputType because a later setInputType would recompute the multi-line flag
        // that this call adds for text-class fields.
        et_height2.setSingleLine(false);  //设置多行
        et_height2.setLines(4); //设置行数
        // setLines(4) pins both the minimum and maximum at four lines; lowering the minimum to one
        // then lets the field range from one to four lines high.
        et_height2.setMinLines(1); // 设置最小行数
        // Caps the character count, for example len 10 stops input at ten characters; zero or
        // negative installs no cap here.
        if (len > 0) {
            et_height2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        }

        et_height2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one; the 100 ms delay lets dialog.show() finish and the field attach to
        // a window before focus and keyboard requests are made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The hint argument becomes real editable text, not a grey placeholder; a null
                // value leaves the field empty.
                et_height2.setText(hint);
                //获取焦点
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                et_height2.requestFocus();

                //输入框末尾添加光标
                et_height2.setSelection(et_height2.length());

                //显示软键盘
                InputMethodManager imm = (InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT is a soft request, so the system may decline to raise the
                // keyboard, for example when a hardware keyboard is attached.
                imm.showSoftInput(et_height2, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);


        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener is called here; the text typed so far is discarded.
                dialog.dismiss();
            }
        });
        TextView tv_sure = (TextView) view.findViewById(R.id.sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means a listener that opens another dialog does
                // not stack it on top of this one.
                dialog.dismiss();

                if (null != dialogComfirm) {
                    // Exact equality is used, so a number type carrying any other flag, such as
                    // signed, skips the dot patching and is reported raw.
                    if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || type == InputType.TYPE_CLASS_NUMBER) {
                        String value = et_height2.getText().toString();
                        // A lone dot carries no digits, so it is reported as "0".
                        if (".".equals(value)) {
                            dialogComfirm.onInputDialogComfirm("0");
                        } else if (value.startsWith(".")) {
                            // A leading dot gets a zero prefixed, so ".75" is reported as "0.75".
                            dialogComfirm.onInputDialogComfirm("0" + value);
                        } else if (value.endsWith(".")) {
                            // A trailing dot gets a zero appended, so "12." is reported as "12.0".
                            dialogComfirm.onInputDialogComfirm(value + "0");
                        } else {
                            // Everything else passes unchanged, including the empty string, since
                            // "" neither equals "." nor starts or ends with it.
                            dialogComfirm.onInputDialogComfirm(value);
                        }
                    } else {
                        // Text-class input goes out exactly as typed, with no trimming.
                        dialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                    }
                }
            }
        });
        // Showing happens synchronously here, so the posted runnable always runs after the dialog
        // is on screen.
        dialog.show();
    }

    /**
     * Adds a cancel listener that receives the field's text, and relabels both buttons and the
     * field hint from fixed string resources.
     */
    public TagAttributeInputDialog(final Context context, String title, String info, int type, String digits, String hint, int len, final OnInputDialogComfirm dialogComfirm, final OnInputDialogCancel cancel) {
        AlertDialog.Builder builder;
        final AlertDialog dialog;
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);

        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }

        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);

        if (TextUtils.isEmpty(info)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else {
            tv_2.setText(info);
        }

        final XEditText et_height2 = (XEditText) view.findViewById(R.id.height_et_yy);

        StringUtils.etFilter2(et_height2, context);

        if (type >= 0) {
            et_height2.setInputType(type);
        }

        if (!TextUtils.isEmpty(digits)) {
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        et_height2.setSingleLine(false);  //设置多行
        et_height2.setLines(4); //设置行数
        et_height2.setMinLines(1); // 设置最小行数
        if (len > 0) {
            et_height2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        }

        et_height2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // This grey placeholder only shows while the field is empty, which is after the posted
        // task runs only if the hint argument was null or empty.
        et_height2.setHint(R.string.unnamed_template);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                et_height2.setText(hint);

                //获取焦点
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                et_height2.requestFocus();

                //输入框末尾添加光标
                et_height2.setSelection(et_height2.length());

                //显示软键盘
                InputMethodManager imm = (InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_height2, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        // Relabelled from a resource; the first constructor keeps whatever label the layout
        // defines.
        tv_cancel.setText(R.string.cancel);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel reports the typed value too, patched the same way as confirm, so the
                // listener can keep partial input; if cancel is null the button only closes the
                // dialog.
                if (null != cancel) {
                    if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || type == InputType.TYPE_CLASS_NUMBER) {
                        String value = et_height2.getText().toString();
                        if (".".equals(value)) {
                            cancel.onInputDialogCancel("0");
                        } else if (value.startsWith(".")) {
                            cancel.onInputDialogCancel("0" + value);
                        } else if (value.endsWith(".")) {
                            cancel.onInputDialogCancel(value + "0");
                        } else {
                            cancel.onInputDialogCancel(value);
                        }
                    } else {
                        cancel.onInputDialogCancel(et_height2.getText().toString());
                    }
                }
            }
        });

        TextView tv_sure = (TextView) view.findViewById(R.id.sure);
        // The confirm label comes from a fixed resource here, unlike the variant below where the
        // caller supplies it.
        tv_sure.setText(R.string.tabelTile3);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != dialogComfirm) {
                    if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || type == InputType.TYPE_CLASS_NUMBER) {
                        String value = et_height2.getText().toString();
                        if (".".equals(value)) {
                            dialogComfirm.onInputDialogComfirm("0");
                        } else if (value.startsWith(".")) {
                            dialogComfirm.onInputDialogComfirm("0" + value);
                        } else if (value.endsWith(".")) {
                            dialogComfirm.onInputDialogComfirm(value + "0");
                        } else {
                            dialogComfirm.onInputDialogComfirm(value);
                        }
                    } else {
                        dialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Same behaviour as the cancel-listener variant, but the placeholder ph and the button labels
     * sc (cancel) and qd (confirm) are caller strings instead of resources.
     */
    public TagAttributeInputDialog(final Context context, String title, String info, int type, String digits, String hint, int len, final OnInputDialogComfirm dialogComfirm, final OnInputDialogCancel cancel, String ph, String sc, String qd) {


        AlertDialog.Builder builder;
        final AlertDialog dialog;
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);

        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }

        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        if (TextUtils.isEmpty(info)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else {
            tv_2.setText(info);
        }


        final XEditText et_height2 = (XEditText) view.findViewById(R.id.height_et_yy);

        StringUtils.etFilter2(et_height2, context);

        if (type >= 0) {
            et_height2.setInputType(type);
        }

        if (!TextUtils.isEmpty(digits)) {
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        et_height2.setSingleLine(false);  //设置多行
        et_height2.setLines(4); //设置行数
        et_height2.setMinLines(1); // 设置最小行数
        if (len > 0) {
            et_height2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        }

        et_height2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // ph is the placeholder shown only while the field is empty; hint still becomes the
        // starting text.
        et_height2.setHint(ph);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                et_height2.setText(hint);

                //获取焦点
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                et_height2.requestFocus();

                //输入框末尾添加光标
                et_height2.setSelection(et_height2.length());

                //显示软键盘
                final InputMethodManager imm = (InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_height2, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        // A null sc leaves the cancel button with no visible label, since TextView shows null text
        // as empty.
        tv_cancel.setText(sc);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != cancel) {
                    if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || type == InputType.TYPE_CLASS_NUMBER) {
                        String value = et_height2.getText().toString();
                        if (".".equals(value)) {
                            cancel.onInputDialogCancel("0");
                        } else if (value.startsWith(".")) {
                            cancel.onInputDialogCancel("0" + value);
                        } else if (value.endsWith(".")) {
                            cancel.onInputDialogCancel(value + "0");
                        } else {
                            cancel.onInputDialogCancel(value);
                        }
                    } else {
                        cancel.onInputDialogCancel(et_height2.getText().toString());
                    }
                }
            }
        });

        TextView tv_sure = (TextView) view.findViewById(R.id.sure);

        tv_sure.setText(qd);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != dialogComfirm) {
                    if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || type == InputType.TYPE_CLASS_NUMBER) {
                        String value = et_height2.getText().toString();
                        if (".".equals(value)) {
                            dialogComfirm.onInputDialogComfirm("0");
                        } else if (value.startsWith(".")) {
                            dialogComfirm.onInputDialogComfirm("0" + value);
                        } else if (value.endsWith(".")) {
                            dialogComfirm.onInputDialogComfirm(value + "0");
                        } else {
                            dialogComfirm.onInputDialogComfirm(value);
                        }
                    } else {
                        dialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Like the basic variant but with a caller-supplied placeholder; cancel again only closes the
     * dialog.
     */
    public TagAttributeInputDialog(final Context context, String title, String info, int type, String digits, String hint, int len, final OnInputDialogComfirm dialogComfirm, String ph) {

        AlertDialog.Builder builder;
        final AlertDialog dialog;
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);

        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);

        if (TextUtils.isEmpty(info)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else {
            tv_2.setText(info);
        }
        final XEditText et_height2 = (XEditText) view.findViewById(R.id.height_et_yy);

        // Here the hint is set before etFilter2 runs, while the other variants set it after.
        et_height2.setHint(ph);

        StringUtils.etFilter2(et_height2, context);

        if (type >= 0) {
            et_height2.setInputType(type);
        }
        if (!TextUtils.isEmpty(digits)) {
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        et_height2.setSingleLine(false);  //设置多行
        et_height2.setLines(4); //设置行数
        et_height2.setMinLines(1); // 设置最小行数
        if (len > 0) {
            et_height2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        }

        et_height2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_height2.setText(hint);
                //获取焦点
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                et_height2.requestFocus();

                //输入框末尾添加光标
                et_height2.setSelection(et_height2.length());

                //显示软键盘
                InputMethodManager imm = (InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_height2, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);


        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling discards the input without a callback.
                dialog.dismiss();
            }
        });
        TextView tv_sure = (TextView) view.findViewById(R.id.sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (null != dialogComfirm) {
                    if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || type == InputType.TYPE_CLASS_NUMBER) {
                        String value = et_height2.getText().toString();
                        if (".".equals(value)) {
                            dialogComfirm.onInputDialogComfirm("0");
                        } else if (value.startsWith(".")) {
                            dialogComfirm.onInputDialogComfirm("0" + value);
                        } else if (value.endsWith(".")) {
                            dialogComfirm.onInputDialogComfirm(value + "0");
                        } else {
                            dialogComfirm.onInputDialogComfirm(value);
                        }
                    } else {
                        dialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Like the previous variant, but ify decides whether confirm may close the dialog while the
     * field is empty.
     */
    public TagAttributeInputDialog(final Context context, String title, String info, int type, String digits, String hint, int len, final OnInputDialogComfirm dialogComfirm, String ph, boolean ify) {

        AlertDialog.Builder builder;
        final AlertDialog dialog;
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);

        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);

        if (TextUtils.isEmpty(info)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else {
            tv_2.setText(info);
        }
        final XEditText et_height2 = (XEditText) view.findViewById(R.id.height_et_yy);

        et_height2.setHint(ph);

        StringUtils.etFilter2(et_height2, context);

        if (type >= 0) {
            et_height2.setInputType(type);
        }
        if (!TextUtils.isEmpty(digits)) {
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        et_height2.setSingleLine(false);  //设置多行
        et_height2.setLines(4); //设置行数
        et_height2.setMinLines(1); // 设置最小行数
        if (len > 0) {
            et_height2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        }

        et_height2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_height2.setText(hint);
                //获取焦点
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                et_height2.requestFocus();

                //输入框末尾添加光标
                et_height2.setSelection(et_height2.length());

                //显示软键盘
                InputMethodManager imm = (InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_height2, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);


        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_sure = (TextView) view.findViewById(R.id.sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With ify true the dialog always closes on confirm, matching the other variants.
                if (ify) {
                    dialog.dismiss();
                } else {
                    // With ify false an empty field keeps the dialog open; any text, even a single
                    // space, lets it close.
                    if (!TextUtils.isEmpty(et_height2.getText())) {
                        dialog.dismiss();
                    }
                }

                // The listener runs whether or not the dialog closed, so with ify false and an
                // empty field it receives "" while the dialog stays up, and can react without the
                // user retyping.
                if (null != dialogComfirm) {
                    if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || type == InputType.TYPE_CLASS_NUMBER) {
                        String value = et_height2.getText().toString();
                        if (".".equals(value)) {
                            dialogComfirm.onInputDialogComfirm("0");
                        } else if (value.startsWith(".")) {
                            dialogComfirm.onInputDialogComfirm("0" + value);
                        } else if (value.endsWith(".")) {
                            dialogComfirm.onInputDialogComfirm(value + "0");
                        } else {
                            dialogComfirm.onInputDialogComfirm(value);
                        }
                    } else {
                        dialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Forwards with null digits so no character restriction is installed; contentText becomes the
     * starting text and MaxLength the length cap, where zero or less means no cap.
     */
    public TagAttributeInputDialog(Context context, String text_tab, String unit, int type, String contentText, int MaxLength, OnInputDialogComfirm dialogComfirm) {
        this(context, text_tab, unit, type, null, contentText, MaxLength, dialogComfirm);
    }

    /**
     * Same forwarding as above but to the variant with a cancel listener, which also applies the
     * resource-based button labels and placeholder.
     */
    public TagAttributeInputDialog(final Context context, String text_tab, String unit, int type, String contentText, int MaxLength, final OnInputDialogComfirm dialogComfirm, final OnInputDialogCancel cancel) {
        this(context, text_tab, unit, type, null, contentText, MaxLength, dialogComfirm, cancel);
    }

    /**
     * Forwards with null digits to the variant taking caller-supplied placeholder and button
     * labels, so ph, sc and qd reach the dialog unchanged.
     */
    public TagAttributeInputDialog(final Context context, String text_tab, String unit, int type, String contentText, int MaxLength, final OnInputDialogComfirm dialogComfirm, final OnInputDialogCancel cancel, String ph, String sc, String qd) {
        this(context, text_tab, unit, type, null, contentText, MaxLength, dialogComfirm, cancel, ph, sc, qd);
    }

    private int mPosition = -1;
    private FolderPopup folderPopup;
}
