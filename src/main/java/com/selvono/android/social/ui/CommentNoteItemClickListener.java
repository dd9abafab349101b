/*
 * Handles taps on a grid of note images. A cell tagged "add" opens an action sheet with camera and
 * gallery options. Any other cell opens a gallery of the activity's images at the tapped position.
 * The resources and fragment manager are taken once from the host FragmentActivity in the
 * constructor. The operate click listener passed in goes to the sheet, so the caller handles
 * whichever option is chosen.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.ContactActionSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class CommentNoteItemClickListener
    implements AdapterView.OnItemClickListener
{
    final CommentNoteActivity commentNoteActivity;
    private Resources resources;
    private FragmentActivity fragmentActivity;
    private FragmentManager fragmentManager;
    private View.OnClickListener operateClickListener;
    
    public CommentNoteItemClickListener(CommentNoteActivity activity, FragmentActivity fragmentActivity, View.OnClickListener operateClickListener)
    {
        this.commentNoteActivity = activity;
        this.fragmentActivity = fragmentActivity;
        resources = fragmentActivity.getResources();
        fragmentManager = fragmentActivity.getSupportFragmentManager();
        this.operateClickListener = operateClickListener;
        
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The tag is cast to String, so a tag of another type throws here. A null tag falls
        // through to the gallery branch.
        String tag = (String)view.getTag();
        if (tag != null && tag.equals("add"))
        {
            // A sheet already registered under "operate" is reused instead of built again, and the
            // same tag is used when showing it.
            ContactActionSheet dialog = (ContactActionSheet)fragmentManager.findFragmentByTag("operate");
            if (dialog == null)
            {
                List<HashMap<String, String>> operateList = new ArrayList<HashMap<String, String>>();
                HashMap<String, String> item = new HashMap<String, String>();
                // Each entry carries an "id" kept as a string of digits and a localized "name".
                // How the id is read back is left to ContactActionSheet and operateClickListener.
                item.put("id", "2131230784");
                item.put("name", resources.getString(R.string.houses_create_operate_camera));
                operateList.add(item);
                HashMap<String, String> item2 = new HashMap<String, String>();
                item2.put("id", "2131230786");
                item2.put("name", resources.getString(R.string.houses_create_operate_gallery));
                operateList.add(item2);
                
                dialog = ContactActionSheet.newInstance(fragmentActivity, operateList, operateClickListener);
            }
            dialog.show(fragmentManager,"operate");
        } 
        else
        {
            // getImages is read from a CommentNoteActivity, so for any other host the tap does
            // nothing.
            if (fragmentActivity instanceof CommentNoteActivity)
            {
                Intent inten=new Intent(fragmentActivity,AlbumSelectedGalleryActivity.class);
                inten.putExtra("datas",  ((CommentNoteActivity)fragmentActivity).getImages());
                inten.putExtra("position",position);
                // The position extra lets the gallery start at the tapped image, and request code
                // 10041 identifies this result in the host's onActivityResult.
                fragmentActivity.startActivityForResult(inten,10041);
            }
        }
        
    }
}
