/*
 * Shows the images of one album in a grid. Each image carries a selected flag, and the selection
 * is handed back to the screen that opened this one. The images arrive as the "images" extra
 * together with the forwarded context extras. Tapping an image opens AlbumLocalPreGalleryActivity
 * at that position. When that screen returns OK, its list replaces this one and is relayed to the
 * caller with the selected paths rebuilt from the flags. The confirm button collects the selected
 * paths from the adapter and returns them directly. A successful camera capture returns a one-item
 * list that is already marked selected.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.AlbumLocalAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public class AlbumLocalPreActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {     
    private TextView titleTv ;//中间文案
    private TextView doneTv;
    private TextView cancelTv;//取消
    
    private ImageView cameraImg;//相机图标
    private Uri imageUri;
    private GridView gridView;
    private AlbumLocalAdapter imgAdapter;

    private TextView selectCount;
    private Button previewBtn;//预览
    private Button doneBtn;//完成 
    private Button selectBtn;//选相册按钮
    
    private View countBack;
    /**
     * Set from each grid tap to the tapped position.
     */
    private int selectPosition;//选中的图片在gridview中的下标
    /**
     * The launching intent. The camera branch also uses it as the result intent.
     */
    private Intent it;  //  图片的传输媒介
    private ArrayList<ImageEntity> list;
    private String albumName;
    private String albumState;
    private int albumId;
    
    private int relateId;
    private boolean isGroup;//是否为圈子
    private int operator;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903046);
        
        titleTv = (TextView)findViewById(R.id.txtTitle);
        doneTv = (TextView)findViewById(R.id.txtNavOperate);
        cancelTv = (TextView)findViewById(R.id.txtNavReturn);
        
        previewBtn = (Button)findViewById(R.id.preview_btn);
        selectBtn = (Button)findViewById(R.id.select_btn);
        // The select button is hidden here, although its listener is still attached.
        selectBtn.setVisibility(View.GONE);
        cameraImg = (ImageView)findViewById(R.id.camera_img);
        
        doneBtn = (Button)findViewById(R.id.confirm_btn);
        countBack = findViewById(R.id.count_back);
        selectCount = (TextView)findViewById(R.id.select_count_tv);

        doneTv.setText(R.string.cancel);
        cancelTv.setOnClickListener(this);
        selectBtn.setOnClickListener(this);
        cameraImg.setOnClickListener(this);
        previewBtn.setOnClickListener(this);
        gridView = (GridView)findViewById(R.id.gridView);
        
    	albumName = getResources().getString(R.string.select_photo_at_most);
        doneBtn.setOnClickListener(this);
        
        it = getIntent();
        relateId = getIntent().getExtras().getInt("RelateId");
        isGroup = getIntent().getExtras().getBoolean("IsGroup");//是否是圈子相册
        operator = getIntent().getExtras().getInt("Operator");
        
        
        String name = it.getStringExtra("name");
        
   	   albumState = it.getStringExtra("album_state");
   	   if ("add".equals(albumState)) {
   		   //在相册添加照片
   		   albumId = getIntent().getIntExtra("AlbumId", -1);
   	   }
       
        // The same ArrayList instance is handed to the adapter below.
        list = (ArrayList<ImageEntity>) it.getSerializableExtra("images");
        
        //将获得的List传给Adapter
        imgAdapter = new AlbumLocalAdapter(this, list);
        gridView.setAdapter(imgAdapter);
        gridView.setOnItemClickListener(this);
        titleTv.setText(name);
    }
    
    @Override
    public void onClick(View v) {
    	 switch (v.getId()) {
         case R.id.camera_img:
             // The positive button carries the cancel label and the negative button the ok label;
             // both listeners receive this activity.
             AlertDialogBuilder builder = new AlertDialogBuilder(this);
             builder.setMessage(R.string.album_take_pic)
                     .setPositiveButton(R.string.cancel, new AlbumLocalDismissListener(this))
                     .setNegativeButton(R.string.ok, new AlbumLocalExitListener(this));
             builder.create().show();
             break;
             
         case R.id.txtNavReturn:
             onBackPressed();
             break;
         case R.id.select_btn:
             // Started without requesting a result, so nothing comes back to onActivityResult from
             // it.
             Intent intent1 = new Intent(this, AlbumSelectActivity.class);
             intent1.putExtra("datas", list);
             intent1.putExtra("album_state", albumState);
             if ("add".equals(albumState)) {
            	 intent1.putExtra("AlbumId", albumId);
             }
             intent1.putExtra("RelateId", relateId);
             //是否为圈子
             intent1.putExtra("IsGroup", isGroup);
             intent1.putExtra("Operator", operator);
			startActivity(intent1);
             break;
         case R.id.confirm_btn:

        	 ArrayList<String> selectedList = new ArrayList<String>(); 
        	 ArrayList<ImageEntity> resultDats = new ArrayList<ImageEntity>(); 
        	 
        	  //遍历把选择的图片
        	    final Object[] objs = imgAdapter.getItems();
        	    int tLen = objs.length;
        	    for (int i = 0; i < tLen; i++) {
        	    	ImageEntity e = (ImageEntity) objs[i];
        	        if (e.isSelected()) {
        	  	      selectedList.add(e.getPath()); 
        	  	      resultDats.add(e);
        	        }
        	   }
        	    
        	    Intent it=getIntent();
        	    it.putExtra("imagesPath", selectedList);
        	    // The full list, not only the selected entries, goes back as "datas", so the
        	    // caller receives every image with its flag.
        	    it.putExtra("datas", list);
      	        it.putExtra("album_state", albumState);
      	        if ("add".equals(albumState)) {
      	            it.putExtra("AlbumId", albumId);
      	        }
        	    setResult(RESULT_OK, it);
        	    // There is no break after finish, so control falls through into default, which
        	    // only breaks.
        	    finish();
         default:
             break;
     }
    
    }

    /**
     * 开启相机拍摄照片
     */
    public final void openCamera() {
        //如果当前存在可以用的外部存储器
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

             // create a file to save the image
             imageUri = UIHelper.getOutputMediaFileUri(1);

             intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
             // 打开相机
             startActivityForResult(intent, 10050);

        } else {
            // 显示提示
        	UiUtils.showToastResId(this,
         		  R.string.msg_nosdcard);
        	
        }
    }
    
    /**
     * A count above 0 enables preview, done and select and shows the number in the badge. A count
     * of 0 disables the buttons and hides the badge. Negative counts leave the views unchanged.
     */
    public final void updateSelectionCount(int selectedImagesCount) {
        if (selectedImagesCount > 0) {
      	   previewBtn.setEnabled(true);
      	   doneBtn.setEnabled(true);
      	   selectBtn.setEnabled(true);
      	   
         
      	   countBack.setVisibility(View.VISIBLE);
      	   selectCount.setVisibility(View.VISIBLE);
      	   
      	   selectCount.setText(selectedImagesCount +"");
      	   selectBtn.setText(selectedImagesCount +"");
   	   }else if(selectedImagesCount == 0){
   		  previewBtn.setEnabled(false);
      	   doneBtn.setEnabled(false);
      	   selectBtn.setEnabled(false);
      	   countBack.setVisibility(View.GONE);
      	   selectCount.setVisibility(View.GONE);
   	   }
    }
    
    

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectPosition = position;
        Intent intent = new Intent(this, AlbumLocalPreGalleryActivity.class);
        // The adapter's items go as an Object[] extra; the gallery casts the extra back to
        // Object[] and copies the entries into its own list.
        intent.putExtra("datas", imgAdapter.getItems());
        intent.putExtra("position", position);
        
        // Sent in every mode; outside "add" mode it holds the default 0.
        intent.putExtra("AlbumId", albumId);
        startActivityForResult(intent, 10022);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10050:
                if (resultCode == RESULT_OK) {
                    // With no recorded output URI there is nothing to return, so the screen stays
                    // open.
                    if (imageUri == null) {
                        return;
                    }
                    String data1 = imageUri.toString();
                    if (data1 != null) {
               	  // Builds a new single-entry list with the captured path marked as selected. This
               	  // branch sets "datas" and "album_state" but no "imagesPath".
               	  ArrayList<ImageEntity> list = new ArrayList<ImageEntity>();
             	  
             	  ImageEntity ie = new ImageEntity();
             	  ie.setPath(data1);
                    	ie.setSelected(true);
                    	list.add(ie);

             	  it.putExtra("datas", list);
           	       it.putExtra("album_state", albumState);
           	        
                    		 setResult(RESULT_OK, it);
                 		   finish();
                     }
                }
                break;
            //图片选择后返回
            case 10022:
            {
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    //重新传回list
                    list = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
                    // The paths are rebuilt from the returned flags because the gallery's confirm
                    // result carries an empty imagesPath.
                    ArrayList<String> selectedList = new ArrayList<String>(); 
                    for (ImageEntity imageEntity : list) {
						if (imageEntity.isSelected()) {
							selectedList.add(imageEntity.getPath());
						}
					}
                	Intent it=getIntent();
             	    it.putExtra("imagesPath", selectedList);
             	   it.putExtra("datas", list);
             	  it.putExtra("album_state", albumState);
              	  if ("add".equals(albumState)) {
              		// This is the same launching intent as it, so AlbumId is written back with its
              		// own value.
              		Intent intent=getIntent();
               	    intent.putExtra("AlbumId", intent.getIntExtra("AlbumId", -1));
               	  }
             	  setResult(RESULT_OK,it);
						 finish();
                }
            }
                break;
        }
    }
}
