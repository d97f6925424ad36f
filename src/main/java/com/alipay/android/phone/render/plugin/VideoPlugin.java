/*
 * Plays a video through MediaPlayer into a GL texture. On first call prepareSurface creates an EGL
 * context shared with the calling thread's current context, a 1x1 surface, a shader program chosen
 * by the transparent and clear-back flags, and an OES texture wrapped in a SurfaceTexture and
 * Surface. initPlayer builds a MediaPlayer that decodes into that Surface, so it gets output only
 * once prepareSurface has run. Each renderFrame latches the newest decoded frame and draws it into
 * a framebuffer on the texture given to the constructor. play and pause go through prepared
 * guards, addPause and addResume respect an explicit pause, onCompletion counts plays against the
 * repeat count, and stopPlayer and releaseGl free the player and the GL objects separately.
 */
package com.alipay.android.phone.render.plugin;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Build;
import android.view.Surface;

import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.render.EglCore;
import com.alipay.render.FixedSizeRenderer;
import com.alipay.render.FrameBuffer;
import com.alipay.render.GlUtil;
import com.alipay.render.ShaderProgram;
import com.alipay.render.TextureDrawer;

import java.util.Arrays;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * render a video to an externel OES texture
 */
public class VideoPlugin implements MediaPlayer.OnCompletionListener {
  @Override
  public String toString() {
    // Gives each instance a distinct label in the logs.
    return "VideoPlugin" + hashCode();
  }

  /**
   * This class sends "playEnd" with its end parameter when the last repeat finishes.
   */
  public interface PlaybackListener {
    void onEvent(final String event, final String nodeId);
  }

  // Movie media player
  private MediaPlayer mediaPlayer;
  private AssetFileDescriptor assetFd;
  private String playUrl;
  private int repeatCount;
  private int playedCount;
  private boolean prePaused;
  private PlaybackListener listener;
  private boolean transparent;
  /**
   * Only the texture ID of the constructor's framebuffer is kept; renderFrame wraps it in a new
   * FrameBuffer when needed.
   */
  private int framebufferTexture;
  private FrameBuffer framebuffer;
  private String endParam;

  // support effect
  private int effectMode;

  /**
   * The shader is chosen from clearBack only when prepareSurface first builds the context, so
   * calling this afterwards changes the draw call in renderFrame but not the program.
   */
  public void setHotWavesMode(int size, float alpha, float offset, boolean clearBackground,
      boolean flipped) {
    effectSize = size;
    effectAlpha = alpha;
    effectOffset = offset;
    this.clearBack = clearBackground;
    this.flipped = flipped;
    effectMode = 1;
  }

  /**
   * Drops the framebuffer so renderFrame builds a new one on its next call; clearBack is left as
   * it was.
   */
  public void cancelEffect() {
    if (framebuffer != null) {
      framebuffer.release();
    }
    framebuffer = null;
    effectMode = 0;
    Ant3DLog.info("VideoPlugin", this + "\t cancelEffect");
  }

  private int effectSize;
  private float effectAlpha;
  private float effectOffset;
  private boolean clearBack;
  private boolean flipped;

  public VideoPlugin(FrameBuffer backFramebuffer, String playUrl, AssetFileDescriptor fd,
      PlaybackListener listener, String endParam, boolean transparent) {
    this.framebufferTexture = backFramebuffer.getTextureId();
    this.playUrl = playUrl;
    this.assetFd = fd;
    this.listener = listener;
    this.endParam = endParam;
    this.transparent = transparent;
  }

  /**
   * True only after prepare succeeded, and false again after stopPlayer or a failed initPlayer.
   */
  private boolean prepared;

  /**
   * convert YUV to RGB
   */
  private TextureDrawer program;

  // texture to draw
  private int textureId;

  // surface for decoder output to egl texture
  private SurfaceTexture surfaceTexture;
  private Surface surface;

  // egl context for decoder texture
  private EglCore eglContext;
  private FixedSizeRenderer eglSurface;
  private int width;
  private int height;

  private float[] transformMatrix = Arrays.copyOf(GlUtil.IDENTITY_MATRIX, GlUtil.IDENTITY_MATRIX.length);

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public SurfaceTexture prepareSurface(SurfaceTexture.OnFrameAvailableListener listener) {
    Ant3DLog.info("VideoPlugin", this + "\t prepareSurface begin");
    if (eglContext == null) {
      //new egl context shared with the current context
      EGL10 egl = (EGL10) EGLContext.getEGL();
      // Shares the context current on the calling thread, so the framebuffer texture created there
      // can be drawn into here.
      eglContext = new EglCore(egl.eglGetCurrentContext(), 0);
      // The 1x1 surface only gives the context something to be current on, since drawing goes to a
      // framebuffer.
      eglSurface = new FixedSizeRenderer(eglContext, 1, 1);
      eglSurface.makeCurrent();
      //create yuv renderer
      if (transparent) {
        program = new TextureDrawer(new ShaderProgram(ShaderProgram.ProgramType.TEXTURE_EXT_TRANSPARENT));
      } else if (clearBack) {
        program = new TextureDrawer(new ShaderProgram(ShaderProgram.ProgramType.TEXTURE_EXT_CLEAR_BACK));
      } else {
        program = new TextureDrawer(new ShaderProgram(ShaderProgram.ProgramType.TEXTURE_EXT));
      }
      // create oes texture for media to decode

      textureId = program.createTexture();
      surfaceTexture = new SurfaceTexture(textureId);
      surface = new Surface(surfaceTexture);
    }
    Ant3DLog.info("VideoPlugin", this + "\t prepareSurface end");
    // The listener is set again on each call, even when the context already exists.
    surfaceTexture.setOnFrameAvailableListener(listener);
    return surfaceTexture;
  }

  public void renderFrame() {
    if (eglContext != null) {
      try {
        // The context is made current on every call, since the texture can only be updated with
        // its own context current.
        eglSurface.makeCurrent();
        // Built lazily on first render, and again after cancelEffect.
        if (framebuffer == null) {
          framebuffer = new FrameBuffer(framebufferTexture);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.getFramebufferId());
        //render to framebuffer node's texture
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);
        GLES20.glViewport(0, 0, width, height);
        if (transparent) {
          program.drawTransparentFrame(textureId, transformMatrix, GlUtil.IDENTITY_MATRIX);
        } else if (clearBack) {
          program.drawEffectFrame(textureId, transformMatrix, GlUtil.IDENTITY_MATRIX, effectOffset,
              effectAlpha, effectSize, flipped ? 1 : 0, effectMode);
        } else {
          program.drawFrame(textureId, transformMatrix, GlUtil.IDENTITY_MATRIX);
        }
      } catch (Exception e) {
        Ant3DLog.error("VideoPlugin", "", e);
      } finally {
        // The default framebuffer is rebound even when drawing throws.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
      }
    } else {
      Ant3DLog.error("VideoPlugin", "No context, skip...");
    }
  }

  /**
   * Resets the play counter and replaces any previous player; prepare blocks until the source is
   * ready.
   */
  public void initPlayer(int repeat) {
    Ant3DLog.verbose("VideoPlugin", this + "\t initPlayer begin, repeat count:" + repeat);
    this.repeatCount = repeat;
    this.playedCount = 0;
    prepared = false;
    try {
      if (mediaPlayer != null) {
        Ant3DLog.info("VideoPlugin", "clear previous mediaplayer");
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
      }
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setOnCompletionListener(this);
      // The data source is the asset descriptor when one was given, otherwise the URL.
      if (assetFd != null) {
        // read the video from the asset descriptor instead of the url
        mediaPlayer.setDataSource(
            assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
      } else {
        mediaPlayer.setDataSource(playUrl);
      }
      // Decoded frames go to the Surface made by prepareSurface, which is null if that has not
      // run.
      mediaPlayer.setSurface(surface);
      mediaPlayer.prepare();
      prepared = true;
    } catch (Throwable e) {
      Ant3DLog.error("VideoPlugin", "", e);
      // Any failure leaves prepared false, so later play and pause calls do nothing until
      // initPlayer succeeds.
      prepared = false;
    }
    Ant3DLog.verbose("VideoPlugin",
        this + "\t initPlayer end and mPlayUrl: " + playUrl);
  }

  public void play() {
    // prePaused records only an explicit pause, and is changed only when the call took effect.
    if (playImpl()) {
      prePaused = false;
    }
  }

  public void pause() {
    if (pauseImpl()) {
      prePaused = true;
    }
  }

  /**
   * Pauses coming from the host do not touch prePaused, so addResume restarts only videos that
   * were not explicitly paused.
   */
  public void addPause() {
    Ant3DLog.verbose("VideoPlugin", this + "\t addPause , mIsPrePaused = " + prePaused);
    if (!prePaused) {
      pauseImpl();
    }
  }

  public void addResume() {
    Ant3DLog.verbose("VideoPlugin", this + "\t addResume , mIsPrePaused = " + prePaused);
    if (!prePaused) {
      playImpl();
    }
  }

  /**
   * After this, play and pause do nothing until initPlayer builds a new player.
   */
  public void stopPlayer() {
    if (mediaPlayer != null) {
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    this.prePaused = false;
    this.prepared = false;
    Ant3DLog.info("VideoPlugin", this + "\tplayer stop end");
  }

  /**
   * The EGL context is released last, after the objects that were created in it.
   */
  public void releaseGl() {
    if (framebuffer != null) {
      framebuffer.release();
      framebuffer = null;
    }
    if (eglSurface != null) {
      eglSurface.refresh();
      eglSurface = null;
    }
    if (surfaceTexture != null) {
      surfaceTexture.release();
      surfaceTexture = null;
    }
    if (surface != null) {
      surface.release();
      surface = null;
    }
    if (program != null) {
      program.release(true);
      program = null;
    }
    if (eglContext != null) {
      eglContext.release();
      eglContext = null;
    }
    Ant3DLog.info("VideoPlugin", this + "\trelease gl resource end");
  }

  /**
   * Restarts until repeatCount plays are done, for example repeat 3 gives 3 plays; playedCount is
   * reset by each initPlayer.
   */
  @Override public void onCompletion(MediaPlayer mediaPlayer) {
    Ant3DLog.info("VideoPlugin", this + "\tonCompletion");
    this.playedCount++;
    // A repeat count of 0 or 1 both stop after one play, since playedCount is already 1 here.
    if (this.playedCount < this.repeatCount) {
      // 再播一次~
      play();
    } else {
      // The player is released, so playing again needs initPlayer; the listener gets endParam, or
      // an empty string when it is null.
      stopPlayer();
      Ant3DLog.info("VideoPlugin", this + "\tonCompletion , finally");
      if (listener != null) {
        listener.onEvent("playEnd", endParam != null ? endParam : "");
      }
    }
  }

  /**
   * Returns false when not prepared, when there is no player, or when start throws.
   */
  private boolean playImpl() {
    Ant3DLog.verbose("VideoPlugin", this + "\t play call begin");
    if (this.prepared) {
      try {
        if (mediaPlayer != null) {
          mediaPlayer.start();
          Ant3DLog.verbose("VideoPlugin", this + "\t playImpl");
          return true;
        }
      } catch (Exception e) {
        Ant3DLog.error("VideoPlugin", "playImpl", e);
      }
    }
    return false;
  }

  private boolean pauseImpl() {
    if (this.prepared) {
      try {
        // Only a playing video is paused; otherwise false leaves prePaused unchanged.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          mediaPlayer.pause();
          Ant3DLog.verbose("VideoPlugin", this + "\t pauseImpl");
          return true;
        }
      } catch (Exception e) {
        Ant3DLog.error("VideoPlugin", "pauseImpl", e);
      }
    }
    return false;
  }

}
