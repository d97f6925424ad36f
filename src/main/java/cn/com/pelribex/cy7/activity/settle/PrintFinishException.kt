package cn.com.pelribex.cy7.activity.settle

/**
 * Ends a print chain early as a normal finish; carries the printer's response as its message.
 */
class PrintFinishException(message: String?) : Exception(message)
