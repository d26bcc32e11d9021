/*
 * Stores A4 label templates and print history as LabelA4Db rows in ObjectBox, told apart in the
 * queries by saveType, template type and language. Saving a template runs on an RxJava io thread:
 * it renders and saves a fresh preview bitmap, stamps the time, turns the image elements into a
 * JSON array and upserts by localId, then reports to the listener on the main thread.
 * contentJsonToElements turns that JSON back into ImageA4Element objects. Print history instead
 * keeps ';'-joined image paths in the content field, and saving a history row first trims older
 * history for the same template type and language.
 */
package com.telrovex.app.module.tubeprinter.database.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.a4print.bean.PrintItem;
import com.telrovex.app.module.a4print.label.LabelA4;
import com.telrovex.app.module.a4print.label.element.ImageA4Element;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db_;
import com.telrovex.app.module.tubeprinter.utils.FileUtils;
import com.telrovex.app.module.tubeprinter.utils.PutyBitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LabelA4DbManager {

    /**
     * Counts rows that match all three filters; savePrintImageToDatabase calls it with saveType 1
     * to decide whether history must be pruned.
     */
    public static long queryLabelCount(int moduleType, int saveType, String language) {
        return ObjectBox.get().boxFor(LabelA4Db.class).query(LabelA4Db_.currentLanguage.equal(language))
                .equal(LabelA4Db_.templateType, moduleType)
                .equal(LabelA4Db_.saveType, saveType)
                .build()
                .count();
    }

    /**
     * 添加或更新数据库
     *
     * @param labelA4 标签
     */
    public static void addOrUpdateLabelA4(LabelA4 labelA4, OnSaveLabelA4Listener listener) {

        // The save runs inside the emitter on Schedulers.io() and the callbacks run on the main
        // thread. A false result becomes onError, and Observable.create also routes an exception
        // thrown by the save to onError, so the listener hears of failure in both cases. No value
        // is ever emitted, so onNext does nothing.
        Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                        boolean success = addOrUpdateLabelA4(labelA4);
                        if (success) {
                            e.onComplete();
                        } else {
                            e.onError(new Throwable("保存标签失败"));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        TubeToast.debugShow(e.getMessage());
                        // The listener is optional; with null the failure is only logged and
                        // toasted.
                        if (listener != null) {
                            listener.onSaveLabelA4Failed();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onSaveLabelA4Success();
                        }
                    }
                });

    }

    /**
     * Upserts one template and changes the passed LabelA4: on return its previewImage, dataTime
     * and localId hold the saved values. The lookup by localId decides between update and insert;
     * ObjectBox treats id 0 as a new object and assigns an id, which is copied back to
     * labelA4.localId.
     */
    private static boolean addOrUpdateLabelA4(LabelA4 labelA4) {

        Box<LabelA4Db> labelA4DbBox = ObjectBox.get().boxFor(LabelA4Db.class);
        //查找，看是否存在已有的
        Query<LabelA4Db> labelQuery = labelA4DbBox.query()
                .equal(LabelA4Db_.localId, labelA4.localId)
                .build();
        LabelA4Db labelFirst = labelQuery.findFirst();
        labelQuery.close();
        boolean isUpdate = labelFirst != null;

        //生成并保存新的预览图
        Bitmap bitmap = BasePrinter.getCurrentPrinter().createPreviewBitmap(labelA4);
        bitmap = BitmapUtils.setWhiteBackground(bitmap);
        String path = PutyBitmapUtils.saveBitmap(bitmap, "A4PrintImage");

        //删除之前的预览图
        PutyBitmapUtils.deleteImage(labelA4.previewImage);

        labelA4.previewImage = path;
        // 格式化时间
        Date date = new Date();
        // This fixed-width, zero-padded format sorts as text in time order, which the dateTime
        // ordering in the queries relies on; a month of 09 sorts before 10 only because it is
        // padded.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dataTime = simpleDateFormat.format(date);
        labelA4.dataTime = dataTime;
        //存在已有的则添加已有的id
        if (isUpdate) {
            labelA4.localId = labelFirst.localId;
        } else {
            // Zero makes put insert a new row when the caller's localId matched no stored row.
            labelA4.localId = 0;
        }

        long id = labelA4DbBox.put(convertToLabelDb(labelA4));
        // put returns the row id; anything not above zero is reported as failure.
        if (id > 0) {
            labelA4.localId = id;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies only the fields below into a new LabelA4Db; width and height become strings and the
     * elements become JSON text.
     */
    private static LabelA4Db convertToLabelDb(LabelA4 t) {
        LabelA4Db labelA4Db = new LabelA4Db();
        labelA4Db.setLocalId(t.localId);
        labelA4Db.setCurrentLanguage(t.currentLanguage);
        labelA4Db.setTemplateType(t.templateType);
        labelA4Db.setTemplateName(t.templateName);
        labelA4Db.setPreviewImage(t.previewImage);
        labelA4Db.setPrintType(t.printType);
        labelA4Db.setWidth(String.valueOf(t.Width));
        labelA4Db.setHeight(String.valueOf(t.Height));
        labelA4Db.setContent(ElementsToContentJson(t.elements));
        labelA4Db.setDateTime(t.dataTime);
        return labelA4Db;
    }

    /**
     * Builds a JSON array with one object per element; every element must be an ImageA4Element or
     * the cast throws ClassCastException. Width, height, left and top pass through getMmByPix
     * before storing, while the other image settings and the image file path are copied unchanged.
     * An empty list gives "[]".
     */
    private static String ElementsToContentJson(List<Element> elements) {
        JSONArray elementsArray = new JSONArray();
        for (Element element : elements) {
            ImageA4Element imageElement = (ImageA4Element) element;
            float width = imageElement.getMmByPix(imageElement.width);
            float height = imageElement.getMmByPix(imageElement.height);
            float left = imageElement.getMmByPix(imageElement.left);
            float top = imageElement.getMmByPix(imageElement.top);
            JSONObject elementObject = new JSONObject();
            elementObject.put("left", left);
            elementObject.put("width", width);
            elementObject.put("filterType", imageElement.filterType);
            elementObject.put("type", imageElement.type);
            elementObject.put("horizontalMirror", imageElement.horizontalMirror);
            elementObject.put("verticalMirror", imageElement.verticalMirror);
            elementObject.put("height", height);
            elementObject.put("saturation", imageElement.saturation);
            elementObject.put("brightness", imageElement.brightness);
            elementObject.put("contrast", imageElement.contrast);
            elementObject.put("top", top);
            elementObject.put("rate", imageElement.rate);
            elementObject.put("imageUrlString", imageElement.imageUrlString);
            elementsArray.add(elementObject);
        }
        return elementsArray.toJSONString();
    }

    /**
     * 查询所有已保存的标签
     *
     * @param moduleType 模块类型
     * @return List<LabelA4Db>
     */
    public static List<LabelA4Db> queryAllLabelA4(int moduleType, String language) {
        Query<LabelA4Db> query = ObjectBox.get().boxFor(LabelA4Db.class)
                .query(LabelA4Db_.currentLanguage.equal(language))
                .equal(LabelA4Db_.templateType, moduleType)
                .equal(LabelA4Db_.saveType, 0)
                .orderDesc(LabelA4Db_.dateTime)
                .build();
        List<LabelA4Db> labelA4DbList = query.find();
        query.close();
        return labelA4DbList;
    }

    /**
     * 删除数据
     */
    public static boolean deleteLabelA4Data(LabelA4Db labelA4Db) {
        // Returns the result of ObjectBox's remove, which is false when no stored row had this
        // entity's id.
        return ObjectBox.get().boxFor(LabelA4Db.class).remove(labelA4Db);
    }


    /**
     * Rebuilds image elements from JSON in the shape ElementsToContentJson writes, multiplying
     * each stored size and position by 8 and by lb.scale; a stored width of 25 with lb.scale 0.5
     * becomes 25 × 8 × 0.5 = 100. "type" is read as an Integer and unboxed, so it must be present;
     * other missing numeric fields read as 0.
     */
    public static List<com.telrovex.app.view.stv.core.Element> contentJsonToElements(Context context, LabelA4 lb, String elements) {
        // A CopyOnWriteArrayList lets callers iterate the returned list while it is being
        // modified.
        List<Element> a4Element = new CopyOnWriteArrayList<>();
        JSONArray jsonArray = JSON.parseArray(elements);
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            JSONObject object = jsonArray.getJSONObject(i);

            int type = object.getInteger("type");
            float width = (float) object.getDoubleValue("width") * 1.0f * 8 * lb.scale;
            float height = (float) object.getDoubleValue("height") * 1.0f * 8 * lb.scale;
            float left = object.getFloatValue("left") * 1.0f * 8 * lb.scale;
            float top = object.getFloatValue("top") * 1.0f * 8 * lb.scale;
            int rate = object.getIntValue("rate");
            String imageUrlString = object.getString("imageUrlString");
            // The bitmap is decoded from the stored file path, so decodeFile gives null when that
            // file is gone or unreadable.
            Bitmap bitmap = BitmapFactory.decodeFile(imageUrlString);
            ImageA4Element imageA4Element = new ImageA4Element(context, bitmap, width, height, lb);
            imageA4Element.left = left;
            imageA4Element.top = top;
            imageA4Element.type = type;
            imageA4Element.width = width;
            imageA4Element.height = height;
            imageA4Element.rate = rate;
            imageA4Element.imageUrlString = object.getString("imageUrlString");
            imageA4Element.filterType = object.getIntValue("filterType");
            imageA4Element.horizontalMirror = object.getIntValue("horizontalMirror");
            imageA4Element.verticalMirror = object.getIntValue("verticalMirror");
            imageA4Element.brightness = object.getIntValue("brightness");
            imageA4Element.saturation = object.getIntValue("saturation");
            imageA4Element.contrast = object.getIntValue("contrast");
            a4Element.add(imageA4Element);
            // init() runs only after every field, including filter, mirror and colour settings,
            // has been restored.
            imageA4Element.init();
        }
        return a4Element;
    }

    /**
     * 查询所有打印历史
     *
     * @param moduleType 模块类型
     * @return List<LabelA4Db>
     */
    public static List<LabelA4Db> queryAllPrintHistory(int moduleType, String language) {
        Query<LabelA4Db> query = ObjectBox.get().boxFor(LabelA4Db.class)
                .query(LabelA4Db_.currentLanguage.equal(language))
                .equal(LabelA4Db_.templateType, moduleType)
                .equal(LabelA4Db_.saveType, 1)
                .orderDesc(LabelA4Db_.dateTime)
                .build();
        List<LabelA4Db> labelA4DbList = query.find();
        query.close();
        return labelA4DbList;
    }

    /**
     * 保存打印历史数据
     *
     * @param bitmap 打印图片
     * @return true or false
     */
    public static boolean savePrintImageToDatabase(Bitmap bitmap, int width, int height, int templateType, List<PrintItem> printItems) {
        try {
            //如果超过30条数据则删除之前的数据
            long count = queryLabelCount(templateType, 1, HttpUtil.getLanguage());
            if (count >= 30) {
                List<LabelA4Db> labelA4DbList = queryOldestLabelList(templateType, 1, HttpUtil.getLanguage(), count - 29);
                if (labelA4DbList != null && !labelA4DbList.isEmpty()) {
                    for (LabelA4Db labelA4Db : labelA4DbList) {
                        //删除本地图片
                        FileUtils.deleteFile(labelA4Db.previewImage);
                        String printImageUrl = labelA4Db.getContent();
                        if (!TextUtils.isEmpty(printImageUrl)) {
                            // History content is a ';'-joined path list, not JSON, so splitting it
                            // yields each small print image to delete.
                            String[] split = printImageUrl.split(";");
                            for (String s : split) {
                                FileUtils.deleteFile(s);
                            }
                        }
                    }
                    // The rows are removed in one call, after all their files have been deleted.
                    ObjectBox.get().boxFor(LabelA4Db.class).remove(labelA4DbList);
                    LogUtils.d("历史记录超过30条，已删除旧数据共：" + labelA4DbList.size() + " 条");
                }
            }

            // This check comes after pruning, so a null bitmap still trims old history before
            // returning false.
            if (bitmap == null) {
                return false;
            }
            // 保存大的预览图
            String previewImagePath = PutyBitmapUtils.saveBitmap(bitmap, "A4PrintImage");
            if (previewImagePath == null || previewImagePath.isEmpty()) {
                LogUtils.e("保存打印图片失败：路径为空");
                return false;
            }
            // 创建数据库对象
            LabelA4Db printHistoryBean = new LabelA4Db();
            printHistoryBean.setCurrentLanguage(HttpUtil.getLanguage());
            printHistoryBean.setTemplateType(templateType);
            printHistoryBean.setTemplateName("");
            printHistoryBean.setWidth(String.valueOf(width));
            printHistoryBean.setHeight(String.valueOf(height));
            printHistoryBean.setPreviewImage(previewImagePath);
            // 保存小张打印图
            StringBuilder printerImages = new StringBuilder();
            //把所有图片路径拼接在一起，以分号分割
            for (PrintItem printItem : printItems) {
                if (printItem.getBitmap() != null) {
                    String path = PutyBitmapUtils.saveBitmap(printItem.getBitmap(), "A4PrintImage");
                    printerImages.append(path).append(";");
                }
            }
            String pathUrl = printerImages.toString();
            if (pathUrl.endsWith(";")) {
                pathUrl = pathUrl.substring(0, pathUrl.length() - 1);
            }
            printHistoryBean.setContent(pathUrl);

            // Uses the same zero-padded format as templates, so history also sorts by time as
            // text.
            printHistoryBean.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            // saveType 1 is what the history queries and the pruning above select on.
            printHistoryBean.setSaveType(1);
            // 验证保存结果
            boolean success = ObjectBox.get().boxFor(LabelA4Db.class)
                    .put(printHistoryBean) > 0;
            return success;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    private static List<LabelA4Db> queryOldestLabelList(int moduleType, int saveType, String language, long countLimit) {
        Query<LabelA4Db> oldestLabelA4DbList = ObjectBox.get().boxFor(LabelA4Db.class)
                .query(LabelA4Db_.currentLanguage.equal(language))
                .equal(LabelA4Db_.templateType, moduleType)
                .and()
                .equal(LabelA4Db_.saveType, saveType)
                .order(LabelA4Db_.dateTime)//按时间正向排序，即可查询出最旧数据
                .build();
        //只查询出需要删除的数据
        return oldestLabelA4DbList.find(0, countLimit);

    }

    /**
     * Callback for the asynchronous addOrUpdateLabelA4; both methods are invoked on the Android
     * main thread.
     */
    public interface OnSaveLabelA4Listener {
        void onSaveLabelA4Success();

        void onSaveLabelA4Failed();
    }
}
