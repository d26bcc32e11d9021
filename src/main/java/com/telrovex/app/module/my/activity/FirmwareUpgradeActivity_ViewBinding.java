/*
 * Binds FirmwareUpgradeActivity's views by id. It assigns tvBreakTitle and attaches click
 * listeners that call onViewClicked to the back and update buttons. The bound views are kept so
 * that unbind can remove those listeners and null out the references.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class FirmwareUpgradeActivity_ViewBinding implements Unbinder{
    private FirmwareUpgradeActivity target;

    /**
     * Held only so unbind can remove their click listeners and release the views.
     */
    private View view7f090115;
    private View view7f09037b;

    public FirmwareUpgradeActivity_ViewBinding(FirmwareUpgradeActivity target){
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target,target.getWindow().getDecorView());
    }

    public FirmwareUpgradeActivity_ViewBinding(final FirmwareUpgradeActivity target,View source){
        this.target=target;

        View view;
        target.tvBreakTitle=Utils.findRequiredViewAsType(source,R.id.tv_break_title,"field 'tvBreakTitle'",TextView.class);
        view= Utils.findRequiredView(source,R.id.iv_back,"method 'onViewClicked'");
        view7f09037b=view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not trigger
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.btn_download_update,"method 'onViewClicked'");
        view7f090115=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(){
        FirmwareUpgradeActivity target=this.target;
        // unbind works only once; a second call throws because the first one nulled target.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.tvBreakTitle=null;
        view7f09037b.setOnClickListener(null);
        view7f09037b=null;
        view7f090115.setOnClickListener(null);
        view7f090115=null;
    }
}
