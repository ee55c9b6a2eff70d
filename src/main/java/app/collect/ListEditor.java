/*
 * Mutation operations on a list: insert at a position or append, single or bulk, replace
 * everything, clear, and remove by index or value.
 */
package app.collect;

import java.util.List;

public interface ListEditor<T> {
    void insert(int position, T item);

    void addAll(List<? extends T> items);

    void insertAll(int position, List<? extends T> items);

    void setAll(List<T> data);

    void clear();

    void add(T item);

    T remove(int index);

    T remove(T item);
}
