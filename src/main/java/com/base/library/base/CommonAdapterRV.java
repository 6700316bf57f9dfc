/*
 * Inflates one layout per row and passes each row's element to convert. The list is kept by
 * reference rather than copied, so the caller's later changes appear after a notify call.
 */
package com.base.library.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter with one row layout: subclasses fill each row in {@link #convert}.
 */
public abstract class CommonAdapterRV<T> extends RecyclerView.Adapter<ViewHolderRV> {

    protected final Context context;
    protected final List<T> list;
    private final int layoutId;

    public CommonAdapterRV(Context context, List<T> list, @LayoutRes int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolderRV onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // row itself.
        return new ViewHolderRV(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderRV holder, int position) {
        convert(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return list == null ? 0 : list.size();
    }

    public abstract void convert(ViewHolderRV holder, T bean);
}
