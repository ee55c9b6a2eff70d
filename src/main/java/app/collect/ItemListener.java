/*
 * Callback that receives an item together with the position it was bound at.
 */
package app.collect;

public interface ItemListener<T> {
    void onItemBound(T item, int position);
}
