/*
 * Runs a drawing screen: the activity wires the size and pen or eraser controls to a GraffitiView,
 * which records each touch gesture as a Stroke with its own Paint. Undo and redo move strokes
 * between two lists, and every change replays the kept strokes onto a transparent layer shown over
 * white. On finish, export crops that layer to the pen strokes and the activity writes the crop to
 * the cache directory and returns its path.
 */
package com.telrovex.app.module.edit2.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.uitls.FinishActivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Doodle screen of the family editor: draw with a pen or an eraser in one of five widths, undo and
 * redo strokes, and on "carry out" return the drawing (cropped to the strokes, transparent
 * background) as a PNG file under "key_image_path".
 */
public class GraffitiActivityYY extends BKBaseActivity {

    /**
     * Result extra holding the absolute path of the written PNG.
     */
    public static final String KEY_IMAGE_PATH = "key_image_path";
    /**
     * Widths in dp, indexed 0 to 4 by the five size buttons; selectBrushSize converts them to
     * pixels.
     */
    private static final float[] BRUSH_SIZES_DP = {2, 4, 6, 9, 12};

    /**
     * These views must be set before initView runs, since it uses them without null checks.
     */
    FrameLayout flGraffiti;
    RadioButton rbSelectBrushSize1;
    RadioButton rbSelectBrushSize2;
    RadioButton rbSelectBrushSize3;
    RadioButton rbSelectBrushSize4;
    RadioButton rbSelectBrushSize5;
    RadioGroup rgBrushFunction;

    private GraffitiView graffitiView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_graffiti_yy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        graffitiView = new GraffitiView(this);
        flGraffiti.addView(graffitiView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rgBrushFunction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids change the mode; any other id leaves the current mode
                // unchanged.
                if (checkedId == R.id.rb_brush_function1) {
                    graffitiView.eraser = false;
                } else if (checkedId == R.id.rb_brush_function2) {
                    graffitiView.eraser = true;
                }
            }
        });
        // Starts on the middle size, 6 dp, with its button checked.
        selectBrushSize(2);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaves without calling setResult, so the caller gets RESULT_CANCELED unless a
                // result was set earlier.
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_carry_out:
                saveAndFinish();
                break;
            case R.id.rl_select_brush_size1:
                selectBrushSize(0);
                break;
            case R.id.rl_select_brush_size2:
                selectBrushSize(1);
                break;
            case R.id.rl_select_brush_size3:
                selectBrushSize(2);
                break;
            case R.id.rl_select_brush_size4:
                selectBrushSize(3);
                break;
            case R.id.rl_select_brush_size5:
                selectBrushSize(4);
                break;
            case R.id.iv_revoke://撤销
                graffitiView.undo();
                break;
            case R.id.iv_back_off://恢复
                graffitiView.redo();
                break;
        }
    }

    /**
     * Checks only the chosen button and sets the width for the next stroke, while strokes already
     * drawn keep their own width; index must be 0 to 4 or the array lookup throws.
     */
    private void selectBrushSize(int index) {
        RadioButton[] buttons = {rbSelectBrushSize1, rbSelectBrushSize2, rbSelectBrushSize3, rbSelectBrushSize4, rbSelectBrushSize5};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setChecked(i == index);
        }
        // Converts dp to px for this screen; for example, 9 dp at a density of 2 gives 18 px.
        graffitiView.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BRUSH_SIZES_DP[index], getResources().getDisplayMetrics());
    }

    /**
     * Nothing drawn closes the screen without a result.
     */
    private void saveAndFinish() {
        Bitmap bitmap = graffitiView.export();
        if (bitmap != null) {
            File file = new File(getCacheDir(), "graffiti_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG keeps the transparent background, and the quality value has no effect on
                // this lossless format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                Intent intent = new Intent();
                intent.putExtra(KEY_IMAGE_PATH, file.getAbsolutePath());
                // The result is set only after compress has returned without an exception.
                setResult(RESULT_OK, intent);
            } catch (IOException e) {
                // A write failure reports cancel, so no path is returned.
                setResult(RESULT_CANCELED);
            }
        }
        FinishActivityManager.getManager().finishActivity(this);
    }

    /**
     * Drawing surface: strokes are kept so they can be undone and redone, and replayed onto a
     * transparent layer (eraser strokes clear it).
     */
    static class GraffitiView extends View {
        /**
         * Read only when a stroke starts, so switching mode during a gesture affects the next
         * stroke.
         */
        boolean eraser;
        /**
         * In pixels; this default holds only until initView calls selectBrushSize.
         */
        float strokeWidth = 6;
        /**
         * Kept strokes in drawing order; replay paints them first to last, so later strokes cover
         * earlier ones.
         */
        private final List<Stroke> strokes = new ArrayList<>();
        /**
         * Undone strokes, newest last; emptied whenever a new stroke starts, so redo cannot bring
         * back strokes that were drawn over.
         */
        private final List<Stroke> undone = new ArrayList<>();
        /**
         * The stroke under the finger, or null between gestures; it is already in strokes, so each
         * move extends it in place.
         */
        private Stroke current;
        /**
         * Full-view ARGB layer holding the replayed strokes; null until the view has a size.
         */
        private Bitmap layer;
        private Canvas layerCanvas;

        /**
         * Each stroke owns its Paint, so a later width or eraser change leaves it as drawn, and
         * bounds tracks its touch points for cropping.
         */
        private static class Stroke {
            final Path path = new Path();
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            final Rect bounds = new Rect();
        }

        GraffitiView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // createBitmap throws on a zero size, so a collapsed view keeps the old layer.
            if (w > 0 && h > 0) {
                layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                layerCanvas = new Canvas(layer);
                // The new layer is blank, so every stroke is redrawn at its view coordinates.
                replay();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    current = new Stroke();
                    current.paint.setStyle(Paint.Style.STROKE);
                    current.paint.setStrokeCap(Paint.Cap.ROUND);
                    current.paint.setStrokeJoin(Paint.Join.ROUND);
                    current.paint.setStrokeWidth(strokeWidth);
                    current.paint.setColor(Color.BLACK);
                    // CLEAR makes the stroke wipe layer pixels to transparent instead of painting
                    // black.
                    if (eraser) {
                        current.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    }
                    current.path.moveTo(x, y);
                    // A tiny segment, so a tap with no movement still leaves a round dot.
                    current.path.lineTo(x + 0.1f, y);
                    // Bounds start at the touch point and grow with each move; they cover points
                    // only, so export adds the stroke width.
                    current.bounds.set((int) x, (int) y, (int) x, (int) y);
                    strokes.add(current);
                    // A new stroke ends the redo history.
                    undone.clear();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (current != null) {
                        current.path.lineTo(x, y);
                        current.bounds.union((int) x, (int) y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    current = null;
                    break;
            }
            // Replays on every event, including up and cancel, so the layer matches the list after
            // each change.
            replay();
            // Returning true claims the gesture, so the later move and up events reach this view.
            return true;
        }

        void undo() {
            if (!strokes.isEmpty()) {
                undone.add(strokes.remove(strokes.size() - 1));
                replay();
            }
        }

        void redo() {
            if (!undone.isEmpty()) {
                strokes.add(undone.remove(undone.size() - 1));
                replay();
            }
        }

        private void replay() {
            // Strokes made before the first size are kept and painted when onSizeChanged builds
            // the layer.
            if (layerCanvas == null) {
                return;
            }
            // Cleared first, because an eraser stroke only has effect when it is replayed over the
            // strokes below it.
            layer.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : strokes) {
                layerCanvas.drawPath(stroke.path, stroke.paint);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // White is drawn on screen only; the layer stays transparent, and that layer is what
            // export returns.
            canvas.drawColor(Color.WHITE);
            if (layer != null) {
                canvas.drawBitmap(layer, 0, 0, null);
            }
        }

        /**
         * The drawing cropped to the pen strokes plus half a stroke width, or null when there is
         * none.
         */
        Bitmap export() {
            if (layer == null) {
                return null;
            }
            Rect area = null;
            for (Stroke stroke : strokes) {
                // Eraser strokes are the ones with an Xfermode; they add no drawn pixels, so they
                // do not widen the crop.
                if (stroke.paint.getXfermode() != null) {
                    continue;
                }
                Rect r = new Rect(stroke.bounds);
                // Half the width, rounded up, covers the round caps past the touch points; width 9
                // gives a pad of 5, so bounds from 10 to 40 become 5 to 45.
                int pad = (int) Math.ceil(stroke.paint.getStrokeWidth() / 2);
                r.inset(-pad, -pad);
                if (area == null) {
                    area = r;
                } else {
                    area.union(r);
                }
            }
            // intersect clips the area to the layer and returns false when nothing overlaps, as
            // when every pen stroke lies outside the view.
            if (area == null || !area.intersect(0, 0, layer.getWidth(), layer.getHeight())) {
                return null;
            }
            // Returns only the cropped region, and erased pixels inside it stay transparent.
            return Bitmap.createBitmap(layer, area.left, area.top, area.width(), area.height());
        }
    }
}
