/*
 * Stores template strings as Java-serialized objects in ".config" files under the app's files
 * directory, in two trees, "TemplateCache" and "TemplateCacheHistory". Each tree has a per-series
 * folder, named with the series id from SharePreUtil appended directly, and a shared folder with
 * no suffix. Single-template reads check the series folder first and fall back to the shared one,
 * while every write goes to the series folder. Listings add the shared folder except for series 6,
 * 7 and 15. The history tree also removes an older entry that shares the same "base64" field when
 * a new one is saved, and it prunes files by modification time.
 */
package com.telrovex.app.uitls;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class TemplateCache {

    private static final String TAG = "TemplateCache";
    /**
     * Captured once when the class loads; every path below is built by string concatenation onto
     * it.
     */
    static File path = PrintApplication.getInstance().getFilesDir();


    /**
     * For series 3 the first lookup is files/TemplateCache3/name.config, then
     * files/TemplateCache/name.config. If neither can be read, the result is an empty string, not
     * null.
     */
    public static String getTemplateData(String templateName) {
        String result = "";
        File file = new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/" + templateName + ".config");
        String templateString = getTempalteString(file);
        if (templateString != null) {
            return templateString;
        }
        File file2 = new File(path + "/TemplateCache/" + templateName + ".config");
        String templateString2 = getTempalteString(file2);
        if (templateString2 != null) {
            return templateString2;
        }
        return result;
    }

    /**
     * Reads one serialized object and returns it through String.valueOf, so a non-String object
     * gives its toString. Read or deserialize failures are logged and give null, which makes
     * callers try the next location.
     */
    private static String getTempalteString(File file) {
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                ObjectInputStream ois = new ObjectInputStream(fis);
                Object buffer = ois.readObject();
                ois.close();
                return String.valueOf(buffer);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return null;
    }



    /**
     * Deletes only the first file found, so when the series copy exists the shared copy is kept.
     * Returns true when neither file exists.
     */
    public static boolean deleteTemplateData(String templateName) {
        File file = new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/" + templateName + ".config");
        if (file.exists()) {
            return file.delete();
        } else {
            File file1 = new File(path + "/TemplateCache/" + templateName + ".config");
            if (file1.exists()) {
                return file1.delete();
            }

        }
        return true;
    }

    public static void deleteTemplateDataAll() {
        // Clears every entry of the shared folder only; the per-series folders are not touched.
        File file = new File(path + "/TemplateCache/");
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            for (File f : listFiles) {
                f.delete();
            }
        }
    }

    public static boolean deleteTemplateDataInAllSeries(String templateName) {
        // Returns at the first series folder that holds the file, leaving copies in other series
        // and in the shared folder. The order of the ids comes from a HashSet and is not defined.
        int[] seriresIds = getAllSeireIds();
        for (int id : seriresIds) {
            File file1 = new File(path + "/TemplateCache" + id + "/" + templateName + ".config");
            if (file1.exists()) {
                return file1.delete();
            }

        }

        File file1 = new File(path + "/TemplateCache/" + templateName + ".config");
        if (file1.exists()) {
            return file1.delete();
        }

        return true;
    }

    public static ArrayList<String> getTemplateDataList() {
        ArrayList<String> list = new ArrayList<>();
        // Series entries come first, then shared ones, which are skipped for series 6, 7 and 15.
        // The series id is read again for each comparison.
        File file = new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/");
        List<String> templateList = getTemplateStringList(file);
        list.addAll(templateList);
        if (SharePreUtil.getSeriesId()!=6 && SharePreUtil.getSeriesId()!=7 && SharePreUtil.getSeriesId()!=15){
            File file2 = new File(path + "/TemplateCache/");
            List<String> templateList2 = getTemplateStringList(file2);
            list.addAll(templateList2);
        }

        return list;
    }

    public static ArrayList<String> getTemplateDataListAll() {
        // The shared folder is read first, then every series folder from getAllSeireIds, so the
        // same template content can appear more than once.
        ArrayList<String> list = new ArrayList<>();
        File file2 = new File(path + "/TemplateCache/");
        List<String> templateList2 = getTemplateStringList(file2);
        list.addAll(templateList2);
        int[] seriresIds = getAllSeireIds();
        for (int id : seriresIds) {
            File file = new File(path + "/TemplateCache" + id + "/");
            List<String> templateList = getTemplateStringList(file);
            list.addAll(templateList);
        }
        return list;
    }

    public static int[] getAllSeireIds() {
        // Collects the distinct series ids of the machine types returned by GetMachineType(-1);
        // the HashSet removes duplicates and leaves the order undefined.
        Set<Integer> sets = new HashSet<>();
        List<ModelBase> mList = SqliteHelper.GetMachineType(-1);
        for (int i = 0; i < mList.size(); i++) {
            int SeriesId = mList.get(i).getSeriesId();
            sets.add(SeriesId);
        }
        Object[] objects = sets.toArray();
        int[] integers = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            integers[i] = (int) objects[i];
        }
        return integers;
    }

    /**
     * A folder that does not exist gives an empty list. Files that cannot be deserialized are
     * logged and skipped, and the list follows the order of listFiles.
     */
    private static List<String> getTemplateStringList(File file) {

        List<String> list = new ArrayList<>();
        if (file.exists()) {
            File[] listFiles = file.listFiles();

            for (File file1 : listFiles) {
                try {
                    FileInputStream fis = new FileInputStream(file1);
                    ObjectInputStream ois = new ObjectInputStream(fis);
                    Object buffer = ois.readObject();
                    ois.close();
                    list.add(String.valueOf(buffer));
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            return list;
        }
        return list;
    }


    /**
     * @param content  要缓存的内容
     * @param fileName
     * @return
     */
    public static boolean saveTemplate(String content, String fileName) {
        LogUtils.e(TAG, "开始缓存数据到本地");
        boolean result = false;
        // Always writes to the current series folder, creating it when needed; writing with append
        // set to false replaces any old content. Returns true only after the object has been
        // written and the stream closed.
        File file = new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/" + fileName + ".config");
        try {
            if (!file1.exists()) {
                file1.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file1, false);//写文件时不进行拼接，覆盖旧内容
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(content);
            oos.flush();
            oos.close();
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return result;
    }

    /**
     * Unlike getTemplateData, this reads only the series folder, has no shared fallback and
     * returns the raw object. It returns null when the file is missing or cannot be read.
     */
    public static Object loadTemplate(String fileName) {
        File file = new File(path
                + "/TemplateCache" + SharePreUtil.getSeriesId() + "/" + fileName + ".config");
        if (!file.exists()) {//判断分区上是否有该文件
            LogUtils.e(TAG, "文件不存在：" + file.getAbsolutePath());
            return null;
        }
        try (FileInputStream fis = new FileInputStream(file);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            return ois.readObject();
        } catch (Exception e) {
            LogUtils.e(e);
        }

        return null;
    }


//    historytemplate
    public static String getHistoryTemplateData(String templateName) {
        // Same lookup order as getTemplateData but in the history tree: the series folder first,
        // then the shared one, and "" if neither can be read.
        String result = "";
        File file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/" + templateName + ".config");
        String templateString = getTempalteString(file);
        if (templateString != null) {
            return templateString;
        }
        File file2 = new File(path + "/TemplateCacheHistory/" + templateName + ".config");
        String templateString2 = getTempalteString(file2);
        if (templateString2 != null) {
            return templateString2;
        }
        return result;
    }

    /**
     * Mirrors deleteTemplateData for the history tree: the series copy wins, and true is returned
     * when nothing exists.
     */
    public static boolean deleteHistoryTemplateData(String templateName) {
        File file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/" + templateName + ".config");
        if (file.exists()) {
            return file.delete();
        } else {
            File file1 = new File(path + "/TemplateCacheHistory/" + templateName + ".config");
            if (file1.exists()) {
                return file1.delete();
            }

        }
        return true;
    }

    /**
     * Clears only the shared history folder.
     */
    public static void deleteHistoryTemplateDataAll() {
        File file = new File(path + "/TemplateCacheHistory/");
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            for (File f : listFiles) {
                f.delete();
            }
        }
    }

    /**
     * Same rule as getTemplateDataList: series history first, plus shared history except for
     * series 6, 7 and 15.
     */
    public static ArrayList<String> getHistoryTemplateDataList() {
        ArrayList<String> list = new ArrayList<>();
        File file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/");
        List<String> templateList = getTemplateStringList(file);
        list.addAll(templateList);
        if (SharePreUtil.getSeriesId()!=6 && SharePreUtil.getSeriesId()!=7 && SharePreUtil.getSeriesId()!=15){
            File file2 = new File(path + "/TemplateCacheHistory/");
            List<String> templateList2 = getTemplateStringList(file2);
            list.addAll(templateList2);
        }

        return list;
    }


    /**
     * Gathers shared history files (except for series 6, 7 and 15) and series history files, sorts
     * them newest first by lastModified, and deletes from index keepCount - 1 onward. With
     * keepCount 5 and 8 files, indexes 4 to 7 are deleted and the newest 4 remain. With fewer than
     * keepCount files, or keepCount of 0 or less, nothing is deleted, and the method returns true
     * in every case.
     */
    public static boolean deleteOldestTemplateHistory(int keepCount) {
        List<File> list = new ArrayList<>();
        if (SharePreUtil.getSeriesId()!=6 && SharePreUtil.getSeriesId()!=7 && SharePreUtil.getSeriesId()!=15){
            File file2 = new File(path + "/TemplateCacheHistory/");
            if (file2.exists()) {
                File[] listFiles = file2.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    list.add(listFiles[i]);
                }
            }
        }
        File file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/");
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                list.add(listFiles[i]);
            }
        }


        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                } else if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        if (list.size() >= keepCount && keepCount > 0) {
            for (int i = keepCount - 1; i < list.size(); i++) {
                list.get(i).delete();
            }
        }
        return true;
    }

    /**
     * @param content  要缓存的内容
     * @param fileName
     * @return
     */
    public static boolean saveTemplateHistory(String content, String fileName) {
        LogUtils.e(TAG, "开始缓存数据到本地");
        boolean result = false;
        // Before writing, each series history file is deserialized and its "base64" field compared
        // with that of the new content; only the first match is deleted before the loop stops. A
        // file that cannot be read or parsed is logged and skipped. If the new content is not
        // JSON, every comparison throws, so nothing is deleted.
        File historyDir = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/");
        if (!historyDir.exists()) {
            historyDir.mkdirs();
        }

        // 先遍历，比较最新内容和历史内容的base64，相同则删除旧文件
        File[] files = historyDir.listFiles();
        if (files != null) {
            for (File f : files) {
                try (FileInputStream fis = new FileInputStream(f);
                     ObjectInputStream ois = new ObjectInputStream(fis)) {
                    String oldContent = (String) ois.readObject();
                    JSONObject oldJson = new JSONObject(oldContent);
                    JSONObject newJson = new JSONObject(content);

                    if (oldJson.optString("base64").equals(newJson.optString("base64"))) {
                        LogUtils.e(TAG, "找到相同 base64 模板文件，删除旧文件：" + f.getName());
                        f.delete();
                        break; // 找到后立刻删除并退出循环
                    }
                } catch (Exception e) {
                    LogUtils.e(e); // 防止单个文件损坏导致异常终止
                }
            }
        }

        // 创建新文件
        File file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() +
                "/" + fileName + ".config");
        // Writes the new entry under fileName, replacing any same-named file; try-with-resources
        // closes both streams, and the method returns true on success and false after any
        // exception.
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            try (FileOutputStream fos = new FileOutputStream(file, false);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(content);
                oos.flush();
                return true;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return result;
    }

}
