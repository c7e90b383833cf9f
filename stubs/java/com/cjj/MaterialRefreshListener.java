// Stand-in for the MaterialRefreshLayout library (com.cjj), not served on Maven Central:
// told when the user pulls a MaterialRefreshLayout down to refresh or up to load more.
package com.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public abstract void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout);
}
