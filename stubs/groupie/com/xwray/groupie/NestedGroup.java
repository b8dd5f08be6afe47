// Stand-in for groupie's NestedGroup (com.xwray.groupie; the registry doesn't serve groupie): base
// of Section and ExpandableGroup, a Group made of child Groups that passes their changes up.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public abstract class NestedGroup implements Group, GroupDataObserver {
    private final List<GroupDataObserver> observers = new ArrayList<>();

    // the children shown, in order
    protected abstract List<Group> visibleGroups();

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : visibleGroups()) count += group.getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        for (Group group : visibleGroups()) {
            int size = group.getItemCount();
            if (position < size) return group.getItem(position);
            position -= size;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onChanged(Group group) {
        notifyChanged();
    }

    protected void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onChanged(this);
    }
}
