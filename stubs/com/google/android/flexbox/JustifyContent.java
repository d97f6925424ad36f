/* Stand-in for flexbox's JustifyContent (the served flexbox is built on androidx, not the support RecyclerView). */
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
