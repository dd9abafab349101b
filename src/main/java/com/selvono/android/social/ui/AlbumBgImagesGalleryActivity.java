/*
 * A full-screen pager over background images with a "current/total" title and a save button that
 * sends the shown image to the album store's updateCover. The image list comes through a static
 * field that launch sets, so launch is the way to open this screen. onPageSelected keeps position
 * and the title in step with the pager. The first selection only clears a flag; the next one hides
 * the header and footer once.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.BgImageEntity;
import com.selvono.android.social.ui.adapter.PhotoPagerAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.List;

public class AlbumBgImagesGalleryActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {

    /**
     * A zero-based index of the shown page, read by the title and the save button.
     */
    int         position;
    MyViewPager pager;
    private PhotoPagerAdapter adapter;

    /**
     * The list is handed over through this static field by launch, not through the Intent. It must
     * be set before the activity starts and is cleared in onDestroy once the screen finishes; a
     * screen built again, as on a turn of the phone, reads it again.
     */
    private static List<BgImageEntity> images;
    private TextView backButton;
    private TextView titleText;
    private TextView saveButton;
    View header;
    View footer;

    /**
     * firstSelect absorbs the first onPageSelected call, and firstPage makes the header and footer
     * hide only once, on the next selection.
     */
    boolean firstPage = true;
    boolean firstSelect = true;


    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity_main);

        backButton = (TextView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.text_title);
        backButton.setOnClickListener(this);
        header = findViewById(R.id.albums_header);
        footer = findViewById(R.id.albums_footer);
        saveButton = (TextView)findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        // 初始化viewpager的view
        pager = (MyViewPager) findViewById(R.id.pager);
        Intent intent = getIntent();
        // With no "POS" extra, the gallery opens on the first image.
        int pos = intent.getIntExtra("POS", 0);

        // The adapter gets the static list directly; opening this screen other than through launch
        // would leave it null.
        adapter = new PhotoPagerAdapter(AlbumBgImagesGalleryActivity.this, images, new AlbumBgToggleListener(AlbumBgImagesGalleryActivity.this));
        position = pos;
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);

        // position is already set from the extra, so the title shows the starting page before
        // setCurrentItem runs.
        updateCounter();
        pager.setCurrentItem(pos);
    }

    private void updateCounter() {
        // For example, position 0 with 5 images shows "1/5".
        titleText.setText(new StringBuilder(String.valueOf(position + 1)).append("/").append(images.size()).toString());
    }
    
    public static void launch(Activity fromAct, List<BgImageEntity> datas, int position) {
        // The static list must be set before startActivity, since onCreate reads it. The caller
        // receives the result under request code 10013.
        AlbumBgImagesGalleryActivity.images = datas;
        Intent intent = new Intent(fromAct, AlbumBgImagesGalleryActivity.class);
        intent.putExtra("POS", position);
        fromAct.startActivityForResult(intent, 10013);
        UIHelper.animSwitchActivity(fromAct, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            images = null;
        }
        super.onDestroy();
    }
    
    @Override
    public void onPageSelected(int selected) {
        position = selected;
        updateCounter();
        // The first call only clears firstSelect. The header and footer hide on the second call,
        // and never again afterwards.
        if (firstPage && !firstSelect) {
            firstPage = false;
            header.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
        }
        if (firstSelect) {
            firstSelect = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AlbumBgImagesGalleryActivity.this.onBackPressed();
                break;
            case R.id.save:
                Dialog dialog = LoadingDialog.showWithResId(this, R.string.saving);
                dialog.show();
                // Uses the page currently shown; the dialog is handed to AlbumBgUploadCallback
                // along with the activity.
                BgImageEntity image = images.get(position);
                ModelManager.getInstance().getAlbumStore().updateCover(this, new AlbumBgUploadCallback(this, dialog), image.getImage());
                
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onBackPressed() {
        // The slide-right animation is applied after super.onBackPressed(), the same path the back
        // button takes.
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }
}
