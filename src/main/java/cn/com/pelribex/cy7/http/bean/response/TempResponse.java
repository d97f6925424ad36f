/*
 * Wraps the list of TempItem entries from a response; the list stays null until it is set.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.ArrayList;

public class TempResponse {
    ArrayList<TempItem> tempItems;

    public ArrayList<TempItem> getTempItems() {
        return tempItems;
    }

    public void setTempItems(ArrayList<TempItem> tempItems) {
        this.tempItems = tempItems;
    }
}
