/*
 * Hosts the favorites screen, which holds a list fragment and a grid fragment from the
 * activity_favorite layout and shows one at a time. onCreate wires the title bar and shows the
 * list. If the id store reports it is loaded, it then reloads both fragments; otherwise it asks
 * the circle store to clear favorites and passes a callback. Screens started for result report
 * back through onActivityResult, which reloads one or both fragments depending on the request
 * code.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.FragmentFavoritesGrid;
import com.selvono.android.social.ui.fragment.FragmentFavoritesList;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.GridPopupMenu;

public class FavoritesActivity extends BaseFragmentActivity implements View.OnClickListener {

    FragmentFavoritesList favoritesListFragment;
    FragmentFavoritesGrid favoritesGridFragment;

    TextView backButton;
    TextView titleView;
    ImageView menuButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        backButton = (TextView) findViewById(R.id.itemBack);
        titleView = (TextView) findViewById(R.id.itemLabel);
        menuButton = (ImageView) findViewById(R.id.itemAction);

        menuButton.setImageResource(R.drawable.nav_add);
        titleView.setText(R.string.title_collection_view);

        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        // Both fragments come from the layout, so they exist before showFragment and the reload
        // calls below use them; findFragmentById returns null for an id the layout lacks.
        favoritesListFragment = (FragmentFavoritesList) getSupportFragmentManager().findFragmentById(R.id.fragmentFavoritesList);
        favoritesGridFragment = (FragmentFavoritesGrid) getSupportFragmentManager().findFragmentById(R.id.fragmentFavoritesGrid);

        showFragment(0);

        // The fragments load right away only when the id store is loaded; otherwise
        // FavoritesRefreshCallback receives the outcome of clearFavorites.
        if (ModelManager.getInstance().getIdStore().isLoaded()) {
            favoritesListFragment.reload();
            favoritesGridFragment.refreshFavorites();
        } else {
            ModelManager.getInstance().getCircleStore().clearFavorites(this, new FavoritesRefreshCallback(this));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
        case R.id.itemBack:
            onBackPressed();
            break;
        case R.id.itemAction:
            // The popup is anchored to the add button and filled with GridPopupMenu's default
            // entries.
            new GridPopupMenu(getApplicationContext(), menuButton, GridPopupMenu.defaultGridEntities()).show();
            break;
        default:
            break;
        }
    }

    /**
     * Hides both fragments in one transaction, then shows the one picked by index: 0 is the list,
     * 1 the grid, and any other value leaves both hidden. commit schedules the transaction rather
     * than running it at once.
     */
    public final void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(favoritesListFragment).hide(favoritesGridFragment);
        switch (index) {
        case 0:
            transaction.show(favoritesListFragment);
            break;
        case 1:
            transaction.show(favoritesGridFragment);
            break;
        default:
            break;
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        // 10080 is the request code used by FavoritesTextActivity.launch and
        // FavoritesVoiceActivity.launch. Only RESULT_OK, which the text screen sets after an
        // edited comment, reloads the list; the grid is left as is.
        case 10080:
            if (resultCode == RESULT_OK) {
                favoritesListFragment.reload();
                break;
            } else {
                break;
            }

        // 10081 reloads both views whatever the result code.
        case 10081:
            favoritesListFragment.reload();
            favoritesGridFragment.refreshFavorites();
            break;

        default:
        }
    }

    /**
     * Starts without a request code, so the caller gets no result back. PUSH_LEFT here pairs with
     * the PUSH_RIGHT used when leaving.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FavoritesActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
}
