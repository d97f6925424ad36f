/*
 * Converts between Java objects and org.json JSONObject by going through a Gson JSON string both
 * ways. toJSON returns null when Gson's output is not a JSON object, and fromJSON returns null for
 * a null input.
 */
package com.dorsaza.upos.sdk.utils.json;

import com.google.gson.Gson;
import com.dorsaza.upos.sdk.PrinterSdkProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils implements PrinterSdkProvider {

    public static JSONObject toJSON(Object object){
        Gson gson=new Gson();
        String string=gson.toJson(object);
        JSONObject json = null;
        try {
            // A Gson result that is an array, a primitive or "null" fails to parse here, leaving
            // json null.
            json = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static Object fromJSON(JSONObject jsonObject,Class cs){
        if(jsonObject==null){
            return null;
        }else{
            Gson gson=new Gson();
            return gson.fromJson(jsonObject.toString(), cs);
        }
    }

}
