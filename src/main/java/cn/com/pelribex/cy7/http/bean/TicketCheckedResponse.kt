package cn.com.pelribex.cy7.http.bean

/**
 * Either list may be null, so callers must treat null as no vouchers of that kind.
 */
data class TicketCheckedResponse (

    /**
     * 团购券
     *  @see Voucher
     */
    var groupDinnerList : List<Voucher>?,


    /**
     * 代金券
     * @see Voucher
     */
    var voucherList : List<Voucher>?

)
