package com.velrorio.cloudpos.aidl.printer;

/** Stand-in for the cloud POS printer's text line (missing from the sources). */
public class PrintItemObj {
    public enum ALIGN {
        LEFT, CENTER, RIGHT
    }

    private String text;
    private ALIGN align = ALIGN.LEFT;
    private int fontSize;
    private boolean bold;

    public PrintItemObj(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAlign(ALIGN align) {
        this.align = align;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }
}
