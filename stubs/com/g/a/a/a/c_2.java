/*
 * Stand-in for the soft-keyboard library that the app imports under the minified name
 * com.g.a.a.a.c_2 (its real library is unknown and no registry serves it): the settings a search
 * field gives the keyboard helper. a() is the index of the keyboard to open; e() true keeps the
 * system keyboard away from the field; b(), c(), d() and f() are layout values this helper does
 * not use.
 */
package com.g.a.a.a;

public interface c_2 {
    int a();

    int b();

    int c();

    int d();

    boolean e();

    int f();
}
