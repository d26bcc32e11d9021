/*
 * Names the subdirectories that keep background, element, preview, A4 export and upload-preview
 * images apart.
 */
package com.telrovex.app.module.tubeprinter.constant;

public class PathConstants {
    //背景图片
    public static final String BACKGROUND_IMAGE_DIR = "BackgroundImage";
    //模板元素图片
    public static final String ELEMENT_IMAGE_DIR = "ElementImage";
    //预览图片
    public static final String PREVIEW_IMAGE_DIR = "PreviewImage";
    //A4打印导出图片
    public static final String A4_PRINT_IMAGE_DIR = "A4PrintImage";
    /**
     * Kept separate from PREVIEW_IMAGE_DIR.
     */
    public static final String UPLOAD_PREVIEW_IMAGE_DIR = "UploadPreviewImage";
}
