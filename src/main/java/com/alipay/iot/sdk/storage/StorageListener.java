/*
 * Storage module type; adds nothing beyond the ModuleInitializer contract.
 */
package com.alipay.iot.sdk.storage;

import com.alipay.iot.sdk.ModuleInitializer;

public interface StorageListener extends ModuleInitializer {

}
