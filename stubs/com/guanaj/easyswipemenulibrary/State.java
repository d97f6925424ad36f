/* Stand-in for EasySwipeMenuLayout's State (no registry serves it): which menu of a row is open. */
package com.guanaj.easyswipemenulibrary;

public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE
}
