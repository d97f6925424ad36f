/* Stand-in for BGAQRCode's BarcodeType (no registry serves it): which codes a scan looks for. */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL
}
