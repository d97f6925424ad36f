package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

/**
 * This class is used for define the count of feeding paper 
 * 
 *
 */
public class FeedCount implements PrinterSdkProvider
{
    /**
     * Defaults to 0 lines, which PrinterManager.feedPaper treats as no feed.
     */
    private FeedUnitEnum unit = FeedUnitEnum.LINE;
    private int num = 0;

    public FeedUnitEnum getUnit()
    {
        return unit;
    }

    public void setUnit(FeedUnitEnum unit)
    {
        this.unit = unit;
    }

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }
    
    

}
