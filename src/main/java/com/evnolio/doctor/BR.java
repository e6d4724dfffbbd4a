/*
 * Integer ids for data-binding variable names, numbered 0 to 3.
 */
package com.evnolio.doctor;

public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int view = 2;
  public static final int viewmodel = 3;
}
