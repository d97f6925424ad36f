/*
 * Keeps the full generic List<MakeUpContent> type at runtime so Gson can turn a JSON array back
 * into content objects.
 */
package cn.com.pelribex.cy7.activity.makeuppkg

import cn.com.pelribex.cy7.http.bean.request.MakeUpContent

import com.google.gson.reflect.TypeToken

class ContentListType : TypeToken<List<MakeUpContent>>()
