/*
 * Image element. It keeps its source bitmap in tempBitmap, and rate() derives a rotated copy in
 * rateImage, made black and white first when isblack is 1. draw() scales that copy to the element
 * box and dithers it to grey when printing. The source comes from the constructor or from an
 * asynchronous OkHttp download whose callbacks set tempBitmap. The launcher icon stands in when no
 * bitmap is set. Both constructors set lockScale true, and isLockScale() reports it.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.blankj.utilcode.util.StringUtils;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.stv.core.Label;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ImageFamilyElement extends FamilyElement {
    /**
     * Decoded at construction as a fallback. The constructor, or rate(), replaces it.
     */
    public Bitmap img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_launcher);
    /**
     * Last output of rate(). draw() scales from it, so it is filled in first when still null.
     */
    private Bitmap rateImage;

    /**
     * 图片属性
     */
    public ImageFamilyElement(Context context, Bitmap img, float width, float height, Label lb) {
        // Unlike the URL constructor, this one calls init(), which ends in rate() and sets
        // rateImage at once.
        super(context, lb);

        Title = "图片属性";
        type = 4;
        this.img = img;
        tempBitmap = img;
        this.width = width;
        this.height = height;

        lockScale = true;

        init();
    }

    public ImageFamilyElement(Context context, Bitmap img, float width, float height, String imageUrlString, Label lb) {
        super(context, lb);

        Title = "图片属性";
        type = 4;
        this.width = width;
        this.height = height;
        this.imageUrlString = imageUrlString;

        lockScale = true;

        // The download is asynchronous. rateImage stays unset until the response or the first draw sets it.
        if (img == null) {
            //没有图片时从网络下载
            downloadImage(context, imageUrlString);
        } else {
            this.img = img;
            tempBitmap = img;

            rate(rate);
        }
    }

    //下载图片
    public void downloadImage(final Context context, String imageUrlString) {
        // No request is made for an empty URL or the literal "(null)", and img keeps the launcher
        // icon from the field initializer.
        if (StringUtils.isEmpty(imageUrlString)  || "(null)".equals(imageUrlString)  ) {
            return;
        }
        OkHttpUtils.get()
                .url(HttpUtil.httpsUrlPhoto+imageUrlString)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request sets the launcher icon as the source but triggers no
                        // rate(); the icon appears the next time rate() runs.
                        tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        tempBitmap = response;
                        // init() already ends in rate(rate), so the second call rotates the same
                        // source again with no size change.
                        init();

                        rate(rate);
                    }
                });
    }

    @Override
    public void init() {
        super.init();

        //图片初始化
        rate(rate);
    }


    @Override
    public void rate(int rate) {
        // When tempBitmap is set, each call starts again from that unrotated source instead of
        // rotating the previous result.
        if (tempBitmap != null) {
            img = tempBitmap;
        }
        if (img == null) {
            img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_launcher);
        }
        // 黑白打印时先对原始图片二值化，再旋转
        if (isblack == 1) {
            img = BitmapUtils.convertToBMW(img, img.getWidth(), img.getHeight(), grayYZ);//二值化转换成黑白打印
        }

        Matrix matrix = new Matrix();

        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);

        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // Width and height swap about the centre only when the angle changes by a quarter turn, as
        // in the bar code element.
        int dif = Math.abs(rate - this.rate);

        if (dif == 90 || dif == 270) {
            PointF center = new PointF(left + width / 2f, top + height / 2f);

            float temp = width;
            width = height;
            height = temp;
            left = center.x - width / 2f;
            top = center.y - height / 2f;
        }
        this.rate = rate;
        this.rateImage = img;

    }

    @Override
    public void draw(Canvas canvas, boolean isPrint) {
        super.draw(canvas, isPrint);
        if (rateImage == null) {
            rate(rate);
        }
        // Rescaled from rateImage on every draw, so a change to width or height shows without
        // rerunning rate().
        img = BitmapUtils.scaleMatrix(rateImage, width, height);
        //原始图片矩形
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        //目标矩形
        RectF dst = new RectF(left, top, (left + width), (top + height));
        //通过drawBitmap方法画图
        if (isPrint) {//是打印时候使用打印的灰度算法,界面预览使用界面缩放后的

            canvas.drawBitmap(BitmapUtils.convertGreyImgByDither(img), src, dst, null);
        } else {
            canvas.drawBitmap(img, src, dst, null);
        }

        drawExpansionBitmap(canvas);
    }

    @Override
    protected boolean isLockScale() {
        return lockScale;
    }

}
