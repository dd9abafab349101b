/*
 * Binds PropertyConsultant items to consultant cards whose buttons drive agree and disagree votes,
 * a phone-call dialog and chat. Each button gets its data either from a tag or from a listener
 * that holds the consultant: vote buttons carry the row position and the call and chat buttons
 * carry the consultant. The listeners read actionListener, interestTag and activity back from this
 * adapter. Indices in bindItem are positions in the getViewIds array, so the two lists must stay
 * aligned.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.FastItemAdapter;

import java.util.Collection;

public final class ConsultantCardAdapter extends FastItemAdapter {
    /**
     * Receives the consultant id, the row position and "Y" or "D" from AgreeClickListener and
     * DisagreeClickListener.
     */
    OnResultListener actionListener;
    /**
     * ChatClickListener2 appends this text to its fixed opening chat message.
     */
    String interestTag;
    Activity activity;
    /**
     * Together with a consultant status of "N", this decides whether the follow view at index 4 is
     * shown.
     */
    private boolean showFollowButton = false;

    public ConsultantCardAdapter(final Activity activity,
            final Collection<PropertyConsultant> items,
            OnResultListener actionListener, boolean showFollowButton,
            String interestTag) {

        super(activity, R.layout.pci_item);

        this.activity = activity;
        this.showFollowButton = showFollowButton;

        this.interestTag = interestTag;
        this.actionListener = actionListener;

        this.setItems(items);
    }

    @Override
    protected final int[] getViewIds() {

        // Index 4 is the follow view, 5 and 6 are agree and disagree, 7 is the phone button, and 8
        // and 9 are the private-message and online-chat views. Index 12 is the view whose
        // background follows the status.
        return new int[] { R.id.tv_username, R.id.iv_rate, R.id.iv_userAvatar,
                R.id.tv_consultingAbout, R.id.tv_follow, R.id.iv_agree,
                R.id.iv_disagree, R.id.iv_tel, R.id.iv_privateMsg,
                R.id.iv_onlineChat, R.id.iv_tel_px, R.id.iv_pci,
                R.id.iv_consultant_icon_right };
    }

    @Override
    protected final void bindItem(final int position, final Object item) {

        PropertyConsultant consultant = (PropertyConsultant) item;

        // Example: with showFollowButton true, status "N" makes the follow view VISIBLE. Any other
        // status, or a false flag, sets it GONE so it takes no space.
        int visibility = FrameLayout.GONE;
        if (this.showFollowButton && "N".equals(consultant.getStatus())) { //$NON-NLS-1$
            visibility = FrameLayout.VISIBLE;
        }
        findView(4).setVisibility(visibility);

        bindView(
                3,
                String.format(activity.getResources().getString(
                        R.string.consult_about), "" //$NON-NLS-1$
                        + consultant.getExperience()));
        // The tag holds the row position as an Integer. The vote listeners read it back through
        // toString and parse it, and any failure there drops the click.
        findView(5).setTag(position);
        findView(5).setOnClickListener(new AgreeClickListener(this, consultant));
        findView(6).setTag(position);
        findView(6).setOnClickListener(new DisagreeClickListener(this, consultant));
        // The phone listener reads the consultant from this tag to get the number for the
        // confirmation dialog.
        findView(7).setTag(consultant);
        findView(7).setOnClickListener(new PhoneCallClickListener(this));

        // Views 9 and 8 share one ChatClickListener2, which takes the consultant from the tag set
        // here.
        findView(9).setTag(consultant);
        findView(8).setTag(consultant);
        ChatClickListener2 chatClickListener = new ChatClickListener2(this);
        findView(9).setOnClickListener(chatClickListener);
        findView(8).setOnClickListener(chatClickListener);

        bindView(0, consultant.getNickName());

        ((ImageView) findView(1)).setImageLevel(consultant.getStar());

        // The image options are rebuilt on every bind. A missing or failed avatar shows the
        // default contact image instead.
        ImageLoader.getInstance()
                .displayImage(
                        UIHelper.getSmallUrl(consultant.getIcon(), true),
                        (ImageView) findView(2),
                        new DisplayImageOptions.Builder()
                                .showImageForEmptyUri(
                                        R.drawable.im_contact_default)
                                .showImageOnFail(R.drawable.im_contact_default)
                                .imageScaleType(ImageScaleType.EXACTLY)
                                .bitmapConfig(Bitmap.Config.RGB_565)
                                .cacheInMemory(true).cacheOnDisc(true).build());

        findView(10).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        findView(11).setVisibility(
                consultant.isCutOffRule() ? FrameLayout.VISIBLE
                        : FrameLayout.GONE);

        // The background is one of two resource ids, picked by the same status "N" test that
        // controls the follow view.
        findView(12).setBackgroundResource(
                "N".equals(consultant.getStatus()) ? 2131296502 //$NON-NLS-1$
                        : 2131296379);
    }

}
