// Stand-in for com.daimajia.swipe (AndroidSwipeLayout, not served by the registries here): the
// item manager's mode: Single, one row open at a time.
package com.daimajia.swipe.util;

public class Attributes {
    /**
     * The library's Mode also has Multiple, which keeps several rows open; this stub has Single
     * only.
     */
    public enum Mode { Single }
}
