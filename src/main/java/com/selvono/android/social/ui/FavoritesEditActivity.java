package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Edits the comment of one favorite, which is handed over through the static editingFavorites
 * rather than the intent.
 */
public class FavoritesEditActivity extends BaseActivity implements View.OnClickListener {

    TextView backButton;
    TextView saveButton;
    TextView titleView;
    EditText commentEdit;

    /**
     * Set by launch and cleared in onDestroy once the screen finishes. onCreate reads it and its
     * comment without a null check, so both must be set before the activity starts.
     */
    public static Favorites editingFavorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_edit);

        backButton = (TextView) findViewById(R.id.itemBack);
        saveButton = (TextView) findViewById(R.id.itemAction);
        titleView = (TextView) findViewById(R.id.itemLabel);
        commentEdit = (EditText) findViewById(R.id.editComment);

        commentEdit.setText(editingFavorites.getComment());
        // Places the cursor after the existing comment.
        commentEdit.setSelection(editingFavorites.getComment().length());
        titleView.setText(R.string.title_favorites_edit);
        saveButton.setText(R.string.text_save);
        // Save starts disabled; later edits are passed to the watcher added below.
        saveButton.setEnabled(false);
        saveButton.setVisibility(View.VISIBLE);

        commentEdit.addTextChangedListener(new FavoritesEditTextWatcher(this));

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Drops the static reference so the favorite is not kept alive after this screen goes
        // away; a screen destroyed only to be recreated (a rotation) keeps it for its new onCreate.
        if (isFinishing())
            FavoritesEditActivity.editingFavorites = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of finishing directly.
        MessageDialog.showExitDialog(this);
    }

    public static void launch(Activity activity, Favorites favorite) {
        Intent intent = new Intent(activity, FavoritesEditActivity.class);
        FavoritesEditActivity.editingFavorites = favorite;
        // FavoritesTextActivity handles 10082 by reading the edited comment from the result.
        activity.startActivityForResult(intent, 10082);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
        case R.id.itemBack:
            onBackPressed();
            break;
        case R.id.itemAction:
            // Sends the collection id and the current text; FavoritesEditCallback handles the
            // reply.
            ModelManager.getInstance().getCircleStore().updateFavoritesComment(this, new FavoritesEditCallback(this), editingFavorites.getCollectionId(), commentEdit.getText().toString());
            break;
        default:
            break;
        }
    }
}
