/*
 * Lets the user compose a post from text, camera or album images, mentioned users, a picked
 * location and selected share platforms, and on send publishes it as a type-4 DynamicNewest or a
 * type-1 Dynamic. launch packs the intent extras that onCreate reads. onCreate wires the views,
 * seeds the image list with a trailing "add" item, and may open the camera or album at once.
 * onActivityResult writes each returned result, keyed by request code, into shared fields such as
 * imageItems, atUsers, the location fields, dynamicType and isAdmin. onClick reads those fields
 * when the post is sent, then broadcasts the post, hands it to a service and closes the screen.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.DynamicNewestImageEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.provider.ShareManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.AppUtils2;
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
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.FrameLayoutDetectsSoftKeyboard;

import java.util.ArrayList;
import java.util.List;

public class DynamicNewestPublishActivity extends BaseFragmentActivity
        implements
            View.OnClickListener
{

    /**
     * Given to authorizePlatform in toggleType when a tapped platform is not yet valid, so it
     * receives the outcome of that authorization request.
     */
    Callback<String> permissionCallback = new PublishResultCallback4(this);
    View                                 anchorView;
    private View                         atButton;
    private TextView                     atNamesText;
    /**
     * Mentioned users returned by the contact picker (request 14000); it stays null until that
     * picker returns OK, and the type-1 send skips it when null.
     */
    private ArrayList<UserDetail>        atUsers;
    private Activity                     hostActivity;
    /**
     * Output file URI for the camera intent; it is kept across recreation through
     * onSaveInstanceState and onCreate, so the 10050 result can still read it.
     */
    Uri captureUri;
    /**
     * Last platform id passed to toggleType; the deselect switch there reads it to choose the
     * icon.
     */
    int selectedType;
    TextView            addressText;
    Resources           resources;
    private boolean  isAdmin;
    /**
     * Grid items where an entry tagged "add" is the picker tile and every entry with a null tag is
     * a real image. The add-image code paths keep the "add" entry last, because they remove and
     * re-append the final element.
     */
    ArrayList<LabelImage>            imageItems;
    LabelImageAdapter                imageAdapter;
    GridView            imageGrid;
    EditText            contentEdit;
    View                rangeButton;
    List<String>        imagePaths;
    /**
     * Platform id mapped to whether it is selected; onClick sends only the keys whose value is
     * true.
     */
    SparseBooleanArray selectedTypes;
    /**
     * Set just before a post is handed off, so the send button does nothing on later taps.
     */
    boolean             submitting;
    TextView            titleLabel;
    TextView            backButton;
    TextView            publishButton;
    /**
     * Stays true until a camera or album result actually adds images; a cancelled album pick while
     * it is still true closes the screen.
     */
    boolean             needsImageRefresh;
    int                 loupanId;
    String              loupanName;
    CommentInputBar keyboardHelper;
    DynamicService      dynamicService;
    ShareManager        featureProvider;
    UserDetail			userDetail;
    boolean             awaitingPermission;
    ImageView           typeIconView1;
    ImageView           typeIconView2;
    ImageView           typeIconView3;
    ImageView           typeIconView5;
    ImageView           typeIconView6;
    /**
     * Set from the map result (10801), where a missing extra gives -1, and passed to the type-1
     * publish call.
     */
    private double      latitude;
    private double      longitude;
    private String      address;
    private String      region;
    /**
     * Selects which kind of post onClick builds: 4 for DynamicNewest, 1 for Dynamic; it defaults
     * to 1 when the extra is absent.
     */
    private int         dynamicType;

    StatisticsClickListener typeListener = new PublishTypeClickListener2(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        // Restores the camera URI so a capture result arriving after the activity was recreated
        // can still be read.
        if (savedInstanceState != null) {
            captureUri = (Uri) savedInstanceState.getParcelable("captureUri");
        }
        dynamicType = getIntent().getIntExtra("dynamicType", 1);
        // getExtras() is read directly, so the launching intent needs at least one extra; launch
        // always adds several.
        isAdmin = getIntent().getExtras().getBoolean("isIsAdmin");
        setContentView(2130903105);
        resources = this.getResources();
        // Starts true so that cancelling an album pick opened at startup finishes the screen.
        needsImageRefresh = true;
        backButton = (TextView) findViewById(R.id.btnBack);
        publishButton = (TextView) findViewById(R.id.header_btn_edit);
        imageGrid = (GridView) findViewById(R.id.gvRelease);
        rangeButton = findViewById(R.id.lySelectRang);
        contentEdit = (EditText) findViewById(R.id.keyboardInputEdit);
        titleLabel = (TextView) findViewById(R.id.tvTitle);
        typeIconView2 = (ImageView) findViewById(R.id.ivShareWx);
        typeIconView3 = (ImageView) findViewById(R.id.ivShareWxFriend);
        typeIconView1 = (ImageView) findViewById(R.id.ivShareBaoBao);
        typeIconView5 = (ImageView) findViewById(R.id.ivShareQQFriend);
        typeIconView6 = (ImageView) findViewById(R.id.ivShareQQ);

        atButton = findViewById(R.id.btn_at_user);
        atButton.setOnClickListener(this);
        atNamesText = (TextView) findViewById(R.id.txt_at_users);
        addressText = (TextView) findViewById(R.id.tvAddressDetail);
        anchorView = findViewById(R.id.iv_keyboard_notice);

        publishButton.setVisibility(View.VISIBLE);
        publishButton.setText(resources.getString(R.string.send));
        rangeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        addressText.setOnClickListener(this);
        typeIconView2.setOnClickListener(typeListener);
        typeIconView3.setOnClickListener(typeListener);
        typeIconView1.setOnClickListener(typeListener);
        typeIconView5.setOnClickListener(typeListener);
        typeIconView6.setOnClickListener(typeListener);
        // Created before restoreTypeStates runs further down, which fills it for already
        // authorized platforms.
        selectedTypes = new SparseBooleanArray();
        FrameLayoutDetectsSoftKeyboard keyboardLayout = (FrameLayoutDetectsSoftKeyboard) findViewById(R.id.keyboard_layout);

        keyboardHelper = CommentFactory.getInstance().createKeyboardCommentList(keyboardLayout);
        dynamicService = ModelManager.getInstance().getGroupStore();
        featureProvider = ModelManager.getInstance().getDataCache();
        userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
        Intent intent = getIntent();
        imageItems = new ArrayList<LabelImage>();
        String takePhotoPath = intent.getStringExtra("imagePath");

        if (!TextUtils.isEmpty(takePhotoPath)) {
            LabelImage imageItem = new LabelImage();

            imageItem.setUri("file://" + takePhotoPath);
            imageItems.add(imageItem);
        }
        LabelImage addImage = new LabelImage();

        addImage.setTag("add");
        imageItems.add(addImage);
        loupanId = intent.getIntExtra("loupanId", 0);
        loupanName = intent.getStringExtra("loupanName");
        // launch sets at most one of these flags, so normally only one picker opens.
        if (intent.getBooleanExtra("isTakePhoto", false)) {
            takePhoto();
        }
        if (intent.getBooleanExtra("isSelectPhotos", false)) {
            pickPhotos();
        }
        // Runs before the adapter exists; for type 4 without admin rights it also switches
        // dynamicType to 1.
        refreshTitle();
        // The map is still empty here, so each authorized platform ends up selected with its
        // setTypeIcon image.
        restoreTypeStates();
        imageAdapter = new LabelImageAdapter(this, imageItems);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new GridItemClickListener(this, this));
    }

    // Toggles the selection of every platform that is already authorized and updates its icon.
    private void restoreTypeStates() {
        // Platform ids whose icons are wired up; setTypeIcon handles exactly these five ids.
        final int[] typeIds = new int[] {2, 3, 5, 1, 6};

        for (int i = 0; i < typeIds.length; i++) {
            // Platforms that are not yet authorized are skipped and keep their layout icon.
            if (ShareManager.isPlatformValid(this, typeIds[i])) {
                if (!selectedTypes.get(typeIds[i], false)) {
                    selectedTypes.put(typeIds[i], true);
                } else {
                    selectedTypes.put(typeIds[i], false);
                }
                setTypeIcon(typeIds[i]);
            }
        }
    }

    /**
     * Sets the title only for types 1 and 4; any other dynamicType leaves the title text
     * unchanged.
     */
    private void refreshTitle() {
        switch (dynamicType) {
            case 1:
                titleLabel.setText("业主圈"); break;
            case 4:
                // Only admins keep type 4; for others the type is lowered to 1, so onClick then
                // builds a Dynamic instead.
                if(isAdmin) {
                	titleLabel.setText("楼盘动态"); 
                } else {
                	dynamicType = 1;
                	titleLabel.setText("业主圈"); 	
                }
                break;
        }
    }

    /**
     * Flips the selection of an authorized platform and swaps its icon. For a platform that is not
     * yet authorized it starts authorization instead, and the selection is left unchanged.
     */
    final void toggleType(int sharePlatformType) {
        selectedType = sharePlatformType;
        if (ShareManager.isPlatformValid(this, sharePlatformType)) {
            if (!selectedTypes.get(sharePlatformType, false)) {
                selectedTypes.put(sharePlatformType, true);
                setTypeIcon(sharePlatformType);

            } else {
                selectedTypes.put(sharePlatformType, false);
                // The deselect icons are separate resources from those set in setTypeIcon; ids
                // outside the five handled here leave the icon as it is.
                switch (selectedType) {
                    case 1:
                        typeIconView1.setImageResource(2130838938);
                        break;
                    case 2:
                        typeIconView2.setImageResource(2130839995);
                        break;
                    case 3:
                        typeIconView3.setImageResource(2130840144);
                        break;
                    case 5:
                        typeIconView5.setImageResource(2130839766);
                        break;
                    case 6:
                        typeIconView6.setImageResource(2130838233);
                        break;
                }
            }
        } else {
            // Records that an authorization request is pending; the outcome arrives through
            // permissionCallback.
            awaitingPermission = true;
            featureProvider.authorizePlatform(permissionCallback,
                                              this,
                                              sharePlatformType);
        }
    }

    /**
     * Sets the selected-state image for one of the five platform ids; any other id is ignored.
     */
    final void setTypeIcon(int typeId) {
        switch (typeId) {
            case 1:
                typeIconView1.setImageResource(2130838939);
                break;
            case 2:
                typeIconView2.setImageResource(2130839996);
                break;
            case 3:
                typeIconView3.setImageResource(2130840145);
                break;
            case 5:
                typeIconView5.setImageResource(2130839767);
                break;
            case 6:
                typeIconView6.setImageResource(2130838234);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        ArrayList<String> imagePaths = null;
        LabelImage addImage = null;
        switch (requestCode) {
            case 14000:
                if (resultCode == RESULT_OK) {
                    // Replaces any earlier mentions with the picker's list, which is the list
                    // launch passed in as the starting selection.
                    atUsers = (ArrayList<UserDetail>) resultData.getSerializableExtra("data");
                    // For users A and B the label reads "@A, @B, ", with the separator kept after
                    // the last name.
                    StringBuilder namesBuilder = new StringBuilder();
                    for (UserDetail user : atUsers) {
                        namesBuilder.append("@" + user.getNickName() + ", ");
                    }
                    atNamesText.setText(namesBuilder.toString());
                }
                break;

            case 33333:
                if (resultCode == RESULT_OK) {
                    isAdmin = resultData.getBooleanExtra("isIsAdmin", true);
                }
            // Case 33333 has no break, so an OK result there also runs this branch: dynamicType is
            // read from "Type" (default 1) and the title is refreshed. Before that, isAdmin is
            // updated, which refreshTitle then checks.
            case 14001:
                if (resultCode == RESULT_OK && resultData != null) {
                    dynamicType = resultData.getIntExtra("Type", 1);
                    refreshTitle();
                }
                break;
            case 10801:
                if (resultCode == Activity.RESULT_OK) {
                    // A blank address shows the placeholder string in the second color; otherwise
                    // the address is shown in the first color.
                    String addr = resultData.getStringExtra(Constants.ADDRESS);

                    latitude = resultData.getDoubleExtra(Constants.LATITUDE, -1d);
                    longitude = resultData.getDoubleExtra(Constants.LONGTITUDE, -1d);
                    address = addr;
                    if (!UiUtils.isBlank(addr)) {
                        addressText.setText(address);
                        addressText.setTextColor(resources.getColor(2131296287));
                    } else {
                        addressText.setTextColor(resources.getColor(2131296286));
                        addressText.setText(R.string.add_current_location_info);
                    }
                }
                break;
            case 10041:
                if (resultCode == RESULT_OK) {
                    // Discards the current list and rebuilds it from the returned items. The "add"
                    // tile is appended only while the count is below
                    // UIHelper.defaultSelectedCount().
                    imageItems = new ArrayList<LabelImage>();
                    ArrayList<LabelImage> list = (ArrayList<LabelImage>) resultData
                            .getSerializableExtra("datas");

                    if (list != null) {
                        imageItems.addAll(list);
                        if (imageItems.size() < UIHelper.defaultSelectedCount()) {
                            addImage = new LabelImage();
                            addImage.setTag("add");
                            imageItems.add(addImage);
                        }
                        // replaceItems gets the new list, so the adapter and imageItems refer to
                        // the same rebuilt list again.
                        imageAdapter.replaceItems(imageItems);
                    }
                }
                break;
            case 10050:
                if (resultCode == RESULT_OK) {
                    // Reads the URI stored by takePhoto or restored in onCreate; the camera wrote
                    // the photo there through EXTRA_OUTPUT.
                    String imagePath = captureUri.toString();

                    if (imagePath != null) {
                        // Takes the last entry off as the "add" tile, appends the photo, then puts
                        // the tile back unless the limit is reached. With limit 3, [img1, add]
                        // becomes [img1, img2, add]; with [img1, img2, add] it becomes [img1,
                        // img2, img3].
                        addImage = imageItems.get(imageItems.size() - 1);
                        imageItems.remove(imageItems.size() - 1);
                        LabelImage imageItem = new LabelImage();

                        imageItem.setUri(imagePath);
                        imageItems.add(imageItem);
                        if (imageItems.size() != UIHelper.defaultSelectedCount()) {
                            imageItems.add(addImage);
                        }
                        imageAdapter.replaceItems(imageItems);
                    }
                    needsImageRefresh = false;
                }
                break;
            case 10051:
                if (resultCode == RESULT_OK) {
                    imagePaths = (ArrayList<String>) resultData
                            .getSerializableExtra("imagesPath");

                    if (imagePaths != null) {
                        // Same steps as the camera case, repeated for each returned path. For
                        // example, with limit 9, [add] plus 3 paths gives [p1, p2, p3, add].
                        addImage = imageItems.get(imageItems.size() - 1);
                        imageItems.remove(imageItems.size() - 1);
                        LabelImage imageItem;

                        for (int i = 0; i < imagePaths.size(); i++) {
                            imageItem = new LabelImage();
                            imageItem.setUri(imagePaths.get(i));
                            imageItems.add(imageItem);
                        }
                        if (imageItems.size() != UIHelper.defaultSelectedCount()) {
                            imageItems.add(addImage);
                        }
                        imageAdapter.replaceItems(imageItems);
                    }
                    needsImageRefresh = false;
                    // This break sits inside the OK branch, so the finish check below runs only
                    // for a non-OK result.
                    break;
                }
                // Album picking was cancelled before any image was added: leave the screen
                if (needsImageRefresh) {
                    finish();
                    UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
                }
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        String sdcardState = Environment.getExternalStorageState();

        // The capture needs mounted external storage for its output file; otherwise only a toast
        // is shown and no camera opens.
        if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            Intent intent = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // Stored in a field rather than a local so the 10050 result and onSaveInstanceState
            // can reach it.
            captureUri = UIHelper.getOutputMediaFileUri(1);

            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, captureUri);
            startActivityForResult(intent, 10050);
        } else {
            UiUtils.showToastResId(this, R.string.msg_nosdcard);
        }
    }

    private void pickPhotos() {
        Intent intent = new Intent(this, AlbumLocalActivity.class);

        // The "add" tile is counted back out of the list size: with only the tile (size 1) the
        // album allows 9, and with 3 images plus the tile (size 4) it allows 6.
        intent.putExtra("maxImageCount", 9 - imageItems.size() + 1);
        startActivityForResult(intent, 10051);
    }

    // Only the camera output URI is saved for this screen.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the statistics helper before the view id is dispatched.
        EventStatistics.umengStatistics(v);
        switch (v.getId()) {
            case R.id.header_btn_edit:
                if (!submitting) {
                    // A post needs a loupan; a zero id shows a toast and stops before anything is
                    // built.
                    if (this.loupanId == 0) {
                        UiUtils.showToastResId(this, R.string.please_select_houses);
                        break;
                    }
                    String newestContent = contentEdit.getText().toString().trim();

                    // The trimmed text is passed through StringHelper.filterSpareLinefeed before
                    // the empty check below.
                    newestContent = StringHelper.filterSpareLinefeed(newestContent);
                    imagePaths = new ArrayList<String>();
                    for (LabelImage item : imageItems) {
                        // Entries with a null tag are real images; this skips the "add" tile.
                        if (item.getTag() == null) {
                            imagePaths.add(item.getUri());
                        }
                    }
                    // Sending needs at least one image or non-empty text.
                    if (imagePaths.size() == 0
                            && TextUtils.isEmpty(newestContent)
                            ) {
                        UiUtils.showToastResId(this, R.string.tips_empty_send_content);
                        break;
                    }
                    ArrayList<Integer> types = new ArrayList<Integer>();
                    // Collects only the enabled keys: {2: true, 3: false, 5: true} gives [2, 5].
                    if (selectedTypes.size() != 0) {
                        for (int i = 0; i < selectedTypes.size(); i++) {
                            if (selectedTypes.valueAt(i)) {
                                types.add(selectedTypes.keyAt(i));
                            }
                        }
                    }
                    // 统计
                    EventStatistics.umengStatistics(EventEnum.publishDynamic);
                    // 统计结束
                    Intent broadcast = null;
                    // 新楼盘动态
                    if(dynamicType == 4){

                        DynamicNewest dynamicNewest = new DynamicNewest();

                        List<DynamicNewestImageEntity> newestDynamicImages = new ArrayList<DynamicNewestImageEntity>();

                        for (int i = 0; i < imagePaths.size(); i++) {
                            DynamicNewestImageEntity entity = new DynamicNewestImageEntity();
                            entity.setImageUrl(imagePaths.get(i));
                            newestDynamicImages.add(entity);
                        }
                        // The id and errorID come from the new object's hashCode; this happens
                        // before the fields are filled, so both calls read the same value.
                        dynamicNewest.setId(dynamicNewest.hashCode());
                        dynamicNewest.setPostState(1);
                        dynamicNewest.setErrorID(dynamicNewest.hashCode());

                        dynamicNewest.setNewestDynamicImages(newestDynamicImages);
                        dynamicNewest.setNickName(userDetail.getNickName());
                        dynamicNewest.setLoupanName(loupanName);
                        dynamicNewest.setLoupanId(loupanId);

                        dynamicNewest.setAddDate(AppUtils2.currentTimestamp());
                        dynamicNewest.setComment(newestContent);

                        int userId;

                        // A user id that does not parse as an integer is sent as -1.
                        try {
                            userId = Integer.valueOf(userDetail.getUserID());
                        } catch (Exception e) {
                            userId = -1;
                        }
                        dynamicNewest.setUserId(userId);
                        // The post is broadcast before the service call, and the same intent is
                        // later used as this activity's result.
                        broadcast = new Intent("send_dynamic_success");
                        broadcast.putExtra("data", dynamicNewest);

                        sendBroadcast(broadcast);
                        submitting = true;
                        // Sends the text, loupan, platforms, image paths, address and region;
                        // SendDynamicCallback holds the post built above.
                        dynamicService.getNewestDynamicsFiltered(null, new SendDynamicCallback(this, dynamicNewest), newestContent, loupanId, types, imagePaths, address, region, 0);
                    }
                    // 业主圈动态
                    else if(dynamicType == 1){

                        // Reads the current city and user again from the model at send time; the
                        // class field userDetail is shadowed here.
                        City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
                        UserDetail userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
                        Dynamic dynamic = new Dynamic();

                        dynamic.setDynamicId(dynamic.hashCode());//标识请求,可以随机
                        dynamic.setDynamicImages(imagePaths);
                        dynamic.setNickName(userDetail.getNickName());
                        dynamic.setUserIcon(userDetail.getIcon());
                        dynamic.setDistance("");
                        dynamic.setLoupanName(loupanName);
                        dynamic.setLoupanId(loupanId);
                        dynamic.setCityName(city.getName());
                        dynamic.setAddDate(AppUtils2.currentTimestamp());
                        dynamic.setComment(newestContent);
                        dynamic.setUserId(userDetail.getUserID());
                        dynamic.setPostState(1);
                        dynamic.setErrorID(dynamic.hashCode());
                        broadcast = new Intent("SEND_MESSAGE_SUCCESS");
                        broadcast.putExtra("data", dynamic);
                        submitting = true;
                        sendBroadcast(broadcast);

                        // Joins the mentioned user ids with a comma after each one, e.g. "12,34,";
                        // it stays empty when no one is mentioned.
                        StringBuilder userBuilder = new StringBuilder();
                        if (atUsers != null) {
                            for (UserDetail user : atUsers) {
                                userBuilder.append(user.getUserID() + ",");
                            }
                        }
                        // No activity guards the task: this screen closes at once, and the
                        // callback still broadcasts the stored post's id and state.
                        ModelManager.getInstance()
                                    .getMessageStore()
                                    .publishDynamic(null,
                            		new SendMessageCallback2(this, dynamic),
                            		dynamic.hashCode(),
                            		loupanName,
                            		loupanId,
                            		city.getId(),
                            		newestContent,
                            		imagePaths,
                            		types,
                            		latitude,
                            		longitude,
                            		address,
                            		dynamicType,
                            		0,
                            		userBuilder.toString());
                    }
                    // Runs for every send that passed the checks above. When dynamicType is
                    // neither 1 nor 4, broadcast stays null, so no result is set, but the screen
                    // still finishes.
                    UIHelper.hiddenSoftInputWindow(contentEdit);
					
					if(broadcast != null) {
						setResult(Activity.RESULT_OK, broadcast);
					}
					finish();
					UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
					break;
                }
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.lySelectRang:
                // Passes the current loupan, type and admin flag on to the range screen.
                DynamicNewestSelectRangeActivity.start(this, loupanId, loupanName, dynamicType, isAdmin);
                break;
            case R.id.publish_entry:
            case R.id.ly_camera:
                takePhoto();
                break;
            case R.id.publish_entry_2:
            case R.id.ly_select_library:
                pickPhotos();
                break;
            // The current mentions are passed along so the picker can start from them; they return
            // under request 14000.
            case R.id.btn_at_user://增加@
                SelectContactForAtActivity.launch(hostActivity, 14000, atUsers);
                break;
            case R.id.tvAddressDetail:
                // The picked location comes back as the 10801 result.
                MapChoiceAddressActivity.startForResult(this, 10801);
                break;
        }
    }

    /**
     * The default back action is not called here; the exit dialog handles leaving, after the
     * keyboard helper is reset.
     */
    @Override
    public void onBackPressed() {
        keyboardHelper.reset();
        MessageDialog.showExitDialog(this);
    }

	/**
	 * The type value picks the startup action: 0 opens the camera, 1 opens the album and 2 sets
	 * "isVideo"; any other value sets no flag. The imagePath extra is null, so onCreate starts
	 * with only the "add" tile.
	 */
	public static void launch(Activity activity, int type, boolean isAdmin, int loupanId, String loupanName, int dynamicType){
		Intent intent = new Intent(activity, DynamicNewestPublishActivity.class);
		switch(type){
			case 0:
				intent.putExtra("isTakePhoto", true);
				break;
			case 1:
				intent.putExtra("isSelectPhotos", true);
				break;
			case 2:
				intent.putExtra("isVideo", true);
				break;
		}
		intent.putExtra("loupanId", loupanId);
		intent.putExtra("loupanName", loupanName);
		intent.putExtra("imagePath", (String)null);
		intent.putExtra("dynamicType", dynamicType);
		intent.putExtra("isIsAdmin", isAdmin);
		activity.startActivity(intent);
		// Plays a bottom-enter animation for the new screen; leaving after a send uses PUSH_RIGHT
		// instead.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}
}
