/*
 * Lifecycle module type adding nothing beyond the ModuleInitializer contract.
 */
package com.alipay.iot.sdk.lifecycle;

import com.alipay.iot.sdk.ModuleInitializer;

public interface LifecycleListener extends ModuleInitializer{

}
