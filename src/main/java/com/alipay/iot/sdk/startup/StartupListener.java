/*
 * Startup module type; adds nothing beyond the ModuleInitializer contract.
 */
package com.alipay.iot.sdk.startup;

import com.alipay.iot.sdk.ModuleInitializer;

public interface StartupListener extends ModuleInitializer{
}
