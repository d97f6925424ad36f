/*
 * Lets an item report whether it supports an auxiliary unit.
 */
package cn.com.pelribex.cy7.bean

interface SupportAuxiliaryUnit {
    fun isSupportAuxiliaryUnit():Boolean
}
