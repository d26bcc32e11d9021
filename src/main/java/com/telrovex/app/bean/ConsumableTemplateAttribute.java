/*
 * Holds a template's size, page type and cable-label tail settings, and reports whether newly
 * supplied values differ from the stored ones, in a full form or a size-and-type-only form.
 */
package com.telrovex.app.bean;

/**
 * @decription 耗材模板属性 模板的宽度，高度，类型，线缆标属性
 */

public class ConsumableTemplateAttribute {
    public float templateWidth;
    public float templateHeight;
    public int pageType;

    public int isCableLabel;
    public int cableLabelTailDirection;
    public double cableLabelTailLength;

    public ConsumableTemplateAttribute(float templateWidth, float templateHeight, int pageType, int isCableLabel, int cableLabelTailDirection, double cableLabelTailLength) {
        this.templateWidth = templateWidth;
        this.templateHeight = templateHeight;
        this.pageType = pageType;
        this.isCableLabel = isCableLabel;
        this.cableLabelTailDirection = cableLabelTailDirection;
        this.cableLabelTailLength = cableLabelTailLength;
    }

    /**
     * The cable-label fields keep their defaults, 0 and 0.0.
     */
    public ConsumableTemplateAttribute(float templateWidth, float templateHeight, int pageType) {
        this.templateWidth = templateWidth;
        this.templateHeight = templateHeight;
        this.pageType = pageType;
    }

    /**
     * The tail direction and tail length count only when the new isCableLabel is 1. For example,
     * stored and new isCableLabel both 0 with tail lengths 10 and 20 returns false; with both set
     * to 1 it returns true. All values are compared with exact !=.
     */
    public boolean isChanged(float templateWidth, float templateHeight, int pageType, int isCableLabel, int cableLabelTailDirection, double cableLabelTailLength) {
        boolean isChanged = this.templateWidth != templateWidth || this.templateHeight != templateHeight || this.pageType != pageType || this.isCableLabel != isCableLabel;
        if (isCableLabel == 1) {
            isChanged = isChanged || this.cableLabelTailDirection != cableLabelTailDirection || this.cableLabelTailLength != cableLabelTailLength;
        }
        return isChanged;
    }

    /**
     * Ignores every cable-label field and compares only width, height and page type.
     */
    public boolean isChanged(float templateWidth, float templateHeight, int pageType) {
        return this.templateWidth != templateWidth || this.templateHeight != templateHeight || this.pageType != pageType;
    }
}
