/*
 * Lists four print font sizes, from small up to extraBig.
 */
package cn.com.pelribex.devices.print.base;

/**
 * 字体大小
 */
public enum FontSize {
    small, normal, big, extraBig
}
