/*
 * Reads every image from the device media store and groups the images into albums by bucket
 * display name. The first image found in each bucket becomes that album's cover, and the albums
 * are shown in a grid. Tapping an album opens AlbumLocalPreActivity with that album's images and
 * the forwarded context extras. When that screen returns OK with a non-empty "datas" list, the
 * result is relayed to this screen's own caller and this screen finishes. The operate button is
 * labelled cancel and simply closes the screen.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.AlbumGridAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AlbumEntity;
import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class AlbumLocalActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    private TextView titleTv;  
    private TextView finishBtn;
    private TextView cancelBtn;
    private GridView gridView; 
    /**
     * Keyed by bucket display name, so two folders that share a display name merge into one album.
     */
    private HashMap<String, AlbumEntity> albumMap;
    private AlbumGridAdapter adapter;   
    
    /**
     * These context values come from the launching intent and are only passed on to the next
     * screen.
     */
    private int relateId;
    private boolean isGroup;//是否为圈子
    private int operator;

    
    /**
     * Read only when album_state is "add"; otherwise it keeps the default 0.
     */
    private int albumId;//添加照片的相册id
    private String albumState;


	 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903179);

        titleTv = (TextView)findViewById(R.id.txtTitle);
        cancelBtn = (TextView) findViewById(R.id.txtNavReturn);
        finishBtn = (TextView)findViewById(R.id.txtNavOperate);
        gridView = (GridView)findViewById(R.id.album_gird);
        
        gridView.setOnItemClickListener(this);
        finishBtn.setOnClickListener(this);
        
        Intent it = getIntent();  
        // Assumes the launching intent carries extras; getExtras() is dereferenced directly.
        relateId = getIntent().getExtras().getInt("RelateId");
        isGroup = getIntent().getExtras().getBoolean("IsGroup");//是否是圈子相册
        operator = getIntent().getExtras().getInt("Operator");
        
	   	   albumState = it.getStringExtra("album_state");
	   	   if ("add".equals(albumState)) {
	   		   //在相册添加照片
	   		   albumId = getIntent().getIntExtra("AlbumId", -1);
	   	   }
        finishBtn.setText(R.string.cancel);
        titleTv.setText(R.string.title_photo);
        finishBtn.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.GONE);
        albumMap = new HashMap<String, AlbumEntity>();

        // 按所在文件夹把本地图片分组成相册
        Cursor cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        while (cur.moveToNext()) {
            String path = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA));
            String name = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME ));
            String pic_name = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME ));
            String pathFix="file://"+path;
            // The first image of a bucket becomes the album cover and starts its image list. Later
            // images in the same bucket are appended to that list.
            if (!albumMap.containsKey(name)) {
                AlbumEntity item = new AlbumEntity();
                item.setName(name);              
                item.setCoverUri(pathFix);
                ArrayList<ImageEntity> items = new ArrayList<ImageEntity>();
                ImageEntity ae = new ImageEntity();
                ae.setName(pic_name);
                ae.setPath(pathFix);
                items.add(ae);
                item.setImages(items);
                albumMap.put(name, item);
            } else {
                AlbumEntity item = albumMap.get(name);
                ArrayList<ImageEntity> items = item.getImages();
                ImageEntity ae = new ImageEntity();
                ae.setName(pic_name);
                ae.setPath(pathFix);
                items.add(ae);
                albumMap.put(name, item);
            }
        }
        cur.close();
        // HashMap values have no defined iteration order, so the albums are not shown in any
        // sorted order.
        adapter = new AlbumGridAdapter(this, albumMap.values());
        gridView.setAdapter(adapter);
    } 
	   

	private static final String[] columns = {MediaStore.MediaColumns.DISPLAY_NAME ,
		MediaStore.Images.Media.BUCKET_DISPLAY_NAME ,
            MediaStore.MediaColumns.DATA};
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The album is found through the tag on the cell's image view rather than by grid
		// position, because the map gives no positional order.
		ImageView marker = (ImageView)view.findViewById(R.id.grid_crossalbum_image);
		String albumName = (String)marker.getTag();
            AlbumEntity item  = albumMap.get(albumName);
            
            Intent intent = new Intent(this, AlbumLocalPreActivity.class);
            intent.putExtra("name", item.getName());
            intent.putExtra("images", item.getImages());
            intent.putExtra("album_state", albumState);
            intent.putExtra("RelateId", relateId);
            //是否为圈子
            intent.putExtra("IsGroup", isGroup);
            intent.putExtra("Operator", operator);
            if ("add".equals(albumState)) {
                // Uses the same -1 default as the albumId read in onCreate, so in "add" mode both
                // sources agree.
                intent.putExtra("AlbumId", getIntent().getIntExtra("AlbumId", -1));
            }
            // This request code is the one handled in onActivityResult.
            startActivityForResult(intent, 10020);
	}


	@Override
	public void onClick(View v) {
        switch (v.getId()) {
		case R.id.txtNavOperate:
			finish();
			break;
		}
	}
	
	
	
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        switch (requestCode) {
	            case 10020:
	                // Only an OK result with a non-empty list closes this screen. The launching
	                // intent is reused as the result, so its original extras go back along with
	                // "datas" and the picked "imagesPath".
	                if (resultCode == RESULT_OK) {
	                    if (data == null)
	                        return;

	                 ArrayList<ImageEntity>  list = (ArrayList<ImageEntity>) data
	                             .getSerializableExtra("datas");
	                     if (list == null || list.size() == 0)
	                         return;
		                 Intent it = getIntent();
		                 it.putExtra("datas", list);
		                 it.putExtra("imagesPath", data.getStringArrayListExtra("imagesPath"));
		                 it.putExtra("album_state", albumState);
		                 if ("add".equals(albumState)) {
		                     it.putExtra("AlbumId", albumId);
		                 }
		                 setResult(RESULT_OK,it);
						 finish();
	                    }
	                break;
	        }
	    }

}
