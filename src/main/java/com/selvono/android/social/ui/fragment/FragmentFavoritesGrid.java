/*
 * Lists favorites in a ListView below a search bar header and sends its loads to the circle store.
 * refreshFavorites and loadMoreFavorites each pass a callback built with this, and
 * GridScrollListener is also given this fragment. The isRefreshing and isLoadingMore flags gate
 * loadMoreFavorites so that only one load of more items starts at a time.
 */
package com.selvono.android.social.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.adapter.FavoritesGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentFavoritesGrid extends Fragment {
	ListView listView;
	FavoritesGridAdapter favoritesAdapter;
	List<Favorites> favoritesList;
	boolean isRefreshing;
	boolean isLoadingMore;
	boolean hasMoreData = true;
	int scrollOffset;
	FragmentActivity activity;
	View headerView;
	View footerView;
	View contentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_favorites_grid,
				container, false);
		// container supplies only layout params, and the header is not attached here.
		// onActivityCreated adds it to the list.
		headerView = inflater.inflate(R.layout.classify_search_bar, container,
				false);
		footerView = inflater.inflate(R.layout.list_footer, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final ImageView classifyIcon = (ImageView) headerView
				.findViewById(R.id.head_left_menu_button);
		classifyIcon.setImageResource(R.drawable.list_gray);
		classifyIcon.setOnClickListener(new FavoritesTabClickListener(this));

		EditText searchEditext = (EditText) headerView
				.findViewById(R.id.classify_seach_editext);

		searchEditext.setHint(R.string.search_input_search_hint);

		activity = this.getActivity();
		contentView = this.getView();

		favoritesList = new ArrayList<Favorites>();
		favoritesAdapter = new FavoritesGridAdapter(activity,
				favoritesList);
		listView = (ListView) contentView.findViewById(android.R.id.list);

		listView.setDivider(null);
		listView.addHeaderView(headerView);
		// The empty view is added as a sibling of the list inside the list's parent ViewGroup.
		View emptyView = LayoutInflater.from(activity).inflate(
				R.layout.empty_view, null);
		((ViewGroup) listView.getParent()).addView(emptyView);
		listView.setAdapter(favoritesAdapter);

		listView.setOnScrollListener(new GridScrollListener(this));
	}

	/**
	 * Drops the footer and requests recent favorites. Both flags are cleared right after the
	 * request is sent, not when it finishes, so loadMoreFavorites may start while this load is
	 * still pending.
	 */
	public final void refreshFavorites() {
		if (listView != null && footerView != null) {
			listView.removeFooterView(footerView);
		}
		ModelManager.getInstance().getCircleStore()
				.getRecentFavorites(activity, new FavoritesGridCallback(this));
		isRefreshing = false;
		isLoadingMore = false;
	}

	/**
	 * Returns at once when either flag is set. isLoadingMore is set before the request so repeated
	 * calls send only one request, and in this class only refreshFavorites clears it.
	 */
	final void loadMoreFavorites() {
		if (isRefreshing || isLoadingMore) {
			return;
		}
		isLoadingMore = true;
		ModelManager.getInstance().getCircleStore()
				.getFavoritesByType(activity, new FavoritesGridMoreCallback(this));
	}
}
