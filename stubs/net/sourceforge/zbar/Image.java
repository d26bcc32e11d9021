// Stand-in for the ZBar JNI binding shipped in bga-qrcode-zbar (not served; its libzbar.so is Android-only):
// a frame of "Y800"/"GREY" data, one 8-bit luma byte per pixel.
package net.sourceforge.zbar;

public class Image {
    final int width;
    final int height;
    final String format;
    byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
