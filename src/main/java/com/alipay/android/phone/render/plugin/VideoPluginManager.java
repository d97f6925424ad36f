/*
 * Routes video plugin work to one Looper thread through MessageHandler. Messages carry either a
 * VideoPlugin (surface preparation, player init with the repeat count in arg1, frame rendering) or
 * a node ID looked up in pluginsById (play, pause, stop). Each SurfaceTexture returned by
 * prepareSurface is recorded in pluginsByTexture, so frame callbacks arriving on another thread
 * can post a render message for the right plugin. pauseAll and resumeAll flip a shared flag and
 * post a task that applies addPause or addResume to every plugin, and plugin events are forwarded
 * to the host's sendNameExtra.
 */
package com.alipay.android.phone.render.plugin;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.util.Ant3DLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages video plugins on a handler thread and forwards their events to the host.
 */

public class VideoPluginManager
    implements SurfaceTexture.OnFrameAvailableListener, VideoPlugin.PlaybackListener {
  /**
   * All plugin maps are read and written on the handler's looper thread; only message posting
   * and texture lookups under the lock come from other threads.
   */
  private final String tag = "VideoPluginManager";

  private HashMap<String, VideoPlugin> pluginsById = new HashMap<>();
  /**
   * Guarded by lock because onFrameAvailable reads it on the frame callback thread.
   */
  private HashMap<SurfaceTexture, VideoPlugin> pluginsByTexture = new HashMap<>();
  /**
   * Repeated pauseAll calls post one task until resumeAll clears the flag, and the same holds the
   * other way round.
   */
  private AtomicBoolean paused = new AtomicBoolean(false);

  private MessageHandler handler;
  private AliceGameProcessor host;
  private final Object lock = new Object();

  public VideoPluginManager(AliceGameProcessor host, Looper looper) {
    this.host = host;
    handler = new MessageHandler(looper);
  }

  public void pauseAll() {
    Ant3DLog.info(tag, "pauseAll");
    try {
      if (!paused.get()) {
        paused.set(true);
        handler.post(new PauseTask(true));
      }
    } catch (Exception e) {
      Ant3DLog.error(tag, "pauseAll exception", new Exception("warning"));
    }
  }

  public void resumeAll() {
    Ant3DLog.info(tag, "resumeAll");
    try {
      if (paused.get()) {
        paused.set(false);
        handler.post(new PauseTask(false));
      }
    } catch (Exception e) {
      Ant3DLog.error(tag, "resumeAll exception", new Exception("warning"));
    }
  }

  /**
   * Drops render messages that are queued but not yet handled.
   */
  public void cancelFrameMessages() {
    removeMessages(MessageHandler.MSG_FRAME_RENDER);
  }

  /**
   * Each plugin's player is stopped before its GL objects are released, and then both maps are
   * emptied.
   */
  public void releaseAll() {
    if (pluginsById != null && pluginsById.size() > 0) {
      for (Map.Entry<String, VideoPlugin> entry : pluginsById.entrySet()) {
        VideoPlugin plugin = entry.getValue();
        plugin.stopPlayer();
        plugin.releaseGl();
      }
      pluginsById.clear();
      synchronized (lock) {
        pluginsByTexture.clear();
      }
    }
  }

  /**
   * event and data are String.
   */
  @Override public void onEvent(final String event, final String data) {
    // Events are dropped when there is no host.
    if (host != null) {
      host.sendNameExtra(event, data);
    }
  }

  /**
   * Runs on the SurfaceTexture's callback thread; for an unregistered texture obj is null, and the
   * render case then ignores the message.
   */
  @Override public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    Message message = Message.obtain();
    message.what = MessageHandler.MSG_FRAME_RENDER;
    synchronized (lock) {
      message.obj = pluginsByTexture.get(surfaceTexture);
    }
    sendMessage(message);
  }

  public class MessageHandler extends Handler {
    /**
     * Render messages are only sent from inside the manager, while the other codes are public for
     * callers.
     */
    private static final int MSG_FRAME_RENDER = 0x6;

    public static final int MSG_PREPARE_SURFACE = 0x1;
    public static final int MSG_VIDEO_INIT = 0x2;
    public static final int MSG_VIDEO_PLAY = 0x3;
    public static final int MSG_VIDEO_PUASE = 0x4;
    public static final int MSG_VIDEO_STOP = 0x5;

    public MessageHandler(Looper looper) {
      super(looper);
    }

    @Override public void handleMessage(Message msg) {
      Object obj = msg.obj;
      switch (msg.what) {
        case MSG_PREPARE_SURFACE: {
          // The texture is registered only after prepareSurface returns, so frames become
          // renderable only from then on.
          if (null != obj && obj instanceof VideoPlugin) {
            final VideoPlugin plugin = (VideoPlugin) obj;
            SurfaceTexture texture = plugin.prepareSurface(VideoPluginManager.this);
            synchronized (lock) {
              pluginsByTexture.put(texture, plugin);
            }
          }
          break;
        }
        case MSG_VIDEO_INIT: {
          Ant3DLog.info(tag, "handle init video");
          if (null != obj && obj instanceof VideoPlugin) {
            final VideoPlugin plugin = (VideoPlugin) obj;
            // arg1 carries the repeat count.
            plugin.initPlayer(msg.arg1);
          }
          break;
        }
        case MSG_VIDEO_PLAY: {
          Ant3DLog.info(tag, "handle play video");
          // For play, pause and stop, obj is the node ID.
          VideoPlugin plugin = pluginsById.get((String) obj);
          if (plugin != null) {
            plugin.play();
          }
          break;
        }
        case MSG_VIDEO_PUASE: {
          Ant3DLog.info(tag, "handle pause video");
          final VideoPlugin plugin = pluginsById.get((String) obj);
          if (plugin != null) {
            plugin.pause();
          }
          break;
        }
        case MSG_VIDEO_STOP: {
          Ant3DLog.info(tag, "handle stop video");
          final VideoPlugin plugin = pluginsById.get((String) obj);
          if (plugin != null) {
            plugin.stopPlayer();
          }
          break;
        }
        case MSG_FRAME_RENDER: {
          if (null != obj && obj instanceof VideoPlugin) {
            final VideoPlugin plugin = (VideoPlugin) obj;
            plugin.renderFrame();
          }
          break;
        }
        default:
          break;
      }
    }
  }

  private boolean checkHandler() {
    final boolean available = handler != null && handler.getLooper() != null;
    if (!available) {
      Ant3DLog.error(tag, "checkHandler unavailable", new Exception(" warn exception"));
    }
    return available;
  }

  /**
   * These synchronize on the manager itself, which is a different monitor from lock.
   */
  private synchronized boolean sendMessage(Message msg) {
    return checkHandler() ? handler.sendMessage(msg) : false;
  }

  private synchronized void removeMessages(int what) {
    if (checkHandler()) {
      Ant3DLog.verbose(tag, "removeMessages what: " + what);
      handler.removeMessages(what);
    }
  }

  /**
   * Runs on the handler thread, where pluginsById is read; an exception while iterating is logged
   * and the remaining plugins are skipped.
   */
  public class PauseTask implements Runnable {
    private boolean pause = false;

    public PauseTask(boolean pause) {
      this.pause = pause;
    }

    @Override public void run() {
      try {
        for (VideoPlugin plugin : pluginsById.values()) {
          Ant3DLog.info(tag, "PRTask plugin nodeId = " + plugin + " pause = " + pause);
          if (pause) {
            plugin.addPause();
          } else {
            plugin.addResume();
          }
        }
      } catch (Exception e) {
        Ant3DLog.error(tag, "PRTask exception", e);
      }
    }
  }
}
