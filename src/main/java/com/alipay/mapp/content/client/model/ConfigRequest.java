/*
 * Name/value request body serialised to JSON for a service call.
 */
package com.alipay.mapp.content.client.model;

public class ConfigRequest extends BaseRequest2 {

    public String name;

    public String value;
}
