/*
 * Binds a list of notepad posts to list rows. Each row shows the sender's avatar, nickname and
 * time, the text, up to nine images in three rows, support and comment counts, a strip of
 * supporter avatars and the comments, which stay collapsed to two plus a count entry until the
 * note's allShow flag is set. Taps on the detail area and the images reach this adapter's onClick.
 * The other taps reach small listener classes that read the note from the tapped view's tag and
 * call back through the package-visible fields activity, chatGroupKey and notepadProvider. Support
 * changes update the note in place and call notifyDataSetChanged, and adding a support also sends
 * a chat through shareNote.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.ChatNotepadComments;
import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.model.entity.ChatNotepadSupports;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.AlbumChatsGalleryActivity;
import com.selvono.android.social.ui.NotePraiseActivity;
import com.selvono.android.social.ui.WatchCommentDetailedActivity;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Also serves as the click listener for row detail areas and thumbnail images; onClick tells them
 * apart by view ID.
 */
public final class NotepadAdapter extends BaseAdapter implements
        OnClickListener {

    /**
     * Comment list of the row bound most recently; getView reassigns it on every call and reads it
     * only within that call.
     */
    ArrayList<ChatNotepadComments> comments;

    /**
     * Used to inflate every row and sub-view and to send the broadcast in shareNote.
     */
    Context context;

    /**
     * Shared by every avatar, thumbnail and supporter image this adapter loads.
     */
    private DisplayImageOptions imageOptions;

    /**
     * The notes list is kept by reference, so its owner changes that same list and calls
     * notifyDataSetChanged to refresh the rows.
     */
    public NotepadAdapter(Activity activity, Context context,
            ArrayList<ChatNotepadList> notes, String receiverName,
            String chatGroupKey) {
        this.context = context;
        this.notes = notes;
        this.activity = activity;
        this.receiverName = receiverName;
        this.chatGroupKey = chatGroupKey;
        // One provider instance serves every support toggle that comes from this adapter.
        this.notepadProvider = new CaptchaProvider(context);

        // One placeholder drawable covers loading, an empty URI and failure. RGB_565 uses 2 bytes
        // per pixel instead of the 4 of ARGB_8888, and images are scaled exactly to the view,
        // drawn with rounded corners of radius 6 and cached in memory and on disk.
        this.imageOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_pic_icon2)
                .showImageForEmptyUri(R.drawable.default_pic_icon2)
                .showImageOnFail(R.drawable.default_pic_icon2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
                .displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();
    }

    /**
     * Backing list: getCount, getItem and the position tag read in onClick all index into it, so
     * it must not be null.
     */
    ArrayList<ChatNotepadList> notes;

    @Override
    public int getCount() {
        return notes.size();
    }

    @Override
    public Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID does not stay with its note when notes are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        NotepadViewHolder holder = null;
        // A fresh row inflates the layout once and caches its child views in a holder stored as
        // the row's tag; a recycled row reuses that holder. Because a recycled row still shows its
        // previous note, each field below is cleared or reset before it is bound.
        if (view == null) {
            holder = new NotepadViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.common_notepad_list_item, null);

            holder.avatar = (ImageView) view
                    .findViewById(R.id.common_notepad_list_item_face);

            holder.nickName = (TextView) view
                    .findViewById(R.id.common_notepad_list_item_nickname);

            holder.sendTime = (TextView) view
                    .findViewById(R.id.common_notepad_list_item_send_time);

            holder.content = (TextView) view
                    .findViewById(R.id.common_notepad_list_item_content);

            holder.commentArea = (RelativeLayout) view
                    .findViewById(R.id.common_notepad_list_item_comment_wrapper);

            holder.supportArea = (RelativeLayout) view
                    .findViewById(R.id.common_notepad_list_item_support_wrapper);

            holder.commentsContainer = (LinearLayout) view
                    .findViewById(R.id.common_notepad_list_item_comments_wrapper);

            holder.moreContainer = (LinearLayout) view
                    .findViewById(R.id.common_notepad_list_item_more_wrapper);

            holder.extraContainer = (LinearLayout) view
                    .findViewById(R.id.common_notepad_list_item_extra_wrapper);

            holder.supportCount = (TextView) view
                    .findViewById(R.id.common_notepad_list_item_support_count);

            holder.supportButton = (Button) view
                    .findViewById(R.id.common_notepad_list_item_support_button);

            holder.commentCount = (TextView) view
                    .findViewById(R.id.common_notepad_list_item_comment_count);

            holder.detailContainer = (LinearLayout) view
                    .findViewById(R.id.common_notepad_list_item_det_wrapper);

            holder.imageRow1 = (LinearLayout) view
                    .findViewById(R.id.common_notepad_list_item_want_image_row_0);
            holder.imageRow2 = (LinearLayout) view
                    .findViewById(R.id.common_notepad_list_item_want_image_row_1);
            holder.imageRow3 = (LinearLayout) view
                    .findViewById(R.id.common_notepad_list_item_want_image_row_2);
            view.setTag(holder);

        } else {
            holder = (NotepadViewHolder) view.getTag();
        }

        final ChatNotepadList note = notes.get(position);
        // Binding writes the receiver name into the note itself, so the model object changes as a
        // side effect of display.
        note.setReceivedName(receiverName);
        // supports is an adapter field shared by all rows. It is set to this note's list, or to an
        // empty list when the note has none, and is read later in this call to draw the supporter
        // avatars.
        supports = null;
        supports = note.getChatNotepadSupports();
        if (supports == null) {
            supports = new ArrayList<ChatNotepadSupports>();
        }
        // A resource ID of 0 removes any background left on the recycled avatar view.
        holder.avatar.setBackgroundResource(0);

        ImageLoader.getInstance().displayImage(
                UIHelper.getSmallUrl(note.getSenderIcon(), true),
                holder.avatar, this.imageOptions, null);

        holder.nickName.setText("");
        holder.nickName.setText(note.getSenderNickName());

        holder.sendTime.setText("");
        // The send time must not be null. The literal 刚刚 is shown as stored; any other value is
        // formatted by UIHelper.dateToChineseString.
        if (!note.getSendTime().equals("刚刚")) {
            holder.sendTime.setText(UIHelper.dateToChineseString(note
                    .getSendTime()));

        } else {
            holder.sendTime.setText(note.getSendTime());
        }

        holder.content.setText("");
        // Content is copied into a SpannableStringBuilder so FaceParser.processSpan can add spans
        // to it in place before display. Null content leaves the field empty.
        if (note.getContent() != null) {
            SpannableStringBuilder span = new SpannableStringBuilder(
                    note.getContent());
            FaceParser.getInstance().processSpan(span, 22);
            holder.content.setText(span);
        }

        ArrayList<String> images = note.getChatNotepadImages();
        // All three row containers are emptied before they are refilled, because a recycled row
        // still holds the previous note's thumbnails. A note without images has all three emptied
        // in the else branch.
        if (images != null && images.size() > 0) {
            holder.imageRow1.removeAllViews();
            holder.imageRow2.removeAllViews();
            holder.imageRow3.removeAllViews();

            // up to nine images, three per row
            for (int i = 0; i < images.size(); i++) {
                // Placement goes by list index, not by the number of images shown: indices 0-2
                // fill the first row, 3-5 the second and 6-8 the third, empty strings are skipped
                // and indices from 9 on are dropped. For example, [a, "", b, c] puts a and b in
                // row one and c in row two.
                if (i < 3 && !images.get(i).equals("")) {
                    String image = images.get(i);
                    // Only values that contain http are replaced by the result of
                    // UIHelper.getSmallUrl; other values are loaded as given.
                    if (image.contains("http")) {
                        image = UIHelper.getSmallUrl(image, true);
                    }
                    View itview = LayoutInflater.from(context).inflate(
                            R.layout.common_gridview_item, null);
                    ImageView imageView = (ImageView) itview
                            .findViewById(R.id.common_gridview_itme_image);
                    ImageLoader.getInstance().displayImage(image, imageView,
                            imageOptions, null);
                    holder.imageRow1.addView(itview);
                    // Every thumbnail is tagged with a gallery list built from all non-empty
                    // original URLs, not the small ones, so a tap opens the full set. For [a, "",
                    // b, c], each of the three thumbnails carries [a, b, c].
                    ArrayList<ChatEntity> entitys = new ArrayList<ChatEntity>();
                    for (String imageUrl : images) {
                        if (imageUrl.equals("")) {
                            continue;
                        }
                        ChatEntity entity = new ChatEntity();
                        entity.setMessageInfo(imageUrl);
                        entitys.add(entity);
                    }
                    imageView.setTag(entitys);
                    // onClick matches this view's ID and hands the tag to the gallery screen.
                    imageView.setOnClickListener(this);
                    continue;
                }
                // Same steps as the first row, for indices 3 to 5.
                if ((i >= 3) && (i < 6) && !(images.get(i).equals(""))) {
                    String image = images.get(i);
                    if (image.contains("http")) {
                        image = UIHelper.getSmallUrl(image, true);
                    }
                    View itview = LayoutInflater.from(context).inflate(
                            R.layout.common_gridview_item, null);
                    ImageView imageView = (ImageView) itview
                            .findViewById(R.id.common_gridview_itme_image);
                    ImageLoader.getInstance().displayImage(image, imageView,
                            imageOptions, null);
                    holder.imageRow2.addView(itview);
                    ArrayList<ChatEntity> entitys = new ArrayList<ChatEntity>();
                    for (String imageUrl : images) {
                        if (imageUrl.equals("")) {
                            continue;
                        }
                        ChatEntity entity = new ChatEntity();
                        entity.setMessageInfo(imageUrl);
                        entitys.add(entity);
                    }
                    imageView.setTag(entitys);
                    imageView.setOnClickListener(this);
                    continue;
                }
                // Same steps for indices 6 to 8, the last that are shown.
                if ((i >= 6) && (i < 9) && !(images.get(i).equals(""))) {
                    String image = images.get(i);
                    if (image.contains("http")) {
                        image = UIHelper.getSmallUrl(image, true);
                    }
                    View itview = LayoutInflater.from(context).inflate(
                            R.layout.common_gridview_item, null);
                    ImageView imageView = (ImageView) itview
                            .findViewById(R.id.common_gridview_itme_image);
                    ImageLoader.getInstance().displayImage(image, imageView,
                            imageOptions, null);
                    holder.imageRow3.addView(itview);
                    ArrayList<ChatEntity> entitys = new ArrayList<ChatEntity>();
                    for (String imageUrl : images) {
                        if (imageUrl.equals("")) {
                            continue;
                        }
                        ChatEntity entity = new ChatEntity();
                        entity.setMessageInfo(imageUrl);
                        entitys.add(entity);
                    }
                    imageView.setTag(entitys);
                    imageView.setOnClickListener(this);
                    continue;
                }
            }
        } else {
            holder.imageRow1.removeAllViews();
            holder.imageRow2.removeAllViews();
            holder.imageRow3.removeAllViews();
        }

        // A new listener is created on each bind; the tag set just before tells it which note to
        // open.
        holder.commentArea.setTag(note);
        holder.commentArea.setOnClickListener(new CommentNoteClickListener(this));

        // The button is reset to the unsupported drawable first, so a recycled row does not keep
        // the supported look of its previous note.
        holder.supportButton.setBackgroundResource(R.drawable.common_notepad_bt_nmg);
        if (note.isIsSupport()) {
            holder.supportButton
                    .setBackgroundResource(R.drawable.common_notepad_bt_support);
        }
        holder.supportArea.setTag(note);
        holder.supportArea.setOnClickListener(new SupportToggleClickListener(this));
        // comments, like supports, is an adapter field reset for each row; a null list becomes an
        // empty one, so the loop below then runs zero times.
        comments = null;
        comments = note.getChatNotepadComments();
        if (comments == null) {
            comments = new ArrayList<ChatNotepadComments>();
        }
        holder.commentCount.setText("");
        // A count of zero leaves its label blank instead of showing 0.
        if (note.getCommentNum() > 0) {
            holder.commentCount.setText(note.getCommentNum() + "");
        }

        holder.supportCount.setText("");
        if (note.getSupportNum() > 0) {
            holder.supportCount.setText(note.getSupportNum() + "");
        }

        // This container holds both the supporter strip and the comment views, so it is emptied
        // once before either is added.
        holder.commentsContainer.removeAllViews();
        // The strip is built only when supportNum is above zero, but its avatars and label come
        // from the supports list, so the two can differ. With supportNum 3 and an empty list, the
        // strip appears with no avatars and no count text.
        if (note.getSupportNum() > 0) {
            View supListView = LayoutInflater.from(context).inflate(
                    R.layout.common_notepad_list_item_support_include, null);
            // The holder's supporterIcons is repointed at the strip inflated for this bind.
            holder.supporterIcons = (LinearLayout) supListView
                    .findViewById(R.id.support_include_support_icons);

            int supSize = supports.size();
            TextView supCount = (TextView) supListView
                    .findViewById(R.id.support_include_support_count);

            if (supSize > 0) {
                supCount.setText(supSize + "");
            }
            holder.supporterIcons.removeAllViews();
            for (int i = 0; i < supSize; i++) {
                View iview = LayoutInflater.from(context).inflate(
                        R.layout.share_include_praised_item, null);
                ImageView userFace = (ImageView) iview
                        .findViewById(R.id.include_praise_item_face);
                ImageLoader.getInstance().displayImage(
                        UIHelper.getSmallUrl(supports.get(i).getUserIcon(),
                                true), userFace, this.imageOptions, null);
                holder.supporterIcons.addView(iview);
            }
            holder.commentsContainer.addView(supListView);

            // The whole strip, tagged with its note, opens the supporter list through
            // PraiseListClickListener.
            supListView.setTag(note);
            supListView.setOnClickListener(new PraiseListClickListener(this));
        }
        // collapsed notes show two comments and one entry that expands the rest
        boolean hasShown = false;
        // Each index takes one of three branches. When the note is collapsed, indices 0 and 1 each
        // add a comment row, and every later index only makes sure one summary entry exists
        // (hasShown guards this) and tags the container for expansion. When allShow is true, every
        // comment gets a row. For example, five collapsed comments give two rows plus an entry
        // showing the total 5, and after expansion they give five rows.
        for (int i = 0; i < comments.size(); i++) {
            if ((i < 2) && !note.isAllShow()) {
                ChatNotepadComments comment = comments.get(i);
                View iview = LayoutInflater.from(context).inflate(
                        R.layout.show_more_replay_item, null);
                TextView nickName = (TextView) iview
                        .findViewById(R.id.show_replay_item_nickname);
                nickName.setText(comment.getNickName());
                TextView commentContent = (TextView) iview
                        .findViewById(R.id.show_replay_item_content);
                // Comment dates follow the same rule as the send time: the literal 刚刚 is shown as
                // stored and other values go through dateToChineseString. getAddDate must not be
                // null.
                if (!comment.getAddDate().equals("刚刚")) {
                    ((TextView) iview
                            .findViewById(R.id.show_replay_item_send_time))
                            .setText(UIHelper.dateToChineseString(comment
                                    .getAddDate()));
                } else {
                    ((TextView) iview
                            .findViewById(R.id.show_replay_item_send_time))
                            .setText(comment.getAddDate());
                }

                commentContent.setText(comment.getComment());
                ImageView userFace = (ImageView) iview
                        .findViewById(R.id.show_replay_item_face);
                ImageLoader.getInstance().displayImage(
                        UIHelper.getSmallUrl(comment.getUserIcon(), true),
                        userFace, this.imageOptions, null);
                holder.commentsContainer.addView(iview);
            } else if ((i >= 2) && !note.isAllShow()) {
                if (!hasShown) {
                    View includeCommentNum = LayoutInflater.from(context)
                            .inflate(R.layout.share_include_show_more, null);
                    TextView commentNums = (TextView) includeCommentNum
                            .findViewById(R.id.include_show_comment);
                    // The summary text embeds the full comment count, not the number still hidden.
                    commentNums.setText("共" + comments.size() + "条评论");
                    holder.commentsContainer.addView(includeCommentNum);
                    hasShown = true;
                }
                // A tap anywhere in the container then expands the note through
                // ShowAllCommentsClickListener. With two or fewer comments this branch is never
                // reached.
                holder.commentsContainer.setTag(note);
                holder.commentsContainer
                        .setOnClickListener(new ShowAllCommentsClickListener(this));
            } else if (note.isAllShow()) {
                // Expanded notes render each comment with the same layout as the collapsed rows.
                ChatNotepadComments comment = comments.get(i);
                View iview = LayoutInflater.from(context).inflate(
                        R.layout.show_more_replay_item, null);
                TextView nickName = (TextView) iview
                        .findViewById(R.id.show_replay_item_nickname);
                nickName.setText(comment.getNickName());

                if (!comment.getAddDate().equals("刚刚")) {
                    ((TextView) iview
                            .findViewById(R.id.show_replay_item_send_time))
                            .setText(UIHelper.dateToChineseString(comment
                                    .getAddDate()));
                } else {
                    ((TextView) iview
                            .findViewById(R.id.show_replay_item_send_time))
                            .setText(comment.getAddDate());
                }

                TextView commentContent = (TextView) iview
                        .findViewById(R.id.show_replay_item_content);
                commentContent.setText(comment.getComment());
                ImageView userFace = (ImageView) iview
                        .findViewById(R.id.show_replay_item_face);
                ImageLoader.getInstance().displayImage(
                        UIHelper.getSmallUrl(comment.getUserIcon(), true),
                        userFace, this.imageOptions, null);
                holder.commentsContainer.addView(iview);
            }
        }

        // The row position is boxed as the tag; onClick turns it back into an index with toString
        // and parseInt.
        holder.detailContainer.setTag(Integer.valueOf(position));
        holder.detailContainer.setOnClickListener(this);
        return view;
    }

    /**
     * Used to start the detail, gallery, comment and supporter screens and to host the loading
     * dialog; the listener classes read it directly.
     */
    Activity activity;

    /**
     * Written into each note during getView.
     */
    String receiverName;

    /**
     * Group key passed to the detail and comment screens, the support request and the chat sent by
     * shareNote.
     */
    String chatGroupKey;

    /**
     * Sends the add and cancel support requests made by SupportToggleClickListener.
     */
    CaptchaProvider notepadProvider;

    /**
     * Supporter list of the row bound most recently; see getView.
     */
    ArrayList<ChatNotepadSupports> supports;

    @Override
    public void onClick(View view) {
        // Views are told apart by resource ID, so each ID must carry the tag type its case casts
        // to: the detail area an Integer position, a thumbnail an ArrayList of ChatEntity, the
        // supporter icon strip a ChatNotepadList.
        switch (view.getId()) {
            case R.id.common_notepad_list_item_det_wrapper:
                // The position is looked up in notes again at click time, so it resolves to
                // whatever note is at that index now.
                String postion = view.getTag().toString();
                ChatNotepadList note = notes.get(Integer.parseInt(postion));
                WatchCommentDetailedActivity.start(activity, note, false,
                        chatGroupKey);
                break;
            case R.id.common_gridview_itme_image:
                ArrayList<ChatEntity> images = (ArrayList<ChatEntity>) view
                        .getTag();
                AlbumChatsGalleryActivity.startWithoutSave(activity, images);
                break;
            case R.id.support_include_support_icons:
                ChatNotepadList chatNotepad = (ChatNotepadList) view
                        .getTag();
                NotePraiseActivity.start(activity,
                        chatNotepad.getChatNotepadSupports());

                break;

            default:
                break;
        }

    }

    /**
     * Sends a chat message of type 3 announcing the support of the given note
     * and broadcasts it to the IM screen.
     */
    public final void shareNote(final ChatNotepadList note) {

        // The payload is built by hand as a JSON object string. Only the nickname goes through
        // JSONObject.quote, which adds the quotes and escapes characters. The note ID is inserted
        // as is between quotes, Content is an empty string, and ImageCount and both image size
        // fields are the string 0.
        StringBuilder contentBuilder = new StringBuilder(
                "{\"SenderNickName\":");

        contentBuilder.append(JSONObject.quote(ModelManager.getInstance()
                .getAlbumStore().getCurrentUser().getNickName()));
        contentBuilder.append(",\"ChatNotepadId\":\"");
        contentBuilder.append(note
                .getChatNotepadId());
        contentBuilder.append("\",\"Content\":\"");

        contentBuilder.append("\",\"ChatNotepadImage\":");
        // Appending a null String writes the text null, so ChatNotepadImage here becomes a JSON
        // null, while Location below, being inside quotes, becomes the string null.
        contentBuilder.append((String) null);

        contentBuilder.append(",\"ImageCount\":\"0\",");
        contentBuilder
                .append("\"ImageSize\":{\"ImageWidth\":\"0\",\"ImageHeight\":\"0\"},");
        contentBuilder.append("\"Location\":\"");
        contentBuilder.append((String) null);
        contentBuilder.append("\",\"Type\":\"3\"}");

        String tcontent = contentBuilder.toString();

        // sendChat gets NoOpCallback, so its success or failure is not acted on; the returned chat
        // is stored on the note and broadcast right away.
        Chat chat = ModelManager.getInstance().getCacheStore()
                .sendChat(activity, new NoOpCallback(), note.getGroupID(),
                        chatGroupKey, 4, tcontent, "0", null,
                        false, 0, false, 0);
        note.setChat(chat);

        Intent mIntent = new Intent("ACTION_NAME_IM");

        mIntent.putExtra("EXTRA_CHAT", chat);
        // setPackage limits delivery to receivers in this app's own package.
        mIntent.setPackage(context.getPackageName());

        context.sendBroadcast(mIntent);

    }

}
