package cn.com.pelribex.devices.print.bean;

/**
 * 打印内容的基类
 */
public abstract class BasePrintItem {

}
