/*
 * Holds one material entry returned by the content service, parsed from JSON by fastjson. getType
 * maps the raw typeCode to a ContentType. toContentResult then builds an AdMaterial from the
 * entry: its id comes from version and its type from getType. It also copies prefix and every
 * params pair into the material's extras.
 */
package com.alipay.mapp.content.client.model;

import com.alipay.mapp.content.display.AdItem;
import com.alipay.mapp.content.model.AdMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材数据子项
 */
public class ContentItem extends BaseResponse2 {
    public String contentId;
    public String typeCode;
    public String url;
    public String prefix;
    public String cacheKey;
    public long version;
    public long size;
    public int width;
    public int height;
    public int duration;
    /**
     * Starts as an empty list so that a new item has params non-null; toContentResult still checks
     * for null.
     */
    public List<KeyValue> params = new ArrayList<KeyValue>();
    public AdEvent extras = new AdEvent();
    public ContentMeta meta;

    public enum ContentType {
        UNKNOWN,
        IMAGE,
        VIDEO,
        AR,
        TRANSPARENT_VIDEO,
        H5,
        WEB_URL,
        MINIAPP,
        METEXT

    }

    public static class KeyValue {
        public String key;
        public String value;
    }

    public static class ContentMeta {
        public String value;
        public String label;
    }

    public ContentType getType() {
        // Matching ignores case; only these three codes are recognised, and any other or null
        // typeCode gives UNKNOWN.
        if ("124412".equalsIgnoreCase(typeCode)) {
            return ContentType.IMAGE;
        } else if ("9876554".equalsIgnoreCase(typeCode)) {
            return ContentType.VIDEO;
        } else if ("h5".equalsIgnoreCase(typeCode)) {
            return ContentType.H5;
        }
        return ContentType.UNKNOWN;
    }

    public AdMaterial toContentResult() {
        AdMaterial contentResult = new AdMaterial();
        contentResult.materialId = version;
        // UNKNOWN matches no case, so type is left unassigned.
        switch (getType()) {
            case IMAGE:
                contentResult.type = AdMaterial.MaterialType.IMAGE;
                break;
            case VIDEO:
                contentResult.type = AdMaterial.MaterialType.VIDEO;
                break;
            case TRANSPARENT_VIDEO:
                contentResult.type = AdMaterial.MaterialType.TRANSPARENT_VIDEO;
                break;
            case AR:
                contentResult.type = AdMaterial.MaterialType.AR;
                break;
            case H5:
                contentResult.type = AdMaterial.MaterialType.H5;
                break;
        }

        // path is set to the raw typeCode string.
        contentResult.path = typeCode;
        contentResult.url = new AdItem(this).getLabel();
        // pathPrefix is written first, then each params pair in list order, passed to putExtra
        // as-is.
        contentResult.putExtra("pathPrefix", prefix);
        if (params != null && params.size() > 0) {
            for (KeyValue item : params) {
                contentResult.putExtra(item.key, item.value);
            }
        }
        return contentResult;
    }
}
