/*
 * Room entity stored in table tcb_promote; unlike the package entities, code and name are
 * non-null.
 */
package cn.com.pelribex.cy7.http.bean.response.db

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "tcb_promote")
data class DbPromoteDTO(
        @PrimaryKey
        val id: Long,
        val code: String,
        val name: String,
        val saleTypeId: Int,
        val isDefault: Boolean = false
)
