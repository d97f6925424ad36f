package cn.com.pelribex.devices.print;

/**
 * Listener handed to {@link TcslPrinter#print}; print results reach the caller through the
 * returned Observable instead.
 */
public interface OnPrinterListener {
}
