/*
 * Prepares device-orientation tracking for the host scene from Android sensors and an IMU rotation
 * tracker. onCreate stores the camera distance from the host frame scale and maps the configured
 * sensor attitude to a reset mode. start resets all state under the object lock and seeds the
 * attitude and linear matrices from the host. It then registers gravity, linear-acceleration and
 * accelerometer listeners through SensorPreProcessor and creates a new RotationTracker with this
 * object as listener. Each of those sensors delivers one sample, and once every registered one has
 * reported, computeInitialAngles derives the initial pitch, roll and tilt axis. onDestroy calls
 * stopImpl, which undoes start.
 */
package com.alipay.android.phone.facetrack;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.render.RenderProcessor;
import com.alipay.android.phone.slamstats.SlamTraceUtil;
import com.alipay.android.phone.util.Ant3DLog;
import com.ant.phone.imu.RotationTracker;
import com.ant.phone.imu.math.MathUtils;
import com.ant.phone.imu.math.Vector3f;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class GyroscopeTracker extends BaseTracker implements RotationTracker.IMUListener {
    public SensorPreProcessor preProcessor = null;
    public RotationTracker rotationTracker;
    public boolean stopped = false;
    public float identityMatrix[] = new float[16];
    public final float tmpMatrix[] = new float[16];
    /**
     * Column-major OpenGL matrices filled by updateMatrices as transposes of the host's arrays;
     * both are reset to identity on each start.
     */
    public float linearMatrix[] = new float[16];
    public float attitudeMatrix[] = new float[16];

    public AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Float.MAX_VALUE marks an unset distance; onCreate stores the host frame scale and stopImpl
     * restores this value.
     */
    public float cameraDistance = Float.MAX_VALUE;

    /**
     * Static, so the gyroscope lookup and record run for only the first onCreate across all
     * instances.
     */
    public static boolean sensorChecked = false;

    public TrackModeSensor sensorConfig;
    /**
     * Set from sensorConfig.sensorAttitude in updateResetMode; 1 is the value for any unlisted
     * attitude code.
     */
    public int resetMode = 1;

    /**
     * Result of host.applyScale(0.7f), taken again on each start.
     */
    public boolean smallAngleMode = false;
    public float[] prevMatrix = new float[16];
    public float[] prevMatrix2 = new float[16];
    public AtomicBoolean resetFlag = new AtomicBoolean(false);
    /**
     * Start timestamp; sensor events arriving within 100 ms of it are dropped.
     */
    public long startTime = 0;

    /**
     * Null until computeInitialAngles runs, and cleared again by every start.
     */
    public Vector3f normalVector = null;
    public Sensor accSensor = null;
    public Sensor gravitySensor = null;
    public Sensor linearAccSensor = null;
    public float[] gravity = new float[3];
    public float[] accel = new float[3];
    public float[] linearRef = new float[3];
    public float initialPitch;
    public float initialRoll;
    /**
     * Number of sensors registered but not yet reported; the initial angles are computed when it
     * falls to 0.
     */
    public int preSensorNum = 0;
    public SensorManager sensorManager;
    public int sampleCount = 0;
    public boolean initDone = false;

    /**
     * Each sensor type is consumed once: its values are stored, preSensorNum is decremented,
     * computeInitialAngles is tried, and that sensor is unregistered so its later samples never
     * arrive. Events are taken only after the 100 ms settling window and while not stopped.
     */
    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if(System.currentTimeMillis() - GyroscopeTracker.this.startTime < 100) {
                return;
            }
            if(stopped) {
                return;
            }
            int sType = sensorEvent.sensor.getType();
            if(sType == Sensor.TYPE_GRAVITY) {
                preSensorNum--;
                Ant3DLog.verbose("XGyroscopeTracker",
                        "gravity data come  mPreSensorNum = " + preSensorNum);
                gravity = sensorEvent.values;
                computeInitialAngles();
                sensorManager.unregisterListener(sensorListener, gravitySensor);
            } else if(sType == Sensor.TYPE_LINEAR_ACCELERATION){
                preSensorNum--;
                Ant3DLog.verbose("XGyroscopeTracker",
                        "linear_acc come mPreSensorNum = " + preSensorNum);
                linearRef = sensorEvent.values;
                computeInitialAngles();
                sensorManager.unregisterListener(sensorListener, linearAccSensor);
            } else if(sType == Sensor.TYPE_ACCELEROMETER) {
                preSensorNum--;
                Ant3DLog.verbose("XGyroscopeTracker",
                        "acc data come mPreSensorNum = " + preSensorNum);
                accel = sensorEvent.values;
                computeInitialAngles();
                sensorManager.unregisterListener(sensorListener, accSensor);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    public GyroscopeTracker(AliceGameProcessor processor, RenderProcessor renderProcessor, TrackModeSensor sensorConfig) {
        super(processor, renderProcessor);
        preProcessor = new SensorPreProcessor(super.device.getContext());
        this.sensorConfig = sensorConfig;

    }

    public int getResetMode() {
        return resetMode;
    }

    private void setCameraDistance(float distance) {
        Ant3DLog.verbose("XGyroscopeTracker", "setCameraDistance:" + distance);
        cameraDistance = distance;
    }

    private void updateResetMode() {
        int attitude = sensorConfig.sensorAttitude;
        // Attitude codes 512, 768 and 1280 map directly to reset modes 2, 0 and 2; 1024 gives 0
        // when host.applyScale(0.7f) succeeds and 2 otherwise.
        switch (attitude) {
            case 512: {
                resetMode = 2;
                break;
            }
            case 768: {
                resetMode = 0;
                break;
            }
            case 1024: {
                boolean applied = super.host.applyScale(0.7f);
                resetMode = applied ? 0 : 2;
                break;
            }
            case 1280: {
                resetMode = 2;
                break;
            }
            default:
                resetMode = 1;
        }
        Ant3DLog.info("XGyroscopeTracker", "setSensorResetMode resetMode = " + resetMode + " attitude = " + attitude);
    }

    private void updateMatrices() {
        // A null array from the host leaves the matrix unchanged, which right after start is
        // identity. The position array goes to attitudeMatrix and the rotation array to
        // linearMatrix.
        float [] parentRot = super.host.getPosition();
        if(parentRot != null) {
            Matrix.transposeM(this.attitudeMatrix, 0, parentRot, 0);
        }

        float[] childMatrix = super.host.getRotation();
        if(childMatrix != null) {
            Matrix.transposeM(this.linearMatrix, 0, childMatrix, 0);
        }
    }

    /**
     * Synchronized with start so a stop cannot interleave with a restart; stopped is set first so
     * sensor callbacks arriving during teardown return early.
     */
    private synchronized void stopImpl() {
        Ant3DLog.verbose("XGyroscopeTracker", "stopImpl");
        stopped = true;
        cameraDistance = Float.MAX_VALUE;
        preProcessor.unregister();
        // Read into a local so the null check and the calls act on the same tracker.
        RotationTracker rt = rotationTracker;
        if(rt != null) {
            rt.stopTracking();
            rt.unRegisterListener(this);
            rotationTracker = null;
        }
        running.set(false);
        resetFlag.set(false);
        Ant3DLog.verbose("XGyroscopeTracker", "stopImpl end");
    }

    @Override
    public void onCreate() {
        setCameraDistance(super.host.getFrameScale());
        updateResetMode();
        stopped = false;
        if (!sensorChecked) {
            // 查询陀螺仪传感器并记录
            SensorManager mSensorManager = (SensorManager) super.device.getContext().getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager != null) {
                // Falls back to the uncalibrated gyroscope when no calibrated one exists;
                // recordSensor receives null when neither is present.
                Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if(sensor == null) {
                    sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED);
                }
                SlamTraceUtil.recordSensor(sensor);
            }
            sensorChecked = true;
        }
    }

    @Override
    public synchronized void start() {
        Ant3DLog.verbose("XGyroscopeTracker", "startImpl");
        stopped = false;
        // Every start clears the settling window, reset flag and tilt axis, so a restart discards
        // the earlier initial angles.
        running.set(false);
        startTime = System.currentTimeMillis();
        normalVector = null;
        resetFlag.set(false);
        Matrix.setIdentityM(this.attitudeMatrix, 0);
        Matrix.setIdentityM(this.linearMatrix, 0);
        updateMatrices();
        smallAngleMode = super.host.applyScale(0.7f);
        // Registering resets preSensorNum before counting successful registrations, so the
        // pre-sensor count starts from zero on each start.
        preProcessor.register();

        sampleCount = 0;
        initDone = false;

        // An earlier RotationTracker is detached and stopped before a fresh one is created, so
        // repeated start calls leave a single listener registration.
        RotationTracker rt = rotationTracker;
        if(rt != null) {
            rt.unRegisterListener(this);
            rt.stopTracking();
            rotationTracker = null;
        }
        rotationTracker = RotationTracker.createRotationTracker(super.device.getContext());
        rt = rotationTracker;
        // Tracking starts before this object registers as the IMU listener.
        rt.startTracking();
        rt.registerListener(this);
    }

    @Override
    public void onDestroy() {
        this.stopImpl();
    }

    private void computeInitialAngles() {
        // Runs only after every registered pre-sensor has reported; earlier calls do nothing.
        if(preSensorNum == 0) {
            Vector3f rotationAxis;
            float absX = Math.abs(accel[0] - linearRef[0] - gravity[0]);
            float absY = Math.abs(accel[1] - linearRef[1] - gravity[1]);
            float absZ = Math.abs(accel[2] - linearRef[2] - gravity[2]);
            Ant3DLog.info("XGyroscopeTracker", "initStatus absX = " + absX + " absY = " + absY + " absZ = " + absZ);
            float[] sourceAcc = gravity;
            // Accelerometer minus linear acceleration should roughly equal gravity; if any axis
            // differs by more than 0.8, the raw accelerometer is used instead. For example accel
            // (0, 9.8, 0.5), linear (0, 0, 0) and gravity (0, 9.8, -0.5) give absZ 1.0, so accel
            // is chosen.
            if(absX > 0.8f || absY > 0.8f || absZ > 0.8f) {
                Ant3DLog.error("XGyroscopeTracker", "initStatus acc replace gravity");
                sourceAcc = accel;
            }
            // Dividing by standard gravity, 9.80665, expresses the sample in units of g.
            float accX = sourceAcc[0] / 9.806650f;
            float accY = sourceAcc[1] / 9.806650f;
            float accZ = sourceAcc[2] / 9.806650f;
            Vector3f rotationAxis2 = new Vector3f(-accX, -accY, -accZ);
            Vector3f referenceAxis = new Vector3f(0.0f, -1.0f, 0.0f);
            // Pitch is the angle between the negated gravity direction and (0, -1, 0), then
            // negated; lying flat with gravity (0, 0, 9.80665) gives (0, 0, -1), a 90 degree angle
            // and initialPitch -90.
            initialPitch = (float) Math.toDegrees(rotationAxis2.angle(referenceAxis));
            initialPitch *= -1.0f;
            Ant3DLog.info("XGyroscopeTracker", "initStatus gravity = " + Arrays.toString(new float[]{accX, accY, accZ, initialPitch}));
            normalVector = new Vector3f();
            normalVector.cross(rotationAxis2, referenceAxis);
            Ant3DLog.info("XGyroscopeTracker", "initStatus normalVector = " + Arrays.toString(new float[]{normalVector.x, normalVector.y, normalVector.z}));
            float[] rotationMatrix = new float[16];
            Matrix.setIdentityM(rotationMatrix, 0);
            // The rotation by initialPitch about the tilt axis is transposed and then applied to
            // the unit z axis.
            Matrix.rotateM(rotationMatrix, 0, initialPitch, normalVector.x, normalVector.y, normalVector.z);
            float[] transposedRotation = new float[16];
            Matrix.transposeM(transposedRotation, 0, rotationMatrix, 0);
            rotationAxis = new Vector3f(0.0f, 0.0f, 1.0f);
            Vector3f transformedRotation = new Vector3f(0.0f, 0.0f, 0.0f);
            MathUtils.transformPoint(rotationAxis, transformedRotation, transposedRotation);
            // With r = sqrt(1 - y^2), a unit result places (x, z) on a circle of radius r, and c
            // is its chord to (0, r); 2 * asin(c / (2r)) is the angle between them, in degrees.
            // The sign is flipped when accX is positive.
            initialRoll = (float) Math.toDegrees(Math.asin(Math.sqrt(Math.pow(transformedRotation.x, 2.0d) + Math.pow(Math.sqrt(1.0d - Math.pow(transformedRotation.y, 2.0d)) - transformedRotation.z, 2.0d)) / (Math.sqrt(1.0d - Math.pow(transformedRotation.y, 2.0d)) * 2.0d))) * 2.0f;
            if (accX > 0.0f) {
                initialRoll *= -1.0f;
            }
        }
    }

    /**
     * Built once in the tracker constructor; it stores the sensor manager and the three sensors in
     * the tracker's own fields and logs an error when any of them is missing.
     */
    public class SensorPreProcessor {
        public SensorPreProcessor(Context context) {
            sensorManager = ((SensorManager) context.getApplicationContext().getSystemService("sensor"));
            accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            linearAccSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            if (accSensor == null || linearAccSensor == null || gravitySensor == null) {
                Ant3DLog.error("XGyroscopeTracker", "PreStateProcessor mLSensor or mASensor or mGSensor failed!");
            }
            Ant3DLog.info("XGyroscopeTracker", "PreStateProcessor constructed.");
        }

        public void register() {
            // Earlier registrations are cleared first, so calling register on every start does not
            // stack listeners; a sensor whose registration fails is not counted in preSensorNum.
            sensorManager.unregisterListener(sensorListener);
            preSensorNum = 0;
            Ant3DLog.info("XGyroscopeTracker", "PreStateProcessor init begin");
            if (sensorManager.registerListener(sensorListener, gravitySensor, SensorManager.SENSOR_DELAY_GAME)) {
                preSensorNum++;
            } else {
                Ant3DLog.error("XGyroscopeTracker", "PreStateProcessor registerListener mGSensor failed!");
            }

            if (sensorManager.registerListener(sensorListener, linearAccSensor, SensorManager.SENSOR_DELAY_GAME)) {
                preSensorNum++;
            } else {
                Ant3DLog.error("XGyroscopeTracker", "PreStateProcessor registerListener mLSensor failed!");
            }

            if (sensorManager.registerListener(sensorListener, accSensor, SensorManager.SENSOR_DELAY_GAME)) {
                preSensorNum++;
            } else {
                Ant3DLog.error("XGyroscopeTracker", "registerListener mASensor failed!");
            }
            Ant3DLog.info("XGyroscopeTracker", "PreStateProcessor PreStateProcessor init end , mPreSensorNum = " + preSensorNum);
        }

        public void unregister() {
            // Removes the listener from every sensor and zeroes the pending count.
            sensorManager.unregisterListener(sensorListener);
            preSensorNum = 0;
            Ant3DLog.info("XGyroscopeTracker", "PreStateProcessor uninited");
        }
    }
}
