/*
 * An unchecked exception for wheel view errors; its constructors pass the message and cause to
 * RuntimeException, so callers need not declare it.
 */
package com.example.jalon.comfortwifiandroid.lib.net.wheelview.common;

public class WheelViewException extends RuntimeException {
  public WheelViewException() {
  }

  public WheelViewException(String message) {
    super(message);
  }

  public WheelViewException(String message, Throwable cause) {
    super(message, cause);
  }

  public WheelViewException(Throwable cause) {
    super(cause);
  }
}
