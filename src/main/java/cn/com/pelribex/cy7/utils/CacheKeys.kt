package cn.com.pelribex.cy7.utils

object CacheKeys {
    val queryBillByOrderCache: com.e.a.a_2.a_3<String>
        get() = com.e.a.a_2.a_5.a().a("querybillbyorder", String::class.java)
    val autoLogout: com.e.a.a_2.a_3<Long>
        get() = com.e.a.a_2.a_5.a().a("auto_logout", Long::class.java)
}
