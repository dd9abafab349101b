/*
 * Full-screen popup at the bottom of the screen that shows a grid of buttons built from a
 * GridButtonEntity list. The constructor inflates and wires the content once. show creates the
 * PopupWindow on its first call and reuses it afterwards, and dismiss does nothing before that.
 * Taps outside the inner panel, on the close view or on any grid item dismiss it, and item taps
 * are then forwarded to the caller's listener. createEntities builds the standard button list,
 * optionally headed by a follower entry.
 */
package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.GridButtonAdapter2;
import com.selvono.android.social.ui.entity.GridButtonEntity;
import com.selvono.android.social.ui.utils.LogI;

import java.util.ArrayList;

public class GridMenuPopup {

	private PopupWindow popupWindow;
	
	private View anchorView;
	private View contentView;
	
	private Activity activity;
	
	private ArrayList<GridButtonEntity> entities;
	
	/**
	 * Package-private so GridItemClickListener can forward item taps; it may be null, in which
	 * case taps only dismiss.
	 */
	AdapterView.OnItemClickListener itemClickListener;
	
	public GridMenuPopup(Activity context, View view, ArrayList<GridButtonEntity> entities, AdapterView.OnItemClickListener listener) {
		this.activity = context;
		this.anchorView = view;
		this.entities = entities;
		this.itemClickListener = listener;
		
		this.contentView = LayoutInflater.from(this.activity).inflate(2130903693, null);
		this.contentView.setOnClickListener(new ContentClickListener(this));
		// Setting even a null listener marks the inner panel clickable, so taps on it are consumed
		// there and never reach the outer view's dismissing listener.
		this.contentView.findViewById(R.id.grid_menu_content).setOnClickListener(null);
		this.contentView.findViewById(R.id.grid_menu_close).setOnClickListener(new CloseClickListener(this));
		
		GridView gridView = (GridView) this.contentView.findViewById(R.id.grid_menu_gridview);
		gridView.setAdapter(new GridButtonAdapter2(context, this.entities));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
	}
	
	public void show() {
		// The window is created once and kept, so repeated show calls reuse the same window and
		// its settings.
		if (this.popupWindow == null) {
			this.popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			this.popupWindow.setOutsideTouchable(true);
			this.popupWindow.setFocusable(true);
			this.popupWindow.setAnimationStyle(2131492923);
		}
		// Exceptions from showing are logged and swallowed, so the caller gets no error.
		try {
			this.popupWindow.showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
		} catch (Exception e) {
			LogI.e(GridMenuPopup.class.getName(), e.getMessage());
		}
	}
	
	public void dismiss() {
		// Before the first show there is no window, so dismiss does nothing.
		if (this.popupWindow != null) {
			try {
				this.popupWindow.dismiss();
			} catch (Exception e) {
				LogI.e(GridMenuPopup.class.getName(), e.getMessage());
			}
		}
	}
	
	/**
	 * Returns the six share entries, with no follower entry.
	 */
	public static ArrayList<GridButtonEntity> getDefaultEntities() {
		return createEntities(null);
	}
	
	/**
	 * followerValue has three cases: null omits the follower entry, true prepends an entry
	 * labelled as cancel-collect, and false prepends one labelled as collect. With that entry the
	 * list holds seven items and every share entry moves one position later; for example, the
	 * first share entry sits at index 1 instead of 0. This matters to item listeners that switch
	 * on position.
	 */
	public static ArrayList<GridButtonEntity> createEntities(Boolean followerValue) {
		ArrayList<GridButtonEntity> entities = new ArrayList<GridButtonEntity>();
		if (followerValue != null) {
			GridButtonEntity followerEntity = new GridButtonEntity();
			followerEntity.setId(R.id.grid_menu_follower);
			boolean followed = followerValue.booleanValue();
			if(followed) {
				followerEntity.setImageResId(2130837997);
				followerEntity.setLabelNameResId(R.string.label_collect_cancel);
			} else {
				followerEntity.setImageResId(2130837746);
				followerEntity.setLabelNameResId(R.string.label_collect);
			}
			
			entities.add(followerEntity);
		}
		
		GridButtonEntity entity = new GridButtonEntity();
		entity.setId(R.id.grid_menu_news);
		entity.setImageResId(2130837930);
		entity.setLabelNameResId(R.string.share_shoujiqq);
		entities.add(entity);
		
		GridButtonEntity leaderEntity = new GridButtonEntity();
		leaderEntity.setId(R.id.grid_menu_leader);
		leaderEntity.setImageResId(2130837942);
		leaderEntity.setLabelNameResId(R.string.share_weixin);
		entities.add(leaderEntity);

		GridButtonEntity markEntity = new GridButtonEntity();
		markEntity.setId(R.id.grid_menu_note);
		markEntity.setImageResId(2130837941);
		markEntity.setLabelNameResId(R.string.share_weixin_friends);
		entities.add(markEntity);

		GridButtonEntity contactEntity = new GridButtonEntity();
		contactEntity.setId(R.id.grid_menu_contact);
		contactEntity.setImageResId(2130837936);
		contactEntity.setLabelNameResId(R.string.share_sinaweibo);
		entities.add(contactEntity);

		GridButtonEntity addresstEntity = new GridButtonEntity();
		addresstEntity.setId(R.id.grid_menu_post);
		addresstEntity.setImageResId(2130837925);
		addresstEntity.setLabelNameResId(R.string.share_xiaoxi);
		entities.add(addresstEntity);

		GridButtonEntity cardEntity = new GridButtonEntity();
		cardEntity.setId(R.id.grid_menu_card);
		cardEntity.setImageResId(2130837919);
		cardEntity.setLabelNameResId(R.string.share_copy_text);
		entities.add(cardEntity);
		
		return entities;
	}
}
