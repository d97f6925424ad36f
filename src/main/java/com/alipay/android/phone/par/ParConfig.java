/*
 * Turns the key/value properties of a par bundle into typed display settings. The constructor sets
 * every default, then fromBundle walks the properties in order and overwrites only the fields
 * whose key it recognizes, so unknown keys are ignored and a repeated key keeps its last value.
 * Flags become true only for the exact string "1", numbers keep their previous value when parsing
 * fails, and face tracking is switched off afterwards for track modes "2" and "3".
 */
package com.alipay.android.phone.par;

import android.text.TextUtils;

import com.squareup.wire.Wire;

/**
 * @ClassName: ParConfig
 * @Description: par 文件配置解析类
 */
public class ParConfig {

	/** 是否支持旋转 */
	public boolean gestureRotatable;
	/** 是否支持拖拽 */
	public boolean gestureDraggable;
	/** 是否支持缩放 */
	public boolean gestureScalable;
	/** 跟随模式 */
	public String trackMode;
	/** 朝向模式 */
	public String trackAttitude;

	/** 点击动作 */
	public String actionClick;
	/** 退出动作 */
	public String actionEnd;
	/** 支持拍照 */
	public boolean uiRecording;
	/** 拍照类型 */
	public String uiRecordingDefaultType;

	/** 是否自动播放 */
	public boolean animationAutostart;
	/** 动画重复次数 */
	public int animationRepeatCount;

	/** 视频缩放 */
	public double videoScale;
	/** 视频背景缩放 */
	public double videoBackgroundScale;

	/** 是否显示关注 */
    public boolean lifeShowFollow;

    /** 音频录制模式 */
    public boolean audioRecordMode;

    /** 人脸识别 */
    public boolean trackFace;

    /** 人脸识别笑脸检测 */
    public boolean trackFaceSmile;

	/** 人脸识别最大数量 */
	public int trackFaceMax;

	/** 是否支持美颜 */
	public boolean trackFaceBeauty;

	/** 是否支持前后摄像头切换 */
	public boolean cameraSwitch;

    /** SLAM Range */
    public boolean trackSlamRange;

	/** 默认构造函数 */
	public ParConfig(){
		// These values stand whenever a key is absent; trackMode defaults to "2", which on its own
		// disables face tracking at the end of fromBundle.
		gestureRotatable = true;
		gestureDraggable = true;
		gestureScalable = true;
		trackMode = "2";
		trackAttitude = "0";
		uiRecording = true;
		uiRecordingDefaultType = "PIC";
		animationAutostart = true;
		animationRepeatCount = 1;
		videoScale = 1.0;
		videoBackgroundScale = 1.0;
		lifeShowFollow = false;
		audioRecordMode = true;
		trackFace = false;
		trackFaceSmile = false;
		trackFaceMax = 3;
		trackFaceBeauty = false;
		cameraSwitch = false;
		trackSlamRange = false;
	}
	
	/** 从资源包解析配置
	 * @param bundle 资源包
	 */
	public static ParConfig fromBundle(ParBundle bundle){
		ParConfig config = new ParConfig();

		// A null bundle yields the defaults rather than null, so callers always get a config.
		if(bundle == null){
			return config;
		}

		// Wire.get substitutes the empty default list when resources is null, so a bundle without
		// properties also gives the defaults; null items are skipped.
		for(ParProperty res : Wire.get(bundle.resources, ParBundle.DEFAULT_RESOURCES)){
		    if(res == null){
		        continue;
            }
			if(TextUtils.equals("gesture.rotatable", res.key)){
				// Any value other than exactly "1", such as "true", "0" or null, sets the flag
				// false.
				config.gestureRotatable = "1".equals(res.value);
			}
			else if(TextUtils.equals("gesture.draggable", res.key)){
				config.gestureDraggable = "1".equals(res.value);
			}
			else if(TextUtils.equals("gesture.scalable", res.key)){
				config.gestureScalable = "1".equals(res.value);
			}
			else if(TextUtils.equals("track.mode", res.key)){
				// String settings are copied unchecked, so a null value replaces the default with
				// null.
				config.trackMode = res.value;
			}
			else if(TextUtils.equals("track.attitude", res.key)){
				config.trackAttitude = res.value;
			}
			else if(TextUtils.equals("action.click", res.key)){
				config.actionClick = res.value;
			}
			else if(TextUtils.equals("action.end", res.key)){
				config.actionEnd = res.value;
			}
			else if(TextUtils.equals("ui.recording", res.key)){
				config.uiRecording = "1".equals(res.value);
			}
			else if(TextUtils.equals("ui.recording.defaultType", res.key)){
				config.uiRecordingDefaultType = res.value;
			}
			else if(TextUtils.equals("animation.autostart", res.key)){
				config.animationAutostart = "1".equals(res.value);
			}
			else if(TextUtils.equals("animation.repeatcount", res.key)){
				// A value like "abc" or null makes parseInt throw and is ignored, leaving the
				// previous value, which is the default unless the key appeared earlier.
				try{
					config.animationRepeatCount = Integer.parseInt(res.value);
				}
				catch(Exception e){
				    // ignore
				}
			}
			else if(TextUtils.equals("video.scale", res.key)){
				try{
					config.videoScale = Double.parseDouble(res.value);
				}
				catch(Exception e){
				    // ignore
				}
			}
			else if(TextUtils.equals("video.background-scale", res.key)){
				try{
					config.videoBackgroundScale = Double.parseDouble(res.value);
				}
				catch(Exception e){
				    // ignore
				}
			}
			else if(TextUtils.equals("life.show-follow", res.key)){
				config.lifeShowFollow = "1".equals(res.value);
			}
            else if(TextUtils.equals("audio.record-mode", res.key)){
                config.audioRecordMode = "1".equals(res.value);
            }
            else if(TextUtils.equals("track.face", res.key)){
                config.trackFace = "1".equals(res.value);
            }
			else if(TextUtils.equals("track.face.max", res.key)){
				try {
					// Clamped to 1..3: "0" becomes 1, "5" becomes 3, and unparsable text falls
					// back to 3 rather than keeping the previous value.
					config.trackFaceMax = Integer.parseInt(res.value);
					if(config.trackFaceMax < 1) {
						config.trackFaceMax = 1;
					} else if(config.trackFaceMax > 3){
						config.trackFaceMax = 3;
					}
				} catch (Exception ex){
					config.trackFaceMax = 3;
				}
			}
			else if(TextUtils.equals("track.face.beauty", res.key)){
				config.trackFaceBeauty = "1".equals(res.value);
			}
            else if(TextUtils.equals("camera.switch", res.key)){
				config.cameraSwitch = "1".equals(res.value);
			}
            else if(TextUtils.equals("track.slam.range", res.key)){
                config.trackSlamRange = "1".equals(res.value);
            }
			else if(TextUtils.equals("track.face.smile", res.key)){
				config.trackFaceSmile = "1".equals(res.value);
			}
		}

		// Runs after the loop so it sees the final track.mode wherever the keys appear; with
		// track.face "1" and track.mode "2" the result still has trackFace false.
		if(config.trackFace){
			if("3".equals(config.trackMode) || "2".equals(config.trackMode)){
				config.trackFace = false;
			}
		}

		return config;
	}

}
