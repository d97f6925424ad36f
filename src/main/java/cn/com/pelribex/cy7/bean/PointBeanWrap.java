/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package cn.com.pelribex.cy7.bean;

public class PointBeanWrap {
}
