/*
 * Persists strings as Java-serialized files named <name>.config in a NetworkCache folder under the
 * app's internal files directory. saveTemplate writes an entry, getTemplateData reads one back by
 * the same name, getTemplateDataList reads all of them, and the two delete methods remove one file
 * or every file. Read failures are logged and give an empty result instead of an exception.
 */
package com.telrovex.app.uitls;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 *描述 网络缓存
 */


public class NetworkCache {

    private static final String TAG = "NetworkCache";
    /**
     * Resolved once at class load from the application instance, so PrintApplication must exist
     * before any method here runs.
     */
    static File path = PrintApplication.getInstance().getFilesDir();


    /**
     * Returns String.valueOf of the stored object, or an empty string when the file is absent or
     * cannot be read.
     */
    public static String getTemplateData(String name){
        LogUtils.e(TAG, "开始从本地缓存获取数据");
        LogUtils.e(TAG,path.getAbsolutePath());
        File file = new File(path + "/NetworkCache/" + name + ".config");
        file.getAbsolutePath();
        LogUtils.e(TAG,file.getAbsolutePath());
        if (file.exists()) {
            try {
                LogUtils.e(TAG, "从本地加载数据");
                FileInputStream fileInputStream = new FileInputStream(file);
                ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                Object tempeData = objectInputStream.readObject();
                objectInputStream.close();
                return String.valueOf(tempeData);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return "";
    }

    /**
     * Returns true when the file did not exist, otherwise the result of File.delete.
     */
    public static boolean deleteTemplateData(String name){
        boolean is = true;
        File file = new File(path + "/NetworkCache/" + name + ".config");
        if (file.exists()){
            is = file.delete();
        }
        return is;
    }


    /**
     * Deletes each direct entry in the folder; the folder itself stays.
     */
    public static void deleteTemplateDataAll(){
        File file = new File(path +"/NetworkCache/");
        if (file.exists()){
            File[] files = file.listFiles();
            for (File f : files){
                f.delete();
            }
        }
    }


    /**
     * Collects every readable entry and logs and skips the rest; the order follows File.listFiles,
     * which is unspecified.
     */
    public static ArrayList<String> getTemplateDataList(){
        ArrayList<String> strings = new ArrayList<>();
        File file = new File(path +"/NetworkCache/");
        if (file.exists()){
            for (File f : file.listFiles()){
                try {
                    LogUtils.e(TAG, "从本地加载数据");
                    FileInputStream fileInputStream = new FileInputStream(f);
                    ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                    Object tempeData = objectInputStream.readObject();
                    objectInputStream.close();
                    strings.add(String.valueOf(tempeData));
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
        return strings;
    }


    /**
     * Creates the folder if needed and overwrites any existing entry for name. Returns true only
     * when the write completes, and false after a logged exception.
     */
    public static boolean saveTemplate(String fcsData, String name) {
        File file = new File(path +"/NetworkCache/");
        if (!file.exists()){
            file.mkdirs();
        }
        File file1 = new File(path + "/NetworkCache/"+name+".config");
        try {
            if (!file1.exists()) {
                file1.createNewFile();
            }
            LogUtils.i("缓存数据："+file1);
            FileOutputStream fileOutputStream = new FileOutputStream(file1, false);
            ObjectOutputStream outputStream = new ObjectOutputStream(fileOutputStream);
            outputStream.writeObject(fcsData);
            outputStream.flush();
            outputStream.close();
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;
    }

}
