/*
 * Exposes ShoppingCart.getInstance() as a no-argument function, so callers can take the cart
 * through a () -> ShoppingCart supplier.
 */
package cn.com.pelribex.cy7.activity.addorder.cache

/**
 * [ShoppingCart] 实例获取提供者。
 */
internal object OrderActivityProvider : Function0<ShoppingCart> {

    override fun invoke(): ShoppingCart = getInstance()

    fun getInstance(): ShoppingCart = ShoppingCart.getInstance()
}
