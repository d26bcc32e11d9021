/*
 * Binds feedback entries to a message list. Each row shows the user's question with its attached
 * images and, once answered, the reply with its images. Each image field arrives as one
 * comma-separated string. getPathsList splits it into a list for a horizontal nested RecyclerView.
 */
package com.telrovex.app.module.my.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.my.bean.ProblemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProblemBean problemBean) {
        //问题
        holder.setText(R.id.tvMessageTitle, problemBean.getFeedback_title());
        holder.setText(R.id.tvMessageContent, problemBean.getFeedback_content());
        RecyclerView recyclerView=holder.getView(R.id.rvRequestImg);
        List<String> imgs=getPathsList(problemBean.getFeedback_url());
        // The image row is hidden only when the URL string is non-null and empty. A null string
        // keeps the row visible and passes a null list to the image adapter.
        if (problemBean.getFeedback_url() != null && problemBean.getFeedback_url().isEmpty()){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A new adapter and layout manager are set on every bind, so a recycled row always shows
        // the current entry's images.
        RequestImgAdapter requestImgAdapter=new RequestImgAdapter(R.layout.item_message_image,imgs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                recyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(requestImgAdapter);
        //回复
        if (problemBean.getAnswer_time()==null){
            holder.setGone(R.id.tvReplyTime, false);
            holder.setGone(R.id.tvReplyContent, false);
            holder.setGone(R.id.tvReply, false);
        }else {
            holder.setGone(R.id.tvReplyTime, true);
            holder.setGone(R.id.tvReplyContent, true);
            holder.setGone(R.id.tvReply, true);
        }
        holder.setText(R.id.tvReplyTime, problemBean.getAnswer_time());
        holder.setText(R.id.tvReplyContent, problemBean.getAnswer_content());
        RecyclerView recyclerViewReply=holder.getView(R.id.rvResponseImg);
        List<String> imgReply=getPathsList(problemBean.getAnswer_url());
        if (problemBean.getAnswer_url() != null && problemBean.getAnswer_url().isEmpty()){
            recyclerViewReply.setVisibility(View.GONE);
        }else {
            recyclerViewReply.setVisibility(View.VISIBLE);
        }
        ResponseImgAdapter responseImgAdapter=new ResponseImgAdapter(R.layout.item_message_image,imgReply);
        LinearLayoutManager linearLayoutManagerInner = new LinearLayoutManager(
                recyclerViewReply.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerViewReply.setLayoutManager(linearLayoutManagerInner);
        recyclerViewReply.setAdapter(responseImgAdapter);
    }
    /**
     * Splits on commas into a mutable list; for example, "a.jpg,b.jpg" gives two paths. A null
     * input returns null.
     */
    private List<String> getPathsList(String paths){
        if (paths != null) {
            String[] arr = paths.split(",");
            return new ArrayList<>(Arrays.asList(arr));
        }
        return null;
    }

}
