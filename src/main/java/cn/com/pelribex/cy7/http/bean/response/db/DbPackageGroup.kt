/*
 * Room entity stored in table tcb_package_group, keyed by id; every text column is nullable.
 */
package cn.com.pelribex.cy7.http.bean.response.db

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "tcb_package_group")
data class DbPackageGroup(
        @PrimaryKey
        val id: Long = 0,
        val code: String?,
        val name: String?,
        val pinyin: String?
)
