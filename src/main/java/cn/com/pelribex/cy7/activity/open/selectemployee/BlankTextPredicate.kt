/*
 * Keeps only text that still has characters after trimming every character at or below ' ' from
 * both ends, so the search stream ignores empty or whitespace-only input.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import io.reactivex.functions.Predicate

internal object BlankTextPredicate : Predicate<CharSequence> {
    override fun test(charSequence: CharSequence): Boolean {
        return charSequence.isNotBlank()
    }

     // trims characters up to ' ' from both ends and checks that something is left
     fun CharSequence.isNotBlank() : Boolean{
        var str = this.toString()

             var len = str.length
             var left = 0
             var right = len -1
             var endOfLeft = false
             while (left <= right){
                 val value : Char
                 val v = if(endOfLeft) right else left
                 value = str[v]
                 val code : Int
                 code = if(value <= ' ') 1 else 0
                 if (endOfLeft){
                     if (code != 0) right-- else break
                 }else{
                     if(code != 0) left++ else endOfLeft = true
                 }
             }
        val sub = str.subSequence(left,right+1).toString()
        return sub.length > 0


    }
}
