// Stand-in for the ZBar JNI binding (not served; libzbar.so is Android-only): scans a Y800 Image with ZXing core
// (all formats, try-harder, several codes per image).
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ImageScanner {
    private SymbolSet results = new SymbolSet(new ArrayList<>());

    /** Returns the number of codes found (0: none). */
    public int scanImage(Image image) {
        if (!"Y800".equals(image.format) && !"GREY".equals(image.format)) {
            throw new IllegalArgumentException("unsupported image format " + image.format);
        }
        List<Symbol> symbols = new ArrayList<>();
        if (image.data != null && image.width > 0 && image.height > 0) {
            LuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                    0, 0, image.width, image.height, false);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            GenericMultipleBarcodeReader reader = new GenericMultipleBarcodeReader(new MultiFormatReader());
            Result[] found;
            // This stub decodes with ZXing instead of ZBar's native decoder, so which codes are
            // read can differ from ZBar: a hybrid binarizer is tried first, and a global-histogram
            // one only when that finds nothing.
            try {
                found = reader.decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
            } catch (NotFoundException e) {
                try {
                    found = reader.decodeMultiple(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                } catch (NotFoundException e2) {
                    found = new Result[0];
                }
            }
            for (Result r : found) symbols.add(new Symbol(r.getText()));
        }
        results = new SymbolSet(symbols);
        return symbols.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}
