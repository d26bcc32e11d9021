/*
 * Holds one label template's settings in the nested DataBean, a mutable record with no logic
 * beyond storage and a debug string. Each field has a getter and setter pair that reads or writes
 * it directly, with no validation, parsing or copying, so callers handle every conversion and any
 * shared reference. Several sizes and print settings are kept as strings that default to "0"
 * rather than as numbers, so readers must parse them and cope with non-numeric text. String fields
 * declared without an initializer start as null, and the int, float and boolean ones start at 0 or
 * false, so those getters can return null or zero before a setter runs. toString joins the field
 * values into one line for logging.
 */
package com.telrovex.app.module.home.bean;

import java.util.Arrays;

public class TemplateGet
{
    /**
     * Has no static state, so values set on one instance never reach another, apart from an array
     * handed to setArrayModel and then shared by reference.
     */
    public static class DataBean
    {
        /**
         * 模版版本
         */
        protected String templateVersion = "";

        /**
         * The identity and text fields start as empty strings rather than null, so their getters
         * return "" unless a setter stores null.
         */
        protected String template_id = "";
        protected String content = "";
        protected String template_name = "";
        /**
         * 背景图
         */
        protected String background_image = "";
        /**
         * Width and height are numbers held as strings starting at "0"; a reader must parse them,
         * so Float.parseFloat("0") gives 0.0, while a stored "" would make the same call throw
         * NumberFormatException.
         */
        protected String width = "0";
        protected String height = "0";
        /**
         * Unlike the size fields, the offsets are doubles, so they need no parsing and start at
         * 0.0.
         */
        protected double offset_x = 0;
        protected double offset_y = 0;
        /**
         * 预览图
         */
        protected String preview_image = "0";
        /**
         * The print and paper settings follow the same string-with-"0" default as the size fields;
         * "0" is what a freshly built bean reports, not a sign that a setter ran.
         */
        protected String print_direction = "0";
        protected String print_concentration = "0";
        protected String print_speed = "0";
        protected String paper_type = "0";
        protected String gap_length = "0";

        /**
         * classification_id and client_type start as "" rather than "0", so a check for an unset
         * value must test for "" here but for "0" on the neighbouring string settings.
         */
        protected String classification_id = "";
        protected String client_type = "";
        /**
         * action_type is an int while download_num below is a string, so the two are read and
         * compared in different ways.
         */
        protected int action_type = 0;
        protected String download_num = "0";
        protected String paperDirection = "0";
        /**
         * 乾坤镜模式  0 关 1 开
         */
        protected int mirrorLabelType;
        protected String tailDirection = "0";

        protected String tailLength = "0";

        /**
         * proportion and adaptationModel default to "0" while specificationType and base64 start
         * as "", the same split between the two defaults seen above.
         */
        protected String proportion = "0";
        protected String adaptationModel = "0";
        protected String specificationType = "";
        /**
         * base64 is printed in full by toString, so a large value makes the log line just as
         * large.
         */
        protected String base64 = "";
        /**
         * Starts as a zero-length array rather than null, so arrayModel.length is 0 on a fresh
         * bean and toString prints [].
         */
        protected int[] arrayModel = new int[0];
        /**
         * 电缆标签模式  0关  >0开
         */
        protected int cableLabel;
        /**
         * 是否本地模板
         */
        protected boolean isLocal;
        /**
         * 联动式 状态  0 关 1 开  2锁定
         */
        protected int tExcelState;
        /**
         * 最后更新日期
         */
        protected String updateTime;

        /**
         * RFID 编码类型
         */
        public int rfidMode = 0;

        /**
         * RFID 数据模式
         */
        public int rfidDataMode = 0;
        // 步进
        public long rfidDataStep = 0L;
        //自定义文本
        public String rfidContent = "";
        //选择的列编号
        public int rfidDataSourceColIndex = -1;
        // 选择的列名
        public String rfidDataSourceColName = "";

        /**
         * 联动式 编辑数据
         */
        protected String tExcelContent = "";
        /**
         * 联动式 文件名
         */
        protected String tExcelName = "";

        /**
         * 长度
         */
        protected int fixedLength;
        /**
         * 对齐方式
         */
        protected int alignment;
        /**
         * 空白区域
         */
        protected int blankArea;
        /**
         * 适用系列
         */
        protected String series;
        /**
         * 耗材标识
         */
        protected String consumableIdentification;
        /**
         * 文件夹id
         */
        protected String folderId;
        /**
         * 上下空白
         */
        protected String upDownBlank;
        /**
         * 左右空白
         */
        protected float leftRightBlank;

        /**
         * Returns null until setUpDownBlank runs, because upDownBlank has no initializer; it is a
         * String, while the matching left/right value is a float.
         */
        public String getUpDownBlank()
        {
            return upDownBlank;
        }

        public void setUpDownBlank(String upDownBlank)
        {
            this.upDownBlank = upDownBlank;
        }

        /**
         * Returns 0.0f on a fresh bean, because float fields default to zero.
         */
        public float getLeftRightBlank()
        {
            return leftRightBlank;
        }

        public void setLeftRightBlank(float leftRightBlank)
        {
            this.leftRightBlank = leftRightBlank;
        }

        public String getTemplateVersion()
        {
            return templateVersion;
        }

        public void setTemplateVersion(String templateVersion)
        {
            this.templateVersion = templateVersion;
        }

        public String getSeries()
        {
            return series;
        }

        public void setSeries(String series)
        {
            this.series = series;
        }

        /**
         * blankArea, fixedLength and alignment are ints with no initializer, so each reads 0 until
         * it is set.
         */
        public int getBlankArea()
        {
            return blankArea;
        }

        public void setBlankArea(int blankArea)
        {
            this.blankArea = blankArea;
        }

        public int getFixedLength()
        {
            return fixedLength;
        }

        public void setFixedLength(int fixedLength)
        {
            this.fixedLength = fixedLength;
        }

        public int getAlignment()
        {
            return alignment;
        }

        public void setAlignment(int alignment)
        {
            this.alignment = alignment;
        }

        /**
         * Returns null until set, because updateTime has no initializer, unlike the empty-string
         * text fields above.
         */
        public String getUpdateTime()
        {
            return updateTime;
        }

        public void setUpdateTime(String updateTime)
        {
            this.updateTime = updateTime;
        }

        /**
         * Returns the stored array itself, so a caller that writes into it also changes this
         * bean's arrayModel.
         */
        public int[] getArrayModel()
        {
            return arrayModel;
        }

        public void setArrayModel(int[] arrayModel)
        {
            // Stores the given reference without copying; passing null replaces the empty default,
            // after which getArrayModel returns null and toString prints null.
            this.arrayModel = arrayModel;
        }

        /**
         * The accessor names for the tExcel fields keep the lowercase t after get and set, giving
         * gettExcelName and settExcelName.
         */
        public String gettExcelName()
        {
            return tExcelName;
        }

        public void settExcelName(String tExcelName)
        {
            this.tExcelName = tExcelName;
        }

        public String getBase64()
        {
            return base64;
        }

        public void setBase64(String base64)
        {
            this.base64 = base64;
        }

        /**
         * The boolean pair uses the isX/setX form, so in JavaBeans terms the property is named
         * local rather than isLocal.
         */
        public boolean isLocal()
        {
            return isLocal;
        }

        public void setLocal(boolean local)
        {
            isLocal = local;
        }


        /**
         * Returns "" on a fresh bean, because template_id starts empty.
         */
        public String getTemplate_id()
        {
            return template_id;
        }


        public void setTemplate_id(String template_id)
        {
            this.template_id = template_id;
        }


        public String getContent()
        {
            return content;
        }


        public void setContent(String content)
        {
            this.content = content;
        }


        public String getTemplate_name()
        {
            return template_name;
        }


        public void setTemplate_name(String template_name)
        {
            this.template_name = template_name;
        }


        public String getBackground_image()
        {
            return background_image;
        }


        public void setBackground_image(String background_image)
        {
            this.background_image = background_image;
        }


        /**
         * Returns the width string unparsed, so the parsing rules noted on the field apply to
         * every caller.
         */
        public String getWidth()
        {
            return width;
        }


        public void setWidth(String width)
        {
            this.width = width;
        }


        public String getHeight()
        {
            return height;
        }


        public void setHeight(String height)
        {
            this.height = height;
        }


        /**
         * Returns the raw double; no conversion links the offsets to the string size fields.
         */
        public double getOffset_x()
        {
            return offset_x;
        }


        public void setOffset_x(double offset_x)
        {
            this.offset_x = offset_x;
        }


        public double getOffset_y()
        {
            return offset_y;
        }


        public void setOffset_y(double offset_y)
        {
            this.offset_y = offset_y;
        }


        /**
         * Returns "0" on a fresh bean, not "", because preview_image is initialized like the
         * numeric settings rather than like the other image field.
         */
        public String getPreview_image()
        {
            return preview_image;
        }


        public void setPreview_image(String preview_image)
        {
            this.preview_image = preview_image;
        }


        public String getPrint_direction()
        {
            return print_direction;
        }


        public void setPrint_direction(String print_direction)
        {
            this.print_direction = print_direction;
        }


        public String getPrint_concentration()
        {
            return print_concentration;
        }


        public void setPrint_concentration(String print_concentration)
        {
            this.print_concentration = print_concentration;
        }


        public String getPrint_speed()
        {
            return print_speed;
        }


        public void setPrint_speed(String print_speed)
        {
            this.print_speed = print_speed;
        }


        public String getPaper_type()
        {
            return paper_type;
        }


        public void setPaper_type(String paper_type)
        {
            this.paper_type = paper_type;
        }


        public String getGap_length()
        {
            return gap_length;
        }


        public void setGap_length(String gap_length)
        {
            this.gap_length = gap_length;
        }


        public String getClassification_id()
        {
            return classification_id;
        }


        public void setClassification_id(String classification_id)
        {
            this.classification_id = classification_id;
        }


        public String getClient_type()
        {
            return client_type;
        }


        public void setClient_type(String client_type)
        {
            this.client_type = client_type;
        }


        public int getAction_type()
        {
            return action_type;
        }


        public void setAction_type(int action_type)
        {
            this.action_type = action_type;
        }


        /**
         * Returns download_num as a string, "0" by default, so any arithmetic on it needs parsing
         * first.
         */
        public String getDownload_num()
        {
            return download_num;
        }


        public void setDownload_num(String download_num)
        {
            this.download_num = download_num;
        }


        public String getPaperDirection()
        {
            return paperDirection;
        }


        public void setPaperDirection(String paperDirection)
        {
            this.paperDirection = paperDirection;
        }


        public String getTailDirection()
        {
            return tailDirection;
        }


        public void setTailDirection(String tailDirection)
        {
            this.tailDirection = tailDirection;
        }


        public String getTailLength()
        {
            return tailLength;
        }


        public void setTailLength(String tailLength)
        {
            this.tailLength = tailLength;
        }


        public String getProportion()
        {
            return proportion;
        }


        public void setProportion(String proportion)
        {
            this.proportion = proportion;
        }


        public String getAdaptationModel()
        {
            return adaptationModel;
        }


        public void setAdaptationModel(String adaptationModel)
        {
            this.adaptationModel = adaptationModel;
        }


        public String getSpecificationType()
        {
            return specificationType;
        }


        public void setSpecificationType(String specificationType)
        {
            this.specificationType = specificationType;
        }

        /**
         * The field's own comment gives 0 as off and any value above 0 as on; this setter stores
         * negative values too, without checking them.
         */
        public int getCableLabel()
        {
            return cableLabel;
        }

        public void setCableLabel(int cableLabel)
        {
            this.cableLabel = cableLabel;
        }

        /**
         * Returns 0 on a fresh bean, the off state in the field's documented 0/1/2 range; nothing
         * here rejects values outside that range.
         */
        public int gettExcelState()
        {
            return tExcelState;
        }

        public void settExcelState(int tExcelState)
        {
            this.tExcelState = tExcelState;
        }

        public String gettExcelContent()
        {
            return tExcelContent;
        }

        public void settExcelContent(String tExcelContent)
        {
            this.tExcelContent = tExcelContent;
        }

        /**
         * Returns 0, the documented off value, until it is set; setMirrorLabelType accepts any
         * int.
         */
        public int getMirrorLabelType()
        {
            return mirrorLabelType;
        }

        public void setMirrorLabelType(int mirrorLabelType)
        {
            this.mirrorLabelType = mirrorLabelType;
        }

        public int getRfidMode()
        {
            return rfidMode;
        }

        public void setRfidMode(int rfidMode)
        {
            this.rfidMode = rfidMode;
        }

        public int getRfidDataMode()
        {
            return rfidDataMode;
        }

        public void setRfidDataMode(int rfidDataMode)
        {
            this.rfidDataMode = rfidDataMode;
        }

        public long getRfidDataStep()
        {
            return rfidDataStep;
        }

        /**
         * rfidDataStep is a long, so steps beyond the int range are stored without truncation.
         */
        public void setRfidDataStep(long rfidDataStep)
        {
            this.rfidDataStep = rfidDataStep;
        }

        public String getRfidContent()
        {
            return rfidContent;
        }

        public void setRfidContent(String rfidContent)
        {
            this.rfidContent = rfidContent;
        }

        /**
         * Returns -1 on a fresh bean, a value no zero-based column position can take, so it stays
         * distinct from column 0 until a column is set.
         */
        public int getRfidDataSourceColIndex()
        {
            return rfidDataSourceColIndex;
        }

        public void setRfidDataSourceColIndex(int rfidDataSourceColIndex)
        {
            this.rfidDataSourceColIndex = rfidDataSourceColIndex;
        }

        /**
         * The column name starts empty and is independent of the index, so setting one does not
         * update the other.
         */
        public String getRfidDataSourceColName()
        {
            return rfidDataSourceColName;
        }

        public void setRfidDataSourceColName(String rfidDataSourceColName)
        {
            this.rfidDataSourceColName = rfidDataSourceColName;
        }

        public String getConsumableIdentification()
        {
            return consumableIdentification;
        }

        /**
         * Returns null until set, like series and folderId, which also have no initializers.
         */
        public void setConsumableIdentification(String consumableIdentification)
        {
            this.consumableIdentification = consumableIdentification;
        }


        public String getFolderId()
        {
            return folderId;
        }


        public void setFolderId(String folderId)
        {
            this.folderId = folderId;
        }

        /**
         * Builds one line of name=value pairs; string values are wrapped in single quotes, so a
         * null string shows as 'null' and an empty one as '', and arrayModel goes through
         * Arrays.toString, so {1, 2} prints as [1, 2] rather than an array identity string.
         */
        @Override
        public String toString()
        {
            return "DataBean{" +
                    "templateVersion='" + templateVersion + '\'' +
                    ", template_id='" + template_id + '\'' +
                    ", content='" + content + '\'' +
                    ", template_name='" + template_name + '\'' +
                    ", background_image='" + background_image + '\'' +
                    ", width='" + width + '\'' +
                    ", height='" + height + '\'' +
                    ", offset_x=" + offset_x +
                    ", offset_y=" + offset_y +
                    ", preview_image='" + preview_image + '\'' +
                    ", print_direction='" + print_direction + '\'' +
                    ", print_concentration='" + print_concentration + '\'' +
                    ", print_speed='" + print_speed + '\'' +
                    ", paper_type='" + paper_type + '\'' +
                    ", gap_length='" + gap_length + '\'' +
                    ", classification_id='" + classification_id + '\'' +
                    ", client_type='" + client_type + '\'' +
                    ", action_type=" + action_type +
                    ", download_num='" + download_num + '\'' +
                    ", paperDirection='" + paperDirection + '\'' +
                    ", mirrorLabelType=" + mirrorLabelType +
                    ", tailDirection='" + tailDirection + '\'' +
                    ", tailLength='" + tailLength + '\'' +
                    ", proportion='" + proportion + '\'' +
                    ", adaptationModel='" + adaptationModel + '\'' +
                    ", specificationType='" + specificationType + '\'' +
                    ", base64='" + base64 + '\'' +
                    ", arrayModel=" + Arrays.toString(arrayModel) +
                    ", cableLabel=" + cableLabel +
                    ", isLocal=" + isLocal +
                    ", tExcelState=" + tExcelState +
                    ", updateTime='" + updateTime + '\'' +
                    ", rfidMode=" + rfidMode +
                    ", rfidDataMode=" + rfidDataMode +
                    ", rfidDataStep=" + rfidDataStep +
                    ", rfidContent='" + rfidContent + '\'' +
                    ", rfidDataSourceColIndex=" + rfidDataSourceColIndex +
                    ", rfidDataSourceColName='" + rfidDataSourceColName + '\'' +
                    ", tExcelContent='" + tExcelContent + '\'' +
                    ", tExcelName='" + tExcelName + '\'' +
                    ", fixedLength=" + fixedLength +
                    ", alignment=" + alignment +
                    ", blankArea=" + blankArea +
                    ", series='" + series + '\'' +
                    ", consumableIdentification='" + consumableIdentification + '\'' +
                    ", folderId='" + folderId + '\'' +
                    ", upDownBlank=" + upDownBlank +
                    '}';
        }
    }
}
