package com.selvono.android.social.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.adapter.FavoritesListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentFavoritesList extends Fragment {

	ListView listView;
	View headerView;
	boolean loading, reachedEnd;
	int pageIndex;
	List<Favorites> favorites;
	FavoritesListAdapter adapter;

	View footerView;
	ImageView emptyIcon;

	FragmentActivity activity;
	View rootView;
	boolean autoLoad = true;

	private int editMode = 0;

	public final void enableEditMode() {
		this.editMode = 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.common_listview_with_scroll_listener,
				container, false);
		headerView = inflater.inflate(
				R.layout.item_clearable_input, container, false);
		footerView = inflater.inflate(
				R.layout.common_listview_footer, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		emptyIcon = (ImageView) headerView.findViewById(R.id.imgIcon);
		if (editMode == 0) {
			emptyIcon.setVisibility(View.VISIBLE);
			emptyIcon.setImageResource(R.drawable.creator_toolbox);
			emptyIcon.setOnClickListener(new FavoritesClickListener(this));
		} else {
			emptyIcon.setVisibility(View.GONE);
		}

		final EditText keyword = (EditText) headerView
				.findViewById(R.id.txtName);
		final ImageView clearSearch = (ImageView) headerView
				.findViewById(R.id.imgClear);
		// 搜索框事件监听
		keyword.addTextChangedListener(new SearchTextWatcher(this, keyword,
				clearSearch));
		// 清除搜索框内容
		clearSearch.setOnClickListener(new ClearSearchClickListener(this,
				keyword));

		activity = getActivity();
		rootView = getView();

		favorites = new ArrayList<Favorites>();
		adapter = new FavoritesListAdapter(activity, favorites, editMode);

		listView = (ListView) rootView.findViewById(android.R.id.list);
		listView.addHeaderView(headerView);

		View emptyView = LayoutInflater.from(activity).inflate(
				R.layout.common_empty_view_no_content, null);
		((ViewGroup) listView.getParent()).addView(emptyView);
		listView.setAdapter(adapter);

		listView.setOnScrollListener(new FavoritesListScrollListener(this));
	}

	public final void reload() {
		if (listView != null && footerView != null) {
			listView.removeFooterView(footerView);
		}
		ModelManager.getInstance().getCircleStore()
				.loadFavorites(activity, new FavoritesFirstPageCallback(this));
		reachedEnd = false;
		loading = false;
	}

	final void loadMore() {
		// A search shows its matches as one list: the favourites' next page comes only with no keyword.
		if (!reachedEnd && !loading && TextUtils.isEmpty(((EditText) headerView.findViewById(R.id.txtName)).getText())) {
			loading = true;
			ModelManager.getInstance().getCircleStore()
					.loadMoreFavorites(activity, new FavoritesNextPageCallback(this));
		}
	}
}
