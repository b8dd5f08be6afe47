// Stand-in for groupie's Group (com.xwray.groupie; the registry doesn't serve groupie): a run of
// Items in a GroupAdapter (one Item, or a Section/ExpandableGroup of them) that tells its observers
// when its run changes. Only the members the app calls.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
