// Stand-in for com.daimajia.swipe (AndroidSwipeLayout, not served by the registries here): keeps
// which adapter position is open (one at a time, Mode.Single),
// follows the SwipeLayouts currently bound to rows, and re-applies the state when a recycled row
// is bound again (bindView).
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class SwipeItemMangerImpl implements SwipeItemMangerInterface {
    private static final int INVALID_POSITION = -1;

    private final SwipeAdapterInterface swipeAdapter;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private int openPosition = INVALID_POSITION;
    /** Layouts bound to rows, with the position each is bound to now. */
    private final Map<SwipeLayout, RowListener> shownLayouts = new WeakHashMap<>();

    protected SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapter) {
        if (swipeAdapter == null) {
            throw new IllegalArgumentException("the adapter must implement SwipeAdapterInterface");
        }
        this.swipeAdapter = swipeAdapter;
    }

    /** Links the SwipeLayout inside a bound row to its position and opens or closes it to match. */
    public void bindView(View target, int position) {
        int resId = swipeAdapter.getSwipeLayoutResourceId(position);
        SwipeLayout layout = target.findViewById(resId);
        if (layout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        RowListener listener = shownLayouts.get(layout);
        if (listener == null) {
            listener = new RowListener();
            layout.addSwipeListener(listener);
            shownLayouts.put(layout, listener);
        }
        listener.position = position;
        if (isOpen(position)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    @Override
    public void openItem(int position) {
        openPosition = position;
        for (Map.Entry<SwipeLayout, RowListener> e : new ArrayList<>(shownLayouts.entrySet())) {
            if (e.getValue().position == position) {
                e.getKey().open();
            } else {
                e.getKey().close();
            }
        }
    }

    @Override
    public void closeItem(int position) {
        forget(position);
        for (Map.Entry<SwipeLayout, RowListener> e : new ArrayList<>(shownLayouts.entrySet())) {
            if (e.getValue().position == position) {
                e.getKey().close();
            }
        }
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (Map.Entry<SwipeLayout, RowListener> e : new ArrayList<>(shownLayouts.entrySet())) {
            if (e.getKey() != layout) {
                forget(e.getValue().position);
                e.getKey().close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        openPosition = INVALID_POSITION;
        for (SwipeLayout layout : new ArrayList<>(shownLayouts.keySet())) {
            layout.close();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        List<Integer> list = new ArrayList<>();
        if (openPosition != INVALID_POSITION) list.add(openPosition);
        return list;
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> list = new ArrayList<>();
        for (SwipeLayout layout : shownLayouts.keySet()) {
            if (layout.getOpenStatus() == SwipeLayout.Status.Open) list.add(layout);
        }
        return list;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        RowListener listener = shownLayouts.remove(layout);
        if (listener != null) layout.removeSwipeListener(listener);
    }

    @Override
    public boolean isOpen(int position) {
        return openPosition == position;
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    /** Changing the mode forgets every open position and closes the shown rows. */
    @Override
    public void setMode(Attributes.Mode mode) {
        // Whatever is passed, the mode ends up Single because this stub has no Multiple. The
        // library's Multiple mode lets several rows stay open at once.
        this.mode = mode == null ? Attributes.Mode.Single : mode;
        closeAllItems();
    }

    private void forget(int position) {
        if (openPosition == position) {
            openPosition = INVALID_POSITION;
        }
    }

    /** Follows the user's swipes on one row so the bookkeeping matches what is on screen. */
    private class RowListener implements SwipeLayout.SwipeListener {
        int position = INVALID_POSITION;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            closeAllExcept(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            closeAllExcept(layout);
            openPosition = position;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            forget(position);
        }
    }
}
