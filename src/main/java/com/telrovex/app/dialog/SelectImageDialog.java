/*
 * Builds and immediately shows a modal chooser from the dialog_select_image layout, with
 * take-photo, album and cancel buttons. The two picking buttons report to the optional
 * OnClickListener and then close the dialog. Cancel and the rl_select_image view only close it.
 * Callers need not keep the instance, because the constructor calls show itself.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telrovex.app.R;

public class SelectImageDialog {

    private final MyDialog dialog;

    public SelectImageDialog(Context context, OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_select_image, null);
        dialog = new MyDialog(context, 0, 0, v,
                R.style.dialog);
        // An outside touch closes the dialog without notifying the listener, the same as cancel.
        dialog.setCanceledOnTouchOutside(true);
        v.findViewById(R.id.rl_select_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The listener runs before dismissal, and a null listener only closes the dialog.
        v.findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTakePhotoClickListener();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        v.findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAlbumClickListener();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /**
     * Implemented by the caller to act on the chosen source; neither method receives any data.
     */
    public interface OnClickListener {
        void onTakePhotoClickListener();

        void onAlbumClickListener();

    }

}
