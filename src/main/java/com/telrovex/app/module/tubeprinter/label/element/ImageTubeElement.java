/*
 * Represents a picture on a tube label, taken from a given bitmap or fetched over HTTP from a
 * relative path. tempBitmap keeps the unrotated source. rate() rebuilds img from it, turning it
 * black and white when isblack is 1 and rotating it to the absolute angle, and swaps the box on
 * quarter turns. draw() then scales img into the box, and dithers it to grey for printing or
 * saving.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.Serializable;

import okhttp3.Call;

public class ImageTubeElement extends TubeElement implements Serializable {

    public Bitmap img = null;

    public ImageTubeElement(Context context, Bitmap img, float w, float h, TubeLabel lb) {
        super(context, lb);
        this.Title = "图片属性";
        this.type = 4;
        this.img = img;
        this.tempBitmap = img;
        this.width = w;
        this.height = h;
        // isblack has to be set before init(), because init() runs rate(), which applies the
        // black-and-white conversion only when isblack is 1.
        this.zoomType = 1;
        this.isblack = 1;
        init();
    }

    public ImageTubeElement(Context context, Bitmap img, float w, float h, String imageUrlString, TubeLabel lb) {
        super(context, lb);

        this.Title = "图片属性";
        this.type = 4;
        this.width = w;
        this.height = h;
        this.imageUrlString = imageUrlString;
        // With no bitmap the image is fetched asynchronously, so img stays null until the response
        // arrives; until then draw() only draws the base element.
        if (img == null) {
            downloadImage(context, imageUrlString);
        } else {
            this.img = img;
            this.tempBitmap = img;
            rate(rate);
        }
        this.zoomType = 1;
        this.isblack = 1;
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    @Override
    public void rate(int rate) {
        // Each call starts from tempBitmap, which makes the angle absolute: calling rate(90) twice
        // gives a 90 degree image, not 180.
        img = tempBitmap;
        if (img == null) {
            return;
        }
        if (isblack == 1) {
            img = BitmapUtils.convertToBMW(img, img.getWidth(), img.getHeight(), grayYZ);
        }

        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // Only the change of angle matters, and a quarter-turn change swaps width and height about
        // the box centre. Example: left 10, top 20, width 40, height 10 has centre (30, 25) and
        // becomes width 10, height 40, left 25, top 5.
        int rt = Math.abs(rate - this.rate);
        if (rt == 90 || rt == 270) {
            PointF sp = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = sp.x - width / 2;
            top = sp.y - height / 2;
        }
        // this.rate is updated last because the swap test above compares against the previous
        // angle.
        this.rate = rate;
    }

    private void downloadImage(final Context context, String imageUrlString) {
        // The image path is appended to the HttpUtil.httpsUrlPhoto prefix.
        String downPath = HttpUtil.httpsUrlPhoto + imageUrlString;
        OkHttpUtils
                .get()
                .url(downPath)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only tempBitmap gets the launcher icon; img is rebuilt from
                        // it at the next rate() or init() call.
                        tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        img = response;
                        tempBitmap = response;
                        // The angle passed is the current one, so the fresh bitmap is converted
                        // and rotated without swapping the box.
                        rate(ImageTubeElement.this.rate);
                    }
                });

    }


    @Override
    public void zoom(float dw, float dh, float cx, float cy) {
        super.zoom(dw, dh, cx, cy);
    }

    @Override
    public void draw(Canvas canvas, boolean printOrSave) {
        // A copy of img is resized to the box on every draw. Printing or saving uses a dithered grey copy,
        // while the screen shows the colour bitmap.
        if (this.img == null) {
            super.draw(canvas, printOrSave);
            return;
        }
        Bitmap img = BitmapUtils.scaleMatrix(this.img, width, height);
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF dist = new RectF(left, top, left + width, top + height);
        if (printOrSave) {
            Bitmap greyImg = BitmapUtils.convertGreyImgByDither(img);
            canvas.drawBitmap(greyImg, src, dist, null);
        } else {
            canvas.drawBitmap(img, src, dist, null);
        }

        super.draw(canvas, printOrSave);
    }

}
