/*
 * A base ViewModel that wraps coroutine launching for network requests, background work and flow
 * collection, with shared loading and error handling. Request helpers run the block on
 * Dispatchers.IO, pass the response to success through the response handlers, send any Throwable
 * to errors, then hide loading and call complete. Background work shares one five-thread pool
 * through workScope, launchSingleThread and flowWithLoading. Main-thread work goes through
 * mainScope, by default with a handler that logs the error, clears loadingState and shows a toast.
 * onCleared cancels both scopes and closes the pool.
 */
package cn.com.pelribex.cy7.base

import android.app.Application
import android.arch.lifecycle.LifecycleObserver
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.api2.OrdererReceiveApi
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.utils.ToastUtils
import cn.com.pelribex.cy7.utils.handleResponseData
import cn.com.pelribex.cy7.utils.handleResponseMessage
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModelKt(application: Application) : BaseViewModel(application), LifecycleObserver {

    /**
     * Created lazily on first read through either mmkv or mmkvStore.
     */
    protected val mmkv: MMKV by lazy { MmkvProvider.createMmkv() }

    /**
     * The property mmkv already generates a JVM getter named getMmkv, so this method needs another
     * JVM name to avoid a signature clash.
     */
    @JvmName("mmkvStore")
    protected fun getMmkv(): MMKV = mmkv

    val ordererReceiveApi: OrdererReceiveApi by lazy { ApiServiceProvider.getApiService() }

    /**
     * This ViewModel owns the pool, and onCleared closes it.
     */
    val fixedThreadDispatcher = newFixedThreadPoolContext(5, "Fixed")
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     */
    val workScope = CoroutineScope(SupervisorJob() + fixedThreadDispatcher)
    private val mainScope = MainScope()

    /** 默认异常处理器 */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, e -> showError(e) }

    /**
     * No exception handler is added here, unlike launchMain and launchThread.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch {
            block()
        }

    /**
     * Passing null for handler installs no handler, because EmptyCoroutineContext is used in its
     * place.
     */
    fun launchMain(
        handler: CoroutineExceptionHandler? = exceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ) = mainScope.launch(handler ?: EmptyCoroutineContext) { block() }

    fun launchThread(
        handler: CoroutineExceptionHandler? = exceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ) = workScope.launch(handler ?: EmptyCoroutineContext) { block() }

    /**
     * 使用[Job] & [viewModelScope], 使用[launchOnlyResult],此方式会自动展示[Loading]
     * [block] 协程执行体
     * [success] 请求成功的回调
     * [error] 请求失败的回调
     * [complete] 请求完成的回调(包括成功与失败)
     * [loading] 显示加载框,默认显示
     */
    fun <T : Any> launchOnlyResult(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        success: (T) -> Unit,
        errors: suspend CoroutineScope.(Throwable) -> Unit = { showMessage(ErrorMessageMapper.handleException(it)) },
        complete: () -> Unit = {},
        loading: Boolean = true
    ) {
        // Loading is shown before the coroutine starts. The matching hideLoading sits in complete,
        // which runs in a finally block, so loading is hidden whether block or success throws.
        if (loading) showLoading()
        launch {
            // Only block switches to IO; the response is handled back on the launch's dispatcher.
            runInCoroutineScope({ withContext(Dispatchers.IO) { block() } },
                { response -> response.handleResponseData { success(it) } },
                errors,
                { hideLoading(); complete() })
        }
    }


    /**
     * 使用[Job] & [viewModelScope], 使用[launchOnlyNullResult],展示Loading,仅在请求成功时候进行回调
     * [block] 协程执行体
     * [success] 请求成功的回调,带有错误信息
     * [error] 请求失败的回调
     * [complete] 请求完成的回调(包括成功与失败)
     * [loading] 显示加载框,默认显示
     */
    fun <T : Any> launchOnlyNullResult(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        success: (String) -> Unit = {},
        errors: suspend CoroutineScope.(Throwable) -> Unit = { showMessage(ErrorMessageMapper.handleException(it)) },
        complete: () -> Unit = {},
        loading: Boolean = true
    ) {
        if (loading) showLoading()
        launch {
            // Same flow as launchOnlyResult, but handleResponseMessage passes a String to success.
            runInCoroutineScope({ withContext(Dispatchers.IO) { block() } },
                { response -> response.handleResponseMessage { success(it) } },
                errors,
                { hideLoading(); complete() })
        }
    }

    /**
     * 处理失败的网络请求回调,同一处理错误
     * [block] 协程执行体
     * [success] 请求成功的回调,带有错误信息
     * [error] 请求失败的回调
     * [complete] 请求完成的回调(包括成功与失败)
     */
    internal suspend fun <T : Any> runInCoroutineScope(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        success: suspend CoroutineScope.(BaseResponse<T>) -> Unit,
        errors: suspend CoroutineScope.(Throwable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                // success runs inside the try, so its own exceptions also reach errors.
                success(block())
            } catch (e: Throwable) {
                // Throwable is caught, so a CancellationException also reaches errors.
                errors(e)
            } finally {
                complete()
            }
        }
    }

    /** 默认失败错误处理 */
    internal fun showError(e: Throwable) {
        e.printStackTrace()
        // postValue is used because this handler may fire on a pool thread when called from
        // launchThread.
        loadingState.postValue(false)
        // A null message becomes the text "error".
        showToast(e.message ?: "error")
    }

    fun showToast(message: String) {
        ToastUtils.showShortToast(message)
    }

    fun <T> launchSingleThread(
        block: suspend () -> T,
        handler: CoroutineExceptionHandler? = exceptionHandler,
        loading: Boolean = false,
        onComplete: (T) -> Unit
    ) = launchMain(handler) {
        // Setting value directly works because launchMain runs on the main dispatcher. For
        // example, with loading true the state goes to true, then to false after block returns; if
        // block throws, the next step is skipped and showError posts false instead.
        if (loading) loadingState.value = true
        val result = withContext(fixedThreadDispatcher) { block() }
        if (loading) loadingState.value = false
        onComplete(result)
    }

    fun <T> flowWithLoading(
        flow: Flow<T>,
        errorHandler: (Throwable) -> Unit,
        loading: Boolean
    ): Flow<T> {
        // flowOn moves only the upstream flow onto the pool; onStart and onCompletion run in the
        // collector's context, here the main thread.
        return flow
            .flowOn(fixedThreadDispatcher)
            .onStart {
                if (loading) loadingState.value = true
            }
            .catch { errorHandler(it) }
            .onCompletion {
                if (loading) loadingState.value = false
            }
    }

    fun <T> launchFlowThread(
        flow: Flow<T>,
        errorHandler: (Throwable) -> Unit = { showError(it) },
        loading: Boolean = false,
        action: suspend (value: T) -> Unit
    ) {
        launchMain {
            // collect suspends on main until the flow ends or the scope is cancelled.
            flowWithLoading(flow, errorHandler, loading).collect { action(it) }
        }
    }

    /** launchFlowThread with the request's names: success runs on main for each value. */
    fun <T> launchRequest(
        flow: Flow<T>,
        showLoading: Boolean = false,
        error: (Throwable) -> Unit = { showError(it) },
        success: (T) -> Unit
    ) = launchFlowThread(flow, error, showLoading) { success(it) }

    override fun onCleared() {
        super.onCleared()
        // Both scopes are cancelled before the dispatcher is closed, so their coroutines stop
        // before the pool's threads are released.
        workScope.cancel()
        mainScope.cancel()
        fixedThreadDispatcher.close()
    }


}
