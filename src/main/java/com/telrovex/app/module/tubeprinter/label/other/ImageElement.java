/*
 * Places a bitmap on a label and lets it be rotated, resized by dragging handles, and drawn with
 * optional dithering. The bitmap is either passed in or downloaded over HTTP, and the response
 * callback stores it in tempBitmap and reapplies the rotation. rate starts from tempBitmap when it
 * is set, so repeated rotations do not stack on an already rotated image. isscale works out which
 * handle was touched and records zoomType, and zoom reads that value to grow the width, the height
 * or both. draw paints the image and, while the element is selected, the handles at the same
 * points.
 */
package com.telrovex.app.module.tubeprinter.label.other;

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
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ImageElement extends Element {
    /**
     * The error icon is decoded as a default, so img has a value before any download finishes.
     */
    public Bitmap img= BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_errview);
    /**
     * 1 allows resizing; 0 makes zoom return at once and hides the handles in draw.
     */
    public int isscale=1;


    /**
     * tempBitmap is set as well as img so later calls to rate can start again from the unrotated
     * source.
     */
    public ImageElement(Context context,Bitmap img,float w,float h,Label b) {
        super(context,b);
        Title = "图片属性";
        this.type = 4;
        this.img = img;
        this.tempBitmap = img;
        this.width = w;
        this.height = h;
        init();
    }
    public ImageElement(final Context context, Bitmap img, float w, float h, String imgUrl, Label b) {
        super(context,b);
        Title = "图片属性";
        this.type = 4;
        this.width = w;
        this.height = h;
        this.imageUrlString =  imgUrl;

        // With no bitmap, the image is fetched asynchronously and img keeps the error icon until a
        // response arrives. With a bitmap, rate(this.rate) applies the current angle, which leaves
        // the size alone because the turn is zero.
        if(img==null){
            downloadImage(context,imgUrl);
        }else{
            this.img = img;
            this.tempBitmap = img;
            rate(this.rate);
        }

    }

    /**
     * The url argument is appended to HttpUtil.httpsUrlPhoto. On failure only tempBitmap is set to
     * the error icon, and img picks it up at the next call to rate.
     */
    void downloadImage(Context context,String url){
        OkHttpUtils
                .get()
                .url(HttpUtil.httpsUrlPhoto+url)
                .build()
                .execute(new BitmapCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                       tempBitmap= BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_errview);
                    }
                    @Override
                    public void onResponse(Bitmap bitmap, int i) {
                        tempBitmap =bitmap;
                        // init already calls rate, so the downloaded bitmap replaces img in
                        // rotated form.
                        init();
                        // 设置圖片旋轉
                        rate(rate);
                    }});
    }
    public void init(){
        super.init();
        rate(rate);
    }

    /**
     * Rotates to the absolute angle r. The source is tempBitmap if set, otherwise the current img
     * or the error icon; it passes through BitmapUtils.convertToBMW with grayYZ when isBWDisplay
     * is 1 and is then rotated about its centre.
     */
    public void rate(int r) {
        if (tempBitmap != null) {
            img = tempBitmap;
        }else if(    img==null){
            LogUtils.e("   _context     "+_context);
            img= BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_errview);

        }

        if(isBWDisplay==1){
            img =BitmapUtils.convertToBMW(img,img.getWidth(),img.getHeight(),grayYZ);
        }

        // 设置图片旋转
        Matrix matrix = new Matrix();
        matrix.setRotate(r,img.getWidth()/2,img.getHeight()/2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // Only a quarter-turn from the previous angle swaps the box, about its centre: a 200 by
        // 100 image at left 0, top 0 turned from 0 to 90 becomes 100 by 200 at left 50, top -50.
        int rateTmp = Math.abs(r-rate);
        if(rateTmp==90||rateTmp==270){
            PointF pt = new PointF(left+(width/2),top+(height/2));
            float ww = width;
            width = height;
            height= ww;

            left = pt.x-width/2;
            top = pt.y-height/2;
        }
        // Stored last so the next call measures its turn from this angle.
        rate =r;
    }


    /**
     * Checks three handles in order: the right-edge midpoint sets zoomType 0 (width), the
     * bottom-edge midpoint 1 (height), and the bottom-right corner 2 (both). When lb.isMunSelect
     * is 1, the first two set zoomType on every selected element in lb.Elements. The right-edge
     * test comes first, so on an image shorter than scaleImageWidth a touch near the corner is
     * taken as width-only.
     */
    public Element isscale(float x ,float y){
        RectF rtf = new RectF(left+width-scaleImageWidth/2,top+height/2-scaleImageWidth/2,left+width+scaleImageWidth/2,top+height/2+scaleImageWidth/2);
        if (x>=rtf.left && x<=rtf.right && y>= rtf.top && y<=rtf.bottom){
            if(lb.isMunSelect==1){
                for(BaseElement bt:lb.Elements){
                    if(bt.isselected){
                        bt.zoomType =0;
                    }
                }
            }else{
                 this.zoomType=0;
            }
            return this ;
        }

        rtf =new RectF(left+width/2-scaleImageWidth/2,top+height-scaleImageWidth/2,left+width/2+scaleImageWidth/2,top+height+scaleImageWidth/2);
        if (x>=rtf.left && x<=rtf.right && y>= rtf.top && y<=rtf.bottom){
            if(lb.isMunSelect==1){
                for(BaseElement bt:lb.Elements){
                    if(bt.isselected){
                        bt.zoomType =1;
                    }
                }
            }else{
                this.zoomType=1;
            }
            return this ;
        }

        if( (x>=(left+width-scaleImageWidth/2)&&x<=(left+width+scaleImageWidth/2)) && (y>=(top+height-scaleImageWidth/2)&&y<=(top+height+scaleImageWidth/2))){
            this.zoomType=2;
            return this;
        }

        return null;

    }


    @Override
    public void zoom(float x,float y,float mw,float mh) {
        if(this.isscale==0){
            return;
        }

        super.zoom(x, y, mw, mh);

        // Checked after super.zoom: if the right or bottom edge already reaches mw or mh, the
        // method stops before resizing.
        if((left+width)>=mw){
            return;
        }
        if((top+height)>=mh){
            return;
        }

        // Width-only drag: the width never falls below 100, and a step that reaches mw is undone.
        if(this.zoomType==0){
            width = width+x;
            if(width<=100){
                width = 100;
            }else if(left+width>=mw){
                width = width - x;
                return;
            }
        } else if(this.zoomType ==1){
            // Height-only drag with a floor of 50; a step that reaches mh is undone.
            height = height+y;
            if(height<=50){
                height =50;
            }else if(top+height>=mh){
                height = height - y;
                return;
            }

        } else{
            // A corner drag keeps the aspect ratio by adding x × height / width to the height, so
            // a 200 by 100 image dragged 20 right becomes 220 by 110. If either side reaches the
            // 50 minimum, the other is rescaled in proportion; a step past mw or mh is undone.
            float hx = x/width*height;
            height = height+hx;
            width = width+x;
            if(width<=50){
                height = height/width*50;
                width=50;
            }else  if(left+width>=mw){
                height = height - hx;
                width =width- x;
                return;
            }else if(height<=50){
                width = width/height*50;
                height =50;
            }else if(top+height>=mh){
                height = height - hx;
                width = width - x;
                return;
            }
        }


        // Reached only when the step was kept, and passes the same x and y to zoomOtherSelected.
        zoomOtherSelected(x,y);
    }


    /**
     * The outline from Element is drawn first, then the image without dithering.
     */
    public void draw(Canvas canvas) {
        super.draw(canvas);
        this.draw(canvas, false);
    }

    public void draw(Canvas canvas, boolean bwLine) {
        // The source rectangle covers the whole scaled bitmap, so it is stretched into the
        // element's box whatever its pixel size.
        Bitmap img = BitmapUtils.scaleMatrix(this.img,(int)(left+width),(int)(top+height));
        Rect mSrcRect = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF mDestRect = new RectF(left,top, left+width,top+height);

        if (bwLine) {
            Bitmap bitmap = BitmapUtils.convertGreyImgByDither(img);
            //黑白 用点阵
            canvas.drawBitmap(bitmap,mSrcRect,mDestRect,null);
        }else{
            canvas.drawBitmap(img,mSrcRect,mDestRect,null);
        }
        // Handles appear only on a selected, resizable, unlocked image: the corner and delete
        // icons on the bottom-right and top-left corners, and edge icons at the right and bottom
        // midpoints. Each is centred on the point that isscale or isDelete tests.
        if( isselected&&isscale==1&& isLock==0 ) {
            RectF rtf = new RectF(left + width - scaleImageWidth / 2, top + height - scaleImageWidth / 2, left + width + scaleImageWidth / 2, top + height + scaleImageWidth / 2);
            canvas.drawBitmap(puBitmap, new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight()), rtf, null);

            float x1 = left - deleteBitmap.getWidth() / 2;
            float y1 = top - deleteBitmap.getHeight() / 2;
            float x2 = left + deleteBitmap.getWidth() / 2;
            float y2 = top + deleteBitmap.getHeight() / 2;
            Rect src1 = new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());
            RectF rtf1 = new RectF(x1, y1, x2, y2);
            canvas.drawBitmap(deleteBitmap, src1, rtf1, null);


            x1 = left + width - puhBitmap.getWidth() / 2;
            y1 = top + height / 2 - puhBitmap.getHeight() / 2;
            x2 = left + width + puhBitmap.getWidth() / 2;
            y2 = top + height / 2 + puhBitmap.getHeight() / 2;
            Rect src2 = new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight());
            RectF rtf2 = new RectF(x1, y1, x2, y2);
            canvas.drawBitmap(puhBitmap, src2, rtf2, null);

            x1 = left + width / 2 - puvBitmap.getWidth() / 2;
            y1 = top + height - puvBitmap.getHeight() / 2;
            x2 = left + width / 2 + puvBitmap.getWidth() / 2;
            y2 = top + height + puvBitmap.getHeight() / 2;
            Rect src3 = new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight());
            RectF rtf3 = new RectF(x1, y1, x2, y2);
            canvas.drawBitmap(puvBitmap, src3, rtf3, null);
        }
    }
}
