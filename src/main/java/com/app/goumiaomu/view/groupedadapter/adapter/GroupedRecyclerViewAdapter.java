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
 * 分组列表适配器：每组依次为 组头（可选）、子项、组尾（可选），平铺成一个列表。
 * 子类提供组数、每组子项数、是否有组头/组尾、各自的布局和绑定。
 * 展开/折叠时子类先改自己的数据，再调用 insertChildren/removeChildren 或 changeDataSet。
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    private final Context mContext;

    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    /**
     * 每组上次通知给 RecyclerView 的结构。removeChildren 时子类已把子项数改成 0，
     * 要靠这里记下的数量才知道删掉多少行。
     */
    private final ArrayList<GroupStructure> mStructures = new ArrayList<>();
    private boolean isDataChanged = true;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        // 外部直接调用 notifyDataSetChanged 时也要重新计算结构
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                isDataChanged = true;
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int type = judgeType(position);
        int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击时重新按当前位置取组，绑定后列表可能已经展开/折叠过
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
            onBindChildViewHolder(holder, groupPosition, getChildPositionForPosition(groupPosition, position));
        }
    }

    @Override
    public int getItemCount() {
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
     * 按子类当前的数据重新计算每组的结构
     */
    private void structureChanged() {
        mStructures.clear();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mStructures.add(new GroupStructure(hasHeader(i), hasFooter(i), getChildrenCount(i)));
        }
        isDataChanged = false;
    }

    /**
     * 列表位置对应的条目类型：组头、组尾或子项
     */
    private int judgeType(int position) {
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
     * 列表位置所在的组，越界时返回 -1
     */
    private int getGroupPositionForPosition(int position) {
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
     * 列表位置在组内是第几个子项，不是子项时返回 -1
     */
    private int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= mStructures.size()) {
            return -1;
        }
        int itemCount = countGroupRangeItem(0, groupPosition);
        GroupStructure structure = mStructures.get(groupPosition);
        int p = position - itemCount - (structure.hasHeader ? 1 : 0);
        if (p >= 0 && p < structure.childrenCount) {
            return p;
        }
        return -1;
    }

    /**
     * 从 start 组开始、共 count 组所占的列表行数
     */
    private int countGroupRangeItem(int start, int count) {
        int itemCount = 0;
        int end = Math.min(start + count, mStructures.size());
        for (int i = start; i < end; i++) {
            itemCount += mStructures.get(i).getItemCount();
        }
        return itemCount;
    }

    /**
     * 通知数据整体改变，重新计算结构并刷新整个列表
     */
    public void changeDataSet() {
        isDataChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 通知一组的子项全部插入（例如展开）
     */
    public void insertChildren(int groupPosition) {
        if (isDataChanged || groupPosition < 0 || groupPosition >= mStructures.size()) {
            changeDataSet();
            return;
        }
        GroupStructure structure = mStructures.get(groupPosition);
        int index = countGroupRangeItem(0, groupPosition) + (structure.hasHeader ? 1 : 0);
        // 先移除旧的子项行（如有），再按新数量插入
        if (structure.childrenCount > 0) {
            int oldCount = structure.childrenCount;
            structure.childrenCount = 0;
            notifyItemRangeRemoved(index, oldCount);
        }
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            structure.childrenCount = count;
            notifyItemRangeInserted(index, count);
        }
    }

    /**
     * 通知一组的子项全部删除（例如折叠）
     */
    public void removeChildren(int groupPosition) {
        if (isDataChanged || groupPosition < 0 || groupPosition >= mStructures.size()) {
            changeDataSet();
            return;
        }
        GroupStructure structure = mStructures.get(groupPosition);
        int count = structure.childrenCount;
        if (count > 0) {
            int index = countGroupRangeItem(0, groupPosition) + (structure.hasHeader ? 1 : 0);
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

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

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
     * 一组在列表中的结构
     */
    private static class GroupStructure {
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
