// Stand-in for com.daimajia.swipe (AndroidSwipeLayout, not served by the registries here): what an
// adapter tells the item manager, namely the id of the SwipeLayout inside each row.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
