package cn.com.pelribex.cy7.utils;

public interface Checkable {
  /**
   * check if the input is valid
   *
   * @return true if input contents are valid
   */
  public boolean isValid();
}
