/*
 * Composes a post about one property (loupanId) from text, photos and chosen share platforms, then
 * sends it through the store returned by ModelManager.getGroupStore(), using one of two calls
 * depending on dynamicType. onCreate reads the intent and builds the images list, whose last entry
 * is a tile tagged add, and may open the camera or album straight away. Results from the camera,
 * album, type, map and contact screens return through onActivityResult by request code and edit
 * the shared images list, type, address or mentions. selectType toggles entries in selectedTypes,
 * and publish turns the untagged images, the trimmed text and the platform keys whose value is
 * true into one request.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.provider.ShareManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.LabelImageAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.helper.GridItemClickListener;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.FrameLayoutDetectsSoftKeyboard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicNewestPublishActivity2 extends BaseFragmentActivity implements View.OnClickListener {

    Activity activity;
    
    private TextView titleView;
    
    TextView backButton;
    
    TextView publishButton;
    
    GridView imageGrid;
    
    EditText contentEdit;
    
    /**
     * Starts at 1; updateTypeLabel keeps types 4 and 5 only when this is 3.
     */
    int pageMode = 1;
    
    /** 1: 楼盘点评   4: 楼盘动态   5: 楼盘活动 */
    private int dynamicType;
    
    Dialog waitingDialog;
    
    StatisticsClickListener statisticsListener = new PublishTypeClickListener22(this);
    
    int currentType;
    
    ImageView typeIcon1;
    
    ImageView typeIcon2;
    
    ImageView typeIcon3;
    
    ImageView typeIcon5;
    
    ImageView typeIcon6;
    
    /**
     * Maps platform type to a selected flag. Deselecting stores false rather than removing the
     * key, so publish checks each value, not just the keys.
     */
    SparseBooleanArray selectedTypes;
    
    /**
     * File the camera writes to. It is set in takePhoto, kept across recreation by
     * onSaveInstanceState, and read when request 10050 returns.
     */
    Uri photoUri;
    
    /**
     * Grid data shared with imageAdapter. Untagged entries are real photo URIs and are the only
     * ones publish sends; the entry tagged add is kept last by every result handler.
     */
    ArrayList<LabelImage> images;
    
    LabelImageAdapter imageAdapter;
    
    View rangeView;
    
    View typeView;
    
    LinearLayout atLayout;
    
    TextView addressView;
    
    Resources resources;
    
    CommentInputBar commentInputBar;
    
    // 楼盘id
    int loupanId;
    
    String loupanName;
    
    DynamicService dynamicService;
    
    UserDetail currentUser;
    
    List<String> imagePaths;
    
    /**
     * Set true in onCreate and set false after any accepted camera or album result; while it is
     * true, a cancelled album pick closes this screen.
     */
    boolean finishOnBack;
    
    ShareManager shareManager;
    
    // 是否正在等待分享结果
    boolean awaitingShare;
    
    /**
     * Checked at the start of publish; in this class it is set only in the type 4 branch.
     */
    boolean publishing;
    
    TextView typeLabel;
    private TextView atNamesView;
    
    /**
     * Handed to authorizePlatform in selectType when a platform is not yet valid.
     */
    Callback<String> shareCallback = new PublishResultCallback22(DynamicNewestPublishActivity2.this);
    /** 经度 **/
    private double longitude;
    /** 纬度 **/
    private double latitude;
    /**
     * Users picked under request 14000; passed back into SelectContactForAtActivity2.launch on the
     * next mention click.
     */
    private ArrayList<UserDetail> selectedUsers;
    /**
     * Point name from the map screen, sent by every publish branch; null until a map result
     * arrives.
     */
    private String address;
    private String extraInfo;
    private LinearLayout extraLayout;
    private View atView;
    /**
     * Read from the same loupanId extra as loupanId, but only passed on to the type and contact
     * screens; publish uses loupanId.
     */
    private int loupanIdExtra;
    private boolean isAdmin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Restores the camera target, so a 10050 result can still read photoUri if the activity
        // was recreated while the camera was open.
        if (savedInstanceState != null)
            photoUri = savedInstanceState.getParcelable("photoUri");
        
        // Defaults to 1 when absent; updateTypeLabel at the end of onCreate may still rewrite 4 or
        // 5 to 1.
        dynamicType = getIntent().getIntExtra("dynamicType", 1);
        isAdmin = getIntent().getExtras().getBoolean("isIsAdmin");
        loupanIdExtra = getIntent().getIntExtra("loupanId", 0);
        
        setContentView(R.layout.fragment_group_publish);
        resources = getResources();
        
        titleView = (TextView) findViewById(R.id.header_title);
        titleView.setText("新帖子");
        
        finishOnBack = true;
    
        backButton = (TextView) findViewById(R.id.header_back);
        publishButton = (TextView) findViewById(R.id.header_button);
        imageGrid = (GridView) findViewById(R.id.group_hover_imagegrid);
        rangeView = findViewById(R.id.et_group_range_layout);
        typeView = findViewById(R.id.et_group_type_layout);
        typeLabel = (TextView) findViewById(R.id.et_group_type);
        
        contentEdit = (EditText) findViewById(R.id.keyboardInputEdit);
        
        typeIcon1 = (ImageView) findViewById(R.id.type_icon_1);
        typeIcon2 = (ImageView) findViewById(R.id.type_icon_2);
        typeIcon3 = (ImageView) findViewById(R.id.type_icon_3);
        typeIcon5 = (ImageView) findViewById(R.id.type_icon_5);
        typeIcon6 = (ImageView) findViewById(R.id.type_icon_6);
        atView = findViewById(R.id.fl_dynamic_publish_at);
        // The mention row gets its click listener here but starts hidden.
        atView.setOnClickListener(this);
        
        atView.setVisibility(View.GONE);
        atLayout = (LinearLayout) findViewById(R.id.ll_dynamic_add_at_users);
        atNamesView = (TextView) findViewById(R.id.tv_dynamic_add_at_users);
        
        addressView = (TextView) findViewById(R.id.et_group_address);
        addressView.setVisibility(View.GONE);
        publishButton.setVisibility(View.VISIBLE);
        publishButton.setText(resources.getString(R.string.dynamic_publish));
        rangeView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        
        extraLayout = (LinearLayout) findViewById(R.id.ll_dynamic_add_extra);
        extraLayout.setVisibility(View.GONE);
        
        selectedTypes = new SparseBooleanArray();
        
        FrameLayoutDetectsSoftKeyboard mainFrame = (FrameLayoutDetectsSoftKeyboard)findViewById(R.id.fl_content_group);
        // The input bar is attached to the keyboard-detecting frame and is reset again in
        // onBackPressed.
        commentInputBar = CommentFactory.getInstance().createKeyboardCommentList(mainFrame);
        dynamicService = ModelManager.getInstance().getGroupStore();
        shareManager = ModelManager.getInstance().getDataCache();
        currentUser = ModelManager.getInstance().getAlbumStore().getCurrentUser();

        Intent intent = getIntent();

        images = new ArrayList<LabelImage>();
        String imgPath = intent.getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imgPath)) {
            LabelImage labelImage = new LabelImage();
            labelImage.setUri("file://" + imgPath);
            images.add(labelImage);
        }
        LabelImage labelImage = new LabelImage();
        labelImage.setTag("add");
        images.add(labelImage);
        
        loupanId = intent.getIntExtra("loupanId", 0);
        loupanName = intent.getStringExtra("loupanName");
        
        // Camera and album may be opened at once. pickPhotos reads images.size(), so the list has
        // to be built before these calls.
        if (intent.getBooleanExtra("isTakePhoto", false))
            takePhoto();
        
        if (intent.getBooleanExtra("isSelectPhotos", false))
            pickPhotos();

        // The adapter wraps the same list object that the result handlers later edit and pass to
        // replaceItems.
        imageAdapter = new LabelImageAdapter(this, images);
        
        imageGrid.setAdapter(imageAdapter);
        GridItemClickListener listener = new GridItemClickListener(this, this);
        imageGrid.setOnItemClickListener(listener);
        
        ModelManager.getInstance().getAlbumStore().getUserType(this, new UserTypeCallback(this));
        
        updateTypeLabel();
    }

    /**
     * Sets the type label from dynamicType. Types 4 and 5 survive only when pageMode is 3;
     * otherwise dynamicType itself becomes 1, so publish then takes the type 1 branch. Any value
     * other than 1, 4 or 5 leaves both the label and the type unchanged.
     */
    private void updateTypeLabel() {
        switch (dynamicType) {
        case 1:
            typeLabel.setText("楼盘点评");
            break;
        case 4:
            if(pageMode == 3){
                typeLabel.setText("楼盘动态");
            } else {
                dynamicType = 1;
                typeLabel.setText("楼盘点评");
            }
            break;
        case 5:
            if(pageMode == 3){
                typeLabel.setText("楼盘活动");
            } else {
                dynamicType = 1;
                typeLabel.setText("楼盘点评");
            }
            break;
        default:
            break;
        }
    }   

    /**
     * 切换分享平台的选中状态，平台未授权时先发起授权
     */
    final void selectType(int type) {
        // Recorded first; the deselect branch below switches on it, and there it equals type.
        currentType = type;
        
        // Only a platform reported as valid is toggled. Otherwise selectedTypes is left unchanged
        // and authorization is requested instead.
        if(ShareManager.isPlatformValid(this, type)) {
            if (!selectedTypes.get(type, false)) {
                selectedTypes.put(type, true);
                    
                // The icon fields do not follow the type numbers: type 1 updates typeIcon3, 2
                // updates typeIcon1 and 3 updates typeIcon2, while 5 and 6 use typeIcon5 and
                // typeIcon6. Other types are stored without any icon change.
                switch (type) {
                case 1:
                    typeIcon3.setImageResource(R.drawable.icon_fawang_publish_sina_sel);
                    break;
                    
                case 2:
                    typeIcon1.setImageResource(R.drawable.icon_fawang_publish_tencent_sel);
                    break;
                    
                case 3:
                    typeIcon2.setImageResource(R.drawable.icon_fawang_publish_wechat_sel);
                    break;
                    
                case 5:
                    typeIcon5.setImageResource(R.drawable.icon_fawang_publish_wechatmomments_sel);
                    break;
                    
                case 6:
                    typeIcon6.setImageResource(R.drawable.icon_fawang_publish_bdzone_sel);
                    break;
                }
            }
            else {
                // The key keeps a false value, which publish skips.
                selectedTypes.put(type, false);
                switch (currentType) {
                case 1:
                    typeIcon3.setImageResource(R.drawable.icon_fawang_publish_sina_nor);
                    break;
                    
                case 2:
                    typeIcon1.setImageResource(R.drawable.icon_fawang_publish_tencent_nor);
                    break;
                    
                case 3:
                    typeIcon2.setImageResource(R.drawable.icon_fawang_publish_wechat_nor);
                    break;
                    
                case 5:
                    typeIcon5.setImageResource(R.drawable.icon_fawang_publish_wechatmomments_nor);
                    break;
                    
                case 6:
                    typeIcon6.setImageResource(R.drawable.icon_fawang_publish_bdzone_nor);
                    break;
                }
            }
        }
        else {
            // Marks an authorization answer as pending; this call does not select the platform.
            awaitingShare = true;
            shareManager.authorizePlatform(shareCallback, this, type);
        }
    } 
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent retData) {
        super.onActivityResult(requestCode, resultCode, retData);
        switch (requestCode) {
        // Album-screen result: a fresh list replaces images with the returned datas, and the add
        // tile is appended again only while the count stays below UIHelper.defaultSelectedCount().
        case 10041:
            
            if (resultCode == RESULT_OK) {
                images = new ArrayList<LabelImage>();
                Serializable datas = retData.getSerializableExtra("datas");
                if (datas != null) {
                    images.addAll((ArrayList<LabelImage>) datas);
                    if (images.size() < UIHelper.defaultSelectedCount()) {
                        LabelImage addImage = new LabelImage();
                        addImage.setTag("add");
                        images.add(addImage);
                    }
                    imageAdapter.replaceItems(images);
                }
            }
            break;
            
        // Camera result: the photo is the file at photoUri set by takePhoto, so retData is not
        // read. The last entry (the add tile) is taken off, the new photo is appended, and the
        // tile goes back unless the size now equals UIHelper.defaultSelectedCount(). Example: [a,
        // add] becomes [a, new, add].
        case 10050:
        	
        	if (resultCode == RESULT_OK) {
	        	String picPath = photoUri.toString();
	        	if (picPath != null) {
	        		LabelImage labelImage = images.get(images.size() - 1);
	        		images.remove(images.size() - 1);
	        		
		        	LabelImage img = new LabelImage();
		        	img.setUri(picPath);
		        	images.add(img);
		        	if(images.size() != UIHelper.defaultSelectedCount())
		        		images.add(labelImage);

		        	imageAdapter.replaceItems(images);
		        }
	        	// After any accepted shot, cancelling a later album pick no longer closes the
	        	// screen.
	        	finishOnBack = false;
        	}
            break;
            
        // Album result: the same remove, append and restore steps as 10050, repeated once for each
        // returned path. Example: [add] with paths p1 and p2 becomes [p1, p2, add].
        case 10051:
        	
        	if (resultCode == RESULT_OK) {
        		ArrayList<String> imagesPath = (ArrayList<String>)retData.getSerializableExtra("imagesPath");
        		if (imagesPath != null) {
            		LabelImage labelImage = images.get(images.size() - 1);
            		//移除包含+号的imagelabel
            		images.remove(images.size() - 1);
		        	for (int i = 0; i < imagesPath.size(); i++) {
		        		LabelImage img = new LabelImage();
			        	img.setUri(imagesPath.get(i));
			        	images.add(img);
		        	}
		        	int currentSize = images.size();
		        	if(currentSize != UIHelper.defaultSelectedCount())
		        		images.add(labelImage);
		        	imageAdapter.replaceItems(images);
        		}
        		finishOnBack = false;
            } else {
                // A cancelled pick closes the screen only while no camera or album result has been
                // accepted yet.
                if (finishOnBack) {
                    finish();
                    UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
                }
            }
            break;
            
        case 10801:
            
            // Coordinates default to -1 when the extras are missing. address is stored even when
            // blank, and a blank name shows the placeholder string in the disabled color.
            if (resultCode == RESULT_OK) {
                String poiName = retData.getStringExtra(Constants.ADDRESS);
                latitude = retData.getDoubleExtra(Constants.LATITUDE, -1); 
                longitude = retData.getDoubleExtra(Constants.LONGTITUDE, -1);
                address = poiName;
                if (!UiUtils.isBlank(poiName)) {
                    addressView.setText(poiName);
                    addressView.setTextColor(resources.getColor(R.color.address_text_enable));
                }
                else {
                    addressView.setTextColor(resources.getColor(R.color.address_text_disable));
                    addressView.setText(R.string.show_location);
                }
                
            }
            
            break;
        case 14000:
            // Each nickname becomes "@name, " and the last two characters are cut off, so users A
            // and B show as "@A, @B".
            if(resultCode == RESULT_OK){
                selectedUsers = (ArrayList<UserDetail>) retData.getSerializableExtra("data");
                StringBuilder builder = new StringBuilder();
                for(UserDetail u : selectedUsers){
                    builder.append("@"+ u.getNickName() + ", ");
                }
                atNamesView.setText(builder.substring(0, builder.length() - 2));
            }
            break;
        case 33333:
        	if(resultCode == RESULT_OK){
        		isAdmin = retData.getBooleanExtra("isIsAdmin", true);
        	}
        case 14001://修改dynamictype
        	
        	// The type comes from the type screen with a default of 1 and then goes through
        	// updateTypeLabel, which may turn 4 or 5 back into 1.
        	if(resultCode == RESULT_OK && retData != null){
        	    dynamicType = retData.getIntExtra("Type", 1);
                updateTypeLabel();
        	}
            break;
        }
    }
    
    /**
     * Needs mounted external storage; otherwise it shows a toast and opens nothing. photoUri is
     * assigned before the camera starts because the 10050 handler reads it instead of the returned
     * intent.
     */
    private void takePhoto() {
        
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            UiUtils.showToastResId(this, R.string.sdcard_not_exists);
            return;
        }
        
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // create a file to save the image
        photoUri = UIHelper.getOutputMediaFileUri(1);
        // set the image file name
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 10050);
    }

    /**
     * The limit counts the add tile as a slot: 9 - size + 1. With the tile in the list, [add]
     * gives 9 and [p1, add] gives 8.
     */
    private void pickPhotos() {
        Intent intent = new Intent(this, AlbumLocalActivity.class);
        intent.putExtra("maxImageCount", 9 - images.size() + 1);
        startActivityForResult(intent, 10051);
    }
    
    /**
     * Super is not called, so only photoUri goes into the bundle; other fields and view state do not.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onClick(View v) {
        
        // Every click is logged to statistics before the view id is dispatched.
        EventStatistics.umengStatistics(v);
        
        switch (v.getId()) {
        case R.id.header_back:
            onBackPressed();
            break;
            
        case R.id.header_button:
            publish();
            break;
            
        case R.id.et_group_range_layout:
            {
            	// Opens the type screen for result 14001 with loupanIdExtra, the current type and
            	// the admin flag. These are the same extras that
            	// DynamicNewestSelectRangeActivity.start sends.
            	Intent intent = new Intent(activity, DynamicNewestSelectRangeActivity.class);
            	intent.putExtra("loupanId", loupanIdExtra);
            	intent.putExtra("loupanName", loupanName);
            	intent.putExtra("dynamicType", dynamicType);
            	intent.putExtra("isIsAdmin", isAdmin);
            	activity.startActivityForResult(intent, 14001);
            	
                UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
            }
            break;
            
        case R.id.et_group_address:
            MapChoiceAddressActivity.startForResult(this, 10801);
            break;
            
        case R.id.publish_entry:
        case R.id.btn_take_photo:
            takePhoto();
            break;
            
        case R.id.publish_entry_2:
        case R.id.btn_pick_photo:
            pickPhotos();
            break;
            
        case R.id.fl_dynamic_publish_at:
            SelectContactForAtActivity2.launch(activity, loupanIdExtra, selectedUsers);
            break; 
        default:
            break;
        }
    }

    /**
     * super is not called, so the default finish does not run here; the input bar is reset and the
     * exit dialog is shown instead.
     */
    @Override
    public void onBackPressed() {
        commentInputBar.reset();
        MessageDialog.showExitDialog(this);
    }
    
    /**
     * Checks run in order: a pending request, a loupanId of 0, then empty content. Each one
     * returns before the waiting dialog appears. The request then depends on dynamicType: 4 and 5
     * call getNewestDynamicsFiltered with a final argument of 1 or 2 and their own callbacks, and
     * 1 calls publishDynamicWithTags with loupanName.
     */
    private void publish() {
        if(publishing)
            return;
       
        if(loupanId == 0){
        	UiUtils.showToastResId(this, R.string.mc_dynamic_publish_loupanid_is_null);
            return;
        }
        
        String contentText = contentEdit.getText().toString().trim();
        contentText = StringHelper.filterSpareLinefeed(contentText);

        imagePaths = new ArrayList<String>();
        // Only untagged entries are collected, so the add tile is never uploaded.
        for (LabelImage image : images) {
            if (image.getTag() == null)
                imagePaths.add(image.getUri());
        }
        // A post needs at least one photo or some text; text made only of whitespace counts as
        // empty after the trim.
        if (imagePaths.size() == 0 && TextUtils.isEmpty(contentText) ) {
            UiUtils.showToastResId(this, R.string.mc_dynamic_should_input_something);
            return;
        }
        waitingDialog = UIHelper.getWaitingDialog(this);
        waitingDialog.show();

        // 选中的分享平台
        ArrayList<Integer> types = new ArrayList<Integer>();
        
        // Keys whose value is false were deselected in selectType and are left out. The keys come
        // back in ascending order: {5: true, 1: true, 3: false} gives [1, 5].
        if (selectedTypes.size() != 0) {
            for (int i = 0; i < selectedTypes.size(); i++) {
                if (selectedTypes.valueAt(i))
                    types.add(selectedTypes.keyAt(i));
            }
        }
        
        EventStatistics.umengStatistics(EventStatistics.EventEnum.publishDynamic);
        
        if (dynamicType == 4) {
            publishing = true;
            dynamicService.getNewestDynamicsFiltered(null, 
            		new PublishSuccessCallback(this, contentText), 
            		contentText, 
            		loupanId,
            		types, 
            		imagePaths, 
            		address, 
            		extraInfo,
            		1);
            
        }else if (dynamicType == 5) {
            //发楼盘活动
            dynamicService.getNewestDynamicsFiltered(null, 
            		new PublishSuccessCallback2(this, contentText), 
            		contentText, 
            		loupanId,
            		types, 
            		imagePaths, 
            		address, 
            		extraInfo,
            		2);
            
        }else if(dynamicType == 1){
            //发帖子
            ModelManager.getInstance().getGroupStore().publishDynamicWithTags(activity, 
            		new PublishSuccessCallback3(this, contentText), 
            		loupanId, 
            		contentText, 
            		imagePaths, 
            		types, 
            		loupanName, 
            		address, 
            		2,
            		null);
        }
    }

	/**
	 * Opens the screen for type 1 with no starting image and isAdmin false. It uses startActivity,
	 * so no result comes back to the caller.
	 */
	public static void start(Activity mContext, int loupanId, String loupanName) {
        Intent intent = new Intent(mContext, DynamicNewestPublishActivity2.class);
        intent.putExtra("loupanId", loupanId);
        intent.putExtra("loupanName", loupanName);
        intent.putExtra("imagePath", (String) null);
        intent.putExtra("dynamicType", 1);
        intent.putExtra("isIsAdmin", false);
        mContext.startActivity(intent);
        UIHelper.animSwitchActivity(mContext, AnimDisplayMode.PUSH_BOTTOM_ENTER);
    }
}
