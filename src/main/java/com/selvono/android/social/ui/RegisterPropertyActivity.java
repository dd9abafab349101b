/*
 * Collects the details for registering a property consultant on one loupan and sends them through
 * the message store. onCreate reads the intent extras, fills the form from the current user and
 * sets up rounded image options. The avatar and license buttons record which image is being chosen
 * in pickSource and open an action sheet. Its camera and album entries start outside activities
 * whose results pass through onActivityResult into CropImageActivity. The cropped URI is then
 * shown and kept in avatarUrl or licenseUrl. submitRegistration checks the form and sends the
 * fields together with licenseUrl.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 置业顾问注册提交界面
 */
public class RegisterPropertyActivity extends MBaseFragmentActivity {

    private TextView titleText5;
    private Button submitButton;
    private String loupanName;
    private int loupanId;
    private Resources resources;

    /*image upload*/
    ImageView avatarView;
    ImageView licenseView;
    /**
     * Which image the next crop result belongs to: 1 for the avatar and 2 for the license. onClick
     * sets it before the action sheet opens, and it is read only when the crop result arrives, so
     * it must keep its value across both outside activities.
     */
    private int pickSource;
    /**
     * Set just before the camera starts and read back in the camera result. The result is ignored
     * while it is null.
     */
    Uri cameraImageUri;

    /*image loader*/
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions imageOptions;

    private int cornerRadius;
    private String status;
    /**
     * Starts as the current user's icon and is replaced by the cropped URI. submitRegistration
     * refuses to send while it is blank.
     */
    private String avatarUrl;
    private boolean kfsAdmin;
    /**
     * Stays null unless a license crop finishes, and is then passed to the store as it is.
     */
    private String licenseUrl;

    private EditText nickInput;
    private EditText nameInput;
    private EditText phoneInput;

    private EditText addressInput;
    private EditText detailInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resources = getResources();
        loupanName = getIntent().getStringExtra("loupanName");
        // Defaults to -1 when the extra is missing. It is later sent as a string, so that case
        // becomes "-1".
        loupanId = getIntent().getIntExtra("loupanId", -1);
        status = getIntent().getStringExtra("status");

        kfsAdmin = getIntent().getBooleanExtra("isKfsAdmin", false);

        // A missing or blank status becomes "N" before it is sent.
        if (UiUtils.isBlank(status))
            status = "N";

        showTitleBar();
        setTexts(loupanName, resources.getString(R.string.buying_property_consultant));

        // getDimension returns a float in pixels, and the cast cuts off any fraction, so 6.75
        // becomes 6.
        cornerRadius = (int) (getApplicationContext().getResources().getDimension(R.dimen.avatar_corner_radius));
        // Empty and failed URIs both fall back to the same drawable. RGB_565 uses two bytes per
        // pixel instead of the four of ARGB_8888. Images are scaled exactly to the view and cached
        // on disc.
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image_for_empty_url)
                .showImageOnFail(R.drawable.image_for_empty_url).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();

        checkNetwork();
        setContentBackground();

        avatarView = (ImageView) this.findViewById(R.id.avatarImage);
        licenseView = (ImageView) this.findViewById(R.id.licenseImage);

        nickInput = (EditText) this.findViewById(R.id.nickInputText);
        nameInput = (EditText) this.findViewById(R.id.nameInputText);
        phoneInput = (EditText) this.findViewById(R.id.phoneInputText);

        addressInput = (EditText) this.findViewById(R.id.addressInputText);
        detailInput = (EditText) this.findViewById(R.id.detailInputText);

        submitButton = (Button) this.findViewById(R.id.submitBtn);
        submitButton.setOnClickListener(new PropertySubmitListener(this));


        titleText5 = (TextView) this.findViewById(R.id.title_text);
        titleText5.setText("添加置业顾问");
        actionButton.setBackgroundResource(R.drawable.back);
        // Both image buttons use this activity as their listener, so their taps reach the
        // avatarBtn and licenseBtn cases in onClick.
        this.findViewById(R.id.avatarBtn).setOnClickListener(this);
        this.findViewById(R.id.licenseBtn).setOnClickListener(this);
        actionButton.setVisibility(View.GONE);

        // Admins cannot open the license picker, so for them licenseUrl stays null unless it is
        // set some other way.
        if (kfsAdmin) {
            this.findViewById(R.id.licenseBtn).setVisibility(View.GONE);
        }

        //获取当前用户信息
        String nickname = ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName();
        String realname = ModelManager.getInstance().getAlbumStore().getCurrentUser().getName();
        String phone = ModelManager.getInstance().getAlbumStore().getCurrentUser().getPhone();
        avatarUrl = ModelManager.getInstance().getAlbumStore().getCurrentUser().getIcon();

        if (!UiUtils.isBlank(avatarUrl))
            this.loadImage(UIHelper.getSmallUrl(avatarUrl, true), avatarView);

        if (!UiUtils.isBlank(nickname))
            nickInput.setText(nickname);
        if (!UiUtils.isBlank(realname))
            nameInput.setText(realname);
        if (!UiUtils.isBlank(phone))
            phoneInput.setText(phone);
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast, so nothing is sent.
     * The order is: avatar, then the four required fields, then the phone format. The nickname may
     * be blank. Values are trimmed first, so a field of only spaces counts as blank. Example: the
     * avatar and name are set but the address is "  ", so the incomplete-information toast is
     * shown.
     */
    final void submitRegistration() {
        if (UiUtils.isBlank(avatarUrl)) {
            UiUtils.showToastOnUiThread(activity, "请选择头像");
            return;
        }

        String icon = avatarUrl;

        String nick = nickInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String mobile = phoneInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        String memo = detailInput.getText().toString().trim();

        if (UiUtils.isBlank(name) || UiUtils.isBlank(mobile) || UiUtils.isBlank(address)
                || UiUtils.isBlank(memo)) {
            UiUtils.showToastOnUiThread(activity, "请填写完整信息");
            return;
        }

        if (!StringHelper.isPhone(mobile)) {
            UiUtils.showToastOnUiThread(activity, "手机号格式有误");
            return;
        }

        PropertySubmitCallback callback = new PropertySubmitCallback(this);

        showLoading();
        // The int id is joined to an empty string, so 42 is sent as "42". The callback receives
        // the outcome.
        ModelManager.getInstance().getMessageStore()
                .registerPropertyConsultant(activity, loupanId + "", icon, nick, name, mobile, address, memo, status, this.licenseUrl, callback);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatarBtn:  // 上传头像
                pickSource = 1;
                showOperateDialog();
                break;

            case R.id.licenseBtn:  // 上传执业证书
                pickSource = 2;
                showOperateDialog();
                break;

            case R.id.comp_photo_camera:  // 拍照上传
                // The camera is used only while external storage is mounted, because its output
                // file lives there. Otherwise a toast is shown.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 设置系统相机拍摄照片完成后图片文件的存放地址
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraImageUri = UIHelper.getOutputMediaFileUri(1);
                    // With EXTRA_OUTPUT the camera writes to the given URI. That is why the camera
                    // result case uses cameraImageUri and not the returned data.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    startActivityForResult(cameraIntent, 10050);
                } else
                    UiUtils.showToastResId(this.activity, R.string.sdcard_invalid);
                break;


            case R.id.comp_photo_photo:  // 从相册上传
                // The chosen gallery image comes back as a content URI under request code 10010.
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 10010);
                break;

            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back opens a confirmation dialog instead of finishing at once. Continuing to edit or
        // leaving is handled by the two listeners.
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle("提示")
                .setMessage("确定退出？")
                .setNegativeButton("继续编辑", new PropertyDismissListener(this))
                .setPositiveButton("退出", new PropertyCloseListener(this))
                .create().show();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    /**
     * Opens the screen with request code 0. isKfsAdmin is not set here, so it reads as false and
     * the license button stays visible.
     */
    public static void start(Activity activity, int id, String loupanName, String status) {
        Intent intent = new Intent(activity, RegisterPropertyActivity.class);
        intent.putExtra("loupanName", loupanName);
        intent.putExtra("loupanId", id);
        intent.putExtra("status", status);
        activity.startActivityForResult(intent, 0);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.register_property_activity;
    }

    @Override
    protected final boolean isLoadingEnabled() {
        submitRegistration();
        return false;
    }

    @Override
    public final void reload() {
    }

    /**
     * Chains the steps: a camera or album result opens the crop screen under 10051, and the crop
     * result updates the image chosen by pickSource.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 10050:  // 跳转截图界面
                if (RESULT_OK == resultCode && cameraImageUri != null) {
                    String path = cameraImageUri.toString();
                    Intent i = new Intent(this, CropImageActivity.class);
                    i.putExtra("imagePath", path);
                    i.putExtra("type", 10002);
                    startActivityForResult(i, 10051);
                    UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
                }

                break;

            case 10010: // 从相册上传
                if (RESULT_OK == resultCode && data != null) {

                    Uri uri = data.getData();
                    // Tries to turn the content URI into a file path through the DATA column.
                    String[] proj = {MediaStore.Images.Media.DATA};

                    String string = null;
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndex(proj[0]);
                        // A path is used only when the cursor has a first row and the column
                        // exists. Otherwise strImgPath is null.
                        String strImgPath = cursor.moveToFirst() && column_index >= 0 ? cursor.getString(column_index) : null;
                        if (!TextUtils.isEmpty(strImgPath))
                            string = "file://" + strImgPath;
                        else
                            string = uri.toString();
                        // The cursor is closed only on the branch where the query returned one.
                        cursor.close();
                    } else
                        string = uri.toString();


                    if (string != null) {
                        Intent i = new Intent(this, CropImageActivity.class);
                        i.putExtra("imagePath", string);
                        i.putExtra("type", 10002);
                        startActivityForResult(i, 10051);
                        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
                    } else
                        UiUtils.showToastResId(activity, R.string.picfile_invalid);

                }

                break;

            case 10051:  // 截图完成
                if (RESULT_OK == resultCode && data != null) {
                    Uri uri = data.getData();

                    // pickSource decides which view and field receive the crop. Any other value
                    // leaves both unchanged.
                    if (pickSource == 1) {
                        loadImage(uri.toString(), avatarView);
                        avatarUrl = uri.toString();
                    } else if (pickSource == 2) {
                        loadImage(uri.toString(), licenseView);
                        licenseUrl = uri.toString();
                    }
                }
                break;

            default:
                break;
        }
    }

    private void showOperateDialog() {
        // Looks up the sheet by its tag so that repeated taps reuse one instance instead of
        // stacking new sheets.
        ContactActionSheet actionSheet = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("operate");
        if (actionSheet == null) {
            List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

            HashMap<String, String> map = new HashMap<String, String>();
            // Each entry keeps a view id as a string together with its label. These ids match the
            // camera and album cases in onClick.
            map.put("id", R.id.comp_photo_camera + "");
            map.put("name", getResources().getString(R.string.comp_photo_camera_dialog));
            list.add(map);

            map = new HashMap<String, String>();
            map.put("id", R.id.comp_photo_photo + "");
            map.put("name", getResources().getString(R.string.comp_photo_photo_dialog));
            list.add(map);

            actionSheet = ContactActionSheet.newInstance(this, list, this);
        }
        // Runs pending fragment transactions first, so that isAdded also sees a show that an
        // earlier tap queued and has not yet carried out.
        getSupportFragmentManager().executePendingTransactions();
        if (!actionSheet.isAdded()) {
            actionSheet.show(getSupportFragmentManager(), "operate");
        }

    }

    /**
     * Shows the image with the rounded options built in onCreate. Nothing happens if the loader is
     * null.
     */
    private void loadImage(String uri, ImageView view) {

        if (imageLoader != null) {
            imageLoader.displayImage(uri, view, imageOptions);
        }
    }
}
