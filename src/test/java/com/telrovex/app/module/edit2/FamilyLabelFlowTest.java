package com.telrovex.app.module.edit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.bean.SeriesMachineAdapterDataBean;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyLabelFlowTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started from " + a.getClass().getSimpleName(), i);
        return i;
    }

    private static void save(View view, String name) {
        try {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 1280);
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
            view.draw(new android.graphics.Canvas(b));
            new java.io.File("target/screenshots").mkdirs();
            try (java.io.FileOutputStream o = new java.io.FileOutputStream("target/screenshots/" + name)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
        } catch (Exception e) { throw new AssertionError(e); }
    }

    @Test
    public void newLabelFromHome() {
        SharePreUtil.setUserAgree(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SelectMachineSeriesActivity series = Robolectric.buildActivity(SelectMachineSeriesActivity.class, next(splash)).setup().get();
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int pos = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("6".equals(((SeriesMachineAdapterDataBean) adapter.getData().get(i)).seriesId)) pos = i;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        holder.itemView.findViewById(R.id.layoutSerialMachine).performClick();
        assertEquals(MainActivity.class.getName(), next(series).getComponent().getClassName());
        Intent attr = new Intent(RuntimeEnvironment.getApplication(), TemplateAttributeActivityYY.class).putExtra("action", 1);
        TemplateAttributeActivityYY attrAct = Robolectric.buildActivity(TemplateAttributeActivityYY.class, attr).setup().get();
        ((android.widget.EditText) attrAct.findViewById(R.id.et_template_width)).setText("40");
        ((android.widget.EditText) attrAct.findViewById(R.id.et_template_height)).setText("30");
        attrAct.findViewById(R.id.btn_sure).performClick();
        Intent edit = next(attrAct);
        assertEquals(NewActivityYY.class.getName(), edit.getComponent().getClassName());
        assertEquals(40f, edit.getFloatExtra("templateWidthInt", 0), 0.01);
        assertEquals(30f, edit.getFloatExtra("templateHeightInt", 0), 0.01);
        org.robolectric.android.controller.ActivityController<NewActivityYY> ec = Robolectric.buildActivity(NewActivityYY.class, edit).setup();
        NewActivityYY editor = ec.get();
        ec.windowFocusChanged(true);
        Backend.await(() -> com.telrovex.app.module.edit2.newlabel.DrawAreaYY.dragView != null);
        System.out.println("LB " + com.telrovex.app.module.edit2.newlabel.DrawAreaYY.dragView.lb.Width + "x" + com.telrovex.app.module.edit2.newlabel.DrawAreaYY.dragView.lb.Height);
        System.out.println("DRAG " + com.telrovex.app.module.edit2.newlabel.DrawAreaYY.dragView);
        save(editor.getWindow().getDecorView(), "yy_editor.png");
        save(attrAct.getWindow().getDecorView(), "yy_attr.png");
    }
}
