/*
 * Reads values from android.os.Build to report a terminal version number, an Android release name
 * and the API level, each with a fixed fallback when parsing fails. The methods share no state and
 * can be called in any order.
 */
package com.velrorio.cloudpos.util;

import android.os.Build;


public class TermVersionUtil {
    /**
     * Returns 1 for the brand "softwinners" and -1 for an empty brand. Otherwise it parses the
     * first character of the brand as a digit, so brand "5xyz" gives 5, while "Abc" fails to parse
     * and gives -1.
     */
    public static int getVetsion(){
        String brand = android.os.Build.BRAND;
        if(brand.equals("softwinners")) {
            return 1;
        }else{
            if (brand.length() < 1) {
                return -1;
            } else {
                String str = brand.substring(0, 1);
                int vetsion = -1;
                try {
                    vetsion = Integer.parseInt(str);
                } catch (NumberFormatException errorMessage) {
                }
                return vetsion;
            }
        }
    }
   /**
    * Maps the API level string to a release name for levels 3 to 17, so "16" gives "4.1". Any
    * other level, or a value that does not parse, yields "2.2".
    */
   public static String getFirmWareVersion() {
        String firm = "2.2";
        try {
            int firmIntVersion = Integer.parseInt(Build.VERSION.SDK);
            switch (firmIntVersion) {
                case 3:
                    firm = "1.5";
                    break;
                case 4:
                    firm = "1.6";
                    break;
                case 5:
                    firm = "2.0";
                    break;
                case 6:
                    firm = "2.0.1";
                    break;
                case 7:
                    firm = "2.1";
                    break;
                case 8:
                    firm = "2.2";
                    break;
                case 9:
                    firm = "2.3";
                    break;
                case 10:
                    firm = "2.3.3";
                    break;
                case 11:
                    firm = "3.0";
                    break;
                case 12:
                    firm = "3.1";
                    break;
                case 13:
                    firm = "3.2";
                    break;
                case 14:
                    firm = "4.0";
                    break;
                case 15:
                    firm = "4.0.3";
                    break;
                case 16:
                    firm = "4.1";
                    break;
                case 17:
                    firm = "4.2";
                    break;
                default:
                    firm = "2.2";
            }
        } catch (Exception errorMessage) {
        }
        return firm;
    }

    /**
     * Parses the same API level string as an int, falling back to 7 and printing the stack trace
     * if parsing fails.
     */
    public static int getApiLevel() {
        int api = 7;
        try {
            api = Integer.parseInt(Build.VERSION.SDK);
        } catch (Exception errorMessage) {
            errorMessage.printStackTrace();
        }
        return api;
    }
}
