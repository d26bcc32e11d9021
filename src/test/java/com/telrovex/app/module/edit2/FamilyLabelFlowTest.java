package com.telrovex.app.module.edit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.edit2.adapter.SelectTemplateAdapter;
import com.telrovex.app.module.edit2.fragment.SelectTemplateFragment;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The family label editor reached from the app's start: Splash → series → Home "New label" → size → editor. */
@RunWith(RobolectricTestRunner.class)
public class FamilyLabelFlowTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Splash with consent given → series selection → the series named → MainActivity. */
    static MainActivity toMain(String seriesName) {
        SharePreUtil.setUserAgree(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SelectMachineSeriesActivity series = open(SelectMachineSeriesActivity.class, next(splash));
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        Backend.await(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        tapSeries(list, seriesName);
        MainActivity main = open(MainActivity.class, next(series));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void tapSeries(RecyclerView list, String seriesName) {
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder.itemView.findViewById(R.id.tvSerialName);
            if (seriesName.contentEquals(name.getText())) {
                holder.itemView.findViewById(R.id.layoutSerialMachine).performClick();
                return;
            }
        }
        throw new AssertionError("no series named " + seriesName);
    }

    /** Opens the editor with the intent the attribute screen built and lets it build its label. */
    static NewActivityYY openEditor(Intent intent) {
        ActivityController<NewActivityYY> controller = Robolectric.buildActivity(NewActivityYY.class, intent).setup();
        controller.windowFocusChanged(true);
        Backend.await(() -> DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null);
        return controller.get();
    }

    /** From the app's start through Home "New label" and the attribute screen into the editor with a label of this size. */
    static NewActivityYY newLabel(String seriesName, String width, String height) {
        MainActivity main = toMain(seriesName);
        main.findViewById(R.id.linearLayout_new_label).performClick();
        TemplateAttributeActivityYY attributes = open(TemplateAttributeActivityYY.class, next(main));
        ((EditText) attributes.findViewById(R.id.et_template_width)).setText(width);
        ((EditText) attributes.findViewById(R.id.et_template_height)).setText(height);
        attributes.findViewById(R.id.btn_sure).performClick();
        return openEditor(next(attributes));
    }

    /** Taps the entry at position in the editor's element bar (0 templates, 1 text, ... as GrideviewList orders them). */
    static void tapElementBar(NewActivityYY editor, int position) {
        if (editor.findViewById(R.id.button_to_hide).getVisibility() != View.VISIBLE) {
            editor.findViewById(R.id.hv_scroll_view).performClick();
        }
        RecyclerView bar = editor.findViewById(R.id.rv_recycler_view);
        bar.scrollToPosition(position);
        Backend.await(() -> bar.findViewHolderForAdapterPosition(position) != null);
        bar.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sizeMatchedPublicTemplateReplacesTheLabel() {
        NewActivityYY editor = newLabel("Q20 series", "40", "30");
        tapElementBar(editor, 0);
        ViewPager pager = editor.findViewById(R.id.viewPagerSelectTemplate);
        pager.setCurrentItem(1);
        RecyclerView list = ((SelectTemplateFragment) editor.getSupportFragmentManager().getFragments().get(1))
                .getView().findViewById(R.id.rv_recycler_view_select_template);
        Backend.await(() -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(0) != null);
        List<String> names = new ArrayList<>();
        for (TemplateGet.DataBean bean : ((SelectTemplateAdapter) list.getAdapter()).getData()) names.add(bean.getTemplate_name());
        assertEquals(Arrays.asList("Price tag 40x30", "Plain 40x30"), names);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Backend.await(() -> "Price tag 40x30".equals(DrawAreaYY.dragView.lb.LabelName));
        assertEquals(40f, DrawAreaYY.dragView.lb.Width, 0.01);
    }

    private static List<Integer> elementTypes() {
        List<Integer> types = new ArrayList<>();
        for (Element element : DrawAreaYY.dragView.lb.elements) types.add(element.type);
        return types;
    }

    @Test
    public void designAddsTextTimeCodesShapesAndTable() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        for (int position : new int[]{1, 7, 9, 10, 4, 6, 11}) {
            tapElementBar(editor, position);
        }
        assertEquals(Arrays.asList(1, 9, 2, 3, 6, 7, 5), elementTypes());
    }

    /** Taps the first picture of the shown grid (material or frame) in the panel. */
    private static void tapFirstPicture(View panel) {
        RecyclerView grid = panel.findViewById(R.id.rv_recycler_view_yy);
        Backend.await(() -> grid.isShown() && grid.getAdapter().getItemCount() > 1 && grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    @Test
    public void designAddsStickerFromMaterialsAndFrameAsBackground() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        tapElementBar(editor, 2);
        tapFirstPicture(editor.findViewById(R.id.ll_logo_layout_yy));
        Backend.await(() -> elementTypes().contains(8));

        tapElementBar(editor, 3);
        tapFirstPicture(editor.findViewById(R.id.ll_background_layout_yy));
        Backend.await(() -> elementTypes().contains(16));
        assertEquals("/seed/frames/line.png", DrawAreaYY.dragView.lb.backGroundImageUrl);
    }

    @Test
    public void newLabelOfTypedSizeOpensTheEditorWithThatLabel() {
        MainActivity main = toMain("Q20 series");
        main.findViewById(R.id.linearLayout_new_label).performClick();
        TemplateAttributeActivityYY attributes = open(TemplateAttributeActivityYY.class, next(main));
        ((EditText) attributes.findViewById(R.id.et_template_name)).setText("Shelf");
        ((EditText) attributes.findViewById(R.id.et_template_width)).setText("40");
        ((EditText) attributes.findViewById(R.id.et_template_height)).setText("30");
        attributes.findViewById(R.id.btn_sure).performClick();

        Intent edit = next(attributes);
        assertEquals(NewActivityYY.class.getName(), edit.getComponent().getClassName());
        assertEquals("Shelf", edit.getStringExtra("templateNameString"));
        openEditor(edit);
        assertEquals(40f, DrawAreaYY.dragView.lb.Width, 0.01);
        assertEquals(30f, DrawAreaYY.dragView.lb.Height, 0.01);
        assertEquals("Shelf", DrawAreaYY.dragView.lb.LabelName);
    }
}
