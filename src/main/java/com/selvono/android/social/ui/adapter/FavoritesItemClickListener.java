/*
 * Handles taps on one favorites row; FavoritesListAdapter creates a new instance on each bind,
 * holding that row's favorite and position. A tap on the delete view asks the circle store to
 * delete the favorite. A tap on the content view either opens a viewer that fits the favorite or,
 * in mode 1, asks the user to confirm returning it.
 */
package com.selvono.android.social.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.AlbumFavoritesGalleryActivity;
import com.selvono.android.social.ui.FavoritesTextActivity;
import com.selvono.android.social.ui.FavoritesVoiceActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

final class FavoritesItemClickListener implements View.OnClickListener {
	final FavoritesListAdapter adapter;
	
	private final Favorites favorite;
	
	private final int position;
	
	FavoritesItemClickListener(FavoritesListAdapter favoritesadapter, 
			Favorites favorite, int position) {
		adapter = favoritesadapter;
		this.favorite = favorite;
		this.position = position;
	}
	
	public void onClick(View view) {	
		switch (view.getId()) {
		case R.id.fav_delete:		
			ModelManager.getInstance().getCircleStore().deleteFavorite(adapter.activity, 
					new FavoriteDeleteCallback(this, position), 
					favorite.getCollectionId());
			break;
			
		case R.id.fav_list_content:			
			// In mode 0, the first non-null value among voice length, comment and image URL picks
			// the viewer.
			if (adapter.mode == 0) {
				if (favorite.getVoiceSecond() != null){
					FavoritesVoiceActivity.launch(adapter.activity, favorite);
				} else if (favorite.getComment() != null) {
					FavoritesTextActivity.launch(adapter.activity, favorite);
				} else if (favorite.getImageUrl() != null) {
					
					// The gallery receives only favorites with a non-empty image URL, in list
					// order. found is the index in that list of the last entry whose URL matches
					// the tapped one, or 0. For example, [text, imgA, imgB] with imgB tapped gives
					// [imgA, imgB] and 1.
					int found = 0;
			    	List<Favorites> imageList = new ArrayList<Favorites>();
			    	
			    	for(int i = 0; i < adapter.favorites.size(); i++){
			    		Favorites fav = adapter.favorites.get(i);
			    		if (!TextUtils.isEmpty(fav.getImageUrl())) {
			    			if(favorite.getImageUrl().equals(fav.getImageUrl())){
				    			found = imageList.size();
				    		}
			    			imageList.add(fav);
			    		}
			    	}
			    	
					AlbumFavoritesGalleryActivity.launch(adapter.activity, 
							imageList, found);
				}
			} else if (adapter.mode == 1) {
				// The cancel-labelled button only dismisses the dialog; the confirm-labelled one
				// returns this favorite through ConfirmReturnListener.
				new AlertDialogBuilder(adapter.activity)
            	.setMessage(R.string.confirmChooseFavorite)
            	.setPositiveButton(R.string.cancel, new DismissDialogListener2(this))
            	.setNegativeButton(R.string.confirm, new ConfirmReturnListener(this, favorite))
            	.create().show();
			}

			break;
		}
	}

}
