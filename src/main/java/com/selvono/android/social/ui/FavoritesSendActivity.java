/*
 * Shows the favorites list in edit mode, with a back button whose clicks go to
 * FavoritesSendClickListener. If the id store is loaded, the list reloads at once; otherwise
 * clearFavorites runs and FavoritesSendCallback gets its outcome. launch starts the screen for
 * result with request code 10100.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.FragmentFavoritesList;
import com.selvono.android.social.ui.utils.UIHelper;

public class FavoritesSendActivity extends BaseFragmentActivity {

    private TextView backButton;
    private TextView titleView;

    FragmentFavoritesList favoritesListFragment;

    private View.OnClickListener backClickListener = new FavoritesSendClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_send);

        backButton = (TextView) findViewById(R.id.itemBack);
        backButton.setOnClickListener(backClickListener);

        titleView = (TextView) findViewById(R.id.itemLabel);
        titleView.setText(R.string.title_favorites_files);

        favoritesListFragment = (FragmentFavoritesList) getSupportFragmentManager()
                .findFragmentById(R.id.fragmentFavoritesSendList);

        // Edit mode is set on the fragment before either the reload or the clear call below runs.
        favoritesListFragment.enableEditMode();

        if (ModelManager.getInstance().getIdStore().isLoaded())
            favoritesListFragment.reload();
        else
            ModelManager.getInstance().getCircleStore().clearFavorites(this, new FavoritesSendCallback(this));
    }

    /**
     * PUSH_BOTTOM_EXIT on back pairs with the PUSH_BOTTOM_ENTER used in launch.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
    }

    /**
     * The caller receives this screen's result under request code 10100 in its own
     * onActivityResult.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FavoritesSendActivity.class);
        activity.startActivityForResult(intent, 10100);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
    }
}
