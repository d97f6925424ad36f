/*
 * Holds a minimum discount scale as a string, a float amount and a nested Config of two int
 * settings. All of them are set and read through plain accessors.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class BizInfoResponse {

    /**
     * minDiscScale : 70
     * maxDiscFixMoney : 10.0
     * config : {"useMoney":1,"allowSett":1}
     */

    private String minDiscScale;// 整单最低折扣
    private float maxDiscFixMoney ;//最高抹零面额
    /**
     * Config is a static nested class, so it can be created on its own without an outer instance.
     * The config field is null until set.
     */
    private Config config;

    public String getMinDiscScale() {
        return minDiscScale;
    }

    public void setMinDiscScale(String minDiscScale) {
        this.minDiscScale = minDiscScale;
    }

    public float getMaxDiscFixMoney() {
        return maxDiscFixMoney;
    }

    public void setMaxDiscFixMoney(float maxDiscFixMoney) {
        this.maxDiscFixMoney = maxDiscFixMoney;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public static class Config {
        /**
         * useMoney : 1
         * allowSett : 1
         */

        private int useMoney;
        /**
         * Both settings are ints. The example above shows 1, and an instance where they were never
         * set reads 0.
         */
        private int allowSett;

        public int getAllowSett() {
            return allowSett;
        }

        public void setAllowSett(int allowSett) {
            this.allowSett = allowSett;
        }

        public int getUseMoney() {
            return useMoney;
        }

        public void setUseMoney(int useMoney) {
            this.useMoney = useMoney;
        }
    }
}
