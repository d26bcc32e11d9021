/*
 * Plain data holder for a slider captcha: two images, a vertical position and a key. All values
 * are kept as strings, with a no-argument constructor plus setters and a full constructor.
 */
package com.telrovex.app.bean;

public class CaptchaItBean {

    private String y;//y轴坐标
    private String slideImage;//滑块图片
    private String captchaKey;//key 上传给后台进行验证
    private String backImage;//背景图

    public CaptchaItBean() {
    }

    /**
     * Arguments come in field order: y, slideImage, captchaKey, backImage.
     */
    public CaptchaItBean(String y, String slideImage, String captchaKey, String backImage) {
        this.y = y;
        this.slideImage = slideImage;
        this.captchaKey = captchaKey;
        this.backImage = backImage;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getSlideImage() {
        return slideImage;
    }

    public void setSlideImage(String slideImage) {
        this.slideImage = slideImage;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }
}
