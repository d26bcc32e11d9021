/*
 * Shows one wrong question received through the intent extras "questionItem" and "errorBookName".
 * Its image is loaded with Glide into a zoomable view and its remark into a text view. The print
 * button forwards the same two extras to WrongQuestionContentActivity. Editing the remark opens a
 * popup dialog. A changed remark is written to item and to the screen at once, then sent to the
 * server through updateQuestion, which shows a progress dialog until the request finishes.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityWrongQuestionUpdateBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.a4print.bean.Question;
import com.telrovex.app.module.a4print.dialog.ModifyRemarksDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CustomSlideAnimator;

import java.util.HashMap;

public class WrongQuestionUpdateActivity extends VBBaseActivity<ActivityWrongQuestionUpdateBinding> {

    NewProgressDialog progressDialog;
    /**
     * Parcelable question read in initData. The print and edit listeners read it when tapped, and
     * the remark editor writes its remarks field.
     */
    private Question item;
    private String bookName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // One progress dialog is reused by every updateQuestion call. It is shown before each
        // request and dismissed in both callbacks.
        progressDialog = new NewProgressDialog(this,getString(R.string.Tryingtoload));
        binding.includeTitle.tvBreakTitle.setText(getString(R.string.wrong_question_detail));
        // Only the print action is offered in the title bar here, so the save icon is hidden.
        binding.includeTitle.tvImageSave.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        //返回
        binding.includeTitle.ivBack.setOnClickListener(view -> {
            this.finish();
        });
        // Forwards the current question and book name under the same extra keys this screen
        // received them with.
        binding.includeTitle.topivPrint.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WrongQuestionContentActivity.class);
            intent.putExtra("questionItem", item);
            intent.putExtra("errorBookName", this.bookName);
            startActivity(intent);
        });
        binding.ivEditRemark.setOnClickListener(view -> {
            // The dialog opens pre-filled with the current remark.
            ModifyRemarksDialog modifyRemarksDialog = new ModifyRemarksDialog(getActivity(), item.remarks);
            modifyRemarksDialog.setOnConfirmClickListener(remark -> {
                // Only a changed remark triggers a request; confirming unchanged text just closes
                // the dialog. The comparison is exact, so a remark that differs only in case or
                // whitespace still counts as changed.
                if (!remark.equals(item.remarks)){
                    // The request is sent first, but the label and item.remarks are updated right
                    // away without waiting for the reply. As a result the next edit compares
                    // against the new text.
                    updateQuestion(item,remark);
                    binding.tvRemark.setText(remark);
                    item.remarks=remark;
                }
                modifyRemarksDialog.dismiss();
            });

            // The popup cannot be dragged and stays open on outside taps. It focuses the text
            // field and opens the keyboard, and it is destroyed on dismiss, so each tap builds a
            // fresh dialog.
            XPopup.Builder builder = new XPopup.Builder(this)
                    .enableDrag(false)
                    .autoFocusEditText(true)
                    .autoOpenSoftInput(true)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .isViewMode(true)
                    .customAnimator(new CustomSlideAnimator());
            builder.asCustom(modifyRemarksDialog).show();
        });
    }

    @Override
    protected void initData() {
        // Either extra may be absent. A missing question skips all the display work below.
        item = getIntent().getParcelableExtra("questionItem");
        bookName=getIntent().getStringExtra("errorBookName");
        if (item!=null){
            // The image path is appended directly to HttpUtil.fileUrl with no separator added. A
            // CustomTarget receives the raw bitmap so the code can hand it to the zoom view itself
            // rather than letting Glide set it.
            Glide.with(this)
                    .asBitmap()
                    .load(HttpUtil.fileUrl + item.imagePaths)
                    .placeholder(R.mipmap.ic_launcher_round)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            binding.zoomImageView.setImageBitmap(resource);
                            // Posting defers resetAndInitMatrix to a later pass of the UI thread
                            // queue, after the new bitmap has been set on the view.
                            binding.zoomImageView.post(() -> binding.zoomImageView.resetAndInitMatrix());
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
            binding.tvRemark.setText(item.remarks);
        }
    }
    /**
     * Sends the edited remark to the server as a form map, where the "method" entry names the
     * server operation. The id and bookId values are sent as decimal strings, so id 42 becomes
     * "42".
     */
    private void updateQuestion(Question bean,String remark) {
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "wrongQuestion.update");
        map.put("id", bean.id+"");
        map.put("remarks", remark);
        map.put("bookId", bean.bookId+"");
        // Both callbacks run while the progress dialog is still open, and each one dismisses it
        // first.
        HttpUtil.post(getActivity(), map, new HttpCallBack<Question>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Question> response) {
                progressDialog.dismiss();
                // A response that arrives but is not successful only closes the dialog, with no
                // toast. The remark already shown stays changed.
                if (response.isSuccess()) {
                    TubeToast.show(getString(R.string.successfully_modified));
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                // The error text is shown as it is received; item.remarks and the label keep the
                // new value.
                progressDialog.dismiss();
                TubeToast.show(error);
            }
        });
    }

    @Override
    protected ActivityWrongQuestionUpdateBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityWrongQuestionUpdateBinding.inflate(layoutInflater);
    }

}
