/*
 * Price-range filter with optional BigDecimal lower and upper bounds; the no-argument constructor
 * leaves both null.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.math.BigDecimal

class MenutempNewRequest {
    constructor()
    /**
     * Property initialisers run before this body, so the passed bounds replace the null defaults.
     */
    constructor( lowerLimit :BigDecimal? ,  upperLimit :BigDecimal?){
        this.lowerLimit = lowerLimit
        this.upperLimit = upperLimit
    }
    var lowerLimit: BigDecimal? = null // string($decimal) 价格区间——下限
    var upperLimit: BigDecimal? = null // string($decimal) 价格区间——上限

}
