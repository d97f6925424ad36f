/*
 * Routes camera frames and timestamps to one main tracker chosen by the track mode, and separately
 * to an optional face extra tracker. setTrackMode destroys all trackers and creates the tracker
 * for the new mode in its fixed slot; setTrackExtra replaces the extra tracker. Both refuse an
 * image mode combined with a face extra, and both recompute the sensor's sync tag. The current
 * slot is looked up under this object's monitor, while the extra tracker is read and replaced
 * under lock.
 */
package com.alipay.android.phone.facetrack;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.render.RenderProcessor;
import com.alipay.android.phone.slam.SlamConfigManager;
import com.alipay.android.phone.util.Ant3DLog;

public class TrackProcessor implements TrackController {

  private static final String TAG = "TrackProcessor";
  public TrackMode trackMode;
  public TrackExtra trackExtra;
  public TrackerBase extraTracker;
  public AliceGameProcessor engine;
  public RenderProcessor sensor;
  /**
   * One slot per mode: type 0 uses slot 0, type 2 slot 1, type 1 slot 2 and type 3 slot 3; after a
   * rebuild, at most the current slot is filled.
   */
  public BaseTracker[] trackers;
  /**
   * Guards extraTracker between setTrackExtra and processExtraFrame.
   */
  public Object lock;
  /**
   * Starts at 0 with all slots empty, so frames are ignored until setTrackMode runs.
   */
  public int currentIndex;

  public TrackProcessor(AliceGameProcessor updater, RenderProcessor glSensor) {
    lock = new Object();
    trackers = new BaseTracker[4];
    engine = updater;
    sensor = glSensor;
  }

  /**
   * Only image mode (type 2) combined with a face extra (type 0) conflicts; a null on either side
   * never does.
   */
  private boolean isConflict(TrackMode mode, TrackExtra extra) {
    if (mode == null || extra == null) {
      return false;
    }
    int modeType = mode.type;
    int extraType = extra.type;
    if (modeType == 2 && extraType == 0) {
      return true;
    }
    return false;
  }

  /**
   * Every existing tracker is destroyed and its slot emptied before the new one is created. A type
   * outside 0 to 3 leaves all slots empty and currentIndex unchanged, so frames are then ignored.
   */
  private void rebuildTrackers() {
    int type;
    for (int i = 0; i < 4; i++) {
      BaseTracker tracker = trackers[i];
      if (tracker != null) {
        tracker.onDestroy();
      }
      trackers[i] = null;
    }

    type = trackMode.type;
    BaseTracker tracker;
    if (type == 0) {
      tracker = new SimpleTracker(engine, sensor);
      tracker.onCreate();
      trackers[0] = tracker;
      currentIndex = 0;
    } else if (type == 2) {
      tracker = new PictureTracker(engine, sensor, (TrackModeImage) trackMode);
      // Image mode sets the render height to 480 before onCreate, while slam mode sets 240 after
      // onCreate.
      sensor.setRenderHeight(480);
      tracker.onCreate();
      trackers[1] = tracker;
      currentIndex = 1;
      ((PictureTracker) tracker).start();
    } else if (type == 1) {
      tracker = new GyroscopeTracker(engine, sensor, (TrackModeSensor) trackMode);
      tracker.onCreate();
      trackers[2] = tracker;
      currentIndex = 2;
      ((GyroscopeTracker) tracker).start();
    } else if (type == 3) {
      tracker = new SlamTracker(engine, sensor);
      tracker.onCreate();
      trackers[3] = tracker;
      currentIndex = 3;
      sensor.setRenderHeight(240);
      ((SlamTracker) tracker).start();
    }
  }

  /**
   * The sync tag is on for mode 3, for an enabled extra tracker, or for image mode when
   * SlamConfigManager reports track support; a null mode counts as type 0.
   */
  private boolean shouldEnableSensor() {
    int currentType = trackMode == null ? 0 : trackMode.type;
    boolean sensorEnable = extraTracker == null ? false : extraTracker.getEnabled();
    boolean sensorActive =
        currentType == 2 && SlamConfigManager.getInstance().isSupportTrack();
    return currentType == 3 || sensorEnable || sensorActive;
  }

  /**
   * Returns null for an index outside 0 to 3 or for an empty slot.
   */
  private synchronized BaseTracker currentTracker() {
    BaseTracker result = null;
    if (currentIndex >= 0 && currentIndex < 4) {
      result = trackers[currentIndex];
    } else {
      Ant3DLog.info(TAG, "getCurrentTracker null : " + currentIndex);
    }
    return result;
  }

  /**
   * A null mode is reported as a fresh default TrackMode. A hybrid image mode whose picture
   * tracker reports state 1 is reported as a new TrackModeSensor carrying the image mode's
   * sensorAttitude. An exception during that check is logged, and the mode built so far is
   * returned.
   */
  @Override
  public TrackMode getEffectiveMode() {
    TrackMode trackmode = trackMode;
    if (trackmode == null) {
      trackmode = new TrackMode();
    }

    try {
      if (trackmode instanceof TrackModeImage) {
        TrackModeImage imageMode = (TrackModeImage) trackmode;
        if (imageMode.hybrid && trackers[1] instanceof PictureTracker
            && ((PictureTracker) trackers[1]).getTrackState() == 1) {
          trackmode = new TrackModeSensor();
          ((TrackModeSensor) trackmode).sensorAttitude = imageMode.sensorAttitude;
        }
      }
    } catch (Exception e) {
      Ant3DLog.errorWithThrowable(TAG, "waring exceptio", e);
    }
    return trackmode;
  }

  @Override
  public void processTimestamps(long renderTimestamp, long previewTimestamp) {
    BaseTracker tracker = currentTracker();
    if (tracker != null) {
      tracker.processTimestamps(renderTimestamp, previewTimestamp);
    }
  }

  public synchronized void setTrackExtra(TrackExtra trackExtra) {
    Ant3DLog.info(TAG, "setupTrackExtra trackExtra = " + trackExtra);
    if (isConflict(trackMode, trackExtra)) {
      Ant3DLog.errorWithThrowable(TAG, "setupTrackExtra conflict mode = " + trackMode
          + " extra = " + trackExtra,
          new Exception());
      return;
    }

    // An equal extra is ignored, while null always passes and tears down the extra tracker.
    if (trackExtra != null && trackExtra.equals(this.trackExtra)) {
      Ant3DLog.info(TAG, "same extra");
      return;
    }
    synchronized (lock) {
      this.trackExtra = trackExtra;
      if (extraTracker != null) {
        Ant3DLog.info(TAG, "setupTrackExtra stoped extraTracker = "
            + extraTracker + " mTrackExtra = " + this.trackExtra);
        extraTracker.onDestroy();
        extraTracker = null;
      }

      // The new face tracker starts disabled, so shouldEnableSensor does not count it when the
      // sync tag is set just before start.
      if (this.trackExtra != null && this.trackExtra.type == 0) {
        extraTracker = new ExtraFaceTracker(engine, sensor, (TrackExtraFace) this.trackExtra);
        extraTracker.onCreate();
        extraTracker.setEnabled(false);
        sensor.setSyncTag(shouldEnableSensor());
        extraTracker.start();
      }

    }
  }

  public synchronized void setTrackMode(TrackMode trackMode) {
    if (isConflict(trackMode, trackExtra)) {
      Ant3DLog.errorWithThrowable(TAG, "setupTrackMode conflict mode = " + trackMode
          + " extra = " + trackExtra,
          new Exception());
      return;
    } else {
      // A null mode becomes the default type 0, which builds a SimpleTracker.
      this.trackMode = trackMode == null ? new TrackMode() : trackMode;
      Ant3DLog.info(TAG, "setupTrackMode mTrackMode = " + this.trackMode);
      // The sync tag is computed from the new mode before the trackers are rebuilt, and the engine
      // learns the new type only after the new tracker exists.
      sensor.setSyncTag(shouldEnableSensor());
      rebuildTrackers();
      engine.setTrackMode(this.trackMode.type);
      Ant3DLog.info(TAG, "setupTrackMode mCurrentTrackerIndex = " + currentIndex);
      return;
    }
  }

  @Override
  public void processFrame(byte frame[], int width, int height, boolean notified) {
    BaseTracker tracker = currentTracker();
    if (tracker != null) {
      tracker.processFrame(frame, width, height, notified);
    }
  }

  @Override
  public void processExtraFrame(byte frame[], int width, int height, boolean notified) {
    synchronized (lock) {
      // A frame reaches the extra tracker only when its notified flag matches the tracker's
      // enabled state, so a newly created, disabled tracker takes only frames flagged false.
      if (extraTracker != null && notified == extraTracker.getEnabled()) {
        extraTracker.processExtraFrame(frame, width, height, notified);
      }
    }
  }
}
