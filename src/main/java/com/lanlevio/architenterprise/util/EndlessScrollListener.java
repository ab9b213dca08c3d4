/*
 * RecyclerView scroll listener that calls loadMoreItems when the end of a LinearLayoutManager list
 * is reached; subclasses report through isLoading and isLastPage whether a request may start.
 */
package com.lanlevio.architenterprise.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

     LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Uses the values as given by getChildCount, getItemCount and findFirstVisibleItemPosition.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

        // Request the next page once the end of the list has come into view.
        if (!isLoading()) {

            if (!isLastPage()) {
                // With 6 attached children, the first visible at 14 and 20 items, 6 + 14 = 20 ≥ 20
                // triggers a load; with the first at 13 it does not.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                    // A first position of -1 (RecyclerView.NO_POSITION) means nothing is laid out,
                    // so no load is requested.
                    if (pastVisibleItems >= 0) {
                        // Runs on every scroll event while the end stays in view, so isLoading
                        // must turn true at once or several requests start.
                        loadMoreItems();
                    }
                }
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
