/*
 * Request carrying two string values as a pair.
 */
package com.alipay.mapp.content.client.model;

public class PairRequest extends BaseRequest2 {
    public String first;
    public String second;
}
