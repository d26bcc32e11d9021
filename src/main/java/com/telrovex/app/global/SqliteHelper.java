/*
 * Keeps a local cache of machine models and reads saved custom label templates. Each machine row
 * combines one series' details with one machine's settings. The rows are written, queried and
 * deleted through LitePal as MachineSeries records. The templates are read with raw SQL from a
 * LabelInfo table, using the SQLiteDatabase handle that init opens. If init has not run, DB is
 * null, so tabbleIsExist reports no table and GetCount and GetLabelInfos return 0 or an empty
 * list.
 */
package com.telrovex.app.global;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telrovex.app.bean.MachineSeries;
import com.telrovex.app.bean.MachineTypeBean;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SeriesMachineBean;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.LabelModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SqliteHelper {
    /**
     * Raw database handle, used only by the LabelInfo queries and the sqlite_master check; it
     * stays null until init is called.
     */
    private static SQLiteDatabase DB = null;

    /**
     * Must be called before GetCount or GetLabelInfos, or both report no templates.
     */
    public static void init(Context context) {
        DB = new Database(context).getReadableDatabase();
    }

    /**
     * Flattens one series and one machine from the machine-type response into a new MachineSeries
     * row and inserts it. Repeated calls with the same machine add duplicate rows, so the caller
     * must clear old rows with DelMachineType first if it wants no duplicates.
     */
    public static void SetMachineType(String seriesId, String seriesName, int orderNumber, String clientType,String seriesImgUrl, String colorTypes, MachineTypeBean.DataBean.MachineListBean machineListBean) {
        MachineSeries cs = new MachineSeries();

        //系列信息
        cs.setSeriesId(seriesId);       //系列Id
        cs.setSeriesName(seriesName);      //系列名称
        cs.setOrderNum(orderNumber);
        cs.setClientType(clientType);
        cs.setSeriesImgUrl(seriesImgUrl);      //系列图片地址
        cs.setColorType(colorTypes);

        //机型信息
        cs.setBluetoothName(machineListBean.getBluetoothName());
        cs.setMachineId(machineListBean.getId());
        cs.setmModel(machineListBean.getMModel());
        cs.setSeries(machineListBean.getSeries());
        cs.setTenant(machineListBean.getTenant());
        cs.setMaxWidth(machineListBean.getMaxWidth());
        cs.setMinWidth(machineListBean.getMinWidth());
        cs.setMaxHeight(machineListBean.getMaxHeight());
        cs.setMinHeight(machineListBean.getMinHeight());
        cs.setMaxConcentration(machineListBean.getMaxConcentration());
        cs.setMinConcentration(machineListBean.getMinConcentration());
        cs.setMaxSpeed(machineListBean.getMaxSpeed());
        cs.setMinSpeed(machineListBean.getMinSpeed());
        cs.setImgUrl(machineListBean.getImgUrl());        //机型图片地址
        cs.setIsShow(machineListBean.getIsShow());       //是否在首页展示
        cs.setSideLineX(machineListBean.getXShewing());        //X方向斜度
        cs.setSideLineY(machineListBean.getYShewing());        //Y方向斜度
        cs.setPrintWidth(machineListBean.getPrintWidth());    //打印宽度
        cs.setPrintHeadX(machineListBean.getPrintHeadX());    //X轴方向位置
        cs.setPrintHeadY(machineListBean.getPrintHeadY());    //Y轴方向位置
        cs.setPaperType(machineListBean.getPaperType());    //标签纸类型
        cs.setDefaultWidth(machineListBean.getDefaultWidth());    //默认宽度
        cs.setDefaultHeight(machineListBean.getDefaultHeight()); //默认高度

        cs.setAgreementType(machineListBean.getAgreementType());    //协议对接类型
        cs.setmRibbonWidth(machineListBean.getMRibbonWidth());    // 碳带宽
        cs.setmPrintAccuracy(machineListBean.getMPrintAccuracy());    // 打印精度
        cs.setmPrintWidth(machineListBean.getMPrintWidth());    //打印宽度
        cs.setmPrintMode(machineListBean.getMPrintMode());    // 打印模式
        cs.setmSupportPaperSize(machineListBean.getMSupportPaperSize());    //  可支持纸张尺寸
        cs.setmType(machineListBean.getMType());    // 类型
        cs.setmDescribe(machineListBean.getMDescribe());    // 描述
        cs.setmIndex(machineListBean.getIndex());  // 排序
        cs.setCutMode(machineListBean.getCutMode());   // 切刀
        cs.setTemplateHeight(machineListBean.getTemplateHeight());   // 模板最大支持高度
        cs.setCreateDate(machineListBean.getCreateTime());   // 创建时间

        // LitePal inserts here because cs is a fresh, unsaved object.
        cs.save();
    }

    /**
     * Same mapping as the overload above, but the source is the series-machine DTO, whose field
     * names and types differ in a few places.
     */
    public static void SetMachineType(String seriesId, String seriesName, int orderNumber, String clientType,String seriesImgUrl, String colorTypes, SeriesMachineBean.MachineListDTO machineListDTO) {
        MachineSeries cs = new MachineSeries();

        //系列信息
        cs.setSeriesId(seriesId);       //系列Id
        cs.setSeriesName(seriesName);      //系列名称
        cs.setOrderNum(orderNumber);
        cs.setClientType(clientType);
        cs.setSeriesImgUrl(seriesImgUrl);      //系列图片地址
        cs.setColorType(colorTypes);

        //机型信息
        cs.setBluetoothName(machineListDTO.getBluetoothName());
        // The DTO id is narrowed to the int that MachineSeries stores, so GetMachineType and
        // getMachineById later match it as an int.
        cs.setMachineId((int) machineListDTO.getId());
        cs.setmModel(machineListDTO.getMModel());
        cs.setSeries(machineListDTO.getSeries());
        cs.setTenant(machineListDTO.getTenant());
        cs.setMaxWidth(machineListDTO.getMaxWidth());
        cs.setMinWidth(machineListDTO.getMinWidth());
        cs.setMaxHeight(machineListDTO.getMaxHeight());
        cs.setMinHeight(machineListDTO.getMinHeight());
        cs.setMaxConcentration(machineListDTO.getMaxConcentration());
        cs.setMinConcentration(machineListDTO.getMinConcentration());
        cs.setMaxSpeed(machineListDTO.getMaxSpeed());
        cs.setMinSpeed(machineListDTO.getMinSpeed());
        cs.setImgUrl(machineListDTO.getImgUrl());        //机型图片地址
        // Appending an empty string turns the DTO value into the string form that the other
        // overload stores directly, so getS2I2 can parse both the same way.
        cs.setIsShow(machineListDTO.getIsShow() + "");       //是否在首页展示
        cs.setSideLineX(machineListDTO.getXSkewing());        //X方向斜度
        cs.setSideLineY(machineListDTO.getYSkewing());        //Y方向斜度
        cs.setPrintWidth(machineListDTO.getPrintWidth());    //打印宽度
        cs.setPrintHeadX(machineListDTO.getPrintHeadX());    //X轴方向位置
        cs.setPrintHeadY(machineListDTO.getPrintHeadY());    //Y轴方向位置
        cs.setPaperType(machineListDTO.getPaperType());    //标签纸类型
        cs.setDefaultWidth(machineListDTO.getDefaultWidth());    //默认宽度
        cs.setDefaultHeight(machineListDTO.getDefaultHeight()); //默认高度

        cs.setAgreementType(machineListDTO.getAgreementType());    //协议对接类型
        cs.setmRibbonWidth(machineListDTO.getMRibbonWidth());    // 碳带宽
        cs.setmPrintAccuracy(machineListDTO.getMPrintAccuracy());    // 打印精度
        cs.setmPrintWidth(machineListDTO.getMPrintWidth());    //打印宽度
        cs.setmPrintMode(machineListDTO.getMPrintMode());    // 打印模式
        cs.setmSupportPaperSize(machineListDTO.getMSupportPaperSize());    //  可支持纸张尺寸
        cs.setmType(machineListDTO.getMType());    // 类型
        cs.setmDescribe(machineListDTO.getMDescribe());    // 描述
        // This DTO has no index, so the sort field is left null for rows saved through this
        // overload.
        cs.setmIndex(null);  // 排序
        cs.setCutMode(machineListDTO.getCutMode());   // 切刀
        cs.setTemplateHeight(machineListDTO.getTemplateHeight());   // 模板最大支持高度
        cs.setCreateDate(machineListDTO.getCreateTime());   // 创建时间

        cs.save();
    }

    /**
     * Turns cached rows back into ModelBase objects, with numeric strings parsed through
     * StringUtils. A seriesId of -1 means every series; any other value is matched as a string
     * against the stored seriesId, so 5 becomes the query "seriesId = '5'".
     */
    public static ArrayList<ModelBase> GetMachineType(int seriesId) {
        ArrayList<ModelBase> list = new ArrayList<>();
        List<MachineSeries> machineSeriesList;
        if (seriesId == -1) {
            machineSeriesList = LitePal.findAll(MachineSeries.class);
        } else {
            machineSeriesList = LitePal.where("seriesId = ?", seriesId + "").find(MachineSeries.class);
        }
        for (int i = 0; i < machineSeriesList.size(); i++) {
            MachineSeries machineSeries = machineSeriesList.get(i);
            int machineIds = machineSeries.getMachineId();
            String models = machineSeries.getmModel();
            int minWidths = StringUtils.getS2I(machineSeries.getMinWidth());
            int maxWidths = StringUtils.getS2I(machineSeries.getMaxWidth());
            int minHeights = StringUtils.getS2I(machineSeries.getMinHeight());
            int maxHeights = StringUtils.getS2I(machineSeries.getMaxHeight());
            int minCons = StringUtils.getS2I(machineSeries.getMinConcentration());
            int maxCons = StringUtils.getS2I(machineSeries.getMaxConcentration());
            int minSpeeds = StringUtils.getS2I(machineSeries.getMinSpeed());
            int maxSpeeds = StringUtils.getS2I(machineSeries.getMaxSpeed());
            int seriesIds = StringUtils.getS2I(machineSeries.getSeriesId());
            String seriesNames = machineSeries.getSeriesName();
            int orderNumbers = machineSeries.getOrderNum();
            int clientTypes = StringUtils.getS2I(machineSeries.getClientType());
            String seriesImgUrls = machineSeries.getSeriesImgUrl();
            int colorTypes = StringUtils.getS2I(machineSeries.getColorType());
            int isShows = StringUtils.getS2I2(machineSeries.getIsShow());
            String bluetoothNames = machineSeries.getBluetoothName();
            String imgUrls = machineSeries.getImgUrl();
            float sideLineXs = StringUtils.getS2F(machineSeries.getSideLineX(),false);
            float sideLineYs = StringUtils.getS2F(machineSeries.getSideLineY(),false);
            int printWidths = StringUtils.getS2I(machineSeries.getPrintWidth());
            float printHeadXs = StringUtils.getS2F(machineSeries.getPrintHeadX(),true);
            float printHeadYs = StringUtils.getS2F(machineSeries.getPrintHeadY(),true);
            String paperTypes = machineSeries.getPaperType();
            int defaultWidths = StringUtils.getS2I(machineSeries.getDefaultWidth());
            int defaultHeights = StringUtils.getS2I(machineSeries.getDefaultHeight());

            String mAgreementTypes = machineSeries.getAgreementType();
            int mCutMode = StringUtils.getS2I(machineSeries.getCutMode());
            String mTemplateHeight = machineSeries.getTemplateHeight();

            // The arguments are positional and several neighbours are both String or both int,
            // such as imgUrls before colorTypes and seriesImgUrls after bluetoothNames. Their
            // order must match the ModelBase constructor exactly, because a swap still compiles
            // but puts values into the wrong fields.
            list.add(new ModelBase(
                    machineIds, models
                    , minWidths, maxWidths
                    , minHeights, maxHeights
                    , minCons, maxCons
                    , minSpeeds, maxSpeeds

                    , seriesIds, seriesNames
                    , orderNumbers, clientTypes, imgUrls, colorTypes
                    , isShows, bluetoothNames, seriesImgUrls

                    , sideLineXs, sideLineYs
                    , printWidths, printHeadXs, printHeadYs
                    , paperTypes, defaultWidths
                    , defaultHeights, mAgreementTypes,mCutMode,mTemplateHeight));
        }

        return list;
    }

    /**
     * 根据 seriesId 获取所有机型数据
     */
    public static List<MachineSeries> getSeriesIdListMachineSeries() {
        // The series id comes from saved preferences, not a parameter, so the result changes when
        // the user picks another series.
        return LitePal.where("seriesId = ?", SharePreUtil.getSeriesId() + "").find(MachineSeries.class);
    }

    /**
     * 根据 machineId 获取机型数据
     */
    public static MachineSeries getMachineById(int machineId) {
        // findFirst gives null when no row has this machineId, so callers must check for null.
        return LitePal.where("machineId = ?", machineId + "").findFirst(MachineSeries.class);
    }

    /**
     * Rows stored for this machine id; empty when there are none.
     */
    public static List<MachineSeries> getMachineId(int machineId) {
        return LitePal.where("machineId = ?", machineId + "").find(MachineSeries.class);
    }

    /**
     * Number of old custom templates, 0 when their table does not exist.
     */
    public static int GetCount() {
        // On installs that never created LabelInfo, querying it directly would throw, so the
        // existence check comes first.
        if (!tabbleIsExist("LabelInfo"))
            return 0;
        Cursor cursor = DB.rawQuery("select count(*) from LabelInfo", null);
        // count(*) always returns one row; the 0 fallback only covers an empty cursor.
        int count = cursor.moveToNext() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }

    public static void DelMachineType() {
        // Removes every cached machine row of every series, not just the current one.
        LitePal.deleteAll(MachineSeries.class);
    }


    /**
     * 获取所有“我的自定义模板”
     */
    public static List<LabelModel> GetLabelInfos() {
        List<LabelModel> result = new ArrayList<>();

        if (!tabbleIsExist("LabelInfo"))
            return result;

        // Newest templates come first by createdate. Fields are read by column position, so this
        // code depends on LabelInfo's column order.
        Cursor cursor = DB.rawQuery("select * from LabelInfo order by createdate desc  ", null);
        while (cursor.moveToNext()) {
            LabelModel mmd = new LabelModel();
            mmd.lid = cursor.getString(0);
            mmd.template_name = cursor.getString(1);
            mmd.width = cursor.getFloat(2);
            mmd.height = cursor.getFloat(3);
            // Column 4 is skipped; only columns 0, 1, 2, 3, 5 and 6 are mapped onto LabelModel.
            mmd.content = cursor.getString(5);
            mmd.base64 = cursor.getString(6);

            result.add(mmd);
        }

        return result;
    }

    /**
     * Checks sqlite_master for a table with this name. It returns false for a null name, for a
     * null DB, and for any exception while querying.
     */
    private static boolean tabbleIsExist(String tabName) {
        boolean result = false;
        if (tabName == null) {
            return false;
        }
        try {
            if (DB != null) {
                // The name is trimmed and placed into the SQL text as a quoted literal, so "
                // LabelInfo " matches the same table as "LabelInfo".
                String sql = "select count(*) as c from sqlite_master where type ='table' and name ='" + tabName.trim() + "' ";
                Cursor cursor = DB.rawQuery(sql, null);
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    if (count > 0) {
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

}
