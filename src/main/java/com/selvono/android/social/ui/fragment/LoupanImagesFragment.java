package com.selvono.android.social.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.ui.adapter.LoupanImageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One page of a loupan's album (HouseImagePagerAdapter2): the images whose type is the "arg"
 * argument, two to a row, each with the check box the album's selection mode shows.
 */
public final class LoupanImagesFragment extends Fragment {

	private final Activity activity;
	private final ArrayList<HouseDetailItemLoupanImages> images;
	private LoupanImageAdapter adapter;

	public LoupanImagesFragment(Activity activity, ArrayList<HouseDetailItemLoupanImages> images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String type = getArguments().getString("arg");
		List<HouseDetailItemLoupanImages> ofType = new ArrayList<HouseDetailItemLoupanImages>();
		for (HouseDetailItemLoupanImages image : images) {
			if (type != null && type.equals(image.getImageType())) {
				ofType.add(image);
			}
		}
		GridView grid = new GridView(activity);
		grid.setNumColumns(2);
		adapter = new LoupanImageAdapter(activity, ofType);
		grid.setAdapter(adapter);
		return grid;
	}

	/**
	 * The check boxes of the cells bound so far, by position; empty before the page is shown.
	 */
	public HashMap<Integer, CheckBox> getCheckBoxes() {
		return adapter == null ? new HashMap<Integer, CheckBox>() : adapter.getCheckBoxes();
	}
}
