/* Stand-in for flexbox's FlexDirection (the served flexbox is built on androidx, not the support RecyclerView). */
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
