// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served by any registry): item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
