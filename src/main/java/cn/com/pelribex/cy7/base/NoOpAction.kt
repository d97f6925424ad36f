package cn.com.pelribex.cy7.base

/**
 * Default completion block that does nothing.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Serves as the completion block when a caller supplies none.
     */
    override fun invoke() {
        this.doNothing()
    }
    fun doNothing() {}
}
