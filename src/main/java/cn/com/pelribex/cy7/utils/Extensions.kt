/*
 * Shared top-level helpers: LiveData mapping and combining, number and date formatting, EditText
 * and click listeners, and RxJava and coroutine plumbing for HTTP calls. A request body is wrapped
 * in BaseRequestParam by toRequestParam or toRequestParamObservable. Rx responses then pass
 * through applyDataSchedulers or applyNullSchedulers, optionally with retryWithDelay. Coroutine
 * callers use handleResponseData or handleResponseMessage instead, and these turn a failed result
 * into an exception via toApiException. Several helpers also exist as plain @JvmName functions
 * that delegate to the extension, so both call styles give identical output.
 */
package cn.com.pelribex.cy7.utils

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModelProviders
import android.text.Editable
import android.view.View
import android.widget.EditText

import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.MessageExtractor
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.error.ApiException2
import cn.com.pelribex.cy7.http.error.DataException
import cn.com.pelribex.cy7.http.error.OperationRefusedException
import cn.com.pelribex.cy7.http.error.NetworkException
import cn.com.pelribex.cy7.http.error.ServerException2
import cn.com.pelribex.cy7.http.error.PosNotOpenException
import cn.com.pelribex.cy7.http.exception.RetryExemptException
import cn.com.pelribex.cy7.views.reason.ReasonItem

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Transformations.map reruns body for each new source value while the result is observed;
 * crossinline is required because body is called inside that lambda.
 */
inline fun <X, Y> LiveData<X>.map(crossinline body: (X) -> Y): LiveData<Y> {
    return Transformations.map(this) { body.invoke(it) }
}

/**
 * Uses only the iterator and returns true if at least one element was removed; an empty collection
 * returns false.
 */
fun <T> MutableCollection<T>.compatRemoveIf(predicate: (T) -> Boolean): Boolean {
    val each = iterator()
    var removed = false
    while (each.hasNext()) {
        if (predicate(each.next())) {
            each.remove()
            removed = true
        }
    }
    return removed
}

fun <A, B, Result> LiveData<A>.combine(
    other: LiveData<B>,
    combiner: (A, B) -> Result
): LiveData<Result> {
    // MediatorLiveData extends LiveData and allows to observe other LiveData and react upon changes
    val mediator = MediatorLiveData<Result>()
    // Each side posts only once the other side holds a non-null value, so nothing is emitted until
    // both sources have one; postValue lets either side post off the main thread.
    mediator.addSource(this) { aValue ->
        val bValue = other.value
        if (bValue != null) {
            mediator.postValue(combiner(aValue as A, bValue as B))
        }
    }
    mediator.addSource(other) { bValue ->
        val aValue = this@combine.value
        if (aValue != null) {
            mediator.postValue(combiner(aValue as A, bValue as B))
        }
    }
    return mediator
}

/**
 * Trims, then parses as BigDecimal, so blank or non-numeric text throws NumberFormatException; at
 * most two decimals are kept and trailing zeros dropped, e.g. " 3.10 " gives "3.1" and "5.00"
 * gives "5".
 */
fun String.formatTrimmedDecimal(): String = DecimalFormat("###.##").format(trim().toBigDecimal())

fun String?.isFloat(): Boolean = this != null && BigDecimalUtils.isFloat(this)

/**
 * Null, empty and unparseable input all yield 0.0, e.g. "abc" gives 0.0.
 */
fun parseDoubleOrZero(input: String?): Double {
    return if (input == null || input.isEmpty()) {
        0.0
    } else {
        try {
            input.toDouble()
        } catch (e: Exception) {
            0.0
        }
    }
}

/**
 * 通常用于展示“数量”
 */
fun Number.formatShowCount(): String = if (AppPrefs.isQuickModel()) formatNumberThreeDecimals() else formatNumberTwoDecimals()

fun Number.formatNumberTwoDecimals(): String = DecimalFormat("###.##").format(this)

// Called as a plain function by its callers; the same format as the extension.
@JvmName("formatNumberTwoDecimalsOf")
fun formatNumberTwoDecimals(number: Number): String = number.formatNumberTwoDecimals()

fun Number.formatNumberThreeDecimals(): String = DecimalFormat("###.###").format(this)

fun <T : EditText> T.addAfterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            block.invoke(editable.toString())
        }
    })
}

fun <T : EditText> T.addAfterTextChangedWithEditable(block: (Editable) -> Unit) {
    addTextChangedListener(object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            block.invoke(editable)
        }
    })
}

/**
 * Subscription and disposal run on the io pool, while items reach the subscriber on the Android
 * main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
        subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * DataExtractor sits before the scheduler calls, so it runs on the io side, and subscribers
 * receive T instead of the wrapper.
 */
fun <T> Observable<BaseResponse<T>>.applyDataSchedulers(): Observable<T> = flatMap(DataExtractor()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<BaseResponse<T>>.applyNullSchedulers(): Observable<String> = flatMap(MessageExtractor()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * block runs only on subscription and again for every subscription; one item then completion is
 * emitted, and an exception from block reaches onError.
 */
fun <T> toRequestParamObservable(block: () -> T): Observable<BaseRequestParam<T>> {
    return Observable.create(ObservableOnSubscribe<BaseRequestParam<T>> {
        val requestParam = BaseRequestParam<T>()
        requestParam.setParams(block.invoke())
        it.onNext(requestParam)
        it.onComplete()
    })
}

fun <T> toRequestParam(block: () -> T): BaseRequestParam<T> {
    val requestParam = BaseRequestParam<T>()
    requestParam.setParams(block.invoke())
    return requestParam
}

/**
 * Only result == 1 is success; success with null data throws a plain Exception, and any other
 * result throws what toApiException builds. coroutineScope returns only after coroutines launched
 * inside block finish.
 */
suspend fun <T> BaseResponse<T>.handleResponseData(block: suspend CoroutineScope.(T) -> Unit) = coroutineScope {
    if (result == 1) {
        if (data == null) {
            throw Exception("data is null!")
        }
        block.invoke(this, data!!)
    } else {
        throw toApiException()
    }
}

suspend fun <T> BaseResponse<T>.handleResponseMessage(block: suspend CoroutineScope.(String) -> Unit) = coroutineScope {
    if (result == 1) {
        block.invoke(this, msg)
    } else {
        throw toApiException()
    }
}

/**
 * Returns rather than throws; 412 and 413 replace msg with a fixed text, the other listed codes
 * keep msg, and a null or unlisted errorCode yields ApiException2.
 */
fun <T> BaseResponse<T>.toApiException(): Exception = if (errorCode != null && errorCode == 415) {
    NetworkException(msg)
} else if (errorCode != null && errorCode == 412) { // 改客位已经结算
    DataException("该客位已经结算")
} else if (errorCode != null && errorCode == 405) {
    ApiException(msg)
} else if (errorCode != null && errorCode == 413) { // 本pos未开班
    PosNotOpenException("本pos未开班,不能进行当前操作")
} else if (errorCode != null && errorCode == 416) {
    ServerException2(msg)
} else if (errorCode != null && errorCode == 417) {
    OperationRefusedException(msg)
} else {
    ApiException2(msg)
}

/**
 * Input must match the pattern after every T becomes a space, milliseconds included; otherwise
 * parsing fails and an empty string is returned.
 */
fun String.formatJsonTimeHm(): String {
    return try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val date = simpleDateFormat.parse(replace("T", " "))
        SimpleDateFormat("HH:mm").format(date)
    } catch (e: Exception) {
        ""
    }
}

fun String.formatJsonDateTime(): String {
    return try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val date = simpleDateFormat.parse(replace("T", " "))
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    } catch (e: Exception) {
        ""
    }
}

/**
 * JvmName is required because the extension above compiles to the same JVM signature,
 * formatJsonDateTime(String).
 */
@JvmName("formatJsonDateTimeOf")
fun formatJsonDateTime(dateTime: String): String = dateTime.formatJsonDateTime()

/**
 * No catch here: a mismatch throws ParseException, and pattern is matched after T is replaced by a
 * space, in the default time zone.
 */
fun String.parseTimeMillis(pattern: String): Long {
    val simpleDateFormat = SimpleDateFormat(pattern)
    val date = simpleDateFormat.parse(replace("T", " "))
    return date.time
}

/**
 * Same input format as formatJsonDateTime, output in any pattern, and an empty string on failure.
 */
fun String.reformatDateTime(pattern: String): String {
    return try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val date = simpleDateFormat.parse(replace("T", " "))
        SimpleDateFormat(pattern).format(date.time)
    } catch (e: Exception) {
        ""
    }
}

fun Long.formatMillis(pattern: String): String {
    return SimpleDateFormat(pattern).format(this)
}

/**
 * JvmName avoids a JVM signature clash with the Long extension above.
 */
@JvmName("formatMillisOf")
fun formatMillis(millis: Long, pattern: String): String = millis.formatMillis(pattern)

/**
 * With a null listener the handler is still installed, but every click does nothing.
 */
fun View.setOnSingleClickListener(listener: View.OnClickListener?, interval: Long) {
    setOnClickListener {
        // A click is dropped when isRepeatedView reports one within interval of the last.
        if (!ClickUtils.isRepeatedView(this, interval)) {
            listener?.onClick(this)
        }
    }
}

fun <T> Observable<T>.retryWithDelay(maxRetries: Int, delaySeconds: Long): Observable<T> {
    // 如果onError()或任意的*Function返回一个错误通知，这个错误通知将被传递到观察者
    return retryWhen { it ->
        it.zipWith(Observable.range(1, maxRetries), RetryCountPairFunc).flatMap {
            // The zipped range numbers failures 1..maxRetries; with maxRetries 3, failures 1 and 2
            // wait delaySeconds and resubscribe, and failure 3 becomes the error unless it is a
            // RetryExemptException or IllegalArgumentException, which gets another delay.
            if (it.second >= maxRetries && it.first !is RetryExemptException && it.first !is IllegalArgumentException) { // 如果重试次数达到设置值,返回错误
                Observable.error<Long>(it.first)
            } else {

                // 这里可以根据重试次数来改变延迟时间
                Observable.timer(delaySeconds, TimeUnit.SECONDS)
            }
        }
    }
}

// Joins the reason's name and the remark with " | ", skipping whichever is empty
fun ReasonItem<*>?.formatReasonText(remark: String?): String {
    // Name "A" with remark "B" gives "A | B"; a null receiver with a null remark gives an empty
    // string.
    val reasonName = this?.getName()
    return if (remark.isNullOrEmpty()) {
        reasonName ?: ""
    } else if (reasonName.isNullOrEmpty()) {
        remark
    } else {
        "$reasonName | $remark"
    }
}

/**
 * The model is scoped to this activity, so repeated calls on it return one shared instance.
 */
fun BaseBindingActivityKt<*, *>.getEmptyViewModel(): EmptyViewModel =
        ViewModelProviders.of(this).get(EmptyViewModel::class.java)

// the callers' extension form of parseDoubleOrZero
@JvmName("parseDoubleOrZeroOf")
fun String?.parseDoubleOrZero(): Double = parseDoubleOrZero(this)

// call form used by the addorder gift/full-gift screens
@JvmName("formatShowCountOf")
fun formatShowCount(number: Number): String = number.formatShowCount()

// call form used by the full-gift screen
@JvmName("formatTrimmedDecimalOf")
fun formatTrimmedDecimal(s: String): String = s.formatTrimmedDecimal()

// toRequestParamObservable called on the block itself: { request }.toRequestParamObservable()
@JvmName("blockToRequestParamObservable")
fun <T> (() -> T).toRequestParamObservable(): Observable<BaseRequestParam<T>> = toRequestParamObservable(this)
