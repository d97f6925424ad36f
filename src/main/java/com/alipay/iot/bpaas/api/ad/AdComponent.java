/*
 * Base for ad components that build their view group on demand.
 */
package com.alipay.iot.bpaas.api.ad;

import android.view.ViewGroup;

public abstract class AdComponent {

    protected String tag = this.getClass().getSimpleName();

    public abstract ViewGroup createView();

}
