/*
 * Chooses the printer implementation for the current device. The model is looked up by the stored
 * Bluetooth name when one is saved, otherwise by series id, and the model's agreement type string
 * selects the class. Some agreement types are split further by Bluetooth name prefix or by the
 * machine code from BluetoothPrintMachineUtils. An unknown agreement type, or a missing model or
 * agreement, falls back to PrinterIndustryDefault.
 */
package com.telrovex.app.printer;

import android.text.TextUtils;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.BluetoothPrintMachineUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.printer.PrinterFactory;
import com.telrovex.sdk.utils.LogUtils;

public class PutyPrinterFactory implements PrinterFactory {
    @Override
    public BasePrinter createPrinter() {
        BasePrinter basePrinter = null;
        String bluetoothName = SharePreUtil.getBluetoothName();
        ModelBase modelBase;
        // A stored name takes precedence; the series id lookup runs only when no name is saved.
        if (!TextUtils.isEmpty(bluetoothName)) {
            modelBase = StaticVariable.getModelByBluetoothName();
        } else {
            modelBase = StaticVariable.getModelBaseBySeriesId();
        }

        // Defaulting to "" keeps null out of the string switch, which would throw, and sends a
        // missing model or agreement to the default branch.
        String agreement = "";
        if (modelBase != null && modelBase.getAgreementType() != null) {
            agreement = modelBase.getAgreementType();
        }

        LogUtils.i("agreement:" + agreement + ",bluethoothName:"+bluetoothName);

        switch (agreement) {
            case "TC860B":
                basePrinter = new TC860BPrinterImpl();
                break;
            case "TF980S":
                basePrinter = new TF980SBasePrinterImpl();
                break;

            case "QR":
                basePrinter = new PrinterPT801();
                break;

            case "H1":
                basePrinter = new PrinterH1();
                break;

            case "Q1":
                // This branch checks the model's own Bluetooth name, while the PT26, T3280,
                // PT-50DC and PT-66DC branches check the stored name.
                if (modelBase.getBluetoothName().startsWith("U20")) {
                    basePrinter = new PrinterU20Pro();
                } else {
                    basePrinter = new PrinterQ1();
                }
                break;

            case "P800":
            case "P900":
                basePrinter = new TubeBasePrinterImpl();
                break;

            case "P83C":
                basePrinter = new PrinterP83C();
                break;

            case "U20":
                basePrinter = new PrinterU20Pro();
                break;

            case "U6":
            case "U7":
            case "U8":
                basePrinter = new PrinterU6();
                break;

            case "PT20":
                // Machine code 0 to 3 picks Q20, Q20Pro, Q20RfidPro or Q20NewPro; any other code
                // falls back to Q20.
                int i = BluetoothPrintMachineUtils.getMachineByBluetoothName(SharePreUtil.getBluetoothName());
                basePrinter = i == 0 ? new PrinterQ20() :
                        i == 1 ? new PrinterQ20Pro() :
                                i == 2 ? new PrinterQ20RfidPro() :
                                        i == 3 ? new PrinterQ20NewPro() : new PrinterQ20();

                break;

            case "PT26":
                // Names starting with Q26 use the Q20NewPro implementation; other PT26 devices get
                // PT26Pro, and a toast message is shown.
                if (bluetoothName.startsWith("Q26")) {
                    basePrinter = new PrinterQ20NewPro();
                } else {
                    basePrinter = new PrinterPT26Pro();
                    TubeToast.show("PT26未发布版本");
                }
                break;

            case "P5800":
                basePrinter = new Printer5800();
                break;

            case "T3200":
                basePrinter = new PrinterT3200();
                break;

            case "T3280":
                if (bluetoothName.startsWith("TU900N")) {
                    basePrinter = new PrinterTU900N();
                } else {
                    basePrinter = new PrinterT3280();
                }
                break;

            case "T320PLUS":
                basePrinter = new PrinterT320plus();
                break;
            case "T6000AC":
                basePrinter = new PrinterT6000ac();
                break;

            case "PT-210E":
                basePrinter = new Printer210E();
                break;

            case "PT-29EU":
                basePrinter = new Printer29EU();
                break;


            case "PT-50DC":
                // PT-58DC names get their own class. C51DC, C56DC and PT-51DC names use C51DCPro
                // when the machine code is 1 and Printer50DC otherwise, as does every other name.
                if (bluetoothName.startsWith("PT-58DC")) {
                    basePrinter = new Printer58DC();
                } else if (bluetoothName.startsWith("C51DC") || bluetoothName.startsWith("C56DC") || bluetoothName.startsWith("PT-51DC")) {
                    int n = BluetoothPrintMachineUtils.getMachineByBluetoothName(SharePreUtil.getBluetoothName());
                    basePrinter = n == 0 ? new Printer50DC() :
                            n == 1 ? new PrinterC51DCPro() : new Printer50DC();
                } else {
                    basePrinter = new Printer50DC();
                }
                break;
            case "PT-60DC":
                basePrinter = new Printer60DC();
                break;
            case "PT-66DC":
                // TM900N and TM902N names use the 300 dpi variant of the 66DC class.
                if (bluetoothName.startsWith("TM900N") || bluetoothName.startsWith("TM902N")) {
                    basePrinter = new Printer66DC_300dpi();
                } else {
                    basePrinter = new Printer66DC();
                }
                break;
            case "PT-68DC":
                basePrinter = new Printer68DC();
                break;
            case "PT-80DC":
                basePrinter = new Printer80DC();
                break;
            case "PT-82DC":
                basePrinter = new Printer82DC();
                break;
            case "PT-86DC":
                basePrinter = new Printer86DC();
                break;

            case "PT-100EB":
                basePrinter = new PT100EBPrinterImpl();
                break;

            case "PT-112DC":
                basePrinter = new Printer112DC();
                break;

            default:
                // Unmapped agreement types are logged and get the default industry printer.
                LogUtils.i("other type:" + agreement);
                basePrinter = new PrinterIndustryDefault();
                break;
        }

        return basePrinter;
    }

}
