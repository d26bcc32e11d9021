/*
 * Reads A4 labels stored in the local database, either saved templates or print history, filtered
 * by print type and the current language. Both loads write the same LiveData, so the call made
 * last decides what observers see. The query runs synchronously on the calling thread, which
 * setValue requires to be the main thread.
 */
package com.telrovex.app.module.a4print.fragment.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.database.manager.LabelA4DbManager;

import java.util.List;

public class SaveTemplateViewModel extends ViewModel {
    private MutableLiveData<List<LabelA4Db>> labelA4DbList = new MutableLiveData<>();

    public MutableLiveData<List<LabelA4Db>> getLabelA4DbList() {
        return labelA4DbList;
    }

    public void loadLabelA4DbList(int printType) {
        labelA4DbList.setValue(LabelA4DbManager.queryAllLabelA4(printType, HttpUtil.getLanguage()));
    }

    public void loadPrintHistoryList(int printType) {
        labelA4DbList.setValue(LabelA4DbManager.queryAllPrintHistory(printType, HttpUtil.getLanguage()));
    }

}
