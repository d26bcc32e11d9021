/*
 * Presents an update prompt as a DialogFragment. newInstance stores the text in the fragment
 * arguments, initView reads it back into the layout and wires three actions, and onStart stretches
 * the window to full width over a transparent background. The two choice buttons notify the
 * listener and then dismiss. The close icon only dismisses and reports no choice.
 */
package com.telrovex.app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telrovex.app.R;

/**
 * Description:固件升级弹窗
 */
public class FirmwareUpdateDialog extends DialogFragment {

    private OnUpdateListener listener;
    private static final String ARG_CONTENT = "content";
    private String content;


    /**
     * Passing content through arguments lets the framework restore it when the fragment is
     * recreated. The listener is only a field and is not restored that way, so it has to be set
     * again on a recreated instance.
     */
    public static FirmwareUpdateDialog newInstance(String content) {
        FirmwareUpdateDialog fragment = new FirmwareUpdateDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_firmware_update, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView update = view.findViewById(R.id.update);
        TextView refuse = view.findViewById(R.id.refuse);
        TextView renew = view.findViewById(R.id.renew);
        ImageView close = view.findViewById(R.id.close);

        if (getArguments() != null) {
            content = getArguments().getString(ARG_CONTENT);
            update.setText(content);
        }

        refuse.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdateLater();
            }
            dismiss();
        });

        renew.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdateNow();
            }
            dismiss();
        });

        close.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done here because the dialog's window exists once the fragment starts. The
        // null checks skip resizing when there is no dialog, as when the fragment is shown as a
        // plain view.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }


    public interface OnUpdateListener {
        void onUpdateNow();

        void onUpdateLater();
    }
}
