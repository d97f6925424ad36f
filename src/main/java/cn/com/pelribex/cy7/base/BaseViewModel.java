package cn.com.pelribex.cy7.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.api2.MobileDeviceApi2;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.utils.prefs.Preferences;
import cn.com.pelribex.cy7.utils.prefs.PreferencesHelper;

import io.reactivex.disposables.CompositeDisposable;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * This is the base ViewModel. It holds shared LiveData for the UI, an Rx disposable container and
 * a coroutine scope, all of which are released in onCleared.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    protected Application application;
    private MobileDeviceApi2 apiService;

    private AppDataBase database;
    protected CompositeDisposable disposables;
    protected Preferences preferences;
    /** The same schedulers as preferences, under the name other view models use. */
    protected Preferences schedulerProvider;

    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> codeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public MutableLiveData<String> contentLiveData = new MutableLiveData<>();
    public MutableLiveData<String> hintLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<String> tipLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> finishState = new MutableLiveData<>();
    public MutableLiveData<String> textLiveData = new MutableLiveData<>();
    public MutableLiveData<String> urlLiveData = new MutableLiveData<>();
    public MutableLiveData<String> nameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> valueLiveData = new MutableLiveData<>();

    /**
     * With SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
     */
    CompletableJob job = SupervisorKt.SupervisorJob(null);
    /**
     * Coroutines launched in this scope run on the main dispatcher unless a launch switches
     * context.
     */
    protected CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    public BaseViewModel(@NonNull Application application) {
        super(application);

        this.application = application;
        disposables = new CompositeDisposable();
        preferences = PreferencesHelper.getPreferences();
        schedulerProvider = preferences;
    }

    /*
     * 获取Api Service
     *
     * @return ApiService
     */
    protected MobileDeviceApi2 getApiService() {
        // The API service is resolved lazily, so a service passed to setApiService first takes
        // precedence.
        if (apiService == null) {
            apiService = ApiClient.getInstance().getPosApi();
        }

        return apiService;
    }

    /**
     * 设置ApiService
     *
     * @param apiService
     */
    public void setApiService(MobileDeviceApi2 apiService) {
        this.apiService = apiService;
    }

    /**
     * 获取数据库
     *
     * @return 数据库
     */

    public AppDataBase getDatabase() {
        if (database == null) {
            // The application must be a MyApplication instance, or this cast throws.
            database = ((MyApplication) application).getDatabase();
        }

        return database;
    }

    // Callers written against the older name.
    public AppDataBase getmDatabase() {
        return getDatabase();
    }

    /**
     * ViewModel数据全部清除时，调用此方法
     * 清除CompositeDisposable中注册的对象，并取消协程
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.clear();
        }
        // After cancel, the scope is finished and coroutines launched later in it do not run.
        job.cancel(null);
    }

    /**
     * This lets subclasses drop pending Rx work without clearing the ViewModel, and the coroutine
     * job is left running.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 获取文字资源
     *
     * @param id 文字资源ID
     * @return 文字资源
     */

    public String getString(int id) {
        return application.getResources().getString(id);
    }

    /**
     * 获取文字资源
     *
     * @param id 文字资源ID
     * @return 文字资源
     */

    public String getFormattedString(int id, Object... params) {
        return application.getResources().getString(id, params);
    }

    /**
     * 显示Loading
     */
    protected void showLoading() {
        // postValue can be called from any thread. Several posts before the main thread runs can
        // collapse into only the last value.
        loadingState.postValue(true);
    }

    /**
     * 隐藏Loading
     */
    protected void hideLoading() {
        loadingState.postValue(false);
    }

    /**
     * 状态码提示
     */
    protected void showCode(int code) {
        codeLiveData.postValue(code);
    }

    /**
     * 文字提示
     */
    public void showMessage(String msg) {
        messageLiveData.postValue(msg);
    }

    // View models written against the Kotlin base read the loading state and disposables under these names.
    public MutableLiveData<Boolean> getShowLoading() {
        return loadingState;
    }

    public CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    public MutableLiveData<String> getShowTip() {
        return tipLiveData;
    }

    // The centred success / plain toasts the binding activity shows for urlLiveData / nameLiveData.
    public MutableLiveData<String> getShowTipSuccess() {
        return urlLiveData;
    }

    public MutableLiveData<String> getShowTipCenter() {
        return nameLiveData;
    }

    // The API service under the name the Kotlin view models read (service).
    public MobileDeviceApi2 getService() { return getApiService(); }

    // The name Kotlin view models post toast messages under: the same LiveData as messageLiveData.
    public MutableLiveData<String> showTip = messageLiveData;
    // The warning channel under the name the coupon view models write (showWarning): hintLiveData.
    public MutableLiveData<String> getShowWarning() { return hintLiveData; }
}
