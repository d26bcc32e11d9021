/*
 * Multi-type list for the error-book screen. Type 0 rows are an add button; type 1 rows show an
 * ErrorBook with its name, question count, subject icon, and optional delete, edit and
 * cloud-upload icons. Row taps go to the two listener interfaces set from outside. Taps on the
 * delete and edit icons are registered as child clicks and reach the base adapter's child-click
 * listener. isShowDelete switches every book row into edit mode when the rows are rebound.
 */
package com.telrovex.app.module.a4print.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.bean.BaseItem;
import com.telrovex.app.module.a4print.bean.ErrorBook;

import java.util.ArrayList;

public class ErrorBookAdapter extends BaseMultiItemQuickAdapter<BaseItem, BaseViewHolder> {


    private OnAddBookClickListener onAddBookClickListener;
    private OnBookClickListener onBookClickListener;
    /**
     * When true, book rows show the delete and edit icons. Rows only pick up a change when they
     * are rebound.
     */
    private boolean isShowDelete = false;
    private Context context;


    public ErrorBookAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        // 0: add item, 1: error book item
        addItemType(0, R.layout.listview_add_error_book_item);
        addItemType(1, R.layout.listview_item_my_erro_book);
    }

    public void setOnAddBookClickListener(OnAddBookClickListener onAddBookClickListener) {
        this.onAddBookClickListener = onAddBookClickListener;
    }

    public void setOnBookClickListener(OnBookClickListener onBookClickListener) {
        this.onBookClickListener = onBookClickListener;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }



    @Override
    protected void convert(BaseViewHolder holder, BaseItem item) {

        holder.addOnClickListener(R.id.iv_delete_erro_book, R.id.iv_edit_erro_book);

        switch (holder.getItemViewType()) {
            case 0:
                // The listener field is read at tap time, so a listener set after binding still
                // takes effect. While it is null, the tap is ignored.
                holder.itemView.setOnClickListener(v -> {
                    if (onAddBookClickListener != null) {
                        onAddBookClickListener.onAddClick();
                    }
                });
                break;
            case 1:
                ErrorBook book = (ErrorBook) item;
                // The count string comes from the total_questions format resource, with
                // wrongQuestionCount as its argument.
                holder.setText(R.id.tv_erro_book_name, book.name)
                        .setText(R.id.tv_erro_book_count, context.getString(R.string.total_questions,book.wrongQuestionCount));


                // 设置图标
                ImageView icon = holder.getView(R.id.iv_erro_book_icon);

                // Icon ids map to mipmap names by number. An id with no matching resource yields
                // 0.
                int iconResId = getResIdFromIconId(mContext, book.iconId);


                icon.setImageResource(iconResId);


                // 控制删除按钮、编辑按钮的显示和隐藏
                holder.setGone(R.id.iv_delete_erro_book, isShowDelete);
                // setGone shows the view when its flag is true and removes it from layout
                // otherwise, so both icons appear only in delete mode.
                holder.setGone(R.id.iv_edit_erro_book, isShowDelete);
                // The cloud icon is shown only for uploadStatus 1; every other status hides it.
                holder.setGone(R.id.iv_upload_cloud, book.uploadStatus == 1);
                // 点击事件
                holder.itemView.setOnClickListener(v -> {
                    if (onBookClickListener != null) {
                        onBookClickListener.onClick(book);
                    }
                });
                break;
        }
    }


    public interface OnAddBookClickListener {
        void onAddClick();
    }

    public interface OnBookClickListener {
        void onClick(ErrorBook book);


    }

    /**
     * Builds "subject_icon_" plus the id padded to two digits: 7 gives subject_icon_07 and 12
     * gives subject_icon_12. The name is looked up among this package's mipmaps. getIdentifier
     * returns 0 when no such resource exists, and convert passes that value straight to
     * setImageResource.
     */
    public int getResIdFromIconId(Context  context, int iconId) {
        String resName = String.format("subject_icon_%02d", iconId);
        return context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
    }
}
