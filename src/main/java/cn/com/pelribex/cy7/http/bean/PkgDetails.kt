/*
 * Holds one package item as nullable properties that all start as null; callers can read every
 * property but can assign only itemId.
 */
package cn.com.pelribex.cy7.http.bean

class PkgDetails {
    var isRaiseByQty: Boolean? = null
        private set
    var itemCode: String? = null
        private set

    /**
     * This is the only property with a public setter.
     */
    var itemId: String? = null

    var itemSizeId: String? = null
        private set
    var itemUnitId: String? = null
        private set
    var itemUnitName: String? = null
        private set
    var name: String? = null
        private set
    var pkgClassId: String? = null
        private set
    var qty: Double? = null
        private set
    var raisePrice: Double? = null
        private set
}
