package com.example.jalon.comfortwifiandroid.lib.net.wheelview.common;

/**
 * One row of a SimpleWheelAdapter: a drawable resource id and a name.
 */
public class WheelData {
  private int id;
  private String name;

  public WheelData(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
