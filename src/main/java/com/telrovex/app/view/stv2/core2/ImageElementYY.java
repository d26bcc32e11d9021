/*
 * Image element (type 4) that keeps an unrotated source bitmap in tempBitmap and a rotated copy in
 * img, and draws img scaled to fit and centred in its bounds. Each rate call starts again from
 * tempBitmap. A quarter-turn change swaps width and height around the element's centre. When built
 * from a URL without a bitmap, the bitmap is fetched asynchronously and init runs once it arrives;
 * until then img holds the default icon. Drag resizing is clamped to minimum sizes and to the
 * limits passed to zoom.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.stv.core.Label;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ImageElementYY extends ElementYY {
    public int isscale = 1;//标明 该元素是否支持调整大小

    /**
     * Uses the given bitmap as both source and displayed image; init then applies the current
     * rate.
     */
    public ImageElementYY(Context context,  Bitmap img, float _w, float _h, Label lb) {
        super(context, lb);
        Title = "图片属性";
        type = 4;
        this.img =img;
        this.tempBitmap = img;
        this.width = _w;
        this.height = _h;
        init();
    }

    public ImageElementYY(Context context,  Bitmap img, float _w, float _h, String url, Label lb) {
        super(context, lb);
        Title = "图片属性";
        type = 4;
        this.width = _w;
        this.height = _h;
        this.imageUrlString = url;
        // With no bitmap, img keeps the default icon from its field initializer until the download
        // finishes. With one, rate(rate) builds the displayed copy directly, without calling init.
        if (img == null) {
            downloadImage(context, url);
        } else {
            this.img = img;
            this.tempBitmap = img;
            rate(rate);
        }
    }

    void downloadImage(Context context, String url) {
        // Asynchronous GET relative to HttpUtil.fileUrl; the callbacks update this element later,
        // after the constructor has returned.
        OkHttpUtils.get().url(HttpUtil.fileUrl + url).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only tempBitmap gets the default icon; img is not rebuilt here, so it
                // stays as it was until a later rate call.
                tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.defaulticonds);
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                tempBitmap = bitmap;
                // init already ends in rate(rate); the second call rotates again from the same
                // bitmap, and since the angle difference is 0 the size does not change.
                init();
                rate(rate);
            }
        });
    }

    /**
     * The initializer runs right after super(...) and before the rest of each constructor body, so
     * img starts as the default icon and draw has a bitmap before any download.
     */
    public Bitmap img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.defaulticonds);

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    @Override
    public void rate(int _rate) {
        if (tempBitmap == null) {
            return;
        }
        // Rotation always starts from the unrotated source, so the angle is absolute: calling
        // rate(90) twice gives 90 degrees, not 180.
        img = tempBitmap;
        Matrix matrix = new Matrix();
        matrix.setRotate(_rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        // rate still holds the previous angle here, since it is stored only at the end. A change
        // of 90 or 270 swaps the box size and keeps its centre: left 10, top 20, 100x40 becomes
        // 40x100 at left 40, top -10.
        int drt = Math.abs(_rate - rate);
        if (drt == 90 || drt == 270) {
            PointF pf = new PointF((left + width / 2f), top + height / 2f);
            float oldWidth = width;
            width = height;
            height = oldWidth;
            left = pf.x - width / 2;
            top = pf.y - height / 2;
        }

        rate = _rate;
    }

    @Override
    public void zoom(float moveX, float moveY, float width, float height) {
        // 不支持调整大小时直接返回
        if (isscale == 0) {
            return;
        }

        // From here the width and height parameters are the limits and this.width/this.height are
        // the element's size. Nothing changes if the element already reaches the right or bottom
        // limit.
        super.zoom(moveX, moveY, width, height);
        if ((left + this.width) >= width) {
            return;
        }
        if (top + this.height >= height) {
            return;
        }
        if (zoomdirect == 0) { // 横向放大时 只调整宽度
            this.width = this.width + moveX;
            // Horizontal drags have a 100 minimum width; overshooting the right limit undoes the
            // step and returns before zoomOtherSelected.
            if (this.width <= 100) {
                this.width = 100;
            } else if ((left + this.width) >= width) {
                this.width -= moveX;
                return;
            }
        } else if (zoomdirect == 1) { // 纵向放大时 只调整高度
            this.height = this.height + moveY;
            if (this.height <= 50) {
                this.height = 50;
            } else if ((top + this.height) >= height) {
                this.height -= moveY;
                return;
            }
        } else { //四角放大时 等比缩放
            // Corner drags keep the aspect ratio by growing height in proportion to width: 200x100
            // with moveX 20 gives changeHeight 10, so the result is 220x110.
            float changeHeight = moveX / this.width * this.height;
            this.height = this.height + changeHeight;
            this.width = this.width + moveX;
            if (this.width <= 50) {
                // Clamps width to 50 and rescales height to match, so 40x20 becomes 50x25.
                this.height = (this.height / this.width) * 50;
                this.width = 50;
            } else if ((left + this.width) >= width) {
                this.height -= changeHeight;
                this.width -= moveX;
                return;
            } else if (this.height <= 50) {
                this.width = (this.width / this.height) * 50;
                this.height = 50;
            } else if ((top + this.height) >= height) {
                this.height -= changeHeight;
                this.width -= moveX;
                return;
            }
        }
        // Reached only when this element's step was kept; the same move is then passed on.
        zoomOtherSelected(moveX, moveY);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        this.draw(canvas, false);
    }

    @Override
    public void draw(Canvas canvas, boolean printing) {
        // Fit-inside scale uses the larger of the two shrink ratios. A 400x200 image in a 100x100
        // box gets t = 4, is drawn at 100x50, and fy = 25 centres it vertically.
        float t = Math.max(img.getWidth() / width, img.getHeight() / height);
        float w = img.getWidth() / t;
        float h = img.getHeight() / t;

        // Keeps each side at least 1 so scaleMatrix is never asked for a zero size.
        w = Math.max(1, w);
        h = Math.max(1, h);

        Bitmap scaled = BitmapUtils.scaleMatrix(img, w, h);
        float fx = (width - w) / 2;
        float fy = (height - h) / 2;

        // Grayscale is used only when printing with isblack 0; screen drawing always shows the
        // colour bitmap.
        if (isblack == 0 && printing){
            canvas.drawBitmap(BitmapUtils.toGrayscale(scaled), left + fx, top + fy, null);
        }else {
            canvas.drawBitmap(scaled, left + fx, top + fy, null);
        }
    }
}
