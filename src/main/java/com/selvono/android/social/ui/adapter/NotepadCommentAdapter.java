/*
 * Lists notepad comments with avatar, nickname, date and text, and offers a long-press menu to
 * delete or copy a comment. getView binds each comment and stores it in the row container's tag.
 * onLongClick builds a dialog whose NotepadCommentMenuListener reads that tag back. A delete
 * finishes in NotepadDeleteCallback, which uses this adapter's package-private fields: it
 * dismisses progressDialog, and on success removes the comment from comments before calling
 * notifyDataSetChanged.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatNotepadComments;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class NotepadCommentAdapter extends BaseAdapter implements
    View.OnLongClickListener
{
    ArrayList<ChatNotepadComments> comments;
    DisplayImageOptions imageOptions;
    Context context;
    Activity activity;
    /**
     * Set by NotepadCommentMenuListener when a delete starts, and dismissed by
     * NotepadDeleteCallback on either outcome.
     */
    Dialog progressDialog;
    AlertDialog commentDialog;

    public NotepadCommentAdapter (Activity activity, Context context,
        ArrayList<ChatNotepadComments> comments)
    {
        this.context = context;
        this.comments = comments;
        this.activity = activity;
        // A null list is replaced with an empty one, so getCount returns 0 instead of throwing.
        if(comments == null)
        {
            this.comments = new ArrayList<ChatNotepadComments> ();
        }
        // RoundedBitmapDisplayer(6) draws avatars with a 6-pixel corner radius. Stub, empty and
        // failure cases share one default drawable.
        imageOptions = new DisplayImageOptions.Builder ()
            .showStubImage (R.drawable.default_user_avatar_2)
            .showImageForEmptyUri (R.drawable.default_user_avatar_2)
            .showImageOnFail (R.drawable.default_user_avatar_2)
            .bitmapConfig (Bitmap.Config.RGB_565)
            .imageScaleType (ImageScaleType.EXACTLY).cacheInMemory ()
            .displayer (new RoundedBitmapDisplayer (6)).cacheOnDisc ().build ();

    }

    @Override
    public int getCount ()
    {
        return comments.size ();
    }

    @Override
    public Object getItem (int position)
    {
        return comments.get (position);
    }

    @Override
    public long getItemId (int position)
    {
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        NotepadViewHolder2 holder = null;
        // With no recycled row, inflate one and cache its five views in a holder stored as the
        // tag. Otherwise reuse the holder from the tag.
        if(convertView == null)
        {
            holder = new NotepadViewHolder2 ();
            convertView = LayoutInflater
                .from (context).inflate (R.layout.item_notepad_comment, null);
            holder.avatar = (ImageView)convertView
                .findViewById (R.id.notepad_comment_avatar);
            holder.nickName = (TextView)convertView
                .findViewById (R.id.notepad_comment_nickName);
            holder.dateText = (TextView)convertView
                .findViewById (R.id.notepad_comment_date);
            holder.contentText = (TextView)convertView
                .findViewById (R.id.notepad_comment_content);
            holder.container = (RelativeLayout)convertView
                .findViewById (R.id.add_notepad_comments_layout);
            convertView.setTag (holder);
        }
        else
        {
            holder = (NotepadViewHolder2)convertView.getTag ();
        }
        ChatNotepadComments comment = comments.get (position);
        // getSmallUrl is called with true here. The null listener means this load reports no
        // callbacks.
        ImageLoader.getInstance ().displayImage (
            UIHelper.getSmallUrl (comment.getUserIcon(), true), holder.avatar,
            imageOptions, null);
        holder.nickName.setText (comment.getNickName ());
        // The literal 刚刚 is shown unchanged, and every other add date goes through
        // UIHelper.dateToChineseString. A null add date throws at this equals call.
        if(!comment.getAddDate ().equals ("刚刚"))
        {
            holder.dateText.setText (
                UIHelper.dateToChineseString (comment.getAddDate ()));
        }
        else
        {
            holder.dateText.setText (comment.getAddDate ());
        }
        holder.contentText.setText (comment.getComment ());

        // The tag is reset on every bind, so a recycled row's container always points to the
        // comment it now shows, which the menu listener reads.
        holder.container.setTag (comment);
        // The adapter itself is the single long-click listener for all rows.
        holder.container.setOnLongClickListener (this);
        return convertView;
    }

    @Override
    public boolean onLongClick (View v)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder (activity);
        // The order of options fixes the which values in NotepadCommentMenuListener: 0 deletes and
        // 1 copies.
        String options[] = { "删除", "复制文本" };
        builder.setItems (
            options, new NotepadCommentMenuListener (this, v));
        commentDialog = builder.create ();
        commentDialog
            .setCanceledOnTouchOutside (true);
        commentDialog.show ();
        // Returning false leaves the long press unconsumed, so other long-click handling on the
        // view can still run.
        return false;
    }

}
