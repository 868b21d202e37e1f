/*
 * Flattens a subclass's groups into one RecyclerView list, and maps each list position back to a
 * group, a row kind and a child index. getItemCount rebuilds a cached list of GroupStructure
 * entries from getGroupCount, hasHeader, hasFooter and getChildrenCount whenever isDataChanged is
 * set. judgeType, getGroupPositionForPosition and getChildPositionForPosition all walk that cache
 * rather than the live data. insertChildren and removeChildren edit one cached child count and
 * send range notifications, which keeps the cache and the RecyclerView in step. changeDataSet, or
 * any notifyDataSetChanged seen by the observer, marks the cache stale for the next getItemCount,
 * so a subclass must update its data before calling any of these.
 */
package com.app.goumiaomu.view.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.view.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;

/**
 * A grouped list adapter: each group is a header (optional), its children and a footer (optional), laid out flat as one list.
 * Subclasses give the number of groups, the children of each, whether there are headers/footers, and their layouts and binding.
 * To expand or collapse, a subclass changes its own data first, then calls insertChildren/removeChildren or changeDataSet.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These are the view type codes returned by getItemViewType, and onCreateViewHolder picks a
     * layout from them. All headers therefore share one view type, as do all footers and all
     * children.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    private final Context mContext;

    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    /**
     * The structure of each group as last told to the RecyclerView. When removeChildren is called the subclass has already set the child count to 0,
     * so only the count kept here tells how many rows to remove.
     */
    private final ArrayList<GroupStructure> mStructures = new ArrayList<>();
    /**
     * Starts true so the first getItemCount builds the cache. changeDataSet and the observer set
     * it again, and only structureChanged clears it.
     */
    private boolean isDataChanged = true;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        // notifyDataSetChanged called directly from outside must recount the structure too
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only the full-change callback marks the cache stale. The range notifications
                // sent by insertChildren and removeChildren reach other callbacks, so the counts
                // those methods just edited are kept.
                isDataChanged = true;
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType passed to the layout getters is always one of the three type codes and
        // never a group index, so a layout cannot differ per group.
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        // Inflating with attachToRoot false lets the RecyclerView add the view itself, while
        // parent still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // Both the type and the group come from the cached structures, the same ones getItemCount
        // summed.
        int type = judgeType(position);
        int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            // The listener is set again on every bind and replaces the one from the holder's
            // previous use. Footer views are never given one by this class.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a tap, find the group again from the current position: the list may have expanded or collapsed since binding
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (mOnHeaderClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder,
                                getGroupPositionForPosition(adapterPosition));
                    }
                }
            });
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (mOnChildClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        int group = getGroupPositionForPosition(adapterPosition);
                        int child = getChildPositionForPosition(group, adapterPosition);
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group, child);
                    }
                }
            });
            // A child's index is its position minus the rows of earlier groups minus the header.
            // E.g. with groups (header, 2 children, footer) and (header, 3 children), position 5
            // is in group 1 and gives 5 - 4 - 1 = child 0.
            onBindChildViewHolder(holder, groupPosition, getChildPositionForPosition(groupPosition, position));
        }
    }

    @Override
    public int getItemCount() {
        // The rebuild is lazy, so the first count after changeDataSet or notifyDataSetChanged
        // reflects the subclass's data. Between rebuilds the count is the sum of the cached rows,
        // including counts edited by insertChildren and removeChildren.
        if (isDataChanged) {
            structureChanged();
        }
        int count = 0;
        for (GroupStructure structure : mStructures) {
            count += structure.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    /**
     * Recounts the structure of each group from the subclass's current data
     */
    private void structureChanged() {
        // Every group gets an entry, even one with no header, children or footer. Such a group
        // adds 0 rows, and the position lookups never return it.
        mStructures.clear();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mStructures.add(new GroupStructure(hasHeader(i), hasFooter(i), getChildrenCount(i)));
        }
        isDataChanged = false;
    }

    /**
     * The item type at a list position: header, footer or child
     */
    private int judgeType(int position) {
        // Walks the groups in order, growing a running row count by header, then children, then
        // footer, and returns the kind of the first slot that reaches past position. E.g.
        // structures (header, 2 children, footer) and (no header, 1 child) make positions 0..4
        // header, child, child, footer, child. A position past the last row throws instead of
        // returning a type.
        int itemCount = 0;
        for (GroupStructure structure : mStructures) {
            if (structure.hasHeader) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_HEADER;
                }
            }
            itemCount += structure.childrenCount;
            if (position < itemCount) {
                return TYPE_CHILD;
            }
            if (structure.hasFooter) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_FOOTER;
                }
            }
        }
        throw new IndexOutOfBoundsException("position " + position + " is out of the grouped list");
    }

    /**
     * The group of a list position, -1 when out of range
     */
    private int getGroupPositionForPosition(int position) {
        // Keeps a running sum of each group's rows; the first group whose end passes position owns
        // it, and a position beyond the last row gives -1.
        int count = 0;
        for (int i = 0; i < mStructures.size(); i++) {
            count += mStructures.get(i).getItemCount();
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index of a list position among its group's children, -1 when it is not a child
     */
    private int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= mStructures.size()) {
            return -1;
        }
        // Counting from group 0 with count groupPosition covers exactly groups 0 to
        // groupPosition-1, i.e. the rows before this group.
        int itemCount = countGroupRangeItem(0, groupPosition);
        GroupStructure structure = mStructures.get(groupPosition);
        // A header gives p = -1 and a footer gives p = childrenCount, so both fall outside the
        // range and return -1.
        int p = position - itemCount - (structure.hasHeader ? 1 : 0);
        if (p >= 0 && p < structure.childrenCount) {
            return p;
        }
        return -1;
    }

    /**
     * The number of list rows of count groups from group start
     */
    private int countGroupRangeItem(int start, int count) {
        int itemCount = 0;
        // end is capped at the cache size, so a range past the last group counts only the groups
        // that exist.
        int end = Math.min(start + count, mStructures.size());
        for (int i = start; i < end; i++) {
            itemCount += mStructures.get(i).getItemCount();
        }
        return itemCount;
    }

    /**
     * Tells that all data changed: recounts the structure and refreshes the whole list
     */
    public void changeDataSet() {
        // The rebuild itself waits for the next getItemCount.
        isDataChanged = true;
        notifyDataSetChanged();
    }

    /**
     * Tells that all children of a group were inserted (e.g. expanded)
     */
    public void insertChildren(int groupPosition) {
        // A stale cache or a group index outside it cannot give a reliable row range, so both
        // cases fall back to a full refresh.
        if (isDataChanged || groupPosition < 0 || groupPosition >= mStructures.size()) {
            changeDataSet();
            return;
        }
        GroupStructure structure = mStructures.get(groupPosition);
        // Children start right after the group's header. E.g. if earlier groups hold 4 rows and
        // this group has a header, its children start at 5.
        int index = countGroupRangeItem(0, groupPosition) + (structure.hasHeader ? 1 : 0);
        // Remove the old child rows first (if any), then insert the new count
        if (structure.childrenCount > 0) {
            // Children still counted are removed first, so calling this on an already expanded
            // group replaces its rows instead of doubling them. The cached count is zeroed before
            // notifying so that getItemCount agrees with the removal.
            int oldCount = structure.childrenCount;
            structure.childrenCount = 0;
            notifyItemRangeRemoved(index, oldCount);
        }
        // The new count is read from the subclass at this point, so its data must already be
        // expanded. Zero children leave the group empty and send no insert.
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            structure.childrenCount = count;
            notifyItemRangeInserted(index, count);
        }
    }

    /**
     * Tells that all children of a group were removed (e.g. collapsed)
     */
    public void removeChildren(int groupPosition) {
        if (isDataChanged || groupPosition < 0 || groupPosition >= mStructures.size()) {
            changeDataSet();
            return;
        }
        GroupStructure structure = mStructures.get(groupPosition);
        // The count comes from the cache, not from getChildrenCount, which the subclass has
        // already set to 0. A group already at 0 sends nothing.
        int count = structure.childrenCount;
        if (count > 0) {
            int index = countGroupRangeItem(0, groupPosition) + (structure.hasHeader ? 1 : 0);
            // Zeroed before notifying, so the item count the RecyclerView reads next matches the
            // removal.
            structure.childrenCount = 0;
            notifyItemRangeRemoved(index, count);
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    /**
     * These counts and flags are read only by structureChanged and insertChildren, into the cache.
     * Changing them alone changes nothing on screen until one of the notify methods runs.
     */
    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /**
     * These return layout ids to inflate; the argument is the type code from getItemViewType.
     */
    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    /**
     * Bind callbacks get group and child indices derived from the cached structures.
     */
    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    /**
     * The structure of a group in the list
     */
    private static class GroupStructure {
        /**
         * The header and footer flags are fixed when the cache is built, and only childrenCount is
         * edited in place. Adding or removing a header therefore needs changeDataSet.
         */
        private final boolean hasHeader;
        private final boolean hasFooter;
        private int childrenCount;

        GroupStructure(boolean hasHeader, boolean hasFooter, int childrenCount) {
            this.hasHeader = hasHeader;
            this.hasFooter = hasFooter;
            this.childrenCount = childrenCount;
        }

        int getItemCount() {
            return (hasHeader ? 1 : 0) + childrenCount + (hasFooter ? 1 : 0);
        }
    }
}
