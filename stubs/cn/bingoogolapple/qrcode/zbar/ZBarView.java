// Stand-in for BGAQRCode zbar 1.3.x (cn.bingoogolapple:bga-qrcode-zbar, not served): decodes frames and pictures
// through the net.sourceforge.zbar stand-in (Y800 luma + ImageScanner).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] luma = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            luma[i] = (byte) ((299 * ((p >> 16) & 0xFF) + 587 * ((p >> 8) & 0xFF) + 114 * (p & 0xFF)) / 1000);
        }
        Image image = new Image(w, h, "Y800");
        image.setData(luma);
        ImageScanner scanner = new ImageScanner();
        if (scanner.scanImage(image) == 0) return null;
        for (Symbol symbol : scanner.getResults()) {
            return symbol.getData();
        }
        return null;
    }
}
