/*
 * Stand-in for eu.davidea.flexibleadapter.FlexibleAdapter (FlexibleAdapter 5.0.x API; the only
 * served release, 5.1.0, is built on AndroidX, which this app does not use). Only the members the
 * app calls are written; each does the work the library does.
 */
package eu.davidea.flexibleadapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter of {@link IFlexible} items, whose layout is also their view type. It shows the sub items
 * of expanded {@link IExpandable}s below them, filters by a search text, animates rows as they
 * scroll in, and can keep the header of the top section pinned.
 */
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region Listeners

    /**
     * Told of a click on a row.
     */
    public interface OnItemClickListener {
        /**
         * @return true when the click was handled
         */
        boolean onItemClick(int position);
    }

    public OnItemClickListener mItemClickListener;

    //endregion

    /**
     * Message of {@link #mHandler}: show the list in obj (updateDataSet with animation).
     */
    protected static final int UPDATE = 1;
    /**
     * Message of {@link #mHandler}: filter the list in obj by the search text.
     */
    protected static final int FILTER = 2;

    private static final String EXTRA_SEARCH_TEXT = "FlexibleAdapter.searchText";
    private static final long ANIMATION_DURATION_MS = 300L;

    /**
     * Runs updates and filtering on the main thread; subclasses may install their own callback.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper(), new HandlerCallback());

    private List<T> mItems;
    /**
     * The unfiltered list while a search text is applied, else null.
     */
    private List<T> mOriginalList;
    private final Map<IExpandable, Boolean> expandedBeforeFilter = new IdentityHashMap<>();
    private final Map<Integer, IFlexible> typeInstances = new HashMap<>();
    private String mSearchText = "";
    private boolean filtering;
    private RecyclerView mRecyclerView;

    private boolean animateOnForwardScrolling;
    private boolean animateOnReverseScrolling;
    private boolean onlyEntryAnimation;
    private boolean entryStepOver;
    private int lastAnimatedPosition = -1;
    private int animateToLimit = 1000;
    private boolean autoCollapseOnExpand;
    private boolean autoScrollOnExpand;
    private boolean displayHeadersAtStartUp;
    private boolean notifyMoveOfFilteredItems;
    private boolean stickyHeaders;
    private int stickyHeaderElevation;
    private final StickyHeaderDecoration stickyDecoration = new StickyHeaderDecoration();

    //region Constructors

    public FlexibleAdapter(List<T> items) {
        this(items, null, false);
    }

    public FlexibleAdapter(List<T> items, Object listeners) {
        this(items, listeners, false);
    }

    /**
     * @param items     initial items (may be null); expanded items show their sub items
     * @param listeners an object implementing some of the listener interfaces, or null
     * @param stableIds whether item ids are stable (an item's hash code is its id)
     */
    public FlexibleAdapter(List<T> items, Object listeners, boolean stableIds) {
        mItems = displayList(items != null ? items : new ArrayList<T>());
        addListener(listeners);
        setHasStableIds(stableIds);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickyDecoration.holderPosition = -1;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                stickyDecoration.holderPosition = -1;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                stickyDecoration.holderPosition = -1;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                stickyDecoration.holderPosition = -1;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                stickyDecoration.holderPosition = -1;
            }
        });
    }

    //endregion

    //region Items

    /**
     * Adds the listeners the given object implements.
     */
    public FlexibleAdapter<T> addListener(Object listener) {
        if (listener instanceof OnItemClickListener) {
            mItemClickListener = (OnItemClickListener) listener;
        }
        return this;
    }

    /**
     * The items shown now, in order (sub items of expanded items included).
     */
    public final List<T> getCurrentItems() {
        return Collections.unmodifiableList(mItems);
    }

    public T getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * The number of items shown (this adapter has no scrollable headers or footers).
     */
    public final int getMainItemCount() {
        return getItemCount();
    }

    /**
     * The number of items shown with one of the given view types (layouts).
     */
    public int getItemCountOfTypes(Integer... viewTypes) {
        List<Integer> types = Arrays.asList(viewTypes);
        int count = 0;
        for (T item : mItems) {
            if (types.contains(item.getLayoutRes())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows a new list at once; an applied search text filters it.
     */
    public void updateDataSet(List<T> items) {
        updateDataSet(items, false);
    }

    /**
     * Shows a new list; with animate the changes are posted and animated row by row (up to the
     * animate-to limit), else the whole list is redrawn at once.
     */
    public void updateDataSet(List<T> items, boolean animate) {
        List<T> list = items != null ? new ArrayList<>(items) : new ArrayList<T>();
        if (animate) {
            mHandler.removeMessages(UPDATE);
            mHandler.sendMessage(Message.obtain(mHandler, UPDATE, list));
        } else {
            applyNewList(list, false);
        }
    }

    /**
     * Removes the item at the position, with the shown sub items of an expanded item.
     */
    public void removeItem(int position) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        int count = 1 + (item instanceof IExpandable ? shownSubItemCount(position) : 0);
        List<T> removed = new ArrayList<>(mItems.subList(position, position + count));
        mItems.subList(position, position + count).clear();
        if (mOriginalList != null) {
            mOriginalList.removeAll(removed);
        }
        notifyItemRangeRemoved(position, count);
    }

    //endregion

    //region Expandable items

    public boolean isExpanded(int position) {
        T item = getItem(position);
        return item instanceof IExpandable && ((IExpandable) item).isExpanded();
    }

    /**
     * Expands the item at the position.
     *
     * @return the number of sub items shown, 0 when nothing changed
     */
    public int expand(int position) {
        return expand(position, false);
    }

    /**
     * Expands the item at the position; with notifyParent the item is also rebound, with a
     * payload.
     */
    public int expand(int position, boolean notifyParent) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return 0;
        }
        if (autoCollapseOnExpand) {
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (i != position && isExpanded(i)) {
                    int removed = collapse(i, notifyParent);
                    if (i < position) {
                        position -= removed;
                    }
                }
            }
        }
        IExpandable expandable = (IExpandable) item;
        List<T> subItems = subItemsOf(expandable);
        expandable.setExpanded(true);
        mItems.addAll(position + 1, subItems);
        notifyItemRangeInserted(position + 1, subItems.size());
        if (notifyParent) {
            notifyItemChanged(position, Boolean.TRUE);
        }
        if (autoScrollOnExpand && mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(position);
        }
        return subItems.size();
    }

    public int collapse(int position) {
        return collapse(position, false);
    }

    /**
     * Collapses the item at the position; with notifyParent the item is also rebound, with a
     * payload.
     *
     * @return the number of sub items removed, 0 when nothing changed
     */
    public int collapse(int position, boolean notifyParent) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        int count = shownSubItemCount(position);
        ((IExpandable) item).setExpanded(false);
        mItems.subList(position + 1, position + 1 + count).clear();
        notifyItemRangeRemoved(position + 1, count);
        if (notifyParent) {
            notifyItemChanged(position, Boolean.FALSE);
        }
        return count;
    }

    /**
     * Shows the sub items of the items that are marked expanded but show none.
     */
    public FlexibleAdapter<T> expandItemsAtStartUp() {
        for (int position = 0; position < mItems.size(); position++) {
            T item = mItems.get(position);
            if (item instanceof IExpandable && ((IExpandable) item).isExpanded()
                    && shownSubItemCount(position) == 0) {
                List<T> subItems = subItemsOf((IExpandable) item);
                mItems.addAll(position + 1, subItems);
                notifyItemRangeInserted(position + 1, subItems.size());
            }
        }
        return this;
    }

    public FlexibleAdapter<T> setAutoCollapseOnExpand(boolean collapseOnExpand) {
        autoCollapseOnExpand = collapseOnExpand;
        return this;
    }

    public FlexibleAdapter<T> setAutoScrollOnExpand(boolean scrollOnExpand) {
        autoScrollOnExpand = scrollOnExpand;
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<T> subItemsOf(IExpandable expandable) {
        List<T> subItems = expandable.getSubItems();
        return subItems != null ? new ArrayList<>(subItems) : new ArrayList<T>();
    }

    /**
     * The number of consecutive rows after the position that are sub items of its item.
     */
    private int shownSubItemCount(int position) {
        List subItems = ((IExpandable) mItems.get(position)).getSubItems();
        int count = 0;
        if (subItems != null) {
            for (int i = position + 1; i < mItems.size() && containsSame(subItems, mItems.get(i)); i++) {
                count++;
            }
        }
        return count;
    }

    private static boolean containsSame(List list, Object item) {
        for (Object element : list) {
            if (element == item) {
                return true;
            }
        }
        return false;
    }

    //endregion

    //region Headers

    /**
     * With true, the header of each section item not in the list is shown before its section.
     */
    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean displayHeaders) {
        displayHeadersAtStartUp = displayHeaders;
        if (displayHeaders) {
            List<T> withHeaders = displayList(mItems);
            if (withHeaders.size() != mItems.size()) {
                mItems = withHeaders;
                notifyDataSetChanged();
            }
        }
        return this;
    }

    /**
     * With true, the header of the top section stays pinned at the top of the list.
     */
    public FlexibleAdapter<T> setStickyHeaders(boolean sticky) {
        stickyHeaders = sticky;
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(stickyDecoration);
            if (sticky) {
                mRecyclerView.addItemDecoration(stickyDecoration);
            }
        }
        return this;
    }

    /**
     * The elevation (dp) drawn under the pinned header.
     */
    public FlexibleAdapter<T> setStickyHeaderElevation(int elevation) {
        stickyHeaderElevation = elevation;
        return this;
    }

    public boolean areHeadersSticky() {
        return stickyHeaders;
    }

    //endregion

    //region Filter

    /**
     * Whether the text differs from the search text now set.
     */
    public boolean hasNewSearchText(String newText) {
        return !mSearchText.equalsIgnoreCase(newText != null ? newText.trim() : "");
    }

    public boolean hasSearchText() {
        return mSearchText.length() > 0;
    }

    public String getSearchText() {
        return mSearchText;
    }

    /**
     * Sets the text that the next {@link #filterItems} applies.
     */
    public void setSearchText(String searchText) {
        mSearchText = searchText != null ? searchText.trim().toLowerCase(Locale.getDefault()) : "";
    }

    /**
     * Whether a filter is being applied right now.
     */
    public boolean isFiltering() {
        return filtering;
    }

    /**
     * Filters the unfiltered list by the search text after the delay (ms); a newer call replaces
     * one still waiting. An empty search text shows the whole list again.
     */
    public void filterItems(long delay) {
        List<T> source = mOriginalList != null ? mOriginalList : unexpandedList(mItems);
        mHandler.removeMessages(FILTER);
        mHandler.sendMessageDelayed(Message.obtain(mHandler, FILTER, new ArrayList<>(source)), delay);
    }

    /**
     * Whether rows kept by a filter that change place are moved (true) or redrawn.
     */
    public FlexibleAdapter<T> setNotifyMoveOfFilteredItems(boolean notifyMove) {
        notifyMoveOfFilteredItems = notifyMove;
        return this;
    }

    /**
     * Applies the search text to the unfiltered list: an item is kept when it matches; an
     * expandable is kept, expanded, with the sub items that match (or whole when it matches
     * itself).
     */
    @SuppressWarnings("unchecked")
    private void applyFilter(List<T> source) {
        filtering = true;
        try {
            filter(source);
        } finally {
            filtering = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void filter(List<T> source) {
        if (!hasSearchText()) {
            if (mOriginalList != null) {
                for (Map.Entry<IExpandable, Boolean> entry : expandedBeforeFilter.entrySet()) {
                    entry.getKey().setExpanded(entry.getValue());
                }
                expandedBeforeFilter.clear();
                List<T> original = mOriginalList;
                mOriginalList = null;
                showList(displayList(original), true);
            }
            return;
        }
        if (mOriginalList == null) {
            mOriginalList = new ArrayList<>(source);
            for (T item : source) {
                if (item instanceof IExpandable) {
                    expandedBeforeFilter.put((IExpandable) item, ((IExpandable) item).isExpanded());
                }
            }
        }
        List<T> filtered = new ArrayList<>();
        for (T item : mOriginalList) {
            boolean selfMatch = matches(item);
            if (item instanceof IExpandable) {
                List<T> subMatches = new ArrayList<>();
                for (T subItem : subItemsOf((IExpandable) item)) {
                    if (selfMatch || matches(subItem)) {
                        subMatches.add(subItem);
                    }
                }
                if (selfMatch || !subMatches.isEmpty()) {
                    ((IExpandable) item).setExpanded(!subMatches.isEmpty());
                    filtered.add(item);
                    filtered.addAll(subMatches);
                }
            } else if (selfMatch) {
                filtered.add(item);
            }
        }
        showList(filtered, true);
    }

    private boolean matches(T item) {
        if (item instanceof IFilterable) {
            return ((IFilterable) item).filter(mSearchText);
        }
        return item.toString().toLowerCase(Locale.getDefault()).contains(mSearchText);
    }

    //endregion

    //region Animations

    public FlexibleAdapter<T> setAnimationOnForwardScrolling(boolean enabled) {
        animateOnForwardScrolling = enabled;
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnReverseScrolling(boolean enabled) {
        animateOnReverseScrolling = enabled;
        return this;
    }

    /**
     * With true, rows animate only when the list first fills, not once the user has scrolled.
     */
    public FlexibleAdapter<T> setOnlyEntryAnimation(boolean enabled) {
        onlyEntryAnimation = enabled;
        return this;
    }

    /**
     * Above this many items, list changes are redrawn at once instead of animated.
     */
    public FlexibleAdapter<T> setAnimateToLimit(int limit) {
        animateToLimit = limit;
        return this;
    }

    private void animateView(RecyclerView.ViewHolder holder, int position) {
        boolean forward = position > lastAnimatedPosition;
        if (!(holder instanceof FlexibleViewHolder) || (onlyEntryAnimation && entryStepOver)
                || (forward ? !animateOnForwardScrolling : !animateOnReverseScrolling)
                || position == lastAnimatedPosition) {
            lastAnimatedPosition = Math.max(lastAnimatedPosition, position);
            return;
        }
        List<Animator> animators = new ArrayList<>();
        ((FlexibleViewHolder) holder).scrollAnimators(animators, position, forward);
        if (!animators.isEmpty()) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators);
            set.setDuration(ANIMATION_DURATION_MS);
            set.start();
        }
        lastAnimatedPosition = Math.max(lastAnimatedPosition, position);
    }

    //endregion

    //region State

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString(EXTRA_SEARCH_TEXT, mSearchText);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_SEARCH_TEXT)) {
            setSearchText(savedInstanceState.getString(EXTRA_SEARCH_TEXT));
        }
    }

    //endregion

    //region RecyclerView.Adapter

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        return item != null ? item.hashCode() : RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mItems.get(position);
        int type = item.getLayoutRes();
        if (!typeInstances.containsKey(type)) {
            typeInstances.put(type, item);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IFlexible item = typeInstances.get(viewType);
        if (item == null) {
            for (T candidate : mItems) {
                if (candidate.getLayoutRes() == viewType) {
                    item = candidate;
                    break;
                }
            }
        }
        if (item == null) {
            throw new IllegalStateException("No item with layout " + viewType + " in the adapter");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return item.createViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        T item = mItems.get(position);
        if (holder instanceof FlexibleViewHolder) {
            ((FlexibleViewHolder) holder).applyFullSpan();
        }
        item.bindViewHolder(this, holder, position, new ArrayList<>(payloads));
        animateView(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        entryStepOver = false;
        recyclerView.addOnScrollListener(entryScrollListener);
        if (stickyHeaders) {
            recyclerView.removeItemDecoration(stickyDecoration);
            recyclerView.addItemDecoration(stickyDecoration);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(entryScrollListener);
        recyclerView.removeItemDecoration(stickyDecoration);
        stickyDecoration.holder = null;
        mRecyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private final RecyclerView.OnScrollListener entryScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                entryStepOver = true;
            }
        }
    };

    //endregion

    //region Handler

    /**
     * Handles {@link #UPDATE} and {@link #FILTER} messages; subclasses may extend it.
     */
    public class HandlerCallback implements Handler.Callback {

        @Override
        @SuppressWarnings("unchecked")
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case UPDATE:
                    applyNewList((List<T>) message.obj, true);
                    return true;
                case FILTER:
                    applyFilter((List<T>) message.obj);
                    return true;
                default:
                    return false;
            }
        }
    }

    //endregion

    //region Internals

    private void applyNewList(List<T> items, boolean animate) {
        if (hasSearchText() || mOriginalList != null) {
            mOriginalList = null;
            expandedBeforeFilter.clear();
            applyFilter(unexpandedList(items));
        } else {
            showList(displayList(items), animate);
        }
    }

    /**
     * The list as shown: each item, then (when it is expanded) its sub items, and, with headers
     * displayed, each section's header before it.
     */
    private List<T> displayList(List<T> items) {
        List<T> result = new ArrayList<>();
        List<IHeader> shownHeaders = new ArrayList<>();
        for (T item : items) {
            if (item instanceof IHeader) {
                shownHeaders.add((IHeader) item);
            }
        }
        List subItemsOfLast = null;
        for (T item : items) {
            if (subItemsOfLast != null && containsSame(subItemsOfLast, item)) {
                continue;
            }
            if (displayHeadersAtStartUp && item instanceof ISectionable) {
                IHeader header = ((ISectionable) item).getHeader();
                if (header != null && !shownHeaders.contains(header)) {
                    shownHeaders.add(header);
                    @SuppressWarnings("unchecked")
                    T headerItem = (T) header;
                    result.add(headerItem);
                }
            }
            result.add(item);
            subItemsOfLast = null;
            if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
                List<T> subItems = subItemsOf((IExpandable) item);
                result.addAll(subItems);
                subItemsOfLast = subItems;
            }
        }
        return result;
    }

    /**
     * The list without the sub items shown under expanded items.
     */
    private List<T> unexpandedList(List<T> items) {
        List<T> result = new ArrayList<>();
        List subItemsOfLast = null;
        for (T item : items) {
            if (subItemsOfLast != null && containsSame(subItemsOfLast, item)) {
                continue;
            }
            result.add(item);
            subItemsOfLast = item instanceof IExpandable ? ((IExpandable) item).getSubItems() : null;
        }
        return result;
    }

    /**
     * Replaces the shown list: row by row (inserts, removals, moves) when animated and within the
     * animate-to limit, else all at once.
     */
    private void showList(final List<T> newItems, boolean animate) {
        final List<T> oldItems = mItems;
        mItems = newItems;
        if (!animate || oldItems.size() > animateToLimit || newItems.size() > animateToLimit) {
            notifyDataSetChanged();
            return;
        }
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).equals(newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition) == newItems.get(newPosition);
            }
        }, notifyMoveOfFilteredItems).dispatchUpdatesTo(this);
    }

    /**
     * Draws a bound copy of the top section's header over the top of the list; the next header
     * pushes it up. Touches reach the rows under it.
     */
    private class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

        RecyclerView.ViewHolder holder;
        int holderPosition = -1;
        int holderType;
        private final Paint shadowPaint = new Paint();

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildCount() == 0) {
                return;
            }
            View firstChild = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(firstChild);
            if (firstPosition == RecyclerView.NO_POSITION || firstPosition >= mItems.size()) {
                return;
            }
            int headerPosition = firstPosition;
            while (headerPosition >= 0 && !(mItems.get(headerPosition) instanceof IHeader)) {
                headerPosition--;
            }
            if (headerPosition < 0 || (headerPosition == firstPosition && firstChild.getTop() >= 0)) {
                return;
            }
            View header = bindHeader(parent, headerPosition);
            int offset = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position > headerPosition && position < mItems.size() && mItems.get(position) instanceof IHeader) {
                    if (child.getTop() < header.getHeight()) {
                        offset = child.getTop() - header.getHeight();
                    }
                    break;
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), offset);
            header.draw(canvas);
            int shadow = Math.round(stickyHeaderElevation * parent.getResources().getDisplayMetrics().density);
            for (int i = 0; i < shadow; i++) {
                shadowPaint.setColor(Color.argb(60 * (shadow - i) / shadow, 0, 0, 0));
                canvas.drawRect(0, header.getHeight() + i, header.getWidth(), header.getHeight() + i + 1, shadowPaint);
            }
            canvas.restore();
        }

        private View bindHeader(RecyclerView parent, int position) {
            int type = getItemViewType(position);
            if (holder == null || holderType != type) {
                holder = onCreateViewHolder(parent, type);
                holderType = type;
                holderPosition = -1;
            }
            if (holderPosition != position) {
                mItems.get(position).bindViewHolder(FlexibleAdapter.this, holder, position, new ArrayList<>());
                holderPosition = position;
            }
            View view = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }
    }

    //endregion
}
