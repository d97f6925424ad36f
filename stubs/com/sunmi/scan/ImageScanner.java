package com.sunmi.scan;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sunmi scanner (missing from the sources), handing the decoding to ZXing: a
 * grey (Y800) frame in, the code found in it out. Settings are taken and not used.
 */
public class ImageScanner {
    private final MultiFormatReader reader = new MultiFormatReader();
    private final List<Symbol> results = new ArrayList<>();

    public void setConfig(int symbology, int config, int value) {
    }

    /** Scans a frame; the number of codes found (0 or 1). */
    public int scanImage(Image image) {
        results.clear();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                0, 0, image.width, image.height, false);
        try {
            results.add(new Symbol(reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText()));
        } catch (NotFoundException e) {
            return 0;
        } finally {
            reader.reset();
        }
        return 1;
    }

    public List<Symbol> getResults() {
        return results;
    }

    public void destroy() {
    }
}
