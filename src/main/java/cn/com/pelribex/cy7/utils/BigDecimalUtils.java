package cn.com.pelribex.cy7.utils;

import android.util.Log;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 由于Java的简单数据类型不能够精确的对浮点数进行运算，
 * 这个工具类提供精确的浮点数运算，包括加减乘除和四舍五入。
 */
public class BigDecimalUtils implements Serializable {

  private static final Integer DIV_SCALE_TWO = 2;
  private static final Integer DIV_SCALE_FOUR = 4;

  /**
   * 提供精确的加法运算
   *
   * @param v1 被加数
   * @param v2 加数
   * @return 两个参数的和
   */
  public static Double add(Double v1, Double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.add(b2).doubleValue();
  }

  /**
   * 提供精确的减法运算
   *
   * @param v1 被减数
   * @param v2 减数
   * @return 两个参数的差
   */
  public static double subtract(Double v1, Double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.subtract(b2).doubleValue();
  }

  /**
   * 提供精确的乘法运算
   *
   * @param v1 被乘数
   * @param v2 乘数
   * @return 两个参数的积
   */
  public static Double multiply(Double v1, Double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.multiply(b2).doubleValue();
  }

  /**
   * 提供（相对）精确的除法运算，当发生除不尽的情况时，
   * 精确到小数点以后2位，以后的数字四舍五入。
   *
   * @param v1 被除数
   * @param v2 除数
   * @return 两个参数的商
   */
  public static Double divideScaleTwo(Double v1, Double v2) {
    return divide(v1, v2, DIV_SCALE_TWO);
  }

  /**
   * 提供除法运算，精确到小数点以后4位，以后的数字四舍五入。
   *
   * @param v1 被除数
   * @param v2 除数
   * @return 两个参数的商
   */
  public static Double divideScaleFour(Double v1, Double v2) {
    return divide(v1, v2, DIV_SCALE_FOUR);
  }

  /**
   * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
   *
   * @param v1    被除数
   * @param v2    除数
   * @param scale 表示需要精确到小数点以后几位。
   * @return 两个参数的商
   */
  public static Double divide(Double v1, Double v2, Integer scale) {
    if (scale < 0) {
      throw new IllegalArgumentException("The scale must be a positive integer or zero");
    }
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
  }

  public static double floatToDouble(float v) {
    BigDecimal b1 = new BigDecimal(String.valueOf(v));
    return b1.doubleValue();
  }

  public static boolean isFloat(String s) {
    boolean res = false;
    try {
      Float.parseFloat(s);
      res = true;
    } catch (Exception e) {
      Log.e("errors",e.toString());
    }
    return res;
  }
}
