/*
 * Request carrying a single lookup key.
 */
package com.alipay.mapp.content.client.model;

public class SingleKeyRequest extends BaseRequest2 {
    public String key;
}
