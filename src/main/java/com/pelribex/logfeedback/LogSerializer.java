/*
 * Turns a LogFeedBack into text for a form field by writing it with Java object serialization,
 * Base64-encoding the bytes and reading the result as UTF-8.
 */
package com.pelribex.logfeedback;

import android.util.Base64;

import cn.com.pelribex.dbi.model.LogFeedBack;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;

public class LogSerializer {

    public static String serialize (LogFeedBack logFeedBack) {
        byte[] bytes;
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bout);
            oos.writeObject(logFeedBack);
            bytes = bout.toByteArray();
        } catch (Exception e) {
            // Any serialization failure is rethrown unchecked with the cause attached.
            throw new RuntimeException("序列化出错", e);
        }
        // Android's DEFAULT flag adds line breaks into the encoded text.
        byte[] value = Base64.encode(bytes, Base64.DEFAULT);
        return new String(value, Charset.forName("UTF-8"));
    }

}
