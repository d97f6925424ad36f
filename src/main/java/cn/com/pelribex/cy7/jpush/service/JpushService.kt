/*
 * Subclasses JPush's JCommonService unchanged, so all behavior comes from the library.
 */
package cn.com.pelribex.cy7.jpush.service

import cn.jpush.android.service.JCommonService

class JpushService : JCommonService()
