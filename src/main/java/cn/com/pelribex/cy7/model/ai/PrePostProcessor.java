/*
 * Only nests Result, the record used for both recognized and hand-marked boxes.
 */
package cn.com.pelribex.cy7.model.ai;

import android.graphics.Rect;

/**
 * 识别结果：原图坐标中的一个框，识别得到的或手动标记的
 */
public class PrePostProcessor {

    public static class Result {
        public int classIndex;
        public Float score;
        public Rect rect;
        /**
         * 手动标记的框
         */
        public boolean isManuel;

        public Result(int classIndex, Float score, Rect rect) {
            this.classIndex = classIndex;
            this.score = score;
            this.rect = rect;
        }

        /**
         * Leaves classIndex at 0 and score null, so readers check isManuel before using them.
         */
        public Result(Rect rect, boolean isManuel) {
            this.rect = rect;
            this.isManuel = isManuel;
        }
    }
}
