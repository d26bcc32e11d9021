/*
 * Dialog fragment that shows some content as editable text, a bar code image and a QR code image,
 * with three tabs to switch between text, bar code and QR code plus cancel and confirm buttons.
 * The caller sets the content and both bitmaps before the fragment is shown. onCreateView finds
 * the views, wires the clicks and calls init, which copies those values into the views once and
 * then starts tracking edits into content. A tab tap forwards a code and the dialog's root view to
 * OnHintDialogListener and bolds that tab. Cancel and confirm forward their codes with a null
 * view.
 */
package com.telrovex.app.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;

public class ZxingHintDialog extends DialogFragment implements View.OnClickListener, TextWatcher {

    /**
     * Codes passed to OnHintDialogListener.generate: values 1 to 3 identify the tab tapped, and
     * values 4 and 5 identify the cancel and confirm buttons.
     */
    public static final int CODE_TEXT = 1;
    public static final int CODE_BAR_CODE = 2;
    public static final int CODE_QR_CODE = 3;
    public static final int CODE_CANCEL = 4;
    public static final int CODE_CONFIRM = 5;

    private TextView sure;
    private TextView cancel;


    private OnHintDialogListener mListener;
    private TextView tv_qr;
    private TextView tv_text;
    private TextView tv_one;
    private TextView et_content;
    /**
     * Holds the latest text of et_content. It starts empty, can be preset with setContent, and
     * after init is overwritten on every edit by onTextChanged.
     */
    private String content = "";

    /**
     * Both bitmaps are read only in init, so they must be set before onCreateView runs; setting
     * them later does not change the images shown.
     */
    private Bitmap qrCodeBitmap;
    private Bitmap barCodeBitmap;

    ImageView imag_layout;
    TextView tv_layout_yi;
    ImageView imag_layout_yi;
    View divideLine;

    /**
     * Root of the inflated layout, handed to the listener on tab taps; onClick's parameter of the
     * same name shadows it, which is why this.view is used there.
     */
    View view;

    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
    }

    public Bitmap getBarCodeBitmap() {
        return barCodeBitmap;
    }

    public void setBarCodeBitmap(Bitmap barCodeBitmap) {
        this.barCodeBitmap = barCodeBitmap;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change and stores the whole current text rather than the changed span, so
        // content always mirrors what is shown.
        content = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public String getContent() {
        return content;
    }

    /**
     * After init, this changes only the field, not the text displayed in et_content.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * setText runs before the watcher is attached, so the initial fill does not pass through
     * onTextChanged; content already holds that text. An alpha of 0.25 leaves the divider at a
     * quarter opacity.
     */
    protected void init() {
        et_content.setText(getContent());

        imag_layout_yi.setImageBitmap(getBarCodeBitmap());
        tv_layout_yi.setText(R.string.cannot_generate_one_dimensional_code);
        imag_layout.setImageBitmap(getQrCodeBitmap());

        et_content.addTextChangedListener(this);

        divideLine.setAlpha(0.25f);
    }

    public void setOnHintDialogListener(OnHintDialogListener listener) {
        mListener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before onCreateDialog builds the dialog, for the no-title
        // style and the theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups below expect these ids in dialog_zxing_hint, and init runs last because it
        // reads every field found here.
        view = inflater.inflate(R.layout.dialog_zxing_hint, container);

        tv_qr = (TextView) view.findViewById(R.id.tv_qr);
        tv_text = view.findViewById(R.id.tv_text);
        tv_one = view.findViewById(R.id.tv_one);
        et_content = view.findViewById(R.id.et_content);
        cancel = view.findViewById(R.id.cancel);
        sure = view.findViewById(R.id.sure);
        imag_layout = view.findViewById(R.id.imag_layout);
        tv_layout_yi = view.findViewById(R.id.tv_layout_yi);
        imag_layout_yi = view.findViewById(R.id.imag_layout_yi);
        divideLine = view.findViewById(R.id.divide_line);

        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        tv_qr.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        tv_one.setOnClickListener(this);

        init();
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // ARGB value 0 is fully transparent, so only the inflated layout's own background is
            // visible.
            ColorDrawable drawable = new ColorDrawable(0);
            dialog.getWindow().setBackgroundDrawable(drawable);
        }
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Each tab branch acts only when a listener is set; without one, taps change neither the
        // listener state nor the styling. The tapped tab turns bold in black3 and the other two
        // revert to normal black2, so after any tab tap exactly one tab looks selected.
        switch (view.getId()) {
            case R.id.tv_text:
                if (null != mListener) {
                    mListener.generate(CODE_TEXT, this.view);

                    tv_text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    tv_text.setTextColor(getResources().getColor(R.color.black3));
                    tv_one.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tv_one.setTextColor(getResources().getColor(R.color.black2));
                    tv_qr.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tv_qr.setTextColor(getResources().getColor(R.color.black2));
                }
                break;
            case R.id.tv_qr:
                if (null != mListener) {
                    mListener.generate(CODE_QR_CODE, this.view);

                    tv_qr.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    tv_qr.setTextColor(getResources().getColor(R.color.black3));
                    tv_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tv_text.setTextColor(getResources().getColor(R.color.black2));
                    tv_one.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tv_one.setTextColor(getResources().getColor(R.color.black2));
                }
                break;
            case R.id.tv_one:
                if (null != mListener) {
                    mListener.generate(CODE_BAR_CODE, this.view);
                    tv_one.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    tv_one.setTextColor(getResources().getColor(R.color.black3));
                    tv_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tv_text.setTextColor(getResources().getColor(R.color.black2));
                    tv_qr.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tv_qr.setTextColor(getResources().getColor(R.color.black2));
                }
                break;
            // Cancel and confirm pass a null view, and this class does not dismiss the dialog on
            // either tap.
            case R.id.cancel:
                if (null != mListener) {
                    mListener.generate(CODE_CANCEL, null);
                }
                break;
            case R.id.sure:
                if (null != mListener) {
                    mListener.generate(CODE_CONFIRM, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Single callback for all five codes: view is the dialog root for the tab codes and null for
     * cancel and confirm.
     */
    public interface OnHintDialogListener {
        void generate(int returnCode, View view);
    }
}
