package cn.com.pelribex.devices.print.base;

/**
 * 字体的对齐方式
 */
public enum FontAlign {
    left,    //左对齐
    right,   //右对齐
    center   //居中
}
