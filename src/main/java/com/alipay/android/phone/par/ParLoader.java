/*
 * Loads a par file and reports the outcome through a LoadCallback with an integer code.
 * unpackParBundle reads the bundle, reuses the unpack directory when verifyUnpacked finds every
 * expected file or unpacks it otherwise, then renderResource checks the version and
 * show3DAnimation picks the scene and script to hand over in an Android Bundle. Each path through
 * these methods ends in one callback: 0 success, 1 read failure, 2 unpack failure, 3 version too
 * new, 4 missing bundle or path, 5 no scene.
 */
package com.alipay.android.phone.par;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.util.Ant3DLog;

public class ParLoader{

	public final String tag;

	public ParLoader(){
		tag = "ParLoader";
	}

	/**
	 * 资源包渲染
	 * @param parBundle 资源包信息
	 * @param path 解包路径
	 * @param callback 回调函数
	 */
	private void renderResource(ParBundle parBundle, String path, LoadCallback callback){
		Ant3DLog.info(tag, "renderParResource: "+" unpackPath=" + path  + ", parBundle=" + parBundle);
		if(parBundle == null || path == null){
			callback.onLoadResult(4, null);
			return;
		}
		
		ParConfig.fromBundle(parBundle);
		
        // A bundle newer than 22 is refused, e.g. version 23 gives code 3 while 22 passes; a null
        // version is also refused.
        if (!isVersionCompatible(parBundle.version, 22)){
			Ant3DLog.info(tag, String.format("Resource version not compatible, target: %s, compatible: %s", parBundle.version, 22));
			callback.onLoadResult(3, null);
			return;
		}
		else{
            show3DAnimation(parBundle, path, callback);
		}
	}

	/**
	 * 检查版本号兼容性
	 *
	 * @param resVersion 资源版本
	 * @param sdkVersion SDK支持最高版本
	 * @return 是否支持加载
	 */
	public static boolean isVersionCompatible(Integer resVersion, Integer sdkVersion) {
		if (null == resVersion || null == sdkVersion) {
			return false;
		}
		return (resVersion.intValue() <= sdkVersion.intValue());
	}

	/**
	 * 开启3d动画
     * @param path 解包路径
	 * @param callback 回调函数
	 * @return 是否开启成功
	 */
	private boolean show3DAnimation(ParBundle parBundle, String path, LoadCallback callback){
		Ant3DLog.info(tag, "show3DAnimation: " + "path=" + path );

		String scenePath = null;
		String jsPath = null;

		if(parBundle != null && parBundle.entries != null){
			for(ParResource entry : parBundle.entries){
				// Only a top-level entry counts: "main.scene" qualifies, "sub/main.scene" does
				// not, and the first match in entry order wins.
				if(entry.path.endsWith(".scene") && !entry.path.contains("/")){
					scenePath = entry.path;
					break;
				}
			}
		}

		if(!TextUtils.isEmpty(scenePath)){
			// The script is expected beside the scene with the same base name, e.g. "main.scene"
			// gives "main.js"; it is dropped when the bundle has no entry at that path.
			jsPath = scenePath.replace(".scene", ".js");
			if(ParUtils.getEntryUnpackPath(parBundle, jsPath) == null){
                Ant3DLog.info(tag, "show3DAnimation: js file not found.");
				jsPath = null;
			}
		}

		Ant3DLog.info(tag, "scenePath:" + scenePath);
        Ant3DLog.info(tag, "jsPath:" + jsPath);

		if(scenePath == null){
            Ant3DLog.info(tag, "show3DAnimation: scene file not found.");
			callback.onLoadResult(5, null);
			return false;
		}

		// SCENE_PATH and JS_PATH carry entry paths from the bundle, while RESOURCE_PATHS carries
		// the unpack directory.
		Bundle b = new Bundle();
		b.putString("SCENE_PATH",scenePath);
		b.putString("RESOURCE_PATHS",path);
		if(!TextUtils.isEmpty(jsPath)){
			// Memory entries are skipped on disk when unpacking with keepPath, so their bytes are
			// read from the bundle and passed as JS_DATA; other storage types pass the path.
			if(ParUtils.getStorageType(parBundle, jsPath) != StorageType.Memory){
				b.putString("JS_PATH",jsPath);
			}
			else{
				b.putByteArray("JS_DATA", ParUtils.readEntryBytes(parBundle, jsPath));
			}
		}
		callback.onLoadResult(0, b);
		
		return true;
	}

	/**
	 * 解包par文件到指定目录
	 * @param path 资源包路径
	 * @param unpackPath 解包路径
	 * @param callback 回调函数
	 * @param keepPath 是否保持解包路径
	 * @param keepJS 是否跳过 JS 脚本
	 */
	public void unpackParBundle(String path, String unpackPath, LoadCallback callback, boolean keepPath,
			boolean keepJS) {

		ParBundle parBundle = null;
		
		// Exceptions from reading are logged and treated like a null result, ending in code 1.
		try{
			parBundle = ParUtils.readParBundle(path);
		}
		catch (Exception e) {
            Ant3DLog.errorWithThrowable(tag, "Failed to load par bundle", e);
		}
		
		Ant3DLog.info(tag, "unpackParBundle: " + "load parBundle=" + parBundle);

		if(parBundle == null){
			callback.onLoadResult(1, null);
		}
		else if(ParUtils.verifyUnpacked(parBundle, unpackPath, keepPath, keepJS)){
            Ant3DLog.info(tag, "unpackParBundle: unpack path already exists." );
            renderResource(parBundle, unpackPath, callback);
		}
		else{
            Ant3DLog.info(tag, "unpackParBundle: unpack " + path + " to " + unpackPath );
            boolean result = ParUtils.unpackTo(parBundle, unpackPath, keepPath, keepJS);
            Ant3DLog.info(tag, "unpackParBundle: unpack result is " + result );
			if(result){
				renderResource(parBundle, unpackPath, callback);
			}
			else{
				callback.onLoadResult(2, null);
			}
		}
	}

	/**
	 * 加载结果回调
	 */
	public static interface LoadCallback {
		/**
		 * 回调函数
		 * @param error 错误码
		 * @param data 回调数据
		 */
		public void onLoadResult(int error, Bundle data);
	}
}
