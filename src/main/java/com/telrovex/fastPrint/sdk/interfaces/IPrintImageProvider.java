package com.telrovex.fastPrint.sdk.interfaces;

import android.graphics.Bitmap;

/**
 * 打印时按页提供图片
 */
public abstract class IPrintImageProvider {

    /**
     * @param page 页索引（IPrintTask.setPages 中的值）
     */
    public abstract Bitmap GenerateBitmap(int page);
}
