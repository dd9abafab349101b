/*
 * Shows one text favorite taken from the static editingFavorites: the publisher's name and avatar,
 * the add date, the comment, and a line saying how long ago it was added or updated. The share
 * button opens a ContactActionSheet whose choices go to FavoritesTextClickListener, and a long
 * press on the comment goes to FavoritesTextLongClickListener. When the edit screen returns a new
 * comment under request code 10082, the view is updated in place. It then sets RESULT_OK so that a
 * caller using 10080 reloads its list.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.utils.UIHelper;

public class FavoritesTextActivity extends BaseFragmentActivity implements View.OnClickListener {

    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;

    TextView titleView;
    ImageView shareButton;
    TextView backButton;

    ImageView avatarView;
    TextView nicknameView;
    TextView dateView;
    TextView commentView;
    TextView updateTimeView;

    /**
     * Set by launch and cleared in onDestroy once the screen finishes. If it is null when onCreate
     * runs, the activity finishes immediately.
     */
    public static Favorites editingFavorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        imageLoader = ImageLoader.getInstance();
        // The same stub shows while loading, for an empty URI and on a failed load; RGB_565 stores
        // two bytes per pixel, and images are cached both on disk and in memory.
        imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub).showImageOnFail(R.drawable.ic_stub)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc().cacheInMemory().build();

        titleView = (TextView) findViewById(R.id.itemLabel);
        shareButton = (ImageView) findViewById(R.id.itemAction);
        backButton = (TextView) findViewById(R.id.itemBack);

        avatarView = (ImageView) findViewById(R.id.avatar);
        nicknameView = (TextView) findViewById(R.id.nickname);
        dateView = (TextView) findViewById(R.id.date);
        commentView = (TextView) findViewById(R.id.comment);
        updateTimeView = (TextView) findViewById(R.id.updateTime);

        shareButton.setImageResource(R.drawable.nav_more);
        shareButton.setOnClickListener(this);
        shareButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.title_favorites_text);

        backButton.setOnClickListener(this);
        // The long-click listener gets this activity so it can act on the shown comment.
        commentView.setOnLongClickListener(new FavoritesTextLongClickListener(this));

        // Without a favorite there is nothing to show, so the else branch closes the screen at
        // once.
        if (editingFavorites != null) {
            // A publisher id of "0" is shown as the current user, with a fixed drawable avatar
            // loaded through the image loader's drawable scheme. The null check keeps equals from
            // running on a missing id.
            if (editingFavorites.getPublisherId() != null && editingFavorites.getPublisherId().equals("0")) {
                nicknameView.setText(R.string.text_contact_me);
                String emoticon_id = "drawable://2130840387";
                ImageLoader.getInstance().displayImage(emoticon_id, avatarView);
            } else {
                nicknameView.setText(editingFavorites.getNickName());
                // Other publishers get a small-size icon URL, loaded with the stub options built
                // above.
                String iconUrlSmall = UIHelper.getSmallUrl(editingFavorites.getIcon(), true);
                imageLoader.displayImage(iconUrlSmall, avatarView, imageOptions);
            }

            dateView.setText(editingFavorites.getAddDate());
            commentView.setText(editingFavorites.getComment());
            Resources res = getResources();
            // TextUtils.isEmpty treats null and "" alike: a favorite with no update date shows how
            // long ago it was added, otherwise how long ago it was updated.
            if (TextUtils.isEmpty(editingFavorites.getUpdateDate())) {
                updateTimeView.setText(res.getString(R.string.text_add_date, UIHelper.daysAgo(res, editingFavorites.getAddDate())));
            } else {
                updateTimeView.setText(res.getString(R.string.text_update_date, UIHelper.daysAgo(res, editingFavorites.getUpdateDate())));
            }

        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    protected void onDestroy() {
        // Drops the static reference so a later launch cannot show a stale favorite; a screen
        // destroyed only to be recreated (a rotation) keeps it for its new onCreate.
        if (isFinishing())
            FavoritesTextActivity.editingFavorites = null;
        super.onDestroy();
    }

    /**
     * Stores the favorite in the static field before starting, because onCreate reads it from
     * there; 10080 is the code FavoritesActivity reloads its list for on RESULT_OK.
     */
    public static void launch(Activity activity, Favorites favorites) {
        Intent intent = new Intent(activity, FavoritesTextActivity.class);
        FavoritesTextActivity.editingFavorites = favorites;
        activity.startActivityForResult(intent, 10080);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
        case R.id.itemBack:
            onBackPressed();
            break;
        case R.id.itemAction:
            // The sheet is chosen by the fixed id passed here, and its choices are handled by
            // FavoritesTextClickListener.
            ContactActionSheet.showById(this, 4,
                    new FavoritesTextClickListener(this));
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 10082: // Edit favorites
            // FavoritesEditActivity is launched with 10082; a successful edit brings the new
            // comment in the "TEXT" extra, and the data check skips a result that came without an
            // intent.
            if (resultCode == RESULT_OK && data != null) {
                String comment = data.getStringExtra("TEXT");
                commentView.setText(comment);
                // Shows the update as today rather than recomputing daysAgo, since the edit was
                // just saved.
                updateTimeView.setText(getResources().getString(R.string.text_update_date,
                        getResources().getString(R.string.title_today)));
                // Passes success on to this screen's own caller, so FavoritesActivity, waiting on
                // 10080, reloads its list.
                setResult(RESULT_OK);
            }

            break;

        default:
            break;
        }
    }
}
