/*
 * A FrameLayout that hosts a TextureRenderer and runs the shared AliceGameProcessor on its
 * surface. start stores the parameters and listener, then calls startEngine. startEngine proceeds
 * only once the surface callback has marked the surface available and saved its texture, so start
 * and onSurfaceTextureAvailable may arrive in either order. When the surface is destroyed, the
 * view that last received a surface stops the engine, and every view drops its references. The
 * static surfaceReadyFlag and viewHashCode are shared by all instances, so the next start rebinds
 * the engine to the newest surface.
 */
package com.alipay.android.phone.ant3d.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.alice.internal.AliceTouchListener;
import com.alipay.android.phone.alice.internal.Callback2;
import com.alipay.android.phone.alice.internal.TouchProcessor;
import com.alipay.android.phone.util.Ant3DLog;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class GameView extends FrameLayout {

    public static class StartParams {

        public long timeoutMs = 5000; // 默认超时5秒
        public int priority = 10; // 默认优先级10
        public Bundle bundle;

        public int mode = 1;
        /**
         * Passed to setFrameRate before each start.
         */
        public int frameRate = 35;
    }

    public static interface GameEventListener {
        public void onEvent(int eventType, Map data);
    }

    static {
        // Loading the class installs the logging backend with logging on and no application, so
        // the package check in shouldLog passes.
        Ant3DConfig.init(true, false, null);
    }

    public static int stateIdle = 0;
    public static int stateReady = 1;

    public int state = stateIdle;

    // 初始画布状态
    public AtomicBoolean surfaceAvailable = new AtomicBoolean(false);
    // 新的画布，需要重新绑定
    public static AtomicBoolean surfaceReadyFlag = new AtomicBoolean(false);

    // 游戏现场
    public AliceGameProcessor gameProcessor;

    // 接收用户手指的赶势信息，然后转给gameEngine处理
    public AliceTouchListener touchListener;

    //textureView负责输出最终渲染内容，实际渲染交给GameEngine进行
    public TextureRenderer textureRenderer;
    public SurfaceTexture surfaceTexture;

    public Context appContext;
    /**
     * Hash of the GameView whose surface became available most recently, shared across instances
     * and 0 until any surface appears. Only that view stops the engine on surface destruction or
     * unhooks the engine observer.
     */
    public static int viewHashCode = 0;

    public GameEventListener eventListener;
    public StartParams startParams;

    // 是否忽略人脸状态
    public AtomicBoolean ignoreFaceState = new AtomicBoolean(false);

    public int retryCount = 0;

    public boolean started = false;

    public GameView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * The renderer is added as a full-size child before the engine is fetched. The touch listener
     * can wrap mTouchProcessor, and surfaceCallback can be used here, because field initializers
     * run before the constructor body.
     */
    private void init(Context context) {
        long startTime = System.currentTimeMillis();

        appContext = context.getApplicationContext();

        textureRenderer = new TextureRenderer(context, surfaceCallback);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textureRenderer.setLayoutParams(lp);
        addView(textureRenderer,getChildCount());

        // 1.初始化游戏
        ensureProcessor();

        long endTime = System.currentTimeMillis();
        Ant3DLog.info("GameView", new StringBuilder().append("init time = ").append(endTime - startTime).append(" Object = ").append(this).toString());

        touchListener = new AliceTouchListener(mTouchProcessor);
        textureRenderer.setOnTouchListener(touchListener);

    }

    /**
     * Fetches the shared engine only when this view has none, for example again after
     * releaseProcessor cleared it, and registers mInitErrorCallback as its observer.
     */
    private void ensureProcessor() {
        if (gameProcessor == null) {
            gameProcessor = AliceGameProcessor.getInstance();
            gameProcessor.setContext(appContext);
            gameProcessor.setInternalObserver(mInitErrorCallback);
        }
    }

    /**
     * Synchronized so that start and the surface callback cannot run it concurrently on this view.
     */
    private synchronized void startEngine() {
        // Returns quietly until start has supplied parameters and the surface callback has
        // supplied an available texture. Whichever of the two arrives second gets through.
        if (startParams == null || !surfaceAvailable.get() || gameProcessor == null || surfaceTexture == null) {
            Ant3DLog.warn("GameView", "startImle empty");
            return;
        }

        // When a new surface has appeared, in this view or another one, the engine is detached
        // from the old surface and attached to this view's texture. The flag is cleared first so
        // later calls do not repeat the rebind.
        if (surfaceReadyFlag.get()) {
            surfaceReadyFlag.set(false);
            // 重设 surface
            gameProcessor.detachSurfaceInternal(false, false);
            gameProcessor.attachSurface(appContext, new Surface(surfaceTexture));
        }

        Ant3DLog.info("GameView", "startImle");
        // A running engine is stopped before the restart, blocking for up to 2000 ms.
        if (gameProcessor.isReady()) {
            Ant3DLog.info("GameView", "doStop first");
            stopAndWait();
        }
        if (null != gameProcessor) {
            gameProcessor.setFrameRate(startParams.frameRate);
        }
        // An invalid bundle posts event 200, the same code used for engine init errors.
        if (isValidBundle(startParams.bundle)) {
            gameProcessor.startAlice(startParams.bundle);
        } else {
            Ant3DLog.error("GameView", "bundle error");
            notifyEvent(200);
        }
    }

    /**
     * Blocks the caller until the engine's stop observer fires or 2000 ms pass. A timeout simply
     * returns, and an interrupt is logged and swallowed.
     */
    private void stopAndWait() {
        // stop 无论如何都需要调用
        if (gameProcessor == null) {
            Ant3DLog.warn("GameView", "stopImpl empty");
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);

        gameProcessor.stopAlice(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                latch.countDown();
            }
        });
        try {
            latch.await(2000, TimeUnit.MILLISECONDS);
        } catch (Exception e){
            Ant3DLog.errorWithThrowable("GameView", "onSurfaceTextureDestroyed await exception", e);
        }
    }

    // 解除引擎回调并清空引用
    private void releaseProcessor() {
        // The engine instance is shared, so only the view that last received a surface unhooks its
        // observer.
        if (gameProcessor != null && viewHashCode == hashCode()) {
            gameProcessor.setInternalObserver(null);
        }
        removeCallbacks(resetFaceStateTask);
        // With startParams cleared, a later surface alone will not restart the engine; start must
        // be called again.
        gameProcessor = null;
        startParams = null;
        eventListener = null;
        surfaceTexture = null;
    }

    private void notifyEvent(final int eventType) {
        // Posted to the view's queue so the listener runs on the UI thread. The listener is read
        // when the task runs, so a release in between drops the event.
        post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    Ant3DLog.info("GameView", new StringBuilder().append("eventCallBack eventType = ").append(eventType).toString());
                    eventListener.onEvent(eventType, null);
                }
            }
        });
    }

    /**
     * 校验传入资源文件是否符合要求
     * @param bundle 外部传入的数据
     * @return 是否合法
     *
     * 传入 bundle 校验内容
     *  1.Bundle 不为空
     *  2.SCENE_PATH 结尾为 .scene
     *  3.RESOURCE_PATHS 不为空
     */
    private boolean isValidBundle(Bundle bundle) {

        // For example, SCENE_PATH "a/main.scene" with a non-empty RESOURCE_PATHS passes, while
        // "a/main.json" or an empty bundle fails.
        if (bundle == null || bundle.isEmpty()) {
            return false;
        }

        String scene = bundle.getString("SCENE_PATH", "");
        // 必须是 .scene 结尾才合法
        if (TextUtils.isEmpty(scene) || !scene.endsWith(".scene")) {
            return false;
        }
        String resPath = bundle.getString("RESOURCE_PATHS", "");
        if (TextUtils.isEmpty(resPath)) {
            return false;
        }
        return true;
    }

// getter
public AliceGameProcessor getGameProcessor() {
    return gameProcessor;
}

// 设置全局音量
public void setVolume(float volume) {
    // No-op before an engine exists or after a release.
    if (gameProcessor != null) {
        gameProcessor.dispatchFrame(volume);
    }
}

// 暂停引擎
public void pause() {
    long s = System.currentTimeMillis();
    if (gameProcessor != null) {
        // The pause notice goes out while the engine is still running, before it is paused.
        gameProcessor.sendNameExtra("onpause", "");

        gameProcessor.pause();
    }

    Ant3DLog.info("GameView", new StringBuilder().append("pause time = ").append(System.currentTimeMillis() - s).toString());
}

// 恢复引擎
public void resume() {
    long s = System.currentTimeMillis();
    if (gameProcessor != null) {
        // The resume notice is sent after the engine resumes.
        gameProcessor.resume();
        gameProcessor.sendNameExtra("onresume", "");
    }
    Ant3DLog.info("GameView", new StringBuilder().append("resume = ").append(System.currentTimeMillis() - s).toString());
}

/**
 * 开启引擎
 *
 * @param params 实际运行 bundle 包
 * @param eventListener 异步事件通知
 */
public void start(StartParams params, GameEventListener eventListener) {
    // Replaces any earlier parameters and listener. If the surface is not ready yet, startEngine
    // returns and onSurfaceTextureAvailable starts the engine later.
    this.startParams = params;
    this.eventListener = eventListener;

    startEngine();
}

// window 事件通知
@Override
public void onAttachedToWindow() {
    super.onAttachedToWindow();
    Ant3DLog.info("GameView", "onAttachedToWindow " + this);
}

@Override
public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Ant3DLog.info("GameView", "onDetachedFromWindow = " + this);
}

/************************************EventObserver***************************************/
// 初始化失败
public Callback2 mInitErrorCallback = new Callback2() {

    @Override
    public void onEvent(int eventCode, String stat) {
        Ant3DLog.warn("GameView", "onInitError errMsg = " + stat + " code = " + eventCode);
        // Forwards only when a listener is set. notifyEvent checks the listener again when the
        // posted task runs.
        if (eventListener != null) {
            notifyEvent(200);
        }
    }

};

/*******************************TOUCH EVENT OBSERVER*******************************/

public TouchProcessor mTouchProcessor = new TouchProcessor() {

    @Override
    public void onGesture(int type, float x, float y, float z) {
        Ant3DLog.info("GameView", "onGesture type = " + type + " x = " + x + " y = " + y + " extra = " + z);
        // Each gesture is forwarded unchanged to a single engine call.
        gameProcessor.sendIndexedVector(type, x, y, z);
    }

    @Override
    public void onViewTouch(View v, MotionEvent ev) {

    }

    @Override
    public void onScale(float scale) {
        gameProcessor.sendScalar(scale);
    }

    @Override
    public void onMove(float x, float y, float z) {
        gameProcessor.sendVector3(x, y, z);
    }

    @Override
    public String pickNode(float x, float y) {
        // Returns the engine's node name at the touch point.
        return gameProcessor.queryNodeAt(x, y);
    }

    @Override
    public void onRotate(float x, float y, float z) {
        gameProcessor.sendNormal(x, y, z);
    }
};

public TextureRenderer.SurfaceCallback surfaceCallback = new TextureRenderer.SurfaceCallback() {

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Ant3DLog.info("GameView", "onSurfaceTextureDestroyed start");
        int curHash = GameView.this.hashCode();

        long startTime = System.currentTimeMillis();
        // The surface is marked gone first, so a concurrent startEngine exits early.
        surfaceAvailable.set(false);
        // 仅当前绑定的 view 停止引擎
        if (viewHashCode != 0 && curHash == viewHashCode) {
            // 等待 stop 完成
            stopAndWait();
            // After the stop, flags that the next surface must rebind the engine.
            surfaceReadyFlag.set(true);
        }

        // Every view clears its references here, whether or not it owned the engine.
        releaseProcessor();
        long endTime = System.currentTimeMillis();
        Ant3DLog.info("GameView", "onSurfaceTextureDestroyed end time = " + (endTime - startTime) + " sViewHashCode = " + viewHashCode + " hashCode = " + curHash);
        return super.onSurfaceTextureDestroyed(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // This view becomes the owner checked on destruction and release.
        viewHashCode = GameView.this.hashCode();
        Ant3DLog.info("GameView", "onSurfaceTextureAvailable width = " + width + " height = " + height + " sViewHashCode = " + viewHashCode);
        super.onSurfaceTextureAvailable(surfaceTexture, width, height);

        // Fetches the engine again, since releaseProcessor may have cleared it after an earlier
        // destruction.
        ensureProcessor();

        // 1.当前 gameView 可用
        surfaceAvailable.set(true);

        // 2.所有 view 均需要重新绑定
        surfaceReadyFlag.set(true);

        // 3. 优先使用最新的
        GameView.this.surfaceTexture = surfaceTexture;
        // 4.开启引擎
        startEngine();

        Ant3DLog.info("GameView", "onSurfaceTextureAvailable end");
    }
};

// 结束忽略人脸状态
public Runnable resetFaceStateTask = new Runnable() {
    @Override
    public void run() {
        // Clears the ignore flag. releaseProcessor removes any pending run of this task from the
        // view's queue.
        Ant3DLog.info("GameView", "ignore faceState end");
        ignoreFaceState.set(false);
    }
};

}
