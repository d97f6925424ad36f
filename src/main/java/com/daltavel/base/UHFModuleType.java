package com.daltavel.base;

/**
 * Selects which implementation getUHFImplSigleInstance builds.
 */
public enum UHFModuleType
{
    /**
     * um module
     */
    UM_MODULE,
    /**
     * slr module
     */
    SLR_MODULE,

    /**
     * rm module
     */
    RM_MODULE,

}
