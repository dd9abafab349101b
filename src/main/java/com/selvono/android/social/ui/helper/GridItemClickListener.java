/*
 * Handles taps on a photo grid. A cell tagged "add" opens a two-option action sheet (take photos
 * or select photos) whose option clicks go to the listener given to the constructor. Any other
 * cell, when the host is a PublishActivity, opens AlbumSelectedGalleryActivity on that activity's
 * images at the tapped position, with request code 10041. Hosts of other types ignore non-add
 * taps.
 */
package com.selvono.android.social.ui.helper;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.AlbumSelectedGalleryActivity;
import com.selvono.android.social.ui.PublishActivity;
import com.selvono.android.social.ui.fragment.ContactActionSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GridItemClickListener implements AdapterView.OnItemClickListener {
	private Resources resources;
	private FragmentManager fragmentManager;
	private FragmentActivity activity;
	
	private View.OnClickListener clickListener;
	
	public GridItemClickListener(FragmentActivity activity, View.OnClickListener listener) {
		this.activity = activity;
		this.resources = activity.getResources();
		this.fragmentManager = activity.getSupportFragmentManager();
		
		this.clickListener = listener;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// View tags must be strings or null; any other tag type makes this cast throw.
		String tag = (String) view.getTag();
		if(tag != null && tag.equals("add")){
			// 点击了添加按钮
			// 1 . 弹出提示选项以供选择
			ContactActionSheet operateSheet = (ContactActionSheet) fragmentManager.findFragmentByTag("operate");
			if(operateSheet == null){
				List<HashMap<String, String>> dataModels = new ArrayList<HashMap<String,String>>();
				
				HashMap<String, String> dataModel1 = new HashMap<String, String>();
				// Each option map carries an "id" string and a localized "name" label, and
				// ContactActionSheet receives the list as its data.
				dataModel1.put("id", "2131230784");
				dataModel1.put("name", resources.getString(R.string.take_photos));
				HashMap<String, String> dataModel2 = new HashMap<String, String>();
				dataModel2.put("id", "2131230786");
				dataModel2.put("name", resources.getString(R.string.select_photos));
				
				dataModels.add(dataModel1);
				dataModels.add(dataModel2);
				
				operateSheet = ContactActionSheet.newInstance(activity, dataModels, clickListener);
			}
			operateSheet.show(fragmentManager, "operate");
			return;
		} else if (activity instanceof PublishActivity){
			Intent intent = new Intent(activity, AlbumSelectedGalleryActivity.class);
			PublishActivity ac1 = (PublishActivity) activity;
			intent.putExtra("datas", ac1.getImages());
			intent.putExtra("position", position);
			activity.startActivityForResult(intent, 10041);
		}
	}
}
