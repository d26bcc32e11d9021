/*
 * Holds one machine's print limits and options and carries them between Android components as a
 * Parcelable. writeToParcel, readFromParcel and the Parcel constructor each handle the same seven
 * fields in the same order and with the same types. They must stay in step, because adding or
 * reordering a field in one of them without the others shifts every later read.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打印设置信息
 */
public class PrintSettingInfoBean implements Parcelable {

    private int machineId;//机型Id
    private String machineName;//机型名
    private int maxParagraph;//可打印段落数
    private int maxConcentration;//最大可打印浓度
    private int minConcentration;//最小可打印浓度
    private int instruct;
    private boolean isShowPrintPage;   //是否显示页数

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

    public int getMaxParagraph() {
        return maxParagraph;
    }

    public void setMaxParagraph(int maxParagraph) {
        this.maxParagraph = maxParagraph;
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

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    public boolean isShowPrintPage() {
        return isShowPrintPage;
    }

    public void setShowPrintPage(boolean showPrintPage) {
        isShowPrintPage = showPrintPage;
    }

    @Override
    public int describeContents() {
        // Zero is the Parcelable flag value for contents that hold no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.machineId);
        // Parcel.writeString accepts null and readString then gives null back, so an unset
        // machineName survives the round trip.
        dest.writeString(this.machineName);
        dest.writeInt(this.maxParagraph);
        dest.writeInt(this.maxConcentration);
        dest.writeInt(this.minConcentration);
        dest.writeInt(this.instruct);
        // The boolean travels as one byte, 1 for true and 0 for false, and both readers treat any
        // non-zero byte as true.
        dest.writeByte(this.isShowPrintPage ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in the same order writeToParcel uses, whereas the protected
     * constructor below builds a new one.
     */
    public void readFromParcel(Parcel source) {
        this.machineId = source.readInt();
        this.machineName = source.readString();
        this.maxParagraph = source.readInt();
        this.maxConcentration = source.readInt();
        this.minConcentration = source.readInt();
        this.instruct = source.readInt();
        this.isShowPrintPage = source.readByte() != 0;
    }

    public PrintSettingInfoBean() {
    }

    protected PrintSettingInfoBean(Parcel in) {
        this.machineId = in.readInt();
        this.machineName = in.readString();
        this.maxParagraph = in.readInt();
        this.maxConcentration = in.readInt();
        this.minConcentration = in.readInt();
        this.instruct = in.readInt();
        this.isShowPrintPage = in.readByte() != 0;
    }

    /**
     * Android unparcels this type through this static CREATOR field; createFromParcel delegates to
     * the Parcel constructor, and newArray allocates a typed array of the requested size.
     */
    public static final Parcelable.Creator<PrintSettingInfoBean> CREATOR = new Parcelable.Creator<PrintSettingInfoBean>() {
        @Override
        public PrintSettingInfoBean createFromParcel(Parcel source) {
            return new PrintSettingInfoBean(source);
        }

        @Override
        public PrintSettingInfoBean[] newArray(int size) {
            return new PrintSettingInfoBean[size];
        }
    };
}
