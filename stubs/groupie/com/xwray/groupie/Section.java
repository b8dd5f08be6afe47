// Stand-in for groupie's Section (com.xwray.groupie; the registry doesn't serve groupie): a Group
// holding a list of Groups that its adapter shows in order; update/add/clear notify the adapter.
// Only the members the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {
    private final List<Group> children = new ArrayList<>();

    @Override
    protected List<Group> visibleGroups() {
        return children;
    }

    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyChanged();
    }

    public void update(@NonNull Collection<? extends Group> groups) {
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            children.add(group);
        }
        notifyChanged();
    }

    public void clear() {
        update(new ArrayList<Group>());
    }
}
