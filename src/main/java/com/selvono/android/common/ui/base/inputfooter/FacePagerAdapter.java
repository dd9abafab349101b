/*
 * Splits the emoticon list into pages of AppUtils.defaultNumFaceOnPage items for a MyViewPager,
 * and edits the given EditText when a cell is tapped. Each page is a GridView backed by
 * FaceGridAdapter, with this adapter as its click listener. onItemClick reads the QQPhiz stored on
 * the tapped cell. A cell with text inserts that text with an ImageSpan drawn at face_size pixels.
 * The delete cell appended to each page has empty text, so tapping it removes text before the
 * cursor instead.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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

/***
 * 表情适配器
 */
public final class FacePagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener
{
	private Context context;
	private int faceSize;
	private ArrayList<QQPhiz> phizList;
	private EditText editText;
	private Resources resources;
	private LayoutInflater inflater;
	
	public FacePagerAdapter(Context context, EditText editText)
	{
		this.context = context;
		this.phizList = (ArrayList<QQPhiz>) AppUtils2.getQqEmoticons();
		this.editText = editText;
		this.resources = context.getResources();
		this.faceSize = (int) resources.getDimension(R.dimen.face_size);
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final int getCount()
	{
		// Ceiling division: with a page size of 20, 45 emoticons give 2 full pages plus a
		// remainder of 5, so 3 pages.
		int num = this.phizList.size() / AppUtils.defaultNumFaceOnPage;
		int num2 = this.phizList.size() % AppUtils.defaultNumFaceOnPage;
		if (num2 != 0)
		{
			num += 1;
		}
		return num;
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		((MyViewPager) container).removeView((View) object);
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		// Takes the slice from position*size up to min((position+1)*size, total); with 45 items
		// and 20 per page, page 2 gets items 40 to 44. The slice is copied into a new list so the
		// delete key added below does not change phizList, which subList would otherwise write
		// through to.
		ArrayList<QQPhiz> arrayList = new ArrayList<QQPhiz>(this.phizList.subList(position * AppUtils.defaultNumFaceOnPage, Math.min((position + 1)
				* AppUtils.defaultNumFaceOnPage, this.phizList.size())));
		
		View extendView = this.inflater.inflate(R.layout.face_grid, container, false);
		GridView gridView = (GridView) extendView.findViewById(R.id.private_face_gridview);
		// 每页末尾的删除按钮
		QQPhiz deleteKey = new QQPhiz(R.drawable.emotion_del_normal, "");
		arrayList.add(deleteKey);
		gridView.setAdapter(new FaceGridAdapter(context, arrayList));
		gridView.setOnItemClickListener(this);
		MyViewPager myViewPager = (MyViewPager) container;
		// The page is added at index 0; destroyItem removes the same view object, which
		// isViewFromObject matches by identity.
		myViewPager.addView(extendView, 0);
		return extendView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		QQPhiz phiz = (QQPhiz) view.getTag(R.id.face_tag_itemdata);
		if (!TextUtils.isEmpty(phiz.getText()))
		{
			// The drawable needs explicit bounds, or the ImageSpan has no size to draw at.
			Drawable d = resources.getDrawable(phiz.getResId());
			d.setBounds(0, 0, faceSize, faceSize);// 设置表情图片的显示大小
			ImageSpan span = new ImageSpan(d);
			SpannableString spannableString = new SpannableString(phiz.getText());
			spannableString.setSpan(span, 0, phiz.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			int cursor = editText.getSelectionStart();
			editText.getText().insert(cursor, spannableString);
		}
		else
		{
			int selectionStart = editText.getSelectionStart();
			// With the cursor at the start of the field there is nothing to delete.
			if (selectionStart != 0)
			{
				Editable editable = editText.getText();
				String str = editable.toString().substring(0, selectionStart);
				// 光标前是表情文本时整体删除，否则删除一个字符
				if (str.endsWith("]") && str.lastIndexOf('[') >= 0)
				{
					editable.delete(str.lastIndexOf('['), selectionStart);
				}
				else
				{
					editable.delete(selectionStart - 1, selectionStart);
				}
			}
		}
	}
}
