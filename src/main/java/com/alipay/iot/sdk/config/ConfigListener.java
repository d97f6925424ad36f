/*
 * Config module type; adds nothing beyond the ModuleInitializer contract.
 */
package com.alipay.iot.sdk.config;

import com.alipay.iot.sdk.ModuleInitializer;

public interface ConfigListener extends ModuleInitializer{
}
