package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonParser;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.provider.ObjectFileStore;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import com.selvono.android.social.ui.plugin.circle.CircleFindActivity;
import com.selvono.android.social.ui.plugin.circle.CircleHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A loupan's detail screen shows the loupan the server holds under the id it was opened
 * with.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

	@Test
	public void theOpenedLoupansDetailIsShown() throws Exception {
		HouseDetail3Activity screen = openLoupan(11);
		assertEquals(11, screen.houseDetail.getLoupanId());
		// 讨论 shows the 全部 / 最新 / 热门 pages, which have no 返回 of their own (the title bar's closes the screen)
		Taps.tap(screen.findViewById(R.id.rdobtn_topbar_discuss));
		Taps.until("the 全部 page", () -> screen.allTabFragment.rootView.isShown());
		SwitchCitySearchTest.showsNone(screen.allTabFragment.rootView, "返回");
	}

	/**
	 * On a loupan's page opened from 新房's list, 最新 shows its page with its tab checked.
	 * 望京花园's page previews its newest flash under 最新 and the newest ask under 问答.
	 */
	@Test
	public void theNewestTabShowsItsPage() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://lbtest.example/API/V2/Dynamic/LoupanDynamic?loupanid=11&DynamicType=3&Comment=%E6%9C%89%E8%BD%A6%E4%BD%8D%E5%90%97"); // 有车位吗
		NewHouseListActivity list = Robolectric.buildActivity(NewHouseListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NewHouseListActivity.class).putExtra("IsDirect", true)).setup().get();
		Taps.until("the loupans listed", () -> list.houseListAdapter.getCount() > 0);
		ListView rows = ((PullToRefreshListView) list.findViewById(android.R.id.list)).getRefreshableView();
		int wangjing = 0;
		while (!"望京花园".equals(list.houseList.get(wangjing).getLoupanName())) {
			wangjing++;
		}
		Taps.tapRow(rows, rows.getHeaderViewsCount() + wangjing);
		HouseDetail3Activity screen = Robolectric.buildActivity(HouseDetail3Activity.class, Phones.next(list)).setup().get();
		Taps.until("the screen", () -> screen.houseDetail != null);
		TextView newest = screen.findViewById(R.id.txt_housedetail3_Latest), asked = screen.findViewById(R.id.txt_housedetail3_question);
		assertTrue(newest.isShown() && asked.isShown());
		assertEquals("望京花园3号楼今日加推。", newest.getText().toString());
		assertEquals("有车位吗", asked.getText().toString());
		// 讨论 and 详情 check one at a time, 详情 as the page opens; 最新's preview checks 讨论 and its page's tab
		RadioButton main = screen.findViewById(R.id.rdobtn_topbar_main);
		assertTrue(main.isChecked() && !screen.discussTabRadio.isChecked());
		Taps.tap(screen.discussTabRadio);
		assertTrue(screen.discussTabRadio.isChecked() && !main.isChecked());
		Taps.tap(main);
		assertTrue(main.isChecked() && !screen.discussTabRadio.isChecked());
		Taps.until("the detail again", () -> newest.isShown());
		Taps.tap(newest);
		assertTrue(screen.discussTabRadio.isChecked() && !main.isChecked() && screen.tabRadio1.isChecked());
		Taps.until("the tabs", () -> screen.tabRadio1.isShown());
		Taps.tap(screen.tabRadio0);
		Taps.tap(screen.tabRadio1);
		assertEquals(1, ((ViewPager) screen.findViewById(R.id.pages_loupan_detail)).getCurrentItem());
		assertTrue(screen.tabRadio1.isChecked() && !screen.tabRadio0.isChecked());
	}

	/** The older detail (rate, ask, loan, consultants, apply) opens from the circle finder's notice, on the noticed loupan; its forum's popup likes and comments on a post. */
	@Test
	public void theCircleNoticeOpensTheOlderDetail() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		CircleFindActivity find = Robolectric.buildActivity(CircleFindActivity.class).setup().get();
		TextView notice = find.findViewById(R.id.tv_bottom);
		Taps.until("the circle's notice", () -> "望京花园业主圈".equals(notice.getText().toString()));
		// the avatar opens my circle home
		Taps.tap(find.findViewById(R.id.iv_avatar_user));
		assertEquals(CircleHomeActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
		Taps.tap(find.findViewById(R.id.view_talk_notify));

		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class, shadowOf(find).getNextStartedActivity()).setup().get();
		Taps.until("the loupan's detail", () -> detail.houseDetail != null);
		assertFalse(detail.isFinishing());
		assertEquals(11, detail.houseDetail.getLoupanId());
		// nothing works out a monthly payment here: the loan rows show no 月供参考 0元
		assertEquals("", ((TextView) scrolledTo(detail, R.id.loan_summary)).getText().toString());
		assertEquals("", ((TextView) scrolledTo(detail, R.id.loan_detail_value)).getText().toString());
		// the certification line opens the company account form that it names
		View certification = scrolledTo(detail, R.id.certification_info);
		assertEquals("为望京花园认证企业账号", ((TextView) certification).getText().toString());
		Taps.tap(certification);
		assertEquals(RegisterCertificationAccountActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		// 论坛: on a post another owner made there (置业顾问李, who commented on it), the popup's 赞 then 评论 sent through the comment bar, both stored under the post
		String li = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		int post = JsonParser.parseString(Phones.call(li, "http://lbtest.example/API/V2/Dynamic/LoupanDynamic?loupanid=11&DynamicType=3&Comment=%E6%A0%B7%E6%9D%BF%E9%97%B4%E5%BC%80%E6%94%BE"))
				.getAsJsonObject().getAsJsonObject("response").get("DynamicId").getAsInt();
		Phones.call(li, "http://lbtest.example/API/V2/Dynamic/LoupanDynamicComment?RefId=0&DynamicId=" + post + "&Comment=%E5%91%A8%E5%85%AD%E5%BC%80%E6%94%BE");
		Taps.tap(scrolledTo(detail, R.id.radio_trends_inner));
		Taps.until("the forum's post", () -> detail.forumList != null && detail.forumList.size() == 1);
		MyTrendsTest.likeAndComment(detail, detail.listView, () -> detail.forumList.get(0), "样板间几点开放？");
		// a tap on his comment answers it (stored as answering him, 1002); a tap on one's own offers 删除, which deletes it
		assertEquals(1002, MyTrendsTest.reply(detail, detail.listView, detail.forumList, post, "周六几点开始？"));
		ViewGroup comments = (ViewGroup) MyTrendsTest.row(detail.listView).findViewById(R.id.comments_view);
		for (int i = 0; i < comments.getChildCount(); i++) {
			if (((TextView) comments.getChildAt(i)).getText().toString().endsWith(": 样板间几点开放？")) {
				Taps.tap(comments.getChildAt(i));
			}
		}
		Taps.tap(((ContactActionSheet) detail.getSupportFragmentManager().findFragmentByTag("delete")).getDialog().findViewById(R.id.action_delete_dynamic));
		Taps.until("the own comment gone", () -> !SwitchCitySearchTest.shows(detail.listView, "样板间几点开放？"));
		String stored = Phones.call(null, "http://lbtest.example/API/V2/Dynamic/DynamicCommentList?dynamicid=" + post);
		assertTrue(stored, !stored.contains("样板间几点开放？") && stored.contains("周六几点开始？"));

		// 发布 › 发动态 there: the new post, once sent, takes 赞 and a comment, both stored, without reopening the screen
		Taps.tap(detail.findViewById(R.id.action_publish_msg));
		Taps.tap(((ContactActionSheet) detail.getSupportFragmentManager().findFragmentByTag("operate")).getDialog().findViewById(R.id.publish_entry));
		DynamicNewestPublishActivity publish = Robolectric.buildActivity(DynamicNewestPublishActivity.class, Phones.next(detail)).setup().get();
		((EditText) publish.findViewById(R.id.keyboardInputEdit)).setText("小区绿化很好");
		Taps.tap(publish.findViewById(R.id.header_btn_edit));
		Taps.until("the new post sent", () -> detail.forumList.size() == 2 && detail.forumList.get(0).getPostState() == 0);
		MyTrendsTest.likeAndComment(detail, detail.listView, () -> detail.forumList.get(0), "有几栋楼？");
	}

	/** On the older detail, a post under 详情 (loaded by 点评) takes a comment through its 评论 control. */
	@Test
	public void aPostUnderTheOlderDetailTakesAComment() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		String li = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		Phones.call(li, "http://lbtest.example/API/V2/Dynamic/LoupanDynamic?loupanid=11&DynamicType=2&Comment=%E4%B8%89%E5%B1%85%E8%BF%98%E6%9C%89");
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 11)).setup().get();
		Taps.until("the loupan's detail", () -> detail.houseDetail != null);
		Taps.tap(scrolledTo(detail, R.id.radio_review_inner));
		Taps.until("the loupan's posts", () -> detail.dynamicList != null && !detail.dynamicList.isEmpty());
		Taps.tap(scrolledTo(detail, R.id.radio_info_inner));
		Taps.tap(scrolledTo(detail, R.id.dynamic_support_bar)); // the post's 评论 control
		EditText box = detail.findViewById(R.id.inputEdit);
		Taps.tap(box);
		box.setText("有车位吗？");
		Taps.tap(detail.findViewById(R.id.sendButton));
		Taps.until("the comment under the post", () -> SwitchCitySearchTest.shows(detail.listView, "有车位吗？"));
		String stored = Phones.call(null, "http://lbtest.example/API/V2/Dynamic/TLoupanDynamicDetail?dynamicid=" + detail.dynamicList.get(0).getDynamicId());
		assertTrue(stored, stored.contains("有车位吗？"));
	}

	/** Scrolls the older detail's list, as a user drags it, until the view with the id (in a row, header or footer) is on it. */
	static View scrolledTo(HouseDetail2Activity detail, int id) {
		for (int p = 0; p < detail.listView.getCount(); p++) {
			detail.listView.setSelection(p);
			Taps.idle();
			View view = detail.listView.findViewById(id);
			if (view != null && view.isShown()) {
				return view;
			}
		}
		return null;
	}

	/** The stand-in up, Beijing as the city the user picked, and the loupan's detail loaded. */
	static HouseDetail3Activity openLoupan(int loupanId) throws Exception {
		Backend.start();
		City city = new City();
		city.setId(1);
		city.setName("北京");
		new ObjectFileStore(RuntimeEnvironment.getApplication()).writeObject("city", city);
		Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseDetail3Activity.class)
				.putExtra("LoupanId", loupanId).putExtra("title", "");
		HouseDetail3Activity screen = Robolectric.buildActivity(HouseDetail3Activity.class, start).setup().get();
		Taps.until("the screen", () -> screen.houseDetail != null);
		return screen;
	}
}
