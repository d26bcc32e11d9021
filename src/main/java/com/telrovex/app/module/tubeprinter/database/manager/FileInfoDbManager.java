/*
 * Reads and deletes stored FileInfo records through ObjectBox, listing them newest import time
 * first.
 */
package com.telrovex.app.module.tubeprinter.database.manager;

import com.telrovex.app.module.tubeprinter.database.bean.FileInfo;
import com.telrovex.app.module.tubeprinter.database.bean.FileInfo_;

import io.objectbox.query.Query;

import java.util.List;

public class FileInfoDbManager {

    /**
     * 查询所有文件信息
     */
    public static List<FileInfo> queryAllFileInfo() {
        // The query is built, run once and closed so its resources are released; the list it
        // returned stays usable after close.
        Query<FileInfo> query = ObjectBox.get().boxFor(FileInfo.class).query()
                .orderDesc(FileInfo_.importTime)
                .build();
        List<FileInfo> result = query.find();
        query.close();
        return result;
    }

    /**
     * 删除文件信息
     */
    public static void deleteFileInfo(FileInfo fileInfo) {
        ObjectBox.get().boxFor(FileInfo.class).remove(fileInfo);
    }
}
