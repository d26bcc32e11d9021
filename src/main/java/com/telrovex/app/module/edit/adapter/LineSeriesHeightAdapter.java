/*
 * Feeds an array of height strings to a spinner, one row per entry, reusing row views when the
 * widget offers one.
 */
package com.telrovex.app.module.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrovex.app.R;

/**
 * Spinner adapter of the label heights (mm) offered for line-series printers.
 */
public class LineSeriesHeightAdapter extends BaseAdapter {
    private final String[] heights;
    private final Context context;

    public LineSeriesHeightAdapter(String[] heights, Context context) {
        this.heights = heights;
        this.context = context;
    }

    @Override
    public int getCount() {
        return heights.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the height text itself, and the position doubles as the item id.
        return heights[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.line_series_height_item, parent, false);
        }
        // The text view is looked up on every bind, since no holder is kept.
        TextView textView = convertView.findViewById(R.id.pop_rv_item_tv);
        textView.setText(heights[position]);
        return convertView;
    }
}
