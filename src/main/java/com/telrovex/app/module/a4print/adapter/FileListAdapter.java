/*
 * Renders imported files as rows with name, file-type icon, import time and size, plus a
 * right-hand check box shown only in manage mode. The search keyword and the manage flag are plain
 * fields read during binding, so changing them affects rows only as they are rebound. The check
 * box state comes from FileInfo.isSelected, and taps on it are routed as child clicks.
 */
package com.telrovex.app.module.a4print.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.utils.FileUtils;
import com.telrovex.app.module.tubeprinter.database.bean.FileInfo;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder>{

    /**
     * An empty keyword means no highlighting.
     */
    private String searchKeyword = "";
    private boolean isManageMode=false;
    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    public void setManageMode(boolean isManageMode) {
        this.isManageMode = isManageMode;
    }

    public FileListAdapter(List<FileInfo> fileInfoListModel) {
        super(R.layout.item_file_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfo item) {
        helper.setText(R.id.tv_file_name, item.getFileName());
        CheckBox checkBox = helper.getView(R.id.cb_check_box_right);
        checkBox.setVisibility(isManageMode?View.VISIBLE:View.GONE);
        checkBox.setChecked(item.isSelected());
        helper.addOnClickListener(R.id.cb_check_box_right);
        
        // 处理文件名关键词高亮
        String fileName = item.getFileName();
        // Matching is case-insensitive, because both strings are lowercased before the containment
        // test and before the index search.
        if (!TextUtils.isEmpty(searchKeyword)&&fileName.toLowerCase().contains(searchKeyword.toLowerCase())) {
            SpannableString spannableString = new SpannableString(fileName);
            String lowerFileName = fileName.toLowerCase();
            String lowerKeyword = searchKeyword.toLowerCase();
            
            // Only the first occurrence is coloured. For "Exam Notes.txt" and keyword "notes", the
            // lowercase name gives start 5 and end 10, so "Notes" is shown in red.
            int startIndex = lowerFileName.indexOf(lowerKeyword);

            if (startIndex >= 0) {
                int endIndex = startIndex + lowerKeyword.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E00404")), 
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            
            helper.setText(R.id.tv_file_name, spannableString);
        } else {
            helper.setText(R.id.tv_file_name, fileName);
        }

        ImageView ivFileIcon = helper.getView(R.id.iv_file_icon);
        // The type checks run in this order and the first match wins. A name matching none of them
        // also gets the Word icon.
        if (FileUtils.isPDF(item.getFileName())) {
            ivFileIcon.setImageResource(R.mipmap.pdf_icon);
        } else if (FileUtils.isWord(item.getFileName())) {
            ivFileIcon.setImageResource(R.mipmap.word_icon);
        } else if (FileUtils.isExcel(item.getFileName())) {
            ivFileIcon.setImageResource(R.mipmap.xlsx_icon);
        } else if (FileUtils.isPPT(item.getFileName())) {
            ivFileIcon.setImageResource(R.mipmap.ppt_icon);
        } else if (FileUtils.isTxt(item.getFileName())) {
            ivFileIcon.setImageResource(R.mipmap.txt_icon);
        } else {
            ivFileIcon.setImageResource(R.mipmap.word_icon);
        }
        helper.setText(R.id.tv_file_time, item.getImportTime());
        helper.setText(R.id.tv_file_size, item.getFileSize());
    }
}
