/*
 * Splits the full emoticon set into pages of grids and edits an EditText from taps on them. Each
 * page is built in instantiateItem from a slice of the list plus a trailing entry with empty text.
 * onItemClick treats that entry as a delete key and inserts any other entry as an image span over
 * its text. The container must be a MyViewPager, because pages are added and removed through that
 * cast.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.entity.QQPhiz;
import com.selvono.android.social.ui.utils.AppUtils;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

public final class FacePagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener{
	private ArrayList<QQPhiz> faces;
	private Context context;
	private EditText editText;
	private LayoutInflater inflater;
	private Resources resources;
	private int faceSize;
	
	public FacePagerAdapter(Context context, EditText editText) {
		this.context = context;
		this.faces = (ArrayList<QQPhiz>) AppUtils2.getQqEmoticons();
		this.editText = editText;
		this.resources = this.context.getResources();
		this.inflater = LayoutInflater.from(this.context);
		this.faceSize = ((int) this.resources.getDimension(R.dimen.chat_emotion_image_scale));
	}

	public int getCount() {
		// Ceiling division: if defaultNumFaceOnPage were 20, 40 faces would give 2 pages and 41
		// would give 3.
		return (this.faces.size() % AppUtils.defaultNumFaceOnPage == 0 ? 0 : 1)
				+ this.faces.size() / AppUtils.defaultNumFaceOnPage;
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		((MyViewPager) container).removeView((View) object);
	}

	public Object instantiateItem(ViewGroup container, int position) {
		
		// The slice is copied because subList is a view: adding the delete entry straight to it
		// would insert into the shared faces list. The last page's end is clamped to the list
		// size.
		ArrayList<QQPhiz> pageFaces = new ArrayList<QQPhiz>(this.faces.subList(
				position * AppUtils.defaultNumFaceOnPage, 
				Math.min((position + 1) * AppUtils.defaultNumFaceOnPage, this.faces.size())));
		
		View view = inflater.inflate(R.layout.template_app_face, container, false);
		GridView gridView = (GridView) view.findViewById(R.id.gridView);
		
		pageFaces.add(new QQPhiz(R.drawable.emotion_unpressed_down, ""));
		FaceGridAdapter faceGridAdapter = new FaceGridAdapter(this.context, 
				pageFaces);
		
		gridView.setAdapter(faceGridAdapter);
		gridView.setOnItemClickListener(this);
		((MyViewPager) container).addView(view, 0);
		
		return view;
	}

	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		
		QQPhiz face = (QQPhiz) view.getTag(R.id.item_data);
		
		// Non-empty text marks a real emoticon. The span covers the whole text, so the field shows
		// the image while its text still holds the code.
		if(!TextUtils.isEmpty(face.getText())){
			Drawable drawable = this.resources.getDrawable(face.getResId());

			drawable.setBounds(0, 0, this.faceSize, this.faceSize);
		
			ImageSpan imageSpan = new ImageSpan(drawable);
			SpannableString spannable = new SpannableString(face.getText());
			spannable.setSpan(imageSpan, 0, face.getText().length(), 33);
			int cursor = this.editText.getSelectionStart();
			this.editText.getText().insert(cursor, spannable);
		}else{
			// the face without text is the delete key: removes a whole "[...]" emoticon or one character
			int cursor = this.editText.getSelectionStart();
			if (cursor == 0){
				return;
			}
			Editable editable = this.editText.getText();
			
			String text = editable.toString();
			
			CharSequence beforeCursor = text.subSequence(0, cursor);
			// Example: for text "ab[x]" with the cursor at 5, the text ends with ']' and has '['
			// at 2, so characters 2 to 5 go in one step.
			int bracketStart = beforeCursor.toString().lastIndexOf('[');
			
			if (beforeCursor.toString().endsWith("]") && bracketStart >= 0){
				editable.delete(bracketStart, cursor);
			}else{
				editable.delete(cursor - 1, cursor);
			}
		}
	}
	
}
