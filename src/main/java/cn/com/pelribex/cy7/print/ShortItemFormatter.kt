package cn.com.pelribex.cy7.print

class ShortItemFormatter :ReceiptFormatter(){
    // Name is padded on the right, the value on the left, one half-width space per display unit
    override fun formatNameAndValue(name:String,value:String):String{
    var value = value
    var padding=""
    var name = name
    // Name pads to 26 and value to 6, so a row is 32 units when both fit; longer inputs are kept
    // whole and overflow.
    if (getDisplayWidth(name) < 26) {
    for (i in 0 until 26 - getDisplayWidth(name)) {
    padding +=" "
    }
    name += padding
    }
    padding=""
    if (getDisplayWidth(value) < 6) {
    for (i in 0 until 6 - getDisplayWidth(value)) {
    padding +=" "
    }
    value = padding + value
    }
    return name + value
    }
}
