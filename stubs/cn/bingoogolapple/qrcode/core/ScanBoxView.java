// Stand-in for BGAQRCode core 1.3.x (cn.bingoogolapple:bga-qrcode-core, not served): the overlay drawing the
// scan box and its tip text; it also tells which part of a frame the box covers.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ScanBoxView extends View {
    /** Side of the square box as a share of the shorter side of the view (or frame). */
    private static final float BOX_RATIO = 0.7f;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText;
    private boolean onlyDecodeScanBoxArea = true;

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        boxPaint.setColor(Color.WHITE);
        maskPaint.setColor(0x33000000);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(14 * density);
        tipPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    public String getTipText() {
        return tipText;
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public boolean isOnlyDecodeScanBoxArea() {
        return onlyDecodeScanBoxArea;
    }

    /** The box inside an area of the given size: a centred square. */
    public Rect getScanBoxAreaRect(int width, int height) {
        // Here the box is always a centred square at 0.7 of the shorter side; the library takes
        // its size and position from layout attributes.
        int side = (int) (Math.min(width, height) * BOX_RATIO);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;
        Rect box = getScanBoxAreaRect(w, h);
        canvas.drawRect(0, 0, w, box.top, maskPaint);
        canvas.drawRect(0, box.bottom, w, h, maskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, maskPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, maskPaint);
        canvas.drawRect(box, boxPaint);
        if (tipText != null && !tipText.isEmpty()) {
            canvas.drawText(tipText, w / 2f, box.bottom + tipPaint.getTextSize() * 2, tipPaint);
        }
    }
}
