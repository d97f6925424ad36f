/*
 * Chooses and applies Android camera preview settings for a scanning screen.
 * initFromCameraParameters must run first. It records the preview format and the display size,
 * then picks a preview size: the size stored in PreferencesManager for the front or back camera if
 * the camera lists it, otherwise the largest supported size. setDesiredCameraParameters then edits
 * a copy of the camera's parameters with that size and with the flash and focus choices from
 * PreferencesManager, sets the display rotation directly on the camera, and commits the copy.
 * Other helpers pick a preview size by aspect ratio or by distance to the screen size, and work
 * out a zoom level from vendor parameter strings.
 */
package com.landicorp.android.scan.camera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.landicorp.android.scan.scanDecoder.CaptureActivity;
import com.landicorp.android.scan.scanDecoder.PreferencesManager;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Keeps per-camera state between calls: the resolution fields are null until
 * initFromCameraParameters or getBestCameraResolution fills them, and displayOrientation stays 0
 * until setCameraDisplayOrientation runs.
 */
final class CameraConfigurationManager
{
  private static final String TAG = new StringBuilder("ScanDecoder_").append(CameraConfigurationManager.class.getSimpleName()).toString();
  private static final int TEN_DESIRED_ZOOM = 27;
  /**
   * Splits the comma-separated lists in raw parameter strings; both the string-based size parser
   * and the zoom parser use it.
   */
  private static final Pattern COMMA_PATTERN = Pattern.compile(",");
  private final Context context;
  /**
   * Display size exactly as reported, never swapped, so it may be portrait;
   * getBestCameraResolution swaps a copy to landscape before matching.
   */
  private Point screenResolution;
  /**
   * Preview size chosen by initFromCameraParameters and pushed to the camera by
   * setDesiredCameraParameters.
   */
  private Point cameraResolution;
  private Point cameraBestResolution;
  private int previewFormat;
  private String previewFormatString;
  /**
   * Used for the rotation lookup and for persisting the focus mode; stays null when the
   * one-argument constructor is used.
   */
  private CaptureActivity mActivity = null;
  private int displayOrientation = 0;
  private static final int MAX_PREVIEW_PIXELS = 921600;
  private static final int MIN_PREVIEW_PIXELS = 150400;

  CameraConfigurationManager(Context context, CaptureActivity activity)
  {
    this.context = context;
    this.mActivity = activity;
  }

  CameraConfigurationManager(Context context)
  {
    this.context = context;
  }

  /**
   * Must run before setDesiredCameraParameters and getBestCameraResolution, because it sets
   * screenResolution and cameraResolution, which those methods read.
   */
  void initFromCameraParameters(Camera cam)
  {
    Camera.Parameters camParams = cam.getParameters();
    this.previewFormat = camParams.getPreviewFormat();
    this.previewFormatString = camParams.get("preview-format");

    WindowManager manager = (WindowManager)this.context.getSystemService("window");

    Display display = manager.getDefaultDisplay();

    this.screenResolution = new Point(display.getWidth(), display.getHeight());

    Point screenResolutionForCamera = new Point();
    screenResolutionForCamera.x = this.screenResolution.x;
    screenResolutionForCamera.y = this.screenResolution.y;

    if (this.screenResolution.x < this.screenResolution.y) {
      screenResolutionForCamera.x = this.screenResolution.y;
      screenResolutionForCamera.y = this.screenResolution.x;
    }

    String previewSizeFromXML = null;
    boolean bUseFrontCamera = PreferencesManager.getFrontFaceCamera();
    if (bUseFrontCamera) {
      Log.d(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("use front camera").toString());
      previewSizeFromXML = PreferencesManager.getFrontCameraPreviewSize();
    } else {
      Log.d(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("use back camera").toString());
      previewSizeFromXML = PreferencesManager.getBackCameraPreviewSize();
    }
    Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("previewSizeFromXML=").append(previewSizeFromXML).toString());

    // A stored size counts only if it exactly equals a supported "WxH" string such as "1280x720";
    // a null or unlisted value is replaced by the largest supported size.
    if (!isSupportPreviewSize(previewSizeFromXML, cam)) {
      previewSizeFromXML = getMaxPreviewSize(camParams);
    }

    Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("finally previewSize=").append(previewSizeFromXML).toString());
    // Both sources give the "WxH" form, so "1280x720" splits into width 1280 and height 720.
    String[] arr = previewSizeFromXML.split("x");
    this.cameraResolution = new Point(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]));
  }

  /**
   * Reads cameraResolution, so initFromCameraParameters must run first. Edits go into a copy of
   * the parameters and reach the camera only at the final setParameters call, so every step that
   * edits parameters has to come before that call.
   */
  void setDesiredCameraParameters(Camera camera)
  {
    Camera.Parameters parameters = camera.getParameters();
    Log.d(TAG, new StringBuilder("cameraResolution.x=").append(this.cameraResolution.x).append(",").append("cameraResolution.y=").append(this.cameraResolution.y).toString());

    parameters.setPreviewSize(this.cameraResolution.x, this.cameraResolution.y);

    setFlash(parameters);
    setFocusMode(parameters, camera);
    // Unlike the neighbouring steps, this one acts on the camera directly rather than on the
    // parameters copy.
    setCameraDisplayOrientation(this.mActivity, camera);

    if (PreferencesManager.getFrontFaceCamera()) {
      Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("front camera set no-display-mode").toString());
      // Vendor-specific key passed through as a raw string; it is added only when the front camera
      // is selected.
      parameters.set("no-display-mode", 1);
    }

    camera.setParameters(parameters);
  }

  /**
   * Turns the camera sensor's mounting angle and the screen rotation into the angle passed to
   * setDisplayOrientation, and stores it in displayOrientation for getCameraDisplayOrientation.
   */
  @TargetApi(9)
  @SuppressLint({"NewApi"})
  private void setCameraDisplayOrientation(Activity activity, Camera camera)
  {
    int cameraDisplayDegrees = 0;
    int cameraCount = Camera.getNumberOfCameras();
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

    // The first camera facing the way the preferences select is used for the orientation. If none
    // faces that way, the first camera's info is used.
    int wantedFacing = PreferencesManager.getFrontFaceCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    // If the camera count is zero the loop body never runs, and cameraInfo keeps the values it was
    // constructed with.
    for (int i = 0; i < cameraCount; i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == wantedFacing) {
        break;
      }
      if (i == cameraCount - 1) {
        Camera.getCameraInfo(0, cameraInfo);
      }
    }

    // In scan-module mode the screen rotation is treated as 0 degrees. Otherwise the activity's
    // display is queried, so the activity must be non-null on that path.
    if (PreferencesManager.getScanModuleMode()) {
      cameraDisplayDegrees = 0;
    } else {
      int screenRotation = activity.getWindowManager().getDefaultDisplay().getRotation();

      switch (screenRotation) {

        default:
        case Surface.ROTATION_0:
          cameraDisplayDegrees = 0;
          break;
        case Surface.ROTATION_90:
          cameraDisplayDegrees = 90;
          break;
        case Surface.ROTATION_180:
          cameraDisplayDegrees = 180;
          break;
        case Surface.ROTATION_270:
          cameraDisplayDegrees = 270;
      }

    }

    // Front camera: add the angles, then negate modulo 360 to account for the mirrored preview.
    // Sensor 270 with display 0 gives 270, then (360-270)%360 = 90. Sensor 270 with display 90
    // gives 0, then 0.
    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      this.displayOrientation = (cameraInfo.orientation + cameraDisplayDegrees) % 360;
      this.displayOrientation = ((360 - this.displayOrientation) % 360);
    } else {
      // Back camera: subtract the display angle. Adding 360 keeps the operand non-negative,
      // because Java's % keeps the sign of the dividend. Sensor 90 with display 270 gives
      // (90-270+360)%360 = 180.
      this.displayOrientation = ((cameraInfo.orientation - cameraDisplayDegrees + 360) % 360);
    }

    LogUtils.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("info.orientation = ").append(cameraInfo.orientation).append(" result=").append(this.displayOrientation).toString());
    camera.setDisplayOrientation(this.displayOrientation);
  }

  public int getCameraDisplayOrientation() {
    return this.displayOrientation;
  }

  Point getCameraResolution() {
    return this.cameraResolution;
  }

  /**
   * Needs screenResolution from initFromCameraParameters. A null camera returns null and leaves
   * cameraBestResolution unchanged. Otherwise the screen size is swapped so that the longer side
   * is x (720x1280 becomes 1280x720), matched, cached and returned.
   */
  public Point getBestCameraResolution(Camera camera)
  {
    Point point = null;
    if (camera == null) {
      Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("camera=null").toString());
    } else {
      Camera.Parameters camParams = camera.getParameters();
      Point screenResolutionForCamera = new Point();
      screenResolutionForCamera.x = this.screenResolution.x;
      screenResolutionForCamera.y = this.screenResolution.y;

      if (this.screenResolution.x < this.screenResolution.y) {
        screenResolutionForCamera.x = this.screenResolution.y;
        screenResolutionForCamera.y = this.screenResolution.x;
      }
      this.cameraBestResolution = findBestPreviewSizeValue(camParams, screenResolutionForCamera);
      point = this.cameraBestResolution;
    }
    return point;
  }

  Point getScreenResolution() {
    return this.screenResolution;
  }

  int getPreviewFormat() {
    return this.previewFormat;
  }

  String getPreviewFormatString() {
    return this.previewFormatString;
  }

  /**
   * Returns the largest supported size as a "WxH" string. If the list of supported sizes is null,
   * it returns the camera's current preview size in the same string form.
   */
  private String getMaxPreviewSize(Camera.Parameters _camParams)
  {
    String strPreviewSize = null;
    List<Camera.Size> rawSupportedSizes = _camParams.getSupportedPreviewSizes();
    if (rawSupportedSizes == null) {
      Log.w(TAG, "Device returned no supported preview sizes; using default");
      Camera.Size defaultSize = _camParams.getPreviewSize();
      strPreviewSize = new StringBuilder(String.valueOf(defaultSize.width)).append("x").append(defaultSize.height).toString();
    } else {
      // The sort runs on this copy, so rawSupportedSizes keeps the order in which it was reported.
      List realSupportedSizes = new ArrayList(rawSupportedSizes);

      // Sorts by pixel count, largest first: 1920x1080 (2073600 pixels) comes before 1280x720
      // (921600 pixels). Collections.sort is stable, so sizes with equal pixel counts keep their
      // reported order.
      Collections.sort(realSupportedSizes, new Comparator<Camera.Size>()
      {
        public int compare(Camera.Size a, Camera.Size b)
        {
          int aPixels = a.height * a.width;
          int bPixels = b.height * b.width;
          if (bPixels < aPixels) {
            return -1;
          }
          if (bPixels > aPixels) {
            return 1;
          }
          return 0;
        }
      });
      strPreviewSize = new StringBuilder(String.valueOf(((Camera.Size)realSupportedSizes.get(0)).width)).append("x").append(((Camera.Size)realSupportedSizes.get(0)).height).toString();
    }

    return strPreviewSize;
  }

  /**
   * Expects a landscape screen size. An exact match wins at once; otherwise the size whose aspect
   * ratio is closest to the screen's is chosen, with larger sizes winning ties because the list is
   * sorted by pixel count. A null list returns the current preview size.
   */
  private static Point findBestPreviewSizeValue(Camera.Parameters parameters, Point screenResolution)
  {
    Point bestSize = null;
    List<Camera.Size> rawSupportedSizes = parameters.getSupportedPreviewSizes();
    if (rawSupportedSizes == null) {
      Log.w(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("Device returned no supported preview sizes; using default").toString());
      Camera.Size defaultSize = parameters.getPreviewSize();
      bestSize = new Point(defaultSize.width, defaultSize.height);
      return bestSize;
    }

    List<Camera.Size> supportedPreviewSizes = new ArrayList<Camera.Size>(rawSupportedSizes);

    Collections.sort(supportedPreviewSizes, new Comparator<Camera.Size>()
    {
      public int compare(Camera.Size a, Camera.Size b) {
        int aPixels = a.height * a.width;
        int bPixels = b.height * b.width;
        if (bPixels < aPixels) {
          return -1;
        }
        if (bPixels > aPixels) {
          return 1;
        }
        return 0;
      }
    });
    StringBuilder previewSizesString = new StringBuilder();
    for (Camera.Size Size : supportedPreviewSizes) {
      previewSizesString.append(Size.width).append('x').append(Size.height).append(' ');
    }

    Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("Supported preview sizes: ").append(previewSizesString).toString());

    float screenAspectRatio = (float)screenResolution.x / screenResolution.y;

    float difference = (1.0F / 0.0F);

    for (Camera.Size ppreviewSize : supportedPreviewSizes) {
      int realWidth = ppreviewSize.width;
      int realHeight = ppreviewSize.height;
      int pixels = realWidth * realHeight;
      // Portrait candidates are turned to landscape only for the comparison; the returned Point
      // keeps the camera's own width and height.
      boolean isCandidatePortrait = realWidth < realHeight;
      int maybeFlippedWidth = isCandidatePortrait ? realHeight : realWidth;
      int maybeFlippedHeight = isCandidatePortrait ? realWidth : realHeight;
      if ((maybeFlippedWidth == screenResolution.x) && (maybeFlippedHeight == screenResolution.y)) {
        Point exactPoint = new Point(realWidth, realHeight);
        Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("Found preview size exactly matching screen size: ").append(exactPoint).toString());
        return exactPoint;
      }

      // With a 1280x720 screen (ratio about 1.778), 1920x1080 has a difference of 0 and beats
      // 640x480, whose ratio of about 1.333 gives a difference of about 0.444.
      float aspectRatio = (float)maybeFlippedWidth / maybeFlippedHeight;
      float newDiff = Math.abs(aspectRatio - screenAspectRatio);
      // Strict less-than keeps the first size reaching a given difference, which is the one with
      // the most pixels.
      if (newDiff < difference) {
        bestSize = new Point(realWidth, realHeight);
        difference = newDiff;
      }
    }

    // bestSize stays null when no candidate beats the starting infinite difference, as happens
    // with an empty list.
    if (bestSize == null) {
      Camera.Size defaultSize = parameters.getPreviewSize();
      bestSize = new Point(defaultSize.width, defaultSize.height);
      Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("No suitable preview sizes, using default: ").append(bestSize).toString());
    }

    Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("Found best approximate preview size: ").append(bestSize).toString());
    return bestSize;
  }

  /**
   * Finds the best size from the raw parameter string, trying the plural key first and then the
   * singular one.
   */
  private static Point getCameraResolution(Camera.Parameters parameters, Point screenResolution)
  {
    String previewSizeValueString = parameters.get("preview-size-values");

    if (previewSizeValueString == null) {
      previewSizeValueString = parameters.get("preview-size-value");
    }

    Point cameraResolution = null;

    if (previewSizeValueString != null) {
      cameraResolution = findBestPreviewSizeValue(previewSizeValueString, screenResolution);
    }

    // Used when neither key is present or no entry parsed. The shift pair clears the low three
    // bits, so 854x480 becomes 848x480.
    if (cameraResolution == null)
    {
      // Round the screen size down to a multiple of 8
      cameraResolution = new Point(screenResolution.x >> 3 << 3, screenResolution.y >> 3 << 3);
    }

    return cameraResolution;
  }

  /**
   * Scores each "WxH" entry by the sum of its absolute width and height differences from the
   * screen. With a screen of 800x480, "640x480,800x600" scores 160 and 120, so 800x600 is chosen.
   */
  private static Point findBestPreviewSizeValue(CharSequence previewSizeValueString, Point screenResolution)
  {
    int bestX = 0;int bestY = 0;int diff = (2147483647);
    String[] arrayOfString;
    int j = (arrayOfString = COMMA_PATTERN.split(previewSizeValueString)).length;
    for (int i = 0; i < j; i++) { String previewSize = arrayOfString[i];

      previewSize = previewSize.trim();
      int dimPosition = previewSize.indexOf('x');
      // Entries without an 'x' are skipped; entries with non-numeric parts are skipped by the
      // catch below.
      if (dimPosition < 0)
        continue;
      try
      {
        int newX = Integer.parseInt(previewSize.substring(0, dimPosition));
        int newY = Integer.parseInt(previewSize.substring(dimPosition + 1));
        int newDiff = Math.abs(newX - screenResolution.x) + Math.abs(newY - screenResolution.y);
        // A distance of 0 is an exact match, so the search stops there.
        if (newDiff == 0) {
          bestX = newX;
          bestY = newY;
          break;
        }
        if (newDiff < diff) {
          bestX = newX;
          bestY = newY;
          diff = newDiff;
        }
      }
      catch (NumberFormatException ignored) { continue;
      }
    }

    // Returns null when no entry parsed to positive dimensions, so the caller can fall back to the
    // screen size.
    if ((bestX > 0) && (bestY > 0)) {
      return new Point(bestX, bestY);
    }
    return null;
  }

  /**
   * Works in tenths of zoom and returns the listed value closest to tenDesiredZoom. With 27 and
   * "1.0,2.0,3.0", the tenths are 10, 20 and 30; the best moves 0 to 10 to 20 to 30, giving 30. A
   * single unparseable entry makes it return tenDesiredZoom unchanged.
   */
  private static int findBestMotZoomValue(CharSequence stringValues, int tenDesiredZoom)
  {
    int tenBestValue = 0;
    String[] arrayOfString;
    int j = (arrayOfString = COMMA_PATTERN.split(stringValues)).length;
    for (int i = 0; i < j; i++) { String stringValue = arrayOfString[i];

      stringValue = stringValue.trim();
      double value;
      try
      {
        value = Double.parseDouble(stringValue);
      } catch (NumberFormatException ignored) {
        return tenDesiredZoom;
      }
      int tenValue = (int)(10.0D * value);
      // Starts from 0, and strict less-than means that on a tie the earlier listed value stays.
      if (Math.abs(tenDesiredZoom - tenValue) < Math.abs(tenDesiredZoom - tenBestValue))
        tenBestValue = tenValue;
    }
    return tenBestValue;
  }

  /**
   * "torch" keeps the flash lit continuously and "off" disables it. Only the parameters copy is
   * changed.
   */
  private void setFlash(Camera.Parameters parameters)
  {
    boolean bFlashLight = PreferencesManager.getFlashLight();
    Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("bFlashLight=").append(bFlashLight).toString());
    if (bFlashLight)
      parameters.setFlashMode("torch");
    else
      parameters.setFlashMode("off");
  }

  /**
   * Calculates a zoom level in tenths from vendor keys. It stops early only when "zoom-supported"
   * is present and is not "true"; a missing key is treated as supported.
   */
  private void setZoom(Camera.Parameters parameters)
  {
    String zoomSupportedString = parameters.get("zoom-supported");
    if (zoomSupportedString != null) {
      boolean zoomSupported = Boolean.parseBoolean(zoomSupportedString);
      if (!zoomSupported) {
        return;
      }

    }

    // Target in tenths, so 27 means a zoom value of 2.7 when written out below.
    int tenDesiredZoom = 27;

    String maxZoomString = parameters.get("max-zoom");
    if (maxZoomString != null) {
      try {
        // max-zoom is scaled to tenths before clamping: "2.0" becomes 20, which lowers a target of
        // 27 to 20. A bad value is logged and ignored.
        int tenMaxZoom = (int)(10.0D * Double.parseDouble(maxZoomString));
        if (tenDesiredZoom > tenMaxZoom)
          tenDesiredZoom = tenMaxZoom;
      }
      catch (NumberFormatException nfe) {
        LogUtils.w(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("Bad max-zoom: ").append(maxZoomString).toString());
      }
    }

    String takingPictureZoomMaxString = parameters.get("taking-picture-zoom-max");
    if (takingPictureZoomMaxString != null) {
      try {
        // This key is compared as a raw integer, without the scaling by 10 applied to max-zoom.
        int tenMaxZoom = Integer.parseInt(takingPictureZoomMaxString);
        if (tenDesiredZoom > tenMaxZoom)
          tenDesiredZoom = tenMaxZoom;
      }
      catch (NumberFormatException nfe) {
        LogUtils.w(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("Bad taking-picture-zoom-max: ").append(takingPictureZoomMaxString).toString());
      }
    }

    String motZoomValuesString = parameters.get("mot-zoom-values");
    if (motZoomValuesString != null) {
      tenDesiredZoom = findBestMotZoomValue(motZoomValuesString, tenDesiredZoom);
    }

    String motZoomStepString = parameters.get("mot-zoom-step");
    if (motZoomStepString != null) {
      try {
        double motZoomStep = Double.parseDouble(motZoomStepString.trim());
        int tenZoomStep = (int)(10.0D * motZoomStep);
        // Rounds down to a multiple of the step: a step of "0.5" gives 5, and 27 - 27 % 5 = 25.
        // Steps below 0.2 scale to 1 or less and are ignored.
        if (tenZoomStep > 1) {
          tenDesiredZoom -= tenDesiredZoom % tenZoomStep;
        }
      }
      catch (NumberFormatException nfe) {
      }
    }
    // "zoom" is written back in the same units as read, 25 tenths becoming "2.5", and only when
    // max-zoom or mot-zoom-values was present. The picture zoom is written in tenths.
    if ((maxZoomString != null) || (motZoomValuesString != null)) {
      parameters.set("zoom", String.valueOf(tenDesiredZoom / 10.0D));
    }

    if (takingPictureZoomMaxString != null)
      parameters.set("taking-picture-zoom", tenDesiredZoom);
  }

  /**
   * Uses the stored focus mode if the camera supports it. Otherwise it tries "auto" and then
   * "fixed", storing the mode it picks in PreferencesManager and in XML before applying it.
   */
  private void setFocusMode(Camera.Parameters parameters, Camera camera)
  {
    String focusMode = PreferencesManager.getFocusMode();
    Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("focusMode=").append(focusMode).toString());
    if (!isSupportFocusMode(focusMode, camera))
    {
      Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(focusMode).append(" is not Supported FocusMode,try to set autoFocus").toString());

      if (isSupportFocusMode("auto", camera)) {
        Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(" it Supporte autoFocus, set it").toString());
        // A NullPointerException from persisting, for instance while mActivity is null, is logged
        // and skipped, and the mode is then read back from PreferencesManager.
        try {
          PreferencesManager.setFocusMode("auto");
          PreferencesManager.writeFocusMode2XML(this.mActivity, "auto");
          PreferencesManager.readFocusModeFromXML(this.mActivity);
        } catch (NullPointerException e) {
          e.printStackTrace();
          Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("NullPointerException, do not worry, we has deal it.").toString());
        }

        focusMode = PreferencesManager.getFocusMode();
      } else {
        Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(" it not Supporte autoFocus, try to set fixed").toString());

        if (isSupportFocusMode("fixed", camera)) {
          Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(" it Supporte fixed, set it").toString());
          try {
            PreferencesManager.setFocusMode("fixed");
            PreferencesManager.writeFocusMode2XML(this.mActivity, "fixed");
            PreferencesManager.readFocusModeFromXML(this.mActivity);
          } catch (NullPointerException e) {
            e.printStackTrace();
            Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("NullPointerException, do not worry, we has deal it.").toString());
          }

          focusMode = PreferencesManager.getFocusMode();
        } else {
          Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(" it not Supporte fixed, do nothing").toString());
          // Neither fallback is supported, so no focus mode is set and the copy keeps whatever
          // mode it already had.
          return;
        }
      }
      Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("after set--focusMode=").append(focusMode).toString());
    }

    parameters.setFocusMode(focusMode);
  }

  /**
   * Applies the stored exposure index only when it is one of the camera's supported indices;
   * otherwise the camera's current compensation is left unchanged.
   */
  private void setExposureCompensation(Camera.Parameters parameters, Camera camera)
  {
    // Placeholder value that is never applied; only a validated index replaces it.
    int intExposureCompensationIndex = -2147483648;
    String strExposureCompensationIndex = PreferencesManager.getExposureCompensationIndex();
    Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("strExposureCompensationIndex=").append(strExposureCompensationIndex).toString());

    if (!isSupportExposureCompensationIndex(strExposureCompensationIndex, camera)) {
      Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("use default ExposureCompensation").toString());
    } else {
      // Cannot throw here: the support check matched this string against Integer.toString of an
      // in-range index.
      intExposureCompensationIndex = Integer.parseInt(strExposureCompensationIndex);
      Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("intExposureCompensationIndex=").append(intExposureCompensationIndex).toString());

      parameters.setExposureCompensation(intExposureCompensationIndex);
    }
  }

  /**
   * True only for a non-null "WxH" string that exactly equals one of the camera's supported sizes;
   * a null camera gives false.
   */
  private boolean isSupportPreviewSize(String previewSize, Camera camera)
  {
    boolean bSupported = false;

    if (previewSize != null) {
      List<Camera.Size> supportedPreviewSizes = null;

      if (camera != null) {
        supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();

        for (int i = 0; i < supportedPreviewSizes.size(); i++) {
          Camera.Size size = supportedPreviewSizes.get(i);
          if (previewSize.equals(new StringBuilder(String.valueOf(size.width)).append("x").append(size.height).toString())) {
            Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(previewSize).append(" is support previewSize").toString());
            bSupported = true;
            break;
          }
        }
      } else {
        Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("camera=null").toString());
      }
      if (!bSupported)
        Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(previewSize).append(" is not support previewSize").toString());
    }
    return bSupported;
  }

  /**
   * Exact, case-sensitive match against the camera's supported focus modes; a null mode or null
   * camera gives false.
   */
  private boolean isSupportFocusMode(String focusMode, Camera camera) {
    boolean bSupported = false;

    if (focusMode != null) {
      List<String> supportedFocusModes = null;

      if (camera != null) {
        supportedFocusModes = camera.getParameters().getSupportedFocusModes();

        for (int i = 0; i < supportedFocusModes.size(); i++) {
          if (supportedFocusModes.get(i).equals(focusMode)) {
            Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(focusMode).append(" is Supported FocusMode").toString());
            bSupported = true;
            break;
          }
        }
      } else {
        Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("camera=null").toString());
      }

      if (!bSupported) {
        Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(focusMode).append(" is not Supported FocusMode,set it to autoFocus").toString());
      }
    }

    return bSupported;
  }

  /**
   * True only when the string is an integer inside the camera's min..max exposure-compensation
   * range; a null string or null camera gives false.
   */
  private boolean isSupportExposureCompensationIndex(String strExposureCompensationIndex, Camera camera) {
    boolean bSupported = false;

    if (strExposureCompensationIndex != null) {
      int minExposureCompensationIndex = 0;
      int maxExposureCompensationIndex = 0;
      int currentExposureCompensationIndex = 0;
      float exposureCompensationStep = 0.0F;

      if (camera != null) {
        minExposureCompensationIndex = camera.getParameters().getMinExposureCompensation();
        maxExposureCompensationIndex = camera.getParameters().getMaxExposureCompensation();
        exposureCompensationStep = camera.getParameters().getExposureCompensationStep();
        currentExposureCompensationIndex = camera.getParameters().getExposureCompensation();
        Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine()))
          .append("CurrentExposureCompensationIndex=").append(currentExposureCompensationIndex)
          .append(",ExposureCompensationStep=").append(exposureCompensationStep)
          .append(",MinExposureCompensationIndex=").append(minExposureCompensationIndex)
          .append(",MaxExposureCompensationIndex=").append(maxExposureCompensationIndex)
          .append(",CurrentExposureValue=").append(currentExposureCompensationIndex * exposureCompensationStep).toString());

        // On Android, a minimum and maximum of 0 both mean that exposure compensation is not
        // supported.
        if ((maxExposureCompensationIndex == 0) && (minExposureCompensationIndex == 0)) {
          Log.i(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("phone not support Exposure Compensation").toString());
          return bSupported;
        }
        // Matches by canonical text, so with a range of -3..3 the string "2" matches, while "+2"
        // or "02" never does.
        for (int i = minExposureCompensationIndex; i <= maxExposureCompensationIndex; i++) {
          if (Integer.toString(i).equals(strExposureCompensationIndex)) {
            Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(strExposureCompensationIndex).append(" is support ExposureCompensationIndex").toString());
            bSupported = true;
            break;
          }
        }
      } else {
        Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append("camera=null").toString());
      }
      if (!bSupported)
        Log.e(TAG, new StringBuilder(String.valueOf(Util.getMethodLine())).append(strExposureCompensationIndex).append(" is not support ExposureCompensationIndex").toString());
    }
    return bSupported;
  }
}
