/*
 * Turns one already validated pushed packet into a PutyCmdDataPack, copying every byte and
 * decoding its length and command.
 */
package com.telrovex.fastPrint.sdk.cmd;

/**
 * 上报数据包解析
 */
public class PutyCallbackDataParser {
    /** 0A、长度两字节、命令 */
    public static final int MinPackLength = 4;
    /** 长度字段的上限，超过的不当作数据包 */
    public static final int MaxPackLength = 1024;

    /**
     * @param data 一个完整的数据包（PutyCmdDataPack.IsValidData 为 true）
     */
    public static PutyCmdDataPack getPushCmdData(byte[] data) {
        PutyCmdDataPack pack = new PutyCmdDataPack();
        for (byte b : data) {
            pack.Data.add(b);
        }
        pack.ReceivedLength = data.length;
        // The length is little-endian, so 05 00 gives 5. Nothing is checked here, so an array
        // shorter than 4 bytes throws.
        pack.Length = (data[1] & 0xFF) | (data[2] & 0xFF) << 8;
        pack.CallbackCmd = PutyCallbackCmd.GetCmd(data[3]);
        return pack;
    }
}
