/*
 * Request hook that receives a url and parameters and returns a material type, a message and a
 * success flag.
 */
package com.alipay.mapp.content.model;

import java.util.Map;

/**
 * 请求拦截器
 * 
 */
public interface Interceptor2 {

    Response2 handle(Request2 request);

    class Response2 {
        public AdMaterial.MaterialType type;
        public String message;
        public boolean success;
    }

    class Request2 {
        public String url;
        public Map params;
    }

}
