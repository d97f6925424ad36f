/*
 * Holds a mutable static base address for the payment API.
 */
package cn.com.pelribex.cy7.http.pay;

public class ApiConstants {
    public static String baseUrl = "http://cs.pay-service.example:666/api/";
}
