package cn.com.pelribex.cy7.http.bean.response;

/**
 * The menu of a booking, as the booking query returns it.
 */
public class ForBookingMenu {
}
