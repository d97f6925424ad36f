/*
 * Font settings for one text print call, defaulting to MIDDLE size and not bold.
 * PrinterManager.setPrnText uses a fresh instance with these defaults when passed null.
 */
package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

public class FontConfig implements PrinterSdkProvider
{
    // default values of config
    private FontSizeEnum size = FontSizeEnum.MIDDLE;
    private BoldEnum bold = BoldEnum.NOT_BOLD;

    public FontSizeEnum getSize()
    {
        return size;
    }

    public void setSize(FontSizeEnum size)
    {
        this.size = size;
    }

    public BoldEnum getBold()
    {
        return bold;
    }

    public void setBold(BoldEnum bold)
    {
        this.bold = bold;
    }

}
