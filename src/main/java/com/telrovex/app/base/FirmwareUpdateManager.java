package com.telrovex.app.base;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.telrovex.app.dialog.FirmwareUpdateDialog;
import com.telrovex.app.module.my.activity.FirmwareUpgradeActivity;
import com.telrovex.app.uitls.SharePreUtil;

public class FirmwareUpdateManager {



    /**
     *
     * 展示固件更新窗口
     *
     * @param activity 当前页面
     * @param updateContent 弹窗文本
     * @param version 固件版本
     * @param mac mac地址
     * @param installationPackageName 固件包名
     *
     *
     */
    public static void showUpdateDialog(FragmentActivity activity, String updateContent,String installationPackageName ,String mac,String version) {

        // Showing the dialog commits a fragment transaction, which throws once state is saved;
        // returning here just skips the prompt this time.
        if (activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }

        FirmwareUpdateDialog dialog = FirmwareUpdateDialog.newInstance(updateContent);
        dialog.setOnUpdateListener(new FirmwareUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdateNow() {
                // Logic for "Update Now"
                Intent intent = new Intent(activity, FirmwareUpgradeActivity.class);
                    intent.putExtra("installationPackageName",installationPackageName );
                activity.startActivity(intent);
            }

            @Override
            public void onUpdateLater() {
                // Logic for "Update Later"
                String bluetoothName = SharePreUtil.getBluetoothName();
                // The skip is keyed by the Bluetooth name stored now, together with the mac and
                // version passed in.
                markSkipVersion(bluetoothName, mac, version);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "FirmwareUpdateDialog");
    }


    /**
     * 是否提示固件更新
     * @param bluetoothName 蓝牙名称
     * @param mac mac地址
     * @param currentVersion 当前版本
     * @return true 需要提示
     */
    public static boolean shouldPromptUpdate(String bluetoothName, String mac,String currentVersion) {
        // These keys must match those written in markSkipVersion, so a skip applies to one name
        // and mac pair only.
        String skipUpdateKey = "skip_update_" + bluetoothName + "_" + mac;
        String skipVersionKey = "skip_version_" + bluetoothName + "_" + mac;

        boolean isSkipped = SharePreUtil.getBoolean(skipUpdateKey,false);
        String skippedVersion = SharePreUtil.getString(skipVersionKey,"");

        // A skip silences only the exact version string stored; any other version, for example a
        // newer release, prompts again.
        if (!isSkipped || !skippedVersion.equals(currentVersion)) {
            return true;
        }
        return false;
    }

    /**
     * 跳过版本
     * @param bluetoothName 蓝牙名称
     * @param mac mac地址
     * @param version 当前版本
     */
    public static void markSkipVersion(String bluetoothName, String mac, String version) {
        String skipUpdateKey = "skip_update_" + bluetoothName + "_" + mac;
        String skipVersionKey = "skip_version_" + bluetoothName + "_" + mac;

        // Set the flag to indicate this version is skipped
        SharePreUtil.setBoolean(skipUpdateKey,true);
        SharePreUtil.setString(skipVersionKey,version);
    }
}
