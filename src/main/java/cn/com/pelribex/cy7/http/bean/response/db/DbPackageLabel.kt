/*
 * Room entity stored in table tcb_package_label; each row carries a non-null groupId alongside
 * nullable text columns.
 */
package cn.com.pelribex.cy7.http.bean.response.db

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "tcb_package_label")
data class DbPackageLabel(
        @PrimaryKey
        val id: Long = 0,
        val code: String?,
        val name: String?,
        val pinyin: String?,
        val groupId: Long
)
