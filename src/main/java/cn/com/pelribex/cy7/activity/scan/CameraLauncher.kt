package cn.com.pelribex.cy7.activity.scan

import android.app.Activity

/**
 * 相机启动器
 * 提供launchCamera(activity)方法，用于跳转CameraThirdActivity
 */
object CameraLauncher {

    // 结果路径传递key
    private const val PATH_AS_RESULT_KEY = "path_as_result"

    // 结果路径返回key
    private const val RESULT_PATH_KEY = "result_path"

    /**
     * 获取PATH_AS_RESULT_KEY
     */
    fun getPathAsResultKey(): String = PATH_AS_RESULT_KEY

    /**
     * 获取RESULT_PATH_KEY
     */
    fun getResultPathKey(): String = RESULT_PATH_KEY

    /**
     * 启动相机第三方界面
     * @param activity 起始页面
     */
    fun launchCamera(activity: Activity) {
        // Request code 0 with pathAsResult false, so the caller expects no path back.
        launchCameraWithResult(activity, 0)
    }

    /**
     * 启动相机第三方界面并回传抓拍结果
     * @param activity 起始页面
     * @param requestCode 请求code
     * @param pathAsResult true-需要返回路径
     */
    fun launchCameraWithResult(
        activity: Activity,
        requestCode: Int,
        pathAsResult: Boolean = false
    ) {
        // requestCode and pathAsResult are passed through unchanged. The result path returns under
        // getResultPathKey() only when pathAsResult is true.
        CameraThirdActivity.start(activity, requestCode, pathAsResult)
    }

}
