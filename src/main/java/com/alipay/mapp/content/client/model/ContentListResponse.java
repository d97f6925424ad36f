/*
 * Reply to a list query, holding the parsed material entries in items.
 */
package com.alipay.mapp.content.client.model;

import java.util.List;

public class ContentListResponse extends BaseResponse2 {
    public List<ContentItem> items;
}
