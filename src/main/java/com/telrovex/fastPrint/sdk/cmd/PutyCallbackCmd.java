/*
 * Maps the command byte of a pushed packet to a known kind. Any byte without a match, 0x00
 * included, maps to Unknown, which PutyCmdDataPack.IsValidData then rejects.
 */
package com.telrovex.fastPrint.sdk.cmd;

/**
 * 打印机主动上报的数据包命令（包第4字节）。
 * The command numbers are this SDK's own: 0x02 carries the two error-status bytes laid out like
 * the reply to the 10 06 02 query, 0x0B the consumable's RFID data.
 */
public enum PutyCallbackCmd {
    Unknown((byte) 0x00),
    PrinterErrorStatus((byte) 0x02),
    ConsumablesRFIDIdentification((byte) 0x0B);

    private final byte code;

    PutyCallbackCmd(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static PutyCallbackCmd GetCmd(byte code) {
        for (PutyCallbackCmd cmd : values()) {
            // Unknown is skipped, so it is only ever the fallback.
            if (cmd != Unknown && cmd.code == code) {
                return cmd;
            }
        }
        return Unknown;
    }
}
