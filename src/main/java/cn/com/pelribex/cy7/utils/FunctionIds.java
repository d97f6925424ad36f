package cn.com.pelribex.cy7.utils;

/**
 * Ids of the table-function buttons that have a name. 17 is the one id between 1 and 24 the
 * function list leaves free; 关台 takes it over from 关账 (9) as 16 does from 5 and 19 from 6.
 */
public class FunctionIds {
    public static final int CLOSE_TABLE_ID = 17;
    /** Allowed beside 9 in the permitted list: the close-table button. */
    public static final int EXTRA_FUNCTION_ID = CLOSE_TABLE_ID;
}
