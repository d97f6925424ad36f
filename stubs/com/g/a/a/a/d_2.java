/*
 * Stand-in for the soft-keyboard library imported as com.g.a.a.a.d_2 (real library unknown): told
 * the index of the keyboard the user switched to.
 */
package com.g.a.a.a;

public interface d_2 {
    void a(Integer index);
}
