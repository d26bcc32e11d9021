/*
 * Fills a list of bottom setting buttons, each an icon and a title taken from two parallel
 * resource-id arrays. Each row's height is a third of a supplied frame's height. In type 1, one
 * slot can swap to another icon and title, depending on the label that is currently being edited.
 */
package com.telrovex.app.module.edit.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.newlabel.DrawArea;

/**
 * 底部属性设置
 */
public class SettingAdapter extends BaseAdapter {
    /**
     * Mode passed to setList; only the value 1 enables the swap in getView.
     */
    public int _type = 0;
    private Context mContext;
    private LayoutInflater inflater;
    private int[] imgs;
    private int[] titles;
    private FrameLayout frameLayout;

    public SettingAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * getView reads this frame's height, so it must be set before rows are drawn.
     */
    public void setFrameLayout(FrameLayout vp_framelayout) {
        this.frameLayout = vp_framelayout;
        notifyDataSetChanged();
    }

    /**
     * The two arrays are indexed by the same position, so imgs needs at least as many entries as
     * titles.
     */
    public void setList(int[] imgs, int[] titles, int type) {
        this.imgs = imgs;
        this.titles = titles;
        this._type = type;

        this.notifyDataSetChanged();

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
    }

    @Override
    public int getCount() {
        // titles stays null until setList runs, so the adapter needs its data before the list asks
        // for a count.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the holder stored in the view's tag to avoid another inflate and lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bottom, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A frame 300px tall gives rows 100px tall, so three rows fill it exactly.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, frameLayout.getHeight()
                / 3);
        convertView.setLayoutParams(param);

        boolean replaced = false;
        // In type 1, when the label being edited has isMunSelect set to 1, slot 7 shows imgs[12]
        // and the tabelTile6 string instead, so imgs then needs at least 13 entries.
        if (_type == 1) {
            if (DrawArea.labelView!=null){
                if (DrawArea.labelView.getLabel().isMunSelect==1){
                    if (position == 7) {
                        holder.iv.setImageResource(imgs[12]);
                        holder.tv.setText(R.string.tabelTile6);
                        replaced = true;
                    }
                }
            }
        }

        if (!replaced) {
            holder.iv.setImageResource(imgs[position]);
            holder.tv.setText(mContext.getString(titles[position]));
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView iv;
        private TextView tv;

        public ViewHolder(View view) {
            iv = (ImageView) view.findViewById(R.id.iv_bottom);
            tv = (TextView) view.findViewById(R.id.tv_bottom);
        }
    }

}
