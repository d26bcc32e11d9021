/*
 * Builds a Label from a JSON template: the label's size, margins and background image, its print
 * settings, and a list of drawable elements. convertJson2Label reads the "header" object first,
 * then "printinfo", then walks the "elements" array, creating one element subclass per numeric
 * type code. It copies that object's fields onto the element, finishes it with setFontSize, init
 * and rate, and appends it to the label. getImageStr inlines a .png or .jpg background file as
 * Base64 text, and getFontByName resolves the font family names stored on text-bearing elements.
 */
package com.telrovex.app.module.edit.newlabel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.ImageIndustryElement;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.LineIndustryElement;
import com.telrovex.app.view.stv.core.LogoIndustryElement;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.sdk.utils.LogUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds static helpers only and has no fields, so no instance is needed.
 */
public class Util2 {

    /**
     * 从JSON加载模板
     */
    public static Label convertJson2Label(Context context, String json, float scale) {

        // ele stays null only when the JSON text itself cannot be parsed, and the check at the end
        // uses this to return null. A failure after parsing returns whatever label has been built
        // so far, which is null if the header failed before the Label was created.
        JSONObject ele = null;
        Label label = null;
        try {
            ele = new JSONObject(json);
            JSONObject header = ele.getJSONObject("header");
            String name = header.getString("LabelName");
            // Width and Height are read as doubles and truncated toward zero, so 50.9 becomes 50.
            int width = (int) header.getDouble("Width");
            int height = (int) header.getDouble("Height");
            label = new Label(name, width, height);
            // Each getX call throws JSONException when its key is missing or has the wrong type;
            // that jumps to the outer catch and stops all further parsing.
            label.LabelId = header.getString("LabelId");

            //背景图片
            String image = header.getString("backGroundImageUrl");
            // Only a non-empty value ending in .png or .jpg, in any letter case, is treated as a
            // file path and replaced by the file's Base64 contents. Any other value is stored
            // unchanged, and an unreadable file yields an empty string.
            if (!TextUtils.isEmpty(image)) {
                if (image.toLowerCase().endsWith(".png") || image.toLowerCase().endsWith(".jpg")) {
                    image = getImageStr(image);
                }
            }

            label.backGroundImageUrl = image;
            label.topMargin = (float)header.getDouble("topMargin");
            label.scale = (float)header.getDouble("scale");
            label.leftMargin = (float)header.getDouble("leftMargin");
            label.isLock = header.getInt("isLock");
            // Uses the truncated header height and the scale just read from JSON; for example,
            // height 40 and scale 1.5 give 8 * 38 * 1.5 = 456.
            label.dpih = 8 * (height - 2) * label.scale;


            //PrintInfo
            JSONObject printInfo = (JSONObject) ele.get("printinfo");
            // The six print settings are copied as ints onto the label's existing printInfo
            // object.
            label.printInfo.PrintDestiny = printInfo.getInt("PrintDestiny");
            label.printInfo.PrintSpeed = printInfo.getInt("PrintSpeed");
            label.printInfo.printCopies = printInfo.getInt("printCopies");
            label.printInfo.PrintQuantity = printInfo.getInt("PrintQuantity");
            label.printInfo.PageType = printInfo.getInt("PageType");
            label.printInfo.PrintDirect = printInfo.getInt("PrintDirect");


            JSONArray elements = ele.getJSONArray("elements");

            // Elements are read and appended in array order, so label.elements keeps the
            // template's order minus any skipped entries.
            int cnt2 = elements.length();
            for (int i = 0; i < cnt2; i++) {
                JSONObject obj = (JSONObject)elements.get(i);
                int type = obj.getInt("type");
                // Multiplying by 1 leaves the value unchanged; w and h are the element size handed
                // to each constructor.
                float w = (float) obj.getDouble("width") * 1;
                float h = (float) obj.getDouble("height") * 1;
                // _content is read for every element, including kinds whose constructor does not
                // take it, so a missing key aborts the whole load.
                String content = obj.getString("_content");

                IndustryElement ele3 = null;

                // Type codes map to classes as 1 text, 2 1D barcode, 3 2D barcode, 4 image, 5
                // table, 6 line, 7 rectangle, 8 logo and 9 time. Any other code is skipped.
                switch (type) {
                    case 3:
                        // The constructor receives content and size. Position, data-source binding
                        // and the barcode's type, encoding, error-correction and data-mode
                        // settings are assigned afterwards.
                        ele3 = new Barcode2DIndustryElement(context, content, w, h, label);

                        ele3.top =  (float) obj.getDouble("top")  * 1;
                        ele3.left = (float) obj.getDouble("left")  * 1;
                        ele3.dataSourceColIndex = obj.getInt("dataSourceColIndex");
                        ele3.dataSourceColName = obj.getString("dataSourceColName");
                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.ddStep = obj.getInt("ddStep");

                        ele3.rate = obj.getInt("rate");

                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.inputMode = obj.getInt("inputMode");
                        ele3.barcodeType = obj.getInt("barcodeType");
                        ele3.encoding = obj.getInt("encoding");
                        ele3.errorCorrectionLevel = obj.getInt("errorCorrectionLevel");
                        ele3.datamode = obj.getInt("datamode");

                        break;
                    case 4:

                        // tempBitmap holds Base64 image data that BitmapUtils decodes before the
                        // element is built. isblack and grayYZ are stored as strings and parsed
                        // with Integer.parseInt, so a non-numeric value throws
                        // NumberFormatException, which the JSONException handler below does not
                        // catch.
                        String bitmapString = obj.getString("tempBitmap");
                        Bitmap bitmap = BitmapUtils.base64ToBitmap(bitmapString);
                        ele3 = new ImageIndustryElement(context, bitmap, w, h, label);

                        ele3.top =  (float) obj.getDouble("top")  * 1;
                        ele3.left = (float) obj.getDouble("left")  * 1;
                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.rate = obj.getInt("rate");
                        ((ImageIndustryElement)ele3).imageUrlString = obj.getString("imageUrlString");
                        ((ImageIndustryElement)ele3).isblack =Integer.parseInt(obj.getString("isblack") ) ;
                        ((ImageIndustryElement)ele3).grayYZ = Integer.parseInt(obj.getString("grayYZ"));

                        break;
                    case 5:

                        // A table carries grid geometry, shared font flags and a set of per-cell
                        // maps, all assigned after construction.
                        ele3 = new TableIndustryElement(context, w, h, label);

                        ele3.top =  (float) obj.getDouble("top")  * 1;
                        ele3.left = (float) obj.getDouble("left")  * 1;

                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.rate = obj.getInt("rate");

                        ((TableIndustryElement)ele3).strokeWidth = (float)obj.getDouble("strokeWidth");
                        ((TableIndustryElement)ele3).cellcount = obj.getInt("cellcount");
                        ((TableIndustryElement)ele3).rowcount = obj.getInt("rowcount");
                        ((TableIndustryElement)ele3).rowcount = obj.getInt("rowcount");
                        ((TableIndustryElement)ele3).textMode = obj.getInt("textMode");


                        ele3.fontBlod = obj.getInt("fontBlod");
                        ele3.fontItalic = obj.getInt("fontItalic");
                        ele3.fontDelete = obj.getInt("fontDelete");
                        ele3.fontUnderline = obj.getInt("fontUnderline");


                        // Row heights and column widths arrive as JSON text inside string fields
                        // and are decoded with Gson into List<Float>. The cell maps below are
                        // decoded the same way into ArrayMap<String, String>.
                        String rowHeightsStr = obj.getString("rowHeights");
                        String columWidthsStr = obj.getString("columWidths");

                        // Gson errors are logged and swallowed so the table still loads. Fields
                        // assigned before the failure keep their decoded values; the rest keep
                        // whatever TableIndustryElement set.
                        try {
                            Gson gson = new Gson();

                            ((TableIndustryElement)ele3).rowHeights = gson.fromJson(rowHeightsStr, new TypeToken<List<Float>>(){}.getType());
                            ((TableIndustryElement)ele3).columWidths = gson.fromJson(columWidthsStr, new TypeToken<List<Float>>(){}.getType());

                            ((TableIndustryElement)ele3).contentmap = gson.fromJson(obj.getString("contentmap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).rowmap = gson.fromJson(obj.getString("rowmap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).colummap = gson.fromJson(obj.getString("colummap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).textsizemap = gson.fromJson(obj.getString("textsizemap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).textDdStep = gson.fromJson(obj.getString("textDdStep"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).textRowmap = gson.fromJson(obj.getString("textRowmap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).textlinemap = gson.fromJson(obj.getString("textlinemap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).textModemap = gson.fromJson(obj.getString("textModemap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).textBmap = gson.fromJson(obj.getString("textBmap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).textImap = gson.fromJson(obj.getString("textImap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).textUmap = gson.fromJson(obj.getString("textUmap"), new TypeToken<ArrayMap<String, String>>(){}.getType());
                            ((TableIndustryElement)ele3).textDmap = gson.fromJson(obj.getString("textDmap"), new TypeToken<ArrayMap<String, String>>(){}.getType());


                        } catch (Exception e) {

                            LogUtils.e(e);
                        }

                        // Debug logging of each decoded row height and column width under the tag
                        // "Util".
                        for (int k = 0; k < ((TableIndustryElement)ele3).rowHeights.size(); k++) {
                            Log.e("Util", "----------height:" + ((TableIndustryElement)ele3).rowHeights.get(k));
                        }

                        for (int k = 0; k < ((TableIndustryElement)ele3).columWidths.size(); k++) {
                            Log.e("Util", "----------width:" + ((TableIndustryElement)ele3).columWidths.get(k));
                        }

                        break;
                    case 1:
                        // Width and height are reassigned below through getInt, so a fractional
                        // size is truncated on the element even though the constructor received
                        // the float values.
                        ele3 = new TextIndustryElement(context, content, w, h, label);

                        ele3.textCellSpace = (float) obj.getDouble("textCellSpace");
                        ele3.dataSourceColIndex = obj.getInt("dataSourceColIndex");
                        ele3.dataSourceColName = obj.getString("dataSourceColName");
                        ((TextIndustryElement)ele3).textMode = obj.getInt("textMode");

                        ele3.top =  (float) obj.getDouble("top")  * 1;
                        ele3.left = (float) obj.getDouble("left")  * 1;
                        ((TextIndustryElement)ele3).autoBreak = obj.getInt("autoBreak");
                        ((TextIndustryElement)ele3).textRowMode = obj.getInt("textRowMode");
                        ((TextIndustryElement)ele3).textRowSpace = (float) obj.getDouble("textRowSpace");


                        ele3.fontBlod = obj.getInt("fontBlod");
                        ele3.fontIndex = obj.getInt("fontIndex");
                        ele3.fontItalic = obj.getInt("fontItalic");
                        ele3.fontDelete = obj.getInt("fontDelete");
                        ele3.width = obj.getInt("width") * 1;
                        ele3.height = obj.getInt("height") * 1;
                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.ddStep = obj.getInt("ddStep");

                        ele3.rate = obj.getInt("rate");


                        ele3.familyName = obj.getString("familyName");
                        // Resolves the stored family name to a Typeface; every text-bearing kind
                        // repeats this step after reading familyName.
                        ele3.typeface = getFontByName(context, ele3.familyName);


                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.inputMode = obj.getInt("inputMode");
                        ((TextIndustryElement)ele3).textMode = obj.getInt("textMode");


                        break;
                    case 2:
                        // Besides barcode settings, this kind reads the full set of font options
                        // and a typeface for its accompanying text.
                        ele3 = new Barcode1DIndustryElement(context, content, w, h, 1, label);

                        ele3.top =  (float) obj.getDouble("top")  * 1;
                        ele3.left = (float) obj.getDouble("left")  * 1;

                        ele3.textCellSpace = (float) obj.getDouble("textCellSpace");

                        ele3.dataSourceColIndex = obj.getInt("dataSourceColIndex");
                        ele3.dataSourceColName = obj.getString("dataSourceColName");

                        ele3.fontBlod = obj.getInt("fontBlod");
                        ele3.fontIndex =obj.getInt("fontIndex");
                        ele3.fontItalic = obj.getInt("fontItalic");
                        ele3.fontUnderline = obj.getInt("fontUnderline");
                        ele3.fontDelete = obj.getInt("fontDelete");
                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.ddStep = obj.getInt("ddStep");
                        ele3.rate = obj.getInt("rate");

                        ele3.familyName = obj.getString("familyName");
                        ele3.typeface = getFontByName(context, ele3.familyName);

                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.inputMode = obj.getInt("inputMode");

                        ((Barcode1DIndustryElement)ele3).bformat = obj.getInt("bformat");
                        ((Barcode1DIndustryElement)ele3).textPlace = obj.getInt("textPlace");
                        ((Barcode1DIndustryElement)ele3).textMode = obj.getInt("textMode");


                        break;
                    case 6:

                        // A line has no content or font; only position, print flag, rate, spacing
                        // and line type are read.
                        ele3 = new LineIndustryElement(context, w, h, label);
                        ele3.top =  (float) obj.getDouble("top")  * 1;
                        ele3.left = (float) obj.getDouble("left")  * 1;

                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.rate = obj.getInt("rate");


                        ((LineIndustryElement)ele3).lineSpace = (float) obj.getDouble("lineSpace");
                        ((LineIndustryElement)ele3).lineType = obj.getInt("lineType");


                        break;
                    case 7:
                        // A rectangle adds corner rounding, line type, stroke width and a fill
                        // flag to the common position fields.
                        ele3 = new RectIndustryElement(context, w, h, label);

                        ele3.top =  (float) obj.getDouble("top")  * 1;
                        ele3.left = (float) obj.getDouble("left")  * 1;

                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.rate = obj.getInt("rate");



                        ((RectIndustryElement)ele3).rectRound = (float)obj.getDouble("rectRound");
                        ((RectIndustryElement)ele3).lineType = obj.getInt("lineType");
                        ((RectIndustryElement)ele3).lineStrokeWidth = (float)obj.getDouble("lineStrokeWidth");
                        ((RectIndustryElement)ele3).fillRect = obj.getInt("fillRect");



                        break;
                    case 8:
                        String bitmapString2 = obj.getString("tempBitmap");
                        bitmap = BitmapUtils.base64ToBitmap(bitmapString2);

                        // The logo constructor takes no size, so width and height are assigned
                        // directly from w and h after construction.
                        ele3 = new LogoIndustryElement(context, bitmap, label);

                        ele3.top =  (float) obj.getDouble("top")  * 1;
                        ele3.left = (float) obj.getDouble("left")  * 1;

                        ele3.width = w;
                        ele3.height = h;

                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.rate = obj.getInt("rate");


                        ((LogoIndustryElement)ele3).imageUrlString = obj.getString("imageUrlString");




                        break;
                    case 9:

                        // A time element mirrors the text fields, and additionally reads an offset
                        // string and date and time format codes.
                        ele3 = new TimeIndustryElement(context, content, w, h, label);

                        ele3.dataSourceColIndex = obj.getInt("dataSourceColIndex");
                        ele3.dataSourceColName = obj.getString("dataSourceColName");



                        ele3.top =  (float) obj.getDouble("top")  * 1;
                        ele3.left = (float) obj.getDouble("left")  * 1;

                        ((TimeIndustryElement)ele3).autoBreak = obj.getInt("autoBreak");
                        ((TimeIndustryElement)ele3).textRowMode = obj.getInt("textRowMode");
                        ((TimeIndustryElement)ele3).textRowSpace = (float) obj.getDouble("textRowSpace");


                        ele3.fontBlod = obj.getInt("fontBlod");
                        ele3.fontIndex = obj.getInt("fontIndex");
                        ele3.fontItalic = obj.getInt("fontItalic");
                        ele3.fontDelete = obj.getInt("fontDelete");
                        ele3.width = obj.getInt("width") * 1;
                        ele3.height = obj.getInt("height") * 1;
                        ele3.isPrinter = obj.getInt("isPrinter");
                        ele3.rate = obj.getInt("rate");


                        ele3.familyName = obj.getString("familyName");
                        ele3.typeface = getFontByName(context, ele3.familyName);


                        ((TimeIndustryElement)ele3).textMode = obj.getInt("textMode");
                        // timedeviation is kept as the raw string from JSON.
                        ele3.timedeviation = obj.getString("timedeviation");
                        ((TimeIndustryElement)ele3).date_format = obj.getInt("date_format");
                        ((TimeIndustryElement)ele3).time_format = obj.getInt("time_format");



                        break;
                    default:
                        // continue bypasses the finishing steps below, which would otherwise be
                        // called on a null ele3.
                        continue;
                }

                // Every built element is finished in this order: font size, then init, then rate
                // applied with the rate value read from JSON, and only then appended to the label.
                ele3.setFontSize();
                ele3.init();

                ele3.rate(ele3.rate);

                label.elements.add(ele3);
            }

        } catch (JSONException e) {
            // Only JSONException is caught; after logging it, the label keeps just the elements
            // appended before the failure.
            LogUtils.e(e);
        }
        // A null result means the JSON text could not be parsed; a non-null ele with a null label
        // means the header failed.
        if (ele == null)
            return null;
        return label;
    }


    /**
     * 将图片转换成base64字符串
     */
    public static String getImageStr(String imgFile) {
        // Reads the whole file into memory and returns it Base64-encoded.
        InputStream is = null;
        byte[] data = null;

        //获取图片数据流
        try {
            is = new FileInputStream(imgFile);
            // The buffer is sized from available() and filled by a single read.
            data = new byte[is.available()]; //读取图片字节数组
            is.read(data);
            is.close();
        } catch (IOException e) {
            // If the file cannot be opened, data stays null and the method returns an empty
            // string.
            LogUtils.e(e);
        }



        if (data == null) {
            return "";
        }
        // Base64.DEFAULT output includes line breaks in the encoded text.
        return  Base64.encodeToString(data, Base64.DEFAULT);



    }

    //通过字体名称获取字体
    public static Typeface getFontByName( Context context, String fontName) {
        // Delegates to FontUtil.createTypeface with the family name stored on the element.
        return FontUtil.createTypeface(fontName);


    }

}
