/*
 * Splits a 4x4 transform into translation, scale and rotation through a native routine, and
 * formats the result for debugging. decomposeMatrix transposes the input first. It returns null on
 * null input or when the native call throws, and formatDecomposition then also returns null.
 */
package com.alipay.android.phone.alice.internal;

import android.opengl.Matrix;

import com.alipay.android.phone.util.Ant3DLog;

public class Ant2DTracker {

    public final static String TAG = "Ant2DTracker";

    // 四舍五入保留四位小数
    public static float roundToFourPlaces(final double y) {
        // For example, 1.23456 becomes 12345.6, rounds to 12346, and gives 1.2346.
        return (float) Math.round(10000 * y) / 10000;
    }

    /**
     * 根据 4x4 变换矩阵  计算 仿射变换的分解结果
     * @param matrix  4x4 矩阵（16 个元素）
     * @return  3 个值为一组
     *          平移 ： translateX translateY , translateZ
     *          缩放 ： scaleX scaleY scaleZ
     *          旋转 ： 三个轴的弧度
     */
    public static float[] decomposeMatrix(float[] matrix){
        if(null == matrix){
            return null;
        }

        try{
            float[] transpose = new float[16];
            // Reads 16 elements from offset 0 and writes the transpose into a new array, leaving
            // the caller's matrix unchanged.
            Matrix.transposeM(transpose , 0 , matrix , 0);
            return nativeDecomposeMatrix(transpose);
        }catch (Throwable e){
            Ant3DLog.errorWithThrowable(TAG , "" , e);
        }
        return null;
    }

    /**
     * 以可读的方式来展示矩阵的变换分解  调试用
     */
    public static String describeMatrix(float[] matrix){
        float[] transform =decomposeMatrix(matrix);
        return formatDecomposition(transform);
    }

    public static String formatDecomposition(final float[] transform) {
        // Needs exactly nine values. The last three are radians, printed in degrees.
        if (transform == null || transform.length != 3 * 3) {
            return null;
        }

        return "\n trans : " + roundToFourPlaces(transform[0]) + " , " + roundToFourPlaces(transform[1]) + " , " + roundToFourPlaces(transform[2]) +
                "\n scale : " + roundToFourPlaces(transform[3]) + " , " + roundToFourPlaces(transform[4]) + " , " + roundToFourPlaces(transform[5])
                +
                "\n rotate : " + roundToFourPlaces(Math.toDegrees(transform[6])) + " , " + roundToFourPlaces(Math.toDegrees(transform[7])) +
                " , " + roundToFourPlaces(Math.toDegrees(transform[8])) + "\n";
    }

    public static native float[] nativeDecomposeMatrix(float[] transpose);
}
