/* Stand-in for the obfuscated name of androidx.paging.PagingDataAdapter: the @JvmOverloads constructor with its
   default mask (bit 2: main dispatcher Dispatchers.Main, bit 4: worker Dispatchers.Default), D(position) is getItem,
   j_2 its differ (t.x.g). */
package t.x;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class s1<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {
    /** differ */
    public final g j_2;

    public s1(DiffUtil.ItemCallback<T> diffCallback, CoroutineDispatcher mainDispatcher,
              CoroutineDispatcher workerDispatcher, int mask) {
        super(diffCallback, (mask & 2) != 0 ? Dispatchers.getMain() : mainDispatcher,
                (mask & 4) != 0 ? Dispatchers.getDefault() : workerDispatcher);
        this.j_2 = new g(this);
    }

    /** getItem */
    public final T D(int position) {
        return getItem(position);
    }
}
