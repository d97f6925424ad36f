package cn.zenvavan.pos.sdk;

/** Stand-in for the WangPOS SDK dot-matrix printer (missing from the sources): content is queued, then printed by submitPrint. */
public interface LatticePrinter {
    enum FontFamily {
        SONG
    }

    enum FontSize {
        MEDIUM, EXTRALARGE
    }

    enum FontStyle {
        NORMAL, BOLD
    }

    void setOnEventListener(IPrint.OnEventListener listener);

    void printText(String text, FontFamily family, FontSize size, FontStyle style);

    void printImage(byte[] image, IPrint.Gravity gravity);

    void printQrCode(String text, int height, IPrint.Gravity gravity);

    void submitPrint();
}
