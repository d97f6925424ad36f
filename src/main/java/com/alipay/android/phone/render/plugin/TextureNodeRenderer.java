/*
 * Renders HTML-formatted text into node textures through Android views. setText finds or creates a
 * node texture, gives it an external OES texture wrapped in a SurfaceTexture and Surface, and
 * posts a task to the main thread that adds a TextureTextView to the container and sets its text.
 * That view's draw sends its drawing into the Surface instead of its own canvas. When the
 * SurfaceTexture reports a new frame, onFrameAvailable latches it and copies it into the node's
 * framebuffer with the external-texture drawer. frameLock is shared by the view's draw, the text
 * update and the frame callback, so these never run at the same time.
 */
package com.alipay.android.phone.render.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.html.HtmlTextParser;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.render.GlUtil;
import com.alipay.render.ShaderProgram;
import com.alipay.render.TextureDrawer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextureNodeRenderer extends RenderNodePlugin implements SurfaceTexture.OnFrameAvailableListener {
  /**
   * Held by TextureTextView.draw, the pending text update and onFrameAvailable, so the view never
   * draws into a Surface while a frame is being latched or the text is changing.
   */
  private Object frameLock = new Object();

  /**
   * Refilled by getTransformMatrix on each frame.
   */
  private float[] transformMatrix = Arrays.copyOf(GlUtil.IDENTITY_MATRIX, GlUtil.IDENTITY_MATRIX.length);
  /**
   * Maps a node's SurfaceTexture back to the NodeTexture whose framebuffer receives its frames;
   * filled by setText, read by onFrameAvailable, cleared by release.
   */
  private HashMap<SurfaceTexture, NodeTexture> nodeByTexture = new HashMap<>();

  private Handler mainHandler;
  private ViewGroup container;

  private String tag = TextureNodeRenderer.class.getSimpleName();

  public TextureNodeRenderer(ViewGroup container, AliceGameProcessor alicePerformer) {
    super(alicePerformer);
    this.container = container;
    // Views may only be changed on the UI thread, so every view operation is posted through this
    // main-looper handler.
    this.mainHandler = new Handler(this.container.getContext().getMainLooper());
  }

  @Override
  public void render() {
    // Don't do render at all
  }

  @Override
  public void drawNode(NodeTexture node, TextureBinding binding) {
    // Don't do render at all
  }

  /**
   * Binding that also owns the Surface pair feeding its texture and the view drawn into that
   * Surface.
   */
  public class TextureNode extends TextureBinding {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public TextureTextView textView;
    public ViewGroup container;
    public Runnable pendingUpdate;
    /**
     * Set on the first run of a pending update so each node's view is created and added only once.
     */
    public AtomicBoolean attached = new AtomicBoolean(false);

    public TextureNode(int textureId, float[] matrix, int textureType) {
      super(textureId, matrix, textureType);
    }

    @Override
    public void delete() {
      // The Surface pair is released on the calling thread, while the view removal is posted to
      // the main thread.
      if (surface != null) {
        surface.release();
        surface = null;
      }
      if (surfaceTexture != null) {
        surfaceTexture.release();
        surfaceTexture = null;
      }
      // After release the handler is null, and the view is then left in the container.
      if (mainHandler != null) {
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            try {
              Ant3DLog.info(tag, "release removeView ");
              if (textView != null) {
                container.removeView(textView);
              }
            } catch (Exception e) {
              Ant3DLog.error(tag, "release textView error", e);
            }
          }
        });
      }
      pendingUpdate = null;
      super.delete();
    }
  }

  /**
   * Draws only into the Surface, never onto the canvas it is given, so its text reaches the GL
   * texture instead of the screen.
   */
  public class TextureTextView extends TextView {
    public Object lock;
    public Surface surface;

    public TextureTextView(Context context, Surface surface, Object lock) {
      super(context);
      this.surface = surface;
      this.lock = lock;
      // Makes sure draw is actually called for this view.
      setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
      synchronized (lock) {
        Ant3DLog.info(tag, "draw hasSurface = " + (surface != null));
        if (surface != null) {
          try {
            Canvas surfaceCanvas;
            // Hardware canvases exist from API 23; older versions lock the whole software canvas.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              surfaceCanvas = surface.lockHardwareCanvas();
            } else {
              surfaceCanvas = surface.lockCanvas(null);
            }
            if (surfaceCanvas != null) {
              // Clears to transparent so the previous text does not show through the new one.
              surfaceCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
              final int canvasWidth = canvas.getWidth();
              final int canvasHeight = canvas.getHeight();
              // Scales view pixels to the Surface buffer; a 200x100 view drawn into a 400x200
              // buffer gets a scale of 2 on both axes.
              surfaceCanvas.scale((float) surfaceCanvas.getWidth() / canvasWidth,
                  (float) surfaceCanvas.getHeight() / canvasHeight);
              super.draw(surfaceCanvas);
            }
            // Posting hands the buffer to the SurfaceTexture, which then calls onFrameAvailable.
            surface.unlockCanvasAndPost(surfaceCanvas);
          } catch (Exception e) {
            Ant3DLog.error(tag, "draw error", e);
          }
        }
      }
    }
  }

  @Override
  public void release() {
    // Clearing the handler stops TextureNode.delete from posting view removals.
    super.release();
    nodeByTexture.clear();
    mainHandler = null;
  }

  public void setText(String nodeId, final String text) {
    if (!enabled.get()) {
      Ant3DLog.error("TestCrash", "setText mEnable is false");
      return;
    }
    // Done before any GL call below, including texture creation.
    initEgl();
    final NodeTexture nodeTexture = addNode(nodeId);
    if (null == nodeTexture || !nodeTexture.isReady()) {
      Ant3DLog.error("TestCrash", "setText nodeTexture is not valid");
      return;
    }

    if (null == renderer) {
      renderer = new TextureDrawer(new ShaderProgram(ShaderProgram.ProgramType.TEXTURE_EXT));
    }
    // An existing binding is reused, so later calls for the same node only replace its text.
    TextureBinding nodeSrc = getTexture(nodeId);
    if (null == nodeSrc) {
      // Create a new texture and surface to draw
      int nodeTextureId = renderer.createTexture();
      final SurfaceTexture nodeSurfaceTexture = new SurfaceTexture(nodeTextureId);
      nodeSurfaceTexture.setOnFrameAvailableListener(this);
      // The buffer matches the node texture size, so the view, which gets the same size, fills the
      // whole node.
      nodeSurfaceTexture.setDefaultBufferSize(nodeTexture.width, nodeTexture.height);
      Surface surface = new Surface(nodeSurfaceTexture);
      // Identity is only a placeholder; each frame's real transform comes from getTransformMatrix.
      nodeSrc = new TextureNode(nodeTextureId, GlUtil.IDENTITY_MATRIX, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
      ((TextureNode) nodeSrc).surface = surface;
      ((TextureNode) nodeSrc).surfaceTexture = nodeSurfaceTexture;
      ((TextureNode) nodeSrc).container = container;
      putTexture(nodeId, nodeSrc);

      nodeByTexture.put(nodeSurfaceTexture, nodeTexture);
    }
    final TextureNode node = (TextureNode) nodeSrc;
    // Each call replaces pendingUpdate, and the newest text is applied on the main thread.
    node.pendingUpdate = new Runnable() {
      @Override
      public void run() {
        synchronized (frameLock) {
          long start = System.currentTimeMillis();
          if (!node.attached.get()) {
            node.attached.set(true);
            node.textView = new TextureTextView(container.getContext(), node.surface, frameLock);
            FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(nodeTexture.width,
                nodeTexture.height);
            // Text is 20 px, anchored top-left with no padding and a transparent background.
            node.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
            node.textView.setGravity(Gravity.TOP | Gravity.LEFT);
            node.textView.setPadding(0, 0, 0, 0);
            node.textView.setBackgroundColor(Color.TRANSPARENT);
            container.addView(node.textView, viewParams);
          }
          CharSequence content;
          try {
            // If parsing throws, the raw text is shown instead.
            content = HtmlTextParser.fromHtml(0.78f, text);
          } catch (Exception e) {
            Ant3DLog.error(tag, "fromHtml error = " + e);
            content = text;
          }
          node.textView.setText(content);
          Ant3DLog.info(tag, "nodeSrc.textView set = " + (System.currentTimeMillis() - start));
        }
      }
    };
    mainHandler.post(node.pendingUpdate);
  }

  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    // Frames that arrive while disabled are not latched.
    if (enabled.get()) {
      synchronized (frameLock) {
        Ant3DLog.info(tag, "onFrameAvailable start");
        long start = System.currentTimeMillis();
        initEgl();
        // latch the latest frame of the surface texture
        surfaceTexture.updateTexImage();
        // The matrix is passed to the drawer so the frame's orientation and crop are corrected
        // while it is copied.
        surfaceTexture.getTransformMatrix(transformMatrix);
        //render to framebuffer node's texture
        NodeTexture node = nodeByTexture.get(surfaceTexture);
        // Null when the texture was never registered by setText, and nothing is drawn then.
        if (node != null) {
          GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, node.framebuffer.getFramebufferId());
          GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
          GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
          // Clears and sizes the viewport to the node so each frame fully replaces the node's
          // contents.
          GLES20.glViewport(0, 0, node.width, node.height);
          // Draws the node's external texture into the node framebuffer, then rebinds the default
          // framebuffer.
          renderer.drawFrame(getTexture(node.nodeId).textureId, transformMatrix);
          GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
        Ant3DLog.info(tag, "onFrameAvailable nodeId = " + (node == null ? "null" : node.nodeId)
            + " time = " + (System.currentTimeMillis() - start));
      }
    }
  }
}
