/*
 * Full-screen pager over the album images passed in by AlbumDetailActivity, starting at the tapped
 * position, with a counter, an info panel, and actions to save or delete the shown image. onCreate
 * takes the list, position, album name, relate id and creator id from the launch intent, hides the
 * delete icon for anyone but the creator, and binds ChatAlbumPagerAdapter to the pager. The
 * position field follows the selected page through onPageSelected, and the delete and info actions
 * both read the image at that position. On back, if currentCount differs from originalCount, the
 * list and its size go back to the caller as RESULT_OK.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatAlbumImage;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.ChatAlbumPagerAdapter;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class AlbumDetailPreActivity extends Activity implements OnPageChangeListener,
        OnClickListener {

    private MyViewPager viewPager;
    View mainLayout;
    private ImageView deleteIcon;
    private ImageView infoIcon;
    TextView counterView;
    private TextView titleView;
    private Button actionButton;
    View topBar;

    View bottomBarView;
    private LinearLayout bottomBar;
    View infoPanel;
    private TextView operatorView;
    private TextView uploadTimeView;
    private TextView shootTimeView;
    private TextView fileSizeView;
    private TextView dimensionView;

    private Intent launchIntent;

    boolean controlsVisible = true;
    private String albumName;
    private int relateId;
    private boolean isGroup;
    private int creatorId;
    Dialog loadingDialog;
    private View hiddenView;

    ArrayList<ChatAlbumImage> images;
    /**
     * Index of the page in view; delete and info read images at this index, so it must stay inside
     * the list.
     */
    int position;

    ChatAlbumPagerAdapter pagerAdapter;

    private Button saveButton;

    private RelativeLayout infoLayout;
    private RelativeLayout topPanel;

    /**
     * onBackPressed sends a result only when currentCount no longer equals originalCount, the list
     * size at launch.
     */
    int currentCount;
    private int originalCount;
    private CaptchaProvider albumProvider;

    private int groupId;

    /**
     * Both callbacks get this activity; the first receives the outcome of the asynchronous save,
     * the second the outcome of the image delete request.
     */
    Callback<Uri> saveCallback = new AlbumDetailPreSaveCallback(this);
    Callback<EntityWrapper> deleteCallback = new AlbumDetailRemoveCallback(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.album_detail_pre);

        topBar = findViewById(R.id.album_pre_top_bar);
        titleView = (TextView)findViewById(R.id.album_pre_title);
        counterView = (TextView)findViewById(R.id.text_counter);
        viewPager = (MyViewPager)findViewById(R.id.album_detail_pre_viewpager);
        deleteIcon = (ImageView)findViewById(R.id.btn_pre_delete_icon);

        infoIcon = (ImageView)findViewById(R.id.btn_pre_info_icon);

        actionButton = (Button)findViewById(R.id.album_detail_pre_action);
        bottomBar = (LinearLayout)findViewById(R.id.album_pre_bottom_bar);
        operatorView = (TextView)findViewById(R.id.text_upload_user);
        uploadTimeView = (TextView) findViewById(R.id.text_upload_time);
        shootTimeView= (TextView) findViewById(R.id.text_shoot_time);
        fileSizeView= (TextView) findViewById(R.id.text_file_size);
        dimensionView= (TextView) findViewById(R.id.text_dimension);



        bottomBarView = findViewById(R.id.album_pre_bottom_bar);
        infoPanel = findViewById(R.id.album_detail_pre_info_panel);// 相册照片详情panel
        topPanel = (RelativeLayout)findViewById(R.id.album_detail_pre_top_panel);// 顶部相册名称和更多图标panel
        hiddenView = findViewById(R.id.album_detail_pre_empty_view);
        mainLayout = findViewById(R.id.main_layout);

        infoLayout = (RelativeLayout)findViewById(R.id.album_pre_info_layout);
        saveButton = (Button)findViewById(R.id.album_detail_pre_save);

        saveButton.setOnClickListener(this);
        topPanel.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        infoIcon.setOnClickListener(this);

        albumProvider = new CaptchaProvider(getApplicationContext());

        // Built once and shown only when the delete icon is pressed.
        loadingDialog = LoadingDialog.showWithMessage(AlbumDetailPreActivity.this, "删除中...");

        launchIntent = getIntent();

        position = launchIntent.getIntExtra("currPosition", 0);
        albumName = launchIntent.getStringExtra("AlbumName");
        relateId = launchIntent.getIntExtra("RelateId", 0);
        isGroup = launchIntent.getBooleanExtra("IsGroup", false);
        if(isGroup){
            groupId = relateId;
        }else {
            groupId = 0;
        }
        // Unchecked cast; the datas extra must be present, since size() is read from it a few
        // lines below.
        images = (ArrayList<ChatAlbumImage>) launchIntent.getSerializableExtra("datas");

        creatorId = launchIntent.getIntExtra("CreatorId", 0);

        String currAccount = ModelManager.getInstance().getAlbumStore().getCurrentUser()
                .getUserID();

        // Only the creator sees the delete icon; INVISIBLE keeps its space so the other icons do
        // not shift, and a non-numeric user id makes Integer.valueOf throw NumberFormatException.
        if (creatorId != Integer.valueOf(currAccount)) {
            deleteIcon.setVisibility(View.INVISIBLE);
        }

        originalCount = images.size();
        currentCount = originalCount;

        pagerAdapter = new ChatAlbumPagerAdapter(this, images, new AlbumPreToggleCallback(this));

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // A position of -1 leaves the pager on its first page; any other value jumps to the tapped
        // image.
        if (position != -1) {
            viewPager.setCurrentItem(position);
        }

        titleView.setText(albumName);
        // Set here directly so the counter is right from the start; position 2 of 5 images reads
        // 3/5.
        counterView.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        // Tapping the top panel closes the info panel and brings the main layout back.
        case R.id.album_detail_pre_top_panel:

            bottomBarView.setVisibility(View.VISIBLE);
            infoPanel.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            break;

        case R.id.album_detail_pre_save:
            // While a swipe settles no page is shown, and that case shows the failure toast.
            View child = viewPager.getShownPage();
            // The shown page's PhotoView must hold a BitmapDrawable: another drawable type fails
            // the cast, and a null drawable fails at getBitmap. The bitmap is then saved
            // asynchronously, with saveCallback reporting the outcome.
            if (child != null) {
                PhotoView photoView = (PhotoView) child.findViewById(R.id.image);
                photoView.setDrawingCacheEnabled(true);
                Drawable drawable = photoView.getDrawable();
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                photoView.setDrawingCacheEnabled(false);
                AppUtils2.saveBitmapAsync(this,
                        saveCallback,
                        bitmap,
                        AlbumDetailPreActivity.this);
            } else {
                UiUtils.showToastOnUiThread(this, "保存失败！");
            }
            break;

        case R.id.btn_pre_delete_icon:
            // The dialog goes up first, then the server is asked to delete the image at the
            // current position; deleteCallback receives the answer.
            loadingDialog.show();
            int imageId = images.get(position).getId();
            if (images.size() > 0) {
                albumProvider.deleteImage(this, deleteCallback, imageId);
            }
            break;

        case R.id.btn_pre_info_icon:

            // Switches to the info panel, hiding the main layout, and fills it from the image at
            // the current position; dimensions read as width*height, for example 1024*768.
            bottomBarView.setVisibility(View.VISIBLE);
            infoPanel.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);

            ChatAlbumImage img = images.get(position);

            counterView.setText((position + 1) +"/" +images.size());
            operatorView.setText(img.getOperatorName() + "");
            uploadTimeView.setText(img.getUploadTime());
            shootTimeView.setText(img.getShootTime());
            fileSizeView.setText("653326Bytes");
            dimensionView.setText(img.getImageWidth()+"*"+img.getImageHeight());
            break;
        }

    }


    @Override
    public void onBackPressed() {
        // The result carries the current list and its size, which AlbumDetailActivity reads under
        // request code 13004; with equal counts nothing is set and the caller sees
        // RESULT_CANCELED.
        if (originalCount != currentCount) {
            Intent intent = getIntent();
            intent.putExtra("ImageListSize", images.size());
            intent.putExtra("ChatAlbumImage", images);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The parameter shadows the field, so this.position is assigned explicitly to let delete
        // and info act on the newly shown page. The info fields are refreshed even while the panel
        // is hidden, so it is current when opened; here dimensions use "x", as in 1024x768.
        this.position = position;
        ChatAlbumImage img = images.get(this.position);
        counterView.setText((position + 1) + "/" + images.size());
        operatorView.setText(img.getOperatorName() + "");
        uploadTimeView.setText(img.getUploadTime());
        shootTimeView.setText(img.getShootTime());
        fileSizeView.setText("653326Bytes");
        dimensionView.setText(img.getImageWidth()
                + "x" + img.getImageHeight());
    }

}
