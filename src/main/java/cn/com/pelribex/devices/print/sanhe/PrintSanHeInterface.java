/*
 * Callback contract with two no-argument notifications, finish and error, that implementers
 * supply.
 */
package cn.com.pelribex.devices.print.sanhe;

public interface PrintSanHeInterface {
    void finish();

    void error();
}
