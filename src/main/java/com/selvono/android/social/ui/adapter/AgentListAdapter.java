/*
 * Backs a list of agents, where each row shows avatar, name, company and phone, plus chat and call
 * controls. getView binds one EsfJJRListEntity per row and attaches new listener objects that
 * capture the row's position and phone number, so a recycled row acts on its current entity. The
 * call paths (phone text and call icon) end in callPhone's confirm dialog. The chat paths either
 * open an SMS draft or run loadUser, whose result reaches userCallback and is also stored in
 * userWrapper by the loader. The listener classes read entities, activity and userCallback
 * directly.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfJJRListEntity;
import com.selvono.android.social.model.entity.EsfLBUserWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.helper.ImageDisplayListener;

import java.util.List;

public final class AgentListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Held by reference from the constructor and read by row index from getView and from the chat
     * listeners.
     */
    List<EsfJJRListEntity> entities;
    Activity activity;
    private ImageLoader imageLoader;
    Callback<EsfLBUserWrapper> userCallback;
    /**
     * Set by UserByPhoneLoader to the last parsed lookup result and replaced on every lookup.
     */
    EsfLBUserWrapper userWrapper;
    private ImageDisplayListener imageListener = new ImageDisplayListener();
    /**
     * Holds only the most recent lookup, because each loadUser call replaces it.
     */
    private PagedApiTask<EsfLBUserWrapper> userTask;

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    private DisplayImageOptions displayOptions;

    /**
     * Builds the avatar display options once so every row reuses them. One placeholder covers
     * loading, an empty URI and failure, RGB_565 stores two bytes per pixel, and results are
     * cached in memory and on disc.
     */
    public AgentListAdapter(Activity activity, List<EsfJJRListEntity> entities) {
        this.userCallback = new ChatStarterCallback(this);
        this.activity = activity;
        this.entities = entities;

        this.imageLoader = ImageLoader.getInstance();
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()

                .showStubImage(R.drawable.portrail_default).showImageForEmptyUri(R.drawable.portrail_default)
                .showImageOnFail(R.drawable.portrail_default).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).cacheInMemory(true).build();
        this.displayOptions = displayOptions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgentViewHolder holder = null;
        String phoneNumber = entities.get(position).getTEl();
        // Inflating and finding child views happens only for a new row; a recycled row brings its
        // holder back through the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.esf_jjr_list_adapter, null);
            holder = new AgentViewHolder(this);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.mmui_agentlist_inflater);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.mmui_agentlist_avatar);
            holder.companyView = (TextView) convertView.findViewById(R.id.mmui_agentlist_company);
            holder.nameView = (TextView) convertView.findViewById(R.id.mmui_agentlist_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.mmui_agentlist_telnumber);

            holder.chatIcon = (ImageView) convertView.findViewById(R.id.mmui_agentlist_chat_icon);

            holder.callIcon = (ImageView) convertView.findViewById(R.id.mmui_agentlist_call_icon);

            holder.chatButton = (TextView) convertView.findViewById(R.id.mmui_agentlist_chat_text);
            holder.phoneButton = (TextView) convertView.findViewById(R.id.mmui_agentlist_call_text);
            convertView.setTag(holder);
        } else {
            holder = (AgentViewHolder) convertView.getTag();
        }
        // recycled rows must carry the current row's number
        holder.chatIcon.setTag(phoneNumber);
        holder.callIcon.setTag(phoneNumber);

        // The avatar URL goes to the shared loader with the shared options, and imageListener
        // receives the load events.
        String payload = entities.get(position).getPicture();
        ImageView imageView = holder.avatarView;
        if (imageLoader != null) {
            imageLoader.displayImage(payload, imageView, displayOptions, imageListener);
        }
        holder.nameView.setText(entities.get(position).getEnrolnName());
        holder.companyView.setText(entities.get(position).getCompany());
        holder.phoneView.setText(phoneNumber);
        // The avatar's tag holds the row position as an Integer.
        holder.avatarView.setTag(Integer.valueOf(position));
        // A new listener is made on each bind so the captured number follows the row now shown.
        holder.phoneButton.setOnClickListener(new PhoneClickListener(this, phoneNumber));

        // With 3 online and 12 in total the button reads 微聊(3人/12条).
        holder.chatButton.setText("微聊(" + entities.get(position).getOnLineNum() + "人/" + entities.get(position).getAllNum()
                + "条)");

        holder.chatButton.setOnClickListener(new ChatOrSmsClickListener(this, position, phoneNumber));
        // The call icon uses the adapter itself as listener, and onClick reads the number from the
        // tag set above.
        holder.callIcon.setOnClickListener(this);
        holder.chatIcon.setOnClickListener(new ChatOrSmsTagClickListener(this, position, phoneNumber));

        return convertView;
    }

    /**
     * Starts an asynchronous lookup of the chat user for a phone number; the same activity serves
     * as the task's context and as the API client's context.
     */
    public void loadUser(Activity activity, String phone, Callback<EsfLBUserWrapper> callback) {
        userTask = new UserByPhoneLoader(this, activity, callback, activity, phone);
        userTask.execute(new Void[0]);
    }

    void callPhone(String phone) {

        // Only the negative button places the call, while the positive one just closes the dialog;
        // back and outside taps also cancel.
        MessageDialog mDialog = new AlertDialogBuilder(activity)
                .setMessage(phone)
                .setPositiveButton(R.string.mmstring_feedback_cancle, new DismissDialogListener(this))
                .setNegativeButton(R.string.mmstring_feedback_call, new CallPhoneConfirmListener(this, phone))
                .create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the call icon's id is handled and any other view is ignored; the number comes from
        // the tag that getView set on this icon.
        switch (v.getId()) {
            case R.id.mmui_agentlist_call_icon:
                callPhone(v.getTag().toString());
                break;
            default:
                break;
        }
    }
}
