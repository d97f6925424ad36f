/*
 * A named list type for account items. Every override only forwards to ArrayList, so it behaves
 * exactly like a plain ArrayList of AccountsResponseItem.
 */
package cn.com.pelribex.cy7.http.bean

class AccountsResponse : ArrayList<AccountsResponseItem>(){
    override fun contains(element: AccountsResponseItem): Boolean {
        return super.contains(element)
    }

    /**
     * Overridden only to call through to super; it adds no checks or state.
     */
    override val size: Int
        get() = super.size

    override fun indexOf(element: AccountsResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AccountsResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AccountsResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AccountsResponseItem {
        return super.removeAt(index)
    }
}
