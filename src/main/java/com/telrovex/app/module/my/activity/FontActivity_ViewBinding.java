/*
 * Binds FontActivity's title, check mark and list views by id. It attaches debouncing click
 * listeners that call onViewClicked to the back button and the default-font row. unbind reverses
 * all of this: it nulls the three fields, removes the listeners and drops the stored views, which
 * leaves the activity without bound views afterwards.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class FontActivity_ViewBinding implements Unbinder{
    private FontActivity target;

    /**
     * Kept only so unbind can remove their click listeners and release them.
     */
    private View view7f09037b;
    private View view7f09075e;

    public FontActivity_ViewBinding(FontActivity target){
        // Binds against the decor view, so setContentView must already have run, or the required
        // views are not found.
        this(target,target.getWindow().getDecorView());
    }

    public FontActivity_ViewBinding(final FontActivity target,View source){
        this.target=target;

        View view;
        target.tvBreakTitle= Utils.findRequiredViewAsType(source,R.id.tv_break_title,"field 'tvBreakTitle'",TextView.class);
        target.ivSelectFont=Utils.findRequiredViewAsType(source,R.id.iv_select_font,"field 'ivSelectFont'",ImageView.class);
        target.rvRecyclerView=Utils.findRequiredViewAsType(source,R.id.rv_recycler_view,"field 'rvRecyclerView'",RecyclerView.class);
        view= Utils.findRequiredView(source,R.id.iv_back,"method 'onViewClicked'");
        view7f09037b=view;
        // Debouncing drops rapid repeat clicks, so a quick double tap on back does not finish the
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.rl_default_font,"method 'onViewClicked'");
        view7f09075e=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(){
        FontActivity target=this.target;
        // A second unbind throws IllegalStateException, since the first call set target to null.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.tvBreakTitle=null;
        target.ivSelectFont=null;
        target.rvRecyclerView=null;
        view7f09037b.setOnClickListener(null);
        view7f09037b=null;
        view7f09075e.setOnClickListener(null);
        view7f09075e=null;
    }
}
