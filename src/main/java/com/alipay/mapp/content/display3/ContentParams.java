/*
 * Flattens an AdRequest into the values a display item needs, together with the renderer it should
 * draw.
 */
package com.alipay.mapp.content.display3;

import com.alipay.mapp.content.model.AdEventListener;
import com.alipay.mapp.content.model.AdRequest;
import com.alipay.mapp.content.model.AdType;
import com.alipay.mapp.content.model.Interceptor2;
import com.alipay.mapp.content.client.model.ContentItem;

public class ContentParams {
    public AdType contentType;
    /**
     * This ContentItem is the client.model type imported above, not display3.ContentItem.
     */
    public ContentItem renderer;
    public boolean transparent;
    public AdEventListener sourceInfo;
    public Interceptor2 extra;
    public String uniqueId;

    /**
     * Each request field is read once here; reassigning a field on the request afterwards does not
     * change these values.
     */
    public ContentParams(AdRequest requirement, ContentItem renderer) {
        this.contentType = requirement.type;
        this.renderer = renderer;
        this.transparent = requirement.showLoading;
        this.sourceInfo = requirement.eventListener;
        this.extra = requirement.interceptor;
        this.uniqueId = requirement.tag;
    }

    public ContentItem getRenderer() {
        return renderer;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public AdType getContentType() {
        return contentType;
    }

    public AdEventListener getSourceInfo() {
        return sourceInfo;
    }

    public Interceptor2 getExtra() {
        return extra;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
