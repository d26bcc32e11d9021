/*
 * Holds one label template's settings (machine, template identity and size, blank-area and
 * paragraph-length limits, an attached Excel sheet, consumable details, a concentration range,
 * font size and an instruct value) and carries them between Android components as a Parcelable.
 * writeToParcel writes 30 values in a fixed order. The Parcel constructor used by CREATOR and
 * readFromParcel both read them back in that same order, so the three sequences must be changed
 * together. Adding, removing or reordering a field in only one of them shifts every later value
 * into the wrong field.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelTemplateInfoBean implements Parcelable {

    private int machineId;
    private String machineName;
    private String templateId;
    private String templateVersion;
    /**
     * TemplateType and ConsumableTypeId are capitalised, unlike the other fields; they are still
     * reached through getTemplateType/setTemplateType and getConsumableTypeId/setConsumableTypeId.
     */
    private int TemplateType;
    private String templateName;
    /**
     * templateWidth is an int but templateHeight a float, and writeToParcel uses writeInt and
     * writeFloat to match; changing either type means changing the write and both reads.
     */
    private int templateWidth;
    private float templateHeight;
    private int blankArea;
    /**
     * upLowBlankArea is a float while blankArea and its min/max bounds are ints.
     */
    private float upLowBlankArea;
    /**
     * The paragraph-length default/max/min and blank-area max/min values are stored as given; no
     * setter checks that min ≤ default ≤ max, so callers must keep that order themselves.
     */
    private int paragraphLengthDefault;
    private int paragraphLengthMax;
    private int paragraphLengthMin;
    private int blankAreaMax;
    private int blankAreaMin;
    private int paragraphWay;
    private int excelState;
    private String excelName;
    private String excelContent;
    private int ConsumableTypeId;
    private String consumablesType;
    private String consumablesSpecId;
    private String consumablesSpec;
    /**
     * effictivePrintHeight is a float, written with writeFloat after consumablesSpec and read back
     * at the same position.
     */
    private float effictivePrintHeight;
    private int maxConcentration;
    private int minConcentration;
    private float fontSize;
    /**
     * instruct is the last int in the parcel, after fontSize and before the two boolean bytes.
     */
    private int instruct;

    /**
     * Both flags are sent as one byte each, 1 for true and 0 for false; on reading, any nonzero
     * byte gives true.
     */
    private boolean isShowPrintPage;
    private boolean isChanged;

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    public float getFontSize(){
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Leaves ints at 0, floats at 0f, strings null and both flags false until setters are called;
     * the Parcel constructor is the other way an instance is built.
     */
    public LabelTemplateInfoBean() {
    }




    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public int getTemplateType() {
        return TemplateType;
    }

    public void setTemplateType(int TemplateType) {
        this.TemplateType = TemplateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getTemplateWidth() {
        return templateWidth;
    }

    public void setTemplateWidth(int templateWidth) {
        this.templateWidth = templateWidth;
    }

    public float getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(float templateHeight) {
        this.templateHeight = templateHeight;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
    }

    public float getUpLowBlankArea() {
        return upLowBlankArea;
    }

    public void setUpLowBlankArea(float upLowBlankArea) {
        this.upLowBlankArea = upLowBlankArea;
    }

    public int getParagraphLengthDefault() {
        return paragraphLengthDefault;
    }

    public void setParagraphLengthDefault(int paragraphLengthDefault) {
        this.paragraphLengthDefault = paragraphLengthDefault;
    }

    public int getParagraphLengthMax() {
        return paragraphLengthMax;
    }

    public void setParagraphLengthMax(int paragraphLengthMax) {
        this.paragraphLengthMax = paragraphLengthMax;
    }

    public int getParagraphLengthMin() {
        return paragraphLengthMin;
    }

    public void setParagraphLengthMin(int paragraphLengthMin) {
        this.paragraphLengthMin = paragraphLengthMin;
    }

    public int getBlankAreaMax() {
        return blankAreaMax;
    }

    public void setBlankAreaMax(int blankAreaMax) {
        this.blankAreaMax = blankAreaMax;
    }

    public int getBlankAreaMin() {
        return blankAreaMin;
    }

    public void setBlankAreaMin(int blankAreaMin) {
        this.blankAreaMin = blankAreaMin;
    }

    public int getParagraphWay() {
        return paragraphWay;
    }

    public void setParagraphWay(int paragraphWay) {
        this.paragraphWay = paragraphWay;
    }

    public int getExcelState() {  //excel模板 1包含excel  0不包含excel
        return excelState;
    }

    public void setExcelState(int excelState) {
        this.excelState = excelState;
    }

    public String getExcelName() {  //excel模板 标签模板名称
        return excelName;
    }

    public void setExcelName(String excelName) {
        this.excelName = excelName;
    }

    public String getExcelContent() {  //excel模板 内容
        return excelContent;
    }

    public void setExcelContent(String excelContent) {
        this.excelContent = excelContent;
    }

    public int getConsumableTypeId() {
        return ConsumableTypeId;
    }

    public void setConsumableTypeId(int ConsumableTypeId) {
        this.ConsumableTypeId = ConsumableTypeId;
    }

    public String getConsumablesType() {
        return consumablesType;
    }

    public void setConsumablesType(String consumablesType) {
        this.consumablesType = consumablesType;
    }

    public String getConsumablesSpecId() {
        return consumablesSpecId;
    }

    public void setConsumablesSpecId(String consumablesSpecId) {
        this.consumablesSpecId = consumablesSpecId;
    }

    public String getConsumablesSpec() {
        return consumablesSpec;
    }

    public void setConsumablesSpec(String consumablesSpec) {
        this.consumablesSpec = consumablesSpec;
    }

    public float getEffictivePrintHeight() {
        return effictivePrintHeight;
    }

    public void setEffictivePrintHeight(float effictivePrintHeight) {
        this.effictivePrintHeight = effictivePrintHeight;
    }

    public int getMaxConcentration() {
        return maxConcentration;
    }

    public void setMaxConcentration(int maxConcentration) {
        this.maxConcentration = maxConcentration;
    }

    public int getMinConcentration() {
        return minConcentration;
    }

    public void setMinConcentration(int minConcentration) {
        this.minConcentration = minConcentration;
    }

    /**
     * The accessors drop the "is" prefix on the setter: isShowPrintPage() reads and
     * setShowPrintPage(boolean) writes the same field, and isChanged/setChanged do likewise.
     */
    public boolean isShowPrintPage() {
        return isShowPrintPage;
    }

    public void setShowPrintPage(boolean showPrintPage) {
        isShowPrintPage = showPrintPage;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    /**
     * Returns 0 because only primitives and strings are written, with no file descriptors or other
     * special objects in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.machineId);
        dest.writeString(this.machineName);
        dest.writeString(this.templateId);
        dest.writeString(this.templateVersion);
        dest.writeInt(this.TemplateType);
        dest.writeString(this.templateName);
        dest.writeInt(this.templateWidth);
        dest.writeFloat(this.templateHeight);
        dest.writeInt(this.blankArea);
        dest.writeFloat(this.upLowBlankArea);
        dest.writeInt(this.paragraphLengthDefault);
        dest.writeInt(this.paragraphLengthMax);
        dest.writeInt(this.paragraphLengthMin);
        dest.writeInt(this.blankAreaMax);
        dest.writeInt(this.blankAreaMin);
        dest.writeInt(this.paragraphWay);
        dest.writeInt(this.excelState);
        dest.writeString(this.excelName);
        dest.writeString(this.excelContent);
        dest.writeInt(this.ConsumableTypeId);
        dest.writeString(this.consumablesType);
        dest.writeString(this.consumablesSpecId);
        dest.writeString(this.consumablesSpec);
        dest.writeFloat(this.effictivePrintHeight);
        dest.writeInt(this.maxConcentration);
        dest.writeInt(this.minConcentration);
        dest.writeFloat(this.fontSize);
        dest.writeInt(this.instruct);
        // Booleans go out as single bytes, the form the readers decode with "!= 0".
        dest.writeByte(this.isShowPrintPage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChanged ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance instead of building a new one, reading in exactly the order
     * writeToParcel wrote. The Parcel must be positioned at the start of this object's data;
     * otherwise every field after the offset is mis-assigned.
     */
    public void readFromParcel(Parcel source) {
        this.machineId = source.readInt();
        this.machineName = source.readString();
        this.templateId = source.readString();
        this.templateVersion = source.readString();
        this.TemplateType = source.readInt();
        this.templateName = source.readString();
        this.templateWidth = source.readInt();
        this.templateHeight = source.readFloat();
        this.blankArea = source.readInt();
        this.upLowBlankArea = source.readFloat();
        this.paragraphLengthDefault = source.readInt();
        this.paragraphLengthMax = source.readInt();
        this.paragraphLengthMin = source.readInt();
        this.blankAreaMax = source.readInt();
        this.blankAreaMin = source.readInt();
        this.paragraphWay = source.readInt();
        this.excelState = source.readInt();
        this.excelName = source.readString();
        this.excelContent = source.readString();
        this.ConsumableTypeId = source.readInt();
        this.consumablesType = source.readString();
        this.consumablesSpecId = source.readString();
        this.consumablesSpec = source.readString();
        this.effictivePrintHeight = source.readFloat();
        this.maxConcentration = source.readInt();
        this.minConcentration = source.readInt();
        // fontSize and instruct are read after minConcentration, matching their place near the end
        // of writeToParcel.
        this.fontSize=source.readFloat();
        this.instruct = source.readInt();
        this.isShowPrintPage = source.readByte() != 0;
        this.isChanged = source.readByte() != 0;
    }
    /**
     * Used by CREATOR.createFromParcel. Its body repeats readFromParcel line for line, so any
     * change to the field order has to be made in both places as well as in writeToParcel.
     */
    protected LabelTemplateInfoBean(Parcel in) {
        this.machineId = in.readInt();
        this.machineName = in.readString();
        this.templateId = in.readString();
        this.templateVersion = in.readString();
        this.TemplateType = in.readInt();
        this.templateName = in.readString();
        this.templateWidth = in.readInt();
        this.templateHeight = in.readFloat();
        this.blankArea = in.readInt();
        this.upLowBlankArea = in.readFloat();
        this.paragraphLengthDefault = in.readInt();
        this.paragraphLengthMax = in.readInt();
        this.paragraphLengthMin = in.readInt();
        this.blankAreaMax = in.readInt();
        this.blankAreaMin = in.readInt();
        this.paragraphWay = in.readInt();
        this.excelState = in.readInt();
        this.excelName = in.readString();
        this.excelContent = in.readString();
        this.ConsumableTypeId = in.readInt();
        this.consumablesType = in.readString();
        this.consumablesSpecId = in.readString();
        this.consumablesSpec = in.readString();
        this.effictivePrintHeight = in.readFloat();
        this.maxConcentration = in.readInt();
        this.minConcentration = in.readInt();
        this.fontSize=in.readFloat();
        this.instruct = in.readInt();
        this.isShowPrintPage = in.readByte() != 0;
        this.isChanged = in.readByte() != 0;
    }

    /**
     * Android needs this static CREATOR to rebuild instances: createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Parcelable.Creator<LabelTemplateInfoBean> CREATOR = new Parcelable.Creator<LabelTemplateInfoBean>() {
        @Override
        public LabelTemplateInfoBean createFromParcel(Parcel source) {
            return new LabelTemplateInfoBean(source);
        }

        @Override
        public LabelTemplateInfoBean[] newArray(int size) {
            return new LabelTemplateInfoBean[size];
        }
    };
}
