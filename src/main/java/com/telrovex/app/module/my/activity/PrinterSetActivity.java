/*
 * Shows the connected printer's details and offers shutdown settings and firmware upgrade. The
 * details are the name and number split from the stored Bluetooth name, the firmware version, the
 * battery, the auto-shutdown times and the remaining consumable length. queryDeviceInfo runs the
 * printer queries on an IO thread and emits stage codes 0 to 3, which a main-thread observer turns
 * into view updates. When the stream completes and the printer reports OTA support,
 * requestLatestDeviceVersion asks the server for the newest firmware, and checkNewVersion sets
 * isDeviceUpdate and the red dot that jumpUpgradeVersion later relies on. EventBus messages
 * re-query the shutdown time or clear the upgrade flags.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.my.bean.DeviceVersionMessage;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.printer.TF980SBasePrinter;
import com.telrovex.app.printer.TF980SBasePrinterImpl;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.BatteryView;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrinterSetActivity extends BKBaseActivity implements View.OnClickListener {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_break_title)
  TextView tvBreakTitle;
  @BindView(R.id.iv_device_img)
  ImageView ivDeviceImg;
  @BindView(R.id.tv_device_name)
  TextView tvDeviceName;
  @BindView(R.id.view_device_number)
  View viewDeviceNumber;
  @BindView(R.id.tv_device_number)
  TextView tvDeviceNumber;
  @BindView(R.id.auto_shut)
  LinearLayout autoShut;
  @BindView(R.id.auto_shut_adapter)
  LinearLayout auto_shut_adapter;
  @BindView(R.id.firmware_version)
  ConstraintLayout firmwareVersion;
  @BindView(R.id.shut_time)
  TextView tvShutTime;
  @BindView(R.id.shut_time_adapter)
  TextView tvShutTimeAdapter;
  @BindView(R.id.tv_device_version)
  TextView tvDeviceVersion;
  @BindView(R.id.quantity_of_electricity)
  TextView tvQuantityEelectricity;
  @BindView(R.id.quantity_of_electricity_icon)
  ImageView electricityIcon;
  @BindView(R.id.batteryView)
  BatteryView batteryView;
  @BindView(R.id.ivRedDot)
  ImageView ivRedDot;
  @BindView(R.id.view_battery_Level)
  View viewBatteryLevel;
  /**
   * OTA support flag read on the IO thread in queryDeviceInfo and used once the stream completes.
   * Event code 5 resets it to false.
   */
  private boolean boot;
  /**
   * Firmware version after trimming and removing one leading underscore, for example "_V1.2 "
   * becomes "V1.2". It is sent to the server as versionCode.
   */
  private String currentVersion;
  private String versionName;
  private NewProgressDialog loadProgressDialog;
  /**
   * Turns true only in checkNewVersion, when the server version is newer and boot is set. Only
   * event code 5 turns it back off.
   */
  private boolean isDeviceUpdate = false;
  /**
   * Package name from the server response, which is passed to FirmwareUpgradeActivity.
   */
  private String installationPackageName;
  @BindView(R.id.tvAutoTimeTip)
  TextView tvAutoTimeTip;
  @BindView(R.id.layoutUsableLength)
  LinearLayout layoutUsableLength;
  @BindView(R.id.tvResidueLength)
  TextView tvResidueLength;

  @Override
  protected void initView(Bundle savedInstanceState) {
    // The dialog is created before initData runs, so queryDeviceInfo can show it and the observer
    // can dismiss it.
    loadProgressDialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
    tvBreakTitle.setText(getString(R.string.my_printer));
    ivBack.setOnClickListener(this);
    autoShut.setOnClickListener(this);
    auto_shut_adapter.setOnClickListener(this);
    firmwareVersion.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    queryDeviceInfo();
  }

  private void queryDeviceInfo() {
    String bluetoothName = SharePreUtil.getBluetoothName();
    // Splits at the first underscore, so "ABC_12_3" shows the name "ABC" and the number "12_3". A
    // name with no underscore hides the whole number row.
    int index = bluetoothName.indexOf('_');
    if (index > -1) {
      tvDeviceName.setText(bluetoothName.substring(0, index));
      tvDeviceNumber.setText(bluetoothName.substring(index + 1));
    } else {
      tvDeviceName.setText(bluetoothName);
      viewDeviceNumber.setVisibility(View.GONE);
    }

    String imgUrl = getIntent().getStringExtra("ImgUrl");
    if (!TextUtils.isEmpty(imgUrl)) {
      GlideUtils.showCache(getActivity(), HttpUtil.httpsUrlPhoto + imgUrl, ivDeviceImg);
    }
    loadProgressDialog.show();
    // Each emitted integer marks a finished query stage: 0 for version, 1 for battery, 2 for
    // shutdown time and 3 for consumables. Stages 2 and 3 are emitted only when the printer
    // implements the matching interface, so the observer never receives 3 for other printers.
    Observable.create(new ObservableOnSubscribe<Integer>() {
      @Override
      public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        LogUtils.i("read param start");
        BasePrinter printer = BasePrinter.getCurrentPrinter();
        LogUtils.i("查询版本号");
        // The firmware version is queried only when the printer has not cached one yet.
        if (TextUtils.isEmpty(printer.getFirmwareVersion())) {
          printer.queryFirmwareVersion();
        }
        emitter.onNext(0);
        LogUtils.i("查询电量");
        printer.getBatteryInfo();
        emitter.onNext(1);
        if (printer instanceof ITimeShutdownSupport) {
          // subscribe runs on an IO thread, so visibility changes go through handler.post onto the
          // UI thread. Both rows are shown for a TF980SBasePrinterImpl, which also gets the
          // battery tip text; only the first row is shown for other printers.
          handler.post(new Runnable() {
            @Override
            public void run() {
              if (printer != null && printer.getClass() == TF980SBasePrinterImpl.class) {
                autoShut.setVisibility(View.VISIBLE);
                tvAutoTimeTip.setText(R.string.auto_shut_battery);
                auto_shut_adapter.setVisibility(View.VISIBLE);
              } else
                autoShut.setVisibility(View.VISIBLE);
            }
          });
          LogUtils.i("查询定时关机时间");
          printer.queryAutoOffTime();
          emitter.onNext(2);
        }
        if (printer instanceof IConsumablesIdentificationSupport) {
          handler.post(new Runnable() {
            @Override
            public void run() {
              layoutUsableLength.setVisibility(View.VISIBLE);
            }
          });
          IConsumablesIdentificationSupport support = (IConsumablesIdentificationSupport) printer;
          LogUtils.i("查询剩余耗材长度");
          support.queryConsumablesLength();
          emitter.onNext(3);
        }
        LogUtils.i("查询是否支持OTA升级");
        // Written from the IO thread before onComplete, which reads it on the main thread
        // afterwards.
        boot = PrinterInstance.getInstance().isSupportUpgrade();
        emitter.onComplete();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(Integer number) {
        // Reads the values the background queries cached on the current printer, rather than
        // values carried by the emission.
        BasePrinter printer = BasePrinter.getCurrentPrinter();
        switch (number) {
          case 0:
            //查询版本号后再获取版本地址
            if (!TextUtils.isEmpty(printer.getFirmwareVersion())) {
              currentVersion = printer.getFirmwareVersion().trim();
            } else {
              currentVersion = "";
            }
            if (currentVersion.startsWith("_"))
              currentVersion = currentVersion.substring(1);
            LogUtils.i("版本号：" + currentVersion);
            if (currentVersion.length() > 0) {
              tvDeviceVersion.setText(currentVersion);
            } else {
              tvDeviceVersion.setText("--");
            }
            break;
          case 1:
            // Battery type -1 gives a percentage level, for example 73.6 shows as "74%". Type 0
            // gives max and current levels for BatteryView, and a max of 0 means unknown. Any
            // other type shows "--".
            if (printer.getBatteryInfoType() == -1) {
              float currentBattery = printer.getBatteryLevel();
              LogUtils.i("电量：" + currentBattery);
              if (currentBattery < 0) {
                tvQuantityEelectricity.setText("--");
              } else {
                int intBattery = Math.round(currentBattery);
                String battery = intBattery + "%";
                tvQuantityEelectricity.setText(battery);
                electricityIcon.setVisibility(View.VISIBLE);
                // The icon uses the level cut to an int, so a value of 80.6 picks the 61 to 80
                // icon while the text shows "81%".
                showBatteryLevel(electricityIcon, (int) currentBattery);
              }
            } else if (printer.getBatteryInfoType() == 0) {
              if (printer.getBatteryPowerMaxLevel() == 0) {
                tvQuantityEelectricity.setText("--");
              } else {
                batteryView.setBatteryLevel(printer.getBatteryPowerMaxLevel(), printer.getBatteryPowerCurrentLevel());
                batteryView.setVisibility(View.VISIBLE);
              }
            } else {
              tvQuantityEelectricity.setText("--");
            }
            break;
          case 2:
            showAutoTime(printer);
            break;
          case 3:
            // The cast relies on code 3 only being emitted for IConsumablesIdentificationSupport
            // printers.
            IConsumablesIdentificationSupport support = (IConsumablesIdentificationSupport) printer;
            int[] array = support.consumablesLengthInfo;
            // Index 0 is a flag and index 1 a length in mm, and -1 in either one means unknown. A
            // flag of 1 puts the length in parentheses, for example "(120mm)", and other flags
            // give "120mm".
            if (array[0] != -1 && array[1] != -1) {
              if (array[0] == 1) {
                tvResidueLength.setText("(" + array[1] + "mm)");
              } else {
                tvResidueLength.setText(array[1] + "mm");
              }
            } else {
              tvResidueLength.setText("--");
            }
        }
      }

      @Override
      public void onError(Throwable e) {
        // On error the dialog is dismissed and no server version check happens.
        TubeToast.debugShow(e.getMessage());
        LogUtils.e(e);
        if (loadProgressDialog != null) {
          loadProgressDialog.dismiss();
        }
      }

      @Override
      public void onComplete() {
        LogUtils.i("是否支持OTA升级:" + boot);
        if (loadProgressDialog != null) {
          loadProgressDialog.dismiss();
          // The server is asked for the latest version only if the printer supports OTA and
          // reported a non-empty version.
          if (boot && !TextUtils.isEmpty(currentVersion)) {
            requestLatestDeviceVersion(); // 查询版本号后再获取版本地址
          }
        }
      }
    });
  }


  /**
   * TF980S printers keep two shutdown times, one per row, and other printers keep a single value.
   */
  private void showAutoTime(BasePrinter printer) {
    if (printer instanceof TF980SBasePrinter) {
      setShutDownTime(((TF980SBasePrinter) printer).getAutoOffTimeArray());
    } else
      setShutDownTime(printer.getAutoOffTime());
  }

  private void setShutDownTime(int autoOffTime) {
    // -1 means unknown and 0xFF means never shut down. Other negative values are shown as 0
    // minutes.
    if (autoOffTime == -1) {
      tvShutTime.setText("--");
    } else if (autoOffTime == 0xFF) {
      tvShutTime.setText(getString(R.string.never));
    } else {
      autoOffTime = Math.max(0, autoOffTime);
      tvShutTime.setText(autoOffTime + getString(R.string.shut_minutes));
    }
  }

  private void setShutDownTime(int[] autoOffTime) {
    int autoOffTime0 = autoOffTime[0];
    if (autoOffTime0 == -1) {
      tvShutTime.setText("--");
    } else if (autoOffTime0 == 0xFF) {
      tvShutTime.setText(getString(R.string.never));
    } else {
      // Unlike the single-value form, other values are masked to their low 8 bits first, so -2
      // becomes 254 minutes instead of 0.
      autoOffTime0 = Math.max(0, (autoOffTime0 & 0xFF));
      tvShutTime.setText(autoOffTime0 + getString(R.string.shut_minutes));
    }

    // The second entry feeds the separate tvShutTimeAdapter row.
    int autoOffTime1 = autoOffTime[1];
    if (autoOffTime1 == -1) {
      tvShutTimeAdapter.setText("--");
    } else if (autoOffTime1 == 0xFF) {
      tvShutTimeAdapter.setText(getString(R.string.never));
    } else {
      autoOffTime1 = Math.max(0, (autoOffTime1 & 0xFF));
      tvShutTimeAdapter.setText(autoOffTime1 + getString(R.string.shut_minutes));
    }
  }

  /**
   * 电量图标图片切换
   *
   * @param currentBattery
   */
  private void showBatteryLevel(ImageView electricityIcon, int currentBattery) {
    int icon;
    // -1 hides the icon and sets resource 0. Levels 81 to 100, 61 to 80, 41 to 60 and 21 to 40 get
    // their own icons, and anything else, including 0 to 20 or above 100, gets the lowest icon.
    if (currentBattery == -1) {
      electricityIcon.setVisibility(View.GONE);
      icon = 0;
    } else if (currentBattery >= 81 && currentBattery <= 100) {
      icon = R.mipmap.battery_100;
    } else if (currentBattery >= 61 && currentBattery <= 80) {
      icon = R.mipmap.battery_80;
    } else if (currentBattery >= 41 && currentBattery <= 60) {
      icon = R.mipmap.battery_60;
    } else if (currentBattery >= 21 && currentBattery <= 40) {
      icon = R.mipmap.battery_40;
    } else {
      icon = R.mipmap.battery_20;
    }

    electricityIcon.setImageResource(icon);
  }

  /**
   * Delivered on the main thread. Code 2 reloads the shutdown time, and code 5 clears both upgrade
   * flags, so a later tap on the firmware row only shows the latest-version toast.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetResult(EventMessage eventMessage) {
    switch (eventMessage.code) {
      case 2:
        resetShutTime();
        break;
      case 5:
        boot = false;
        isDeviceUpdate = false;
        break;
    }
  }

  /**
   * 重新查询关机时间并刷新显示
   */
  private void resetShutTime() {
    // The query runs on an IO thread and the display update on the main thread. There is no error
    // consumer here, unlike queryDeviceInfo.
    Single.create(new SingleOnSubscribe<Object>() {
      @Override
      public void subscribe(SingleEmitter<Object> emitter) throws Exception {
        BasePrinter.getCurrentPrinter().queryAutoOffTime();
        emitter.onSuccess(0);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        showAutoTime(BasePrinter.getCurrentPrinter());
      }
    });
  }

  /**
   * 按钮点击事件
   *
   * @param view 点击View
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        FinishActivityManager.getManager().finishActivity(this);
        break;
      case R.id.auto_shut:
        // Type 0 selects the first shutdown time and type 1 the second one, which only TF980S
        // printers have.
        openAutoTimeSetting(0);
        break;
      case R.id.auto_shut_adapter:
        openAutoTimeSetting(1);
        break;
      case R.id.firmware_version:
        jumpUpgradeVersion();
        break;
    }
  }

  /**
   * 打开自动关机设置界面
   */
  private void openAutoTimeSetting(int type) {
    if (AppUtil.isConnected()) {
      BasePrinter printer = BasePrinter.getCurrentPrinter();
      Intent intent = new Intent(this, PrinterShutActivity.class);
      int autoOffTime;
      if (printer instanceof TF980SBasePrinter) {
        int[] autoOffTimeArray = ((TF980SBasePrinter) printer).getAutoOffTimeArray();
        // The raw stored value is passed on without the 0xFF mask used for display.
        autoOffTime = type == 0 ? autoOffTimeArray[0] : autoOffTimeArray[1];
      } else {
        autoOffTime = printer.getAutoOffTime();
      }
      intent.putExtra("powerMode", type);
      intent.putExtra("ShutdownTime", autoOffTime);
      startActivity(intent);
    } else {
      if (!AppUtil.isConnected()) {
        deviceDisconnected();
      }
    }
  }

  /**
   * 设备断开连接
   */
  private void deviceDisconnected() {
    // The confirm action finishes this activity through FinishActivityManager.
    new ShowConfirmDialog(this, getString(R.string.connect),
        null,
        getString(R.string.please_connect_the_printer_first),
        new ShowConfirmDialog.OnClickListener() {
          @Override
          public void onClickListener() {
            FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
          }
        });
  }

  /**
   * 跳转升级固件界面
   */
  private void jumpUpgradeVersion() {
    // Both values are set only after a successful server reply in requestLatestDeviceVersion
    // followed by checkNewVersion. Until then the tap only shows the latest-version toast.
    if (isDeviceUpdate && !TextUtils.isEmpty(installationPackageName)) {
      if (AppUtil.isConnected()) {
        Intent intent = new Intent(this, FirmwareUpgradeActivity.class);
        intent.putExtra("installationPackageName", installationPackageName);
        startActivity(intent);
      } else {
        deviceDisconnected();
      }
    } else {
      TubeToast.show(getString(R.string.It_is_the_latest_version));
    }
  }

  /**
   * Returns the index of the first machine model in the current series whose Bluetooth name is a
   * prefix of blueName. It returns -1 for an empty name or when no model matches.
   */
  int getDeviceIndex(String blueName) {
    if (TextUtils.isEmpty(blueName)) {
      return -1;
    }
    ArrayList<ModelBase> array = SqliteHelper
        .GetMachineType(SharePreUtil.getSeriesId());
    for (int i = 0; i < array.size(); i++) {
      if (blueName.startsWith(array.get(i).getBluetoothName())) {
        return array.get(i).getIndex();
      }
    }
    return -1;
  }

  /**
   * 将字母A-J转换为对应数字0-9，保留数字字符，其余字符丢弃
   */
  private String corresponding(String istr) {
    // A letter's position in this string becomes its digit, so "A1B" gives "011" and "X" is
    // dropped.
    String compare = "ABCDEFGHIJ";
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < istr.length(); i++) {
      char c = istr.charAt(i);
      int index = compare.indexOf(c);
      if (index != -1) {
        sb.append(index);
      } else {
        if (StringUtils.isInteger("" + c)) {
          sb.append(c);
        }
      }
    }
    return sb.toString();
  }

  /**
   * 获取设备版本信息
   */
  public void requestLatestDeviceVersion() {
    int serial = getDeviceIndex(SharePreUtil.getBluetoothName());
    // Only indices above 0 are sent, so a model with index 0 or no match (-1) skips the server
    // request.
    if (serial > 0) {
      HashMap<String, String> map = new HashMap<>();
      map.put("method", "amm.v");
      map.put("machineType", String.valueOf(serial));
      map.put("versionCode", currentVersion);
      Log.i("PrinterSetActivity", "requestLatestDeviceVersion: machineType = " + map.get("machineType"));
      HttpUtil.post(getActivity(), map, new HttpCallBack<DeviceVersionMessage.DataBean>() {
        @Override
        public void callBackWhenSuccess(SimpleResponse<DeviceVersionMessage.DataBean> response) {
          // A failed or empty response leaves versionName and installationPackageName unchanged,
          // so no red dot appears.
          if (response.isSuccess() && response.getData() != null) {
            versionName = response.getData().getVersionName();
            installationPackageName = response.getData().getInstallationPackageName();
            checkNewVersion();
          }
        }

        @Override
        public void callBackWhenFail(String value) {
          LogUtils.e("固件升级资料" + value);
        }
      });
    }
  }

  /**
   * 比较版本号，判断是否需要显示红点
   */
  private void checkNewVersion() {
    if (currentVersion != null) {
      //版本比较 如果比当前版本大  就显示红点
      boolean deviceUpdate = StaticVariable.compareFirmwareVersion(currentVersion, versionName);
      LogUtils.i("server version:" + versionName + ",device version:" + currentVersion + ",boot:" + boot + "," + deviceUpdate);
      if (deviceUpdate && boot) {
        isDeviceUpdate = true;
        ivRedDot.setVisibility(View.VISIBLE);
      } else {
        ivRedDot.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void doRecycle() {
    super.doRecycle();
  }

  @Override
  protected int getLayoutResID() {
    // Supplies the layout whose ids the @BindView fields above refer to.
    return R.layout.activity_printer_set;
  }
}
