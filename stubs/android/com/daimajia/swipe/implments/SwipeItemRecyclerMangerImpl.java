// Stand-in for com.daimajia.swipe (AndroidSwipeLayout, not served by the registries here): the item
// manager for a RecyclerView.Adapter that also implements SwipeAdapterInterface.
package com.daimajia.swipe.implments;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        super(adapter instanceof SwipeAdapterInterface ? (SwipeAdapterInterface) adapter : null);
    }
}
