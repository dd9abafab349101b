/*
 * Collects an owner's certification details for one property, with two photos, a map address and a
 * phone captcha, and submits them. launch passes the property name and id as extras. onCreate
 * binds the views, sends every click to onClick and fills in some fields from the current user. A
 * photo tap sets isFrontImage and opens an action sheet; the camera, gallery or map result comes
 * back through onActivityResult, which stores a URI or address string and shows it. The send-code
 * button starts a countdown thread with a Handler and requests a captcha; the submit button
 * validates the fields in isLoadingEnabled and passes everything to the message store along with
 * submitCallback.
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
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.StringUtils;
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
 * 提交楼盘业主认证信息
 */
public class RegisterCertificationAccountActivity extends MBaseFragmentActivity
{

    /**
     * Shows the property name that launch passed in; the user cannot edit it on this screen.
     */
    private TextView loupanNameView; // 所在楼盘
    private LinearLayout layoutName;
    private EditText nameInput;
    private LinearLayout layoutCardNo;
    private EditText cardNoInput;
    private LinearLayout layoutIssuer;
    private EditText issuerInput;
    private LinearLayout layoutRegion;
    private EditText regionInput;
    private LinearLayout layoutDetail;
    private EditText detailInput;
    private LinearLayout layoutAddress;
    private EditText addressInput; // 地图选择的地址
    private RelativeLayout frontPhotoContainer;
    private TextView frontPhotoLabel;
    private ImageView frontPhotoView;
    /**
     * The front photo as a URI string; it stays null until a camera, gallery or picker result
     * arrives, and it is passed as-is to submitCertification.
     */
    private String frontPhotoUri;
    private LinearLayout layoutOwner;
    private EditText ownerInput;
    private LinearLayout layoutSecond;
    private EditText secondInput;
    private LinearLayout layoutThird;
    private EditText thirdInput;
    private LinearLayout layoutFourth;
    private EditText fourthInput;
    private RelativeLayout backPhotoContainer;
    private TextView backPhotoLabel;
    private ImageView backPhotoView;
    /**
     * The back photo as a URI string, filled the same way as frontPhotoUri but only when
     * isFrontImage is false.
     */
    private String backPhotoUri;
    private LinearLayout layoutFifth;
    private EditText fifthInput;
    private LinearLayout layoutPhone; // 绑定电话
    private EditText phoneInput;
    private LinearLayout layoutCode; // 验证码
    private EditText codeInput;
    // 获取验证码按钮
    Button sendCodeButton;
    // 提交认证信息按钮
    private Button submitButton;
    private Resources resources;
    protected int countdownSeconds = 60;
    private String loupanName; // 楼盘名
    private int loupanId; // 楼盘ID
    /**
     * Chooses which photo slot the next image result fills. The photo taps in onClick set it
     * before the action sheet opens, and onActivityResult reads it when the result returns.
     */
    boolean isFrontImage = true;
    /**
     * The address returned by the map picker (request 10802). Submission sends this value, not the
     * text in addressInput, so it stays null until the user picks a place on the map.
     */
    private String addressText;

    DisplayImageOptions displayOptions;
    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * A fixed unit string sent with every submission; nothing on this screen changes it.
     */
    private String priceUnit = "万元";

    /**
     * Starts this screen for a result with request code 0 and puts the property id and name into
     * the extras that onCreate reads back.
     */
    public static void launch(Activity activity, int loupanId, String loupanName)
    {
        Intent intent = new Intent(activity, RegisterCertificationAccountActivity.class);
        intent.putExtra("loupanName", loupanName);
        intent.putExtra("loupanId", loupanId);
        activity.startActivityForResult(intent, 0);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        resources = getResources();
        loupanName = getIntent().getStringExtra("loupanName");
        // If the id extra is missing, the value falls back to -1, and that -1 is sent unchanged
        // with the submission.
        loupanId = getIntent().getIntExtra("loupanId", -1);
        showTitleBar();
        setTexts(resources.getString(R.string.certification_account_title),
                resources.getString(R.string.commit));
        // 初始化图片显示选项
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_default_image)
                .showImageOnFail(R.drawable.icon_default_image)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();
        checkNetwork();
        setContentBackground();
        loupanNameView = (TextView) findViewById(R.id.account_certification_loupan);
        layoutName = (LinearLayout) findViewById(R.id.layout_people_name);
        nameInput = (EditText) findViewById(R.id.account_certification_name);
        layoutCardNo = (LinearLayout) findViewById(R.id.layout_card_code);
        cardNoInput = (EditText) findViewById(R.id.account_certification_card);
        layoutIssuer = (LinearLayout) findViewById(R.id.layout_card_object);
        issuerInput = (EditText) findViewById(R.id.account_certification_issuer);
        layoutRegion = (LinearLayout) findViewById(R.id.layout_risidence_address);
        regionInput = (EditText) findViewById(R.id.account_certification_region);
        layoutDetail = (LinearLayout) findViewById(R.id.layout_detail_address);
        detailInput = (EditText) findViewById(R.id.account_certification_detail);
        layoutAddress = (LinearLayout) findViewById(R.id.layout_map_encapsulation);
        addressInput = (EditText) findViewById(R.id.account_certification_location);

        frontPhotoContainer = (RelativeLayout) findViewById(R.id.layout_id_photo);
        frontPhotoLabel = (TextView) findViewById(R.id.id_photo_label);
        frontPhotoView = (ImageView) findViewById(R.id.id_photo);

        // The map row and its field both open the map picker, so either tap reaches the same
        // onClick case.
        layoutAddress.setOnClickListener(this);
        addressInput.setOnClickListener(this);
        frontPhotoContainer.setOnClickListener(this);
        frontPhotoView.setOnClickListener(this);
        layoutOwner = (LinearLayout) findViewById(R.id.layout_card_owner);
        ownerInput = (EditText) findViewById(R.id.account_certification_owner);
        layoutSecond = (LinearLayout) findViewById(R.id.layout_co_owner);
        secondInput = (EditText) findViewById(R.id.account_certification_second_name);
        layoutThird = (LinearLayout) findViewById(R.id.layout_locole_area);
        thirdInput = (EditText) findViewById(R.id.account_certification_third_area);
        layoutFourth = (LinearLayout) findViewById(R.id.layout_locole_source);
        fourthInput = (EditText) findViewById(R.id.account_certification_fourth_area);
        backPhotoContainer = (RelativeLayout) findViewById(R.id.layout_card_attach);
        backPhotoLabel = (TextView) findViewById(R.id.card_attach_label);
        backPhotoView = (ImageView) findViewById(R.id.card_attach);
        backPhotoContainer.setOnClickListener(this);
        backPhotoView.setOnClickListener(this);
        layoutFifth = (LinearLayout) findViewById(R.id.layout_buyer_desc);
        fifthInput = (EditText) findViewById(R.id.account_certification_fifth_memo);
        layoutPhone = (LinearLayout) findViewById(R.id.phone_number_layout);
        phoneInput = (EditText) findViewById(R.id.account_certification_phone);
        sendCodeButton = (Button) findViewById(R.id.bind_phone_request_verify_button);
        layoutCode = (LinearLayout) findViewById(R.id.account_cert_code_layout);
        codeInput = (EditText) findViewById(R.id.account_certification_captcha);
        submitButton = (Button) findViewById(R.id.account_certification_submit);
        actionButton.setBackgroundResource(R.drawable.selector_notice_send_button);
        // 事件监听
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // 数据初始化
        loupanNameView.setText(loupanName);
        // User信息
        String realName = ModelManager.getInstance().getAlbumStore()
                .getCurrentUser().getNickName();
        String phoneNumber = ModelManager.getInstance().getAlbumStore()
                .getCurrentUser().getPhone();
        if (!UiUtils.isBlank(realName))
        {
            thirdInput.setText(realName);
        }
        if (!UiUtils.isBlank(phoneNumber))
        {
            phoneInput.setText(phoneNumber);
        }
    }

    /**
     * Does nothing; this screen has no reload step.
     */
    @Override
    public final void reload()
    {

    }

    // 校验输入并提交认证信息
    @Override
    protected final boolean isLoadingEnabled()
    {
        // The required fields are checked in this order: name, document number, issuer, region.
        // The first blank one shows its own toast and ends the attempt, so each press shows at
        // most one message.
        String valueName = nameInput.getText().toString().trim();
        if (UiUtils.isBlank(valueName))
        {
            UiUtils.showToastResId(activity, R.string.toast_real_name);
            return false;
        }
        String valueCode = cardNoInput.getText().toString().trim();
        if (UiUtils.isBlank(valueCode))
        {
            UiUtils.showToastResId(activity, R.string.toast_document_no);
            return false;
        }
        String valueIssuer = issuerInput.getText().toString().trim();
        if (UiUtils.isBlank(valueIssuer))
        {
            UiUtils.showToastResId(activity, R.string.toast_document_issuer);
            return false;
        }
        String valueRegion = regionInput.getText().toString().trim();
        if (UiUtils.isBlank(valueRegion))
        {
            UiUtils.showToastResId(activity, R.string.toast_risedence_address);
            return false;
        }
        // The detail, owner, co-owner, third, fourth and memo fields are optional and are sent as
        // typed, possibly empty.
        String valueDetail = detailInput.getText().toString().trim();
        addressInput.getText().toString().trim();
        String valueOwner = ownerInput.getText().toString().trim();
        String valueSecond = secondInput.getText().toString().trim();
        String valueThird = thirdInput.getText().toString().trim();
        String valueFourth = fourthInput.getText().toString().trim();
        String valueFifth = fifthInput.getText().toString().trim();
        String valuePhone = phoneInput.getText().toString().trim();
        // 手机验证
        if (UiUtils.isBlank(valuePhone))
        {
            UiUtils.showToastResId(activity, R.string.toast_enter_phone_number);
            return false;
        } else if (!StringHelper.isPhone(valuePhone))
        {
            UiUtils.showToastOnUiThread(activity,"手机号格式有误");
            return false;
        }
        String valueCaptcha = codeInput.getText().toString().trim();
        if (UiUtils.isBlank(valueCaptcha))
        {
            UiUtils.showToastResId(activity, R.string.toast_enter_captcha);
            return false;
        }
        // Loading is shown only after every check has passed; the outcome arrives through
        // submitCallback.
        showLoading();
        ModelManager
                .getInstance()
                .getMessageStore()
                .submitCertification(activity, submitCallback, valueName,
                        valueCode, valueIssuer, valueRegion, valueDetail,
                        addressText, frontPhotoUri, valueOwner, priceUnit,
                        valueSecond, valueThird, valueFourth, backPhotoUri,
                        valueFifth, valuePhone, valueCaptcha, loupanId);
        // Every path returns false, including a started submission; the request runs
        // asynchronously and its result is handled by the callback.
        return false;
    }

    // 提交认证信息回调
    Callback<EntityWrapper> submitCallback = new CertificationSubmitCallback(
            this);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // 拍照
        case R.id.btn_take_photo:
            // The camera writes its output file to external storage; when storage is not mounted,
            // only a toast is shown.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The output URI is kept in captureUri because the 10050 branch of
                // onActivityResult takes the image location from this field, not from the returned
                // Intent.
                captureUri = UIHelper.getOutputMediaFileUri(1);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                startActivityForResult(intent, 10050);
            } else
            {
                UiUtils.showToastResId(activity, R.string.no_sdcard);
            }
            break;
        // 从相册中选择
        case R.id.btn_select_photo:
            // The result arrives as request 10010, where onActivityResult turns the picked content
            // URI into a file path when it can.
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 10010);
            break;
        // 获取验证码
        case R.id.bind_phone_request_verify_button:
            String phone = phoneInput.getText().toString().trim();
            if (StringUtils.isEmpty(phone))
            {
                UiUtils.showToastOnUiThread(activity, "请输入手机号码");
            } else if (!StringUtils.isValidPhone(phone))
            {
                UiUtils.showToastOnUiThread(activity, "您输入的手机号码有误");
            } else
            {
                // The countdown state is reset before a new CountdownThread starts. The button is
                // disabled first, which blocks further presses until something enables it again.
                // The Handler is created here on the UI thread, so anything posted to it runs on
                // that thread.
                isCountdownStopped = false;
                sendCodeButton.setEnabled(false);
                countdown = 0;
                handler = new Handler();
                countdownThread = new CountdownThread(this, (byte) 0);
                countdownThread.start();
                // 执行获取验证码请求
                ModelManager
                        .getInstance()
                        .getMessageStore()
                        .requestPhoneCaptcha(activity, verifyCallback,
                                phone);
            }
            break;
        case R.id.layout_id_photo:
        case R.id.id_photo:
            // The front and back photo taps differ only in the isFrontImage value they set before
            // the sheet opens.
            isFrontImage = true;
            showPhotoOptions();
            break;

        case R.id.layout_card_attach:
        case R.id.card_attach:
            isFrontImage = false;
            showPhotoOptions();
            break;

        case R.id.account_certification_submit:
            // The return value is ignored; validation and submission both happen inside the call.
            isLoadingEnabled();
            break;
        case R.id.account_certification_location:
        case R.id.layout_map_encapsulation:
            // 地图选择
            MapChoiceAddressActivity.startForResult(activity, 10802);
            break;
        default:
            break;
        }
    }

    /**
     * 显示图片选项
     */
    private void showPhotoOptions()
    {
        // Reuses the sheet already registered under the tag "operate" and builds a new one only
        // when none exists.
        ContactActionSheet actionSheet = (ContactActionSheet) getSupportFragmentManager()
                .findFragmentByTag("operate");
        if (actionSheet == null)
        {
            List<HashMap<String, String>> modeData = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> item = new HashMap<String, String>();
            // Each option's id is the string form of btn_take_photo or btn_select_photo, which
            // match the cases handled in onClick; this activity is passed to newInstance.
            item.put("id", String.valueOf(R.id.btn_take_photo));
            item.put("name", getResources().getString(R.string.take_picture));
            HashMap<String, String> item1 = new HashMap<String, String>();
            item1.put("id", String.valueOf(R.id.btn_select_photo));
            item1.put("name", getResources().getString(R.string.select_picture));
            modeData.add(item);
            modeData.add(item1);
            actionSheet = ContactActionSheet.newInstance(this, modeData, this);
        }
        // Running the pending transactions first makes isAdded reflect a show that was just
        // queued, so two quick taps do not add the same sheet twice.
        getSupportFragmentManager().executePendingTransactions();
        if (!actionSheet.isAdded())
        {
            actionSheet.show(getSupportFragmentManager(), "operate");
        }
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_certitification_account;
    }

    /**
     * Set when the camera is launched and read back in the 10050 result branch.
     */
    Uri captureUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
        // 摄像头
        case 10050:

            // A cancelled capture, or a null captureUri, leaves the current photo as it was.
            if (resultCode == RESULT_OK && captureUri != null)
            {
                Uri photoUri = captureUri;
                if (isFrontImage)
                {
                    frontPhotoUri = photoUri.toString();
                    displayPhoto(photoUri.toString(), frontPhotoView);
                } else
                {
                    backPhotoUri = photoUri.toString();
                    displayPhoto(photoUri.toString(), backPhotoView);
                }
            }
            break;
        // This branch uses the returned Intent's data URI directly, without the file-path lookup
        // that gallery picks go through.
        case 10051:
            if (resultCode == RESULT_OK && data != null)
            {
                Uri resultUri = data.getData();
                if (isFrontImage)
                {
                    frontPhotoUri = resultUri.toString();
                    displayPhoto(resultUri.toString(), frontPhotoView);
                } else
                {
                    backPhotoUri = resultUri.toString();
                    displayPhoto(resultUri.toString(), backPhotoView);
                }
            }
            break;
        // 从相册中选择
        case 10010:
            if (resultCode != RESULT_OK || data == null)
            {
                return;
            }
            String uriStr = null;
            Uri originUri = data.getData();
            String[] filePathColumn =
            { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(originUri,
                    filePathColumn, null, null, null);
            if (cursor != null)
            {
                boolean hasRow = cursor.moveToFirst();
                int columnIndex = cursor
                        .getColumnIndex(filePathColumn[0]);
                // No row, a missing column or an empty value all fall back to the original content
                // URI string.
                String picturePath = hasRow && columnIndex >= 0
                        ? cursor.getString(columnIndex) : null;
                if (!TextUtils.isEmpty(picturePath))
                {
                    uriStr = "file://" + picturePath;
                } else
                {
                    uriStr = originUri.toString();
                }
                // The cursor is closed only on the branch where the query returned one.
                cursor.close();
            } else
            {
                uriStr = originUri.toString();
            }
            if (uriStr != null)
            {
                if (isFrontImage)
                {
                    frontPhotoUri = uriStr;
                    // 显示选中的图片
                    displayPhoto(uriStr, frontPhotoView);
                } else
                {
                    backPhotoUri = uriStr;
                    // 显示选中的图片
                    displayPhoto(uriStr, backPhotoView);
                }
            } else
            {
                UiUtils.showToastResId(activity, R.string.error_image_load);
            }
            break;
        // Only a successful map result is applied. The text is kept in addressText for submission
        // and shown in addressInput.
        case 10802:
            // 地图位置数据回显
            if (resultCode == RESULT_OK)
            {
                addressText = data.getStringExtra(Constants.ADDRESS);
                addressInput.setText(addressText);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Loads the image asynchronously with the shared displayOptions, so an empty URI or a failed
     * load shows the default image instead.
     */
    private void displayPhoto(String uri, final ImageView displayView)
    {
        if (imageLoader != null)
        {
            imageLoader.displayImage(uri, displayView, displayOptions);
        }
    }

    /**
     * The countdown state lives in package-private fields, so classes in this package, such as the
     * helpers built with this activity, can reach it.
     */
    Handler handler;

    private CountdownThread countdownThread;
    // 回调更新发送验证码按钮
    Runnable resendUpdater = new ResendCountdownUpdater(this);
    /**
     * Reset to 0 on each valid send-code press, before the thread starts.
     */
    int countdown = 0;

    boolean isCountdownStopped = false;

    /**
     * Wakes the countdown thread, so a stopped countdown ends at once.
     */
    final void stopCountdown()
    {
        // countdownThread is only assigned by a valid send-code press, so this needs such a press
        // to have happened first.
        countdownThread.interrupt();
    }
    /**
     * Built with this activity at construction; it receives the reply to requestPhoneCaptcha.
     */
    private Callback<EntityWrapper> verifyCallback = new VerifyCodeCallback(
            this);

    // 返回键监听
    @Override
    public void onBackPressed()
    {
        // super is not called, so Back alone does not close the screen. Leaving is up to the
        // dialog's buttons, whose listeners receive this activity.
        new AlertDialogBuilder(activity).setTitle("提示")
                .setMessage("确定退出？")
                .setNegativeButton("继续编辑", new CertDismissListener(this))
                .setPositiveButton("退出", new CertCancelFinishListener(this)).create()
                .show();
        // The animation runs right after the dialog is shown, not at the moment the screen
        // actually closes.
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }
}
