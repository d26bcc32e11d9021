/*
 * Finds files on external storage by querying the MediaStore files table for rows whose MIME type
 * ends with one of the requested values, or, for spreadsheets, whose path does, then hands name
 * and path pairs to a callback. The query runs on an RxJava io thread and the result comes back on
 * the main thread. The static arrays are ready-made inputs, and getExtensionByPath is a separate
 * suffix helper.
 */
package com.telrovex.app.uitls;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.telrovex.app.module.edit.bean.FileBean;
import com.telrovex.sdk.utils.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalFileTool {

    private static final String TAG = "LocalFileTool";
    /**
     * Each array is meant as readFile's first argument, and its values are matched as suffixes of
     * the stored MIME type.
     */
    public static final String[] picType = new String[]{"image/bmp", "image/jpeg", "image/png"};
    public static final String[] aviType = new String[]{"video/3gpp", "video/x-ms-asf", "video/x-msvideo", "video/vnd.mpegurl", "video/x-m4v", "video/quicktime", "video/mp4", "video/mpeg"};
    public static final String[] volumType = new String[]{"audio/x-mpegurl", "audio/mp4a-latm", "audio/x-mpeg", "audio/mpeg", "audio/ogg", "audio/x-wav", "audio/x-ms-wma"};
    public static final String[] docType = new String[]{"application/msword", "application/pdf", "application/vnd.ms-powerpoint", "text/plain", "application/vnd.ms-works"};
    /**
     * Besides two MIME types this holds the suffixes .xls and .xlsx, which readFile also matches
     * against the end of the file path, so a row qualifies by either.
     */
    public static final String[ ] excelType = new String[]{ "application/vnd.ms-excel","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xls",".xlsx" };
    public static final String[] zipType = new String[]{"application/x-gtar", "application/x-gzip","application/x-compress", "application/zip"};


    /**
     * Receives the matched files; readFile calls it on the Android main thread.
     */
    public interface IReadCallBack {
        void callBack(List<FileBean> fileBeans);
    }

    /**
     * Returns at once: the query runs on an io thread and iReadCallBack gets the list on the main
     * thread, so it may update views.
     */
    @SuppressLint("CheckResult")
    public static void readFile(String mimeType[], Context context, IReadCallBack iReadCallBack) {

        Single.create(new SingleOnSubscribe<List<FileBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<FileBean>> emitter) throws Exception {
                List<FileBean> fileBeanList = new ArrayList<>();
                Uri[] mediaUri = new Uri[]{MediaStore.Files.getContentUri("external")};
                String[] FILE_PROJECTION = {MediaStore.Files.FileColumns.DATA};
                String mSelection = "";
                // Joins one LIKE clause per type with OR, and the leading % makes each a suffix
                // match; for excelType the first clause is mime_type LIKE
                // '%application/vnd.ms-excel'.
                for (int i = 0; i < mimeType.length; i++) {
                    if (i != 0) {
                        mSelection += " OR ";
                    }
                    mSelection += MediaStore.Files.FileColumns.MIME_TYPE + " LIKE '%" + mimeType[i] + "'";
                }

                // From here mimeType means this local list, not the parameter; the spreadsheet
                // suffixes are added to the selection when the types passed in hold them.
                List<String> requested = Arrays.asList(mimeType);
                List<String> mimeType = new ArrayList<>();
                if (requested.contains(".xls")) mimeType.add(".xls");
                if (requested.contains(".xlsx")) mimeType.add(".xlsx");
                // For excelType this appends OR _data LIKE '%.xls' OR _data LIKE '%.xlsx',
                // matching rows by file name.
                for (int i = 0; i < mimeType.size(); i++) {
                    mSelection += " OR ";
                    mSelection += MediaStore.Files.FileColumns.DATA + " LIKE '%" + mimeType.get(i) + "'";
                }

                ContentResolver contentResolver = context.getContentResolver();
                for (int i = 0; i < mediaUri.length; i++) {
                    Cursor cursor = contentResolver.query(mediaUri[i],
                            FILE_PROJECTION,
                            mSelection,
                            null,
                            null);
                    // Without a cursor, the list gathered so far (here still empty) is emitted and
                    // the query ends.
                    if (cursor == null) {
                        emitter.onSuccess(fileBeanList);
                        return;
                    }

                    LogUtils.i("fff", "=========================================================================>");
                    LogUtils.i("fff", "cursor.getColumnCount():" + cursor.getColumnCount());
                    LogUtils.i("fff", "cursor.getCount():" + cursor.getCount());
                    long startTime=System.currentTimeMillis();
                    // No sort order is passed, so walking from last to first yields the reverse of
                    // the provider's default order.
                    if (cursor.moveToLast()) {
                        do {
                            String path = cursor.getString(0);
                            String name = "";
                            // The name is the last '/'-separated segment, so
                            // /storage/emulated/0/Download/a.pdf gives a.pdf; a null or empty path
                            // leaves the name empty.
                            if (!TextUtils.isEmpty(path)) {
                                String[] split = path.split("/");
                                name = split[split.length - 1];
                            }
                            FileBean fileBean = new FileBean(name, path);
                            fileBeanList.add(fileBean);
                        } while (cursor.moveToPrevious());
                    }
                    cursor.close();
                    LogUtils.e(TAG,""+(System.currentTimeMillis()-startTime));
                }
                emitter.onSuccess(fileBeanList);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<FileBean>>() {
                    @Override
                    public void accept(List<FileBean> fileBeans) throws Exception {
                        iReadCallBack.callBack(fileBeans);
                    }
                });
    }


    /**
     * Returns the text after the last dot, so report.pdf gives pdf; with no dot, or with a dot
     * only at index 0 as in .nomedia, it returns the literal %20. path must not be null.
     */
    public static String getExtensionByPath(String path)
    {
        int i = path.lastIndexOf('.');
        return i > 0 ? path.substring(i + 1):"%20";
    }

}
