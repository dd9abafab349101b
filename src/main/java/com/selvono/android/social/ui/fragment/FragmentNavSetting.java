/*
 * Drives the navigation and settings panel. onActivityCreated binds the views, sends most entries
 * to onClick, prepares rounded avatar loading, installs the static refresh handler and asks the
 * album store for the user type. Counts and user data reach the views indirectly: updateCounts
 * packs them into a Message for refreshHandler, and onResume and GreetSetReceiver start background
 * threads. onClick opens the screen for each entry, many of them only after a login check.
 * onActivityResult answers the edit-profile screen (20001) by refreshing counts and the settings
 * screen (20000) by logging out.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.AboutWeActivity;
import com.selvono.android.social.ui.ActivityHouseMoney_2;
import com.selvono.android.social.ui.AttentionHouseActivity;
import com.selvono.android.social.ui.ChatCommunicationActivity;
import com.selvono.android.social.ui.CzfMineHomeActivity;
import com.selvono.android.social.ui.EsfMineHomeActivity;
import com.selvono.android.social.ui.FavoritesNavActivity;
import com.selvono.android.social.ui.FriendsMessageActivity;
import com.selvono.android.social.ui.InviteFriendActivity;
import com.selvono.android.social.ui.LaunchActivity;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.ManageLoubaActivity;
import com.selvono.android.social.ui.MineHousesActivity;
import com.selvono.android.social.ui.MineNewHouse;
import com.selvono.android.social.ui.PersonalInfoActivity2;
import com.selvono.android.social.ui.RecenltyContactActivity;
import com.selvono.android.social.ui.Trends2Activity;
import com.selvono.android.social.ui.TrendsTalkActivity;
import com.selvono.android.social.ui.UserTrendsActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Navigation panel with an entry to the user's profile and shortcuts to other screens.
 */
public final class FragmentNavSetting extends Fragment implements View.OnClickListener {
    /**
     * Static, so code that holds no fragment reference can reach it. Each onActivityCreated
     * reassigns it, so it points at the most recently created instance. updateCounts dereferences
     * it and must not run before that assignment.
     */
    static Handler refreshHandler;
    /**
     * Half of activity_vertical_margin in pixels, used as the corner radius of the rounded avatar
     * displayer.
     */
    int cornerRadius;
    int unreadCount;
    /**
     * Size of the unread chat list under ACTION_NAME_IM_PROMPT. Each logged-in updateCounts call
     * recomputes it and also sends it as the message's arg1.
     */
    int unreadImCount = 0;
    TextView chatView, trendsView, favoritesView, moneyView, titleText, hintText;
    private TextView esfHomeView, czfHomeView, aboutView;
    Resources resources;
    FragmentActivity hostActivity;
    View rootView, houseCardView, userTrendsView;
    private View trendsPanelView;
    TextView nameView, settingView, headerView, subHeaderView, loubaView;
    TextView recentContactView, favoriteView, messageView, talkView, houseView, shopView,
        bannerView;
    String avatarUrl;
    ImageView avatarView;
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;
    /**
     * Sent as the "user" extra when ActivityHouseMoney_2 opens; nothing in this class assigns it.
     */
    UserDetail currentUser;
    /**
     * The same "contact" preference file that NavSettingActivity opens.
     */
    SharedPreferences contactPrefs;
    private Button editButton, secondaryButton;
    private TextView inviteView;
    TextView logoutView, loginView;
    /**
     * Created along with the fragment and passed to getUserType at the end of onActivityCreated.
     */
    private Callback<UserTypeWrapper> userCallback = new UserTypeCallback(this);

    /**
     * Inflates the view for the fragment.
     *
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup,
     * android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_nav_setting, container, false);
    }

    /**
     * Initializes any variables from the activity that created the fragment.
     *
     * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host, root view and resources are cached first because every lookup below goes
        // through them. getView() is set by this point because onCreateView has already returned
        // the inflated layout.
        hostActivity = getActivity();
        rootView = getView();
        resources = hostActivity.getResources();

        headerView = (TextView) rootView.findViewById(R.id.tv_menu_nav);
        subHeaderView = (TextView) rootView.findViewById(R.id.sub_header_text);

        subHeaderView.setVisibility(View.GONE);

        editButton = (Button) rootView.findViewById(R.id.edit_button);
        // The edit entry is always shown and tinted blue; tapping it still passes through the
        // login check in onClick.
        editButton.setTextColor(hostActivity.getResources().getColor(R.color.default_blue));
        editButton.setOnClickListener(this);
        editButton.setVisibility(View.VISIBLE);
        // hidden
        secondaryButton = (Button) rootView.findViewById(R.id.secondary_button);
        secondaryButton.setVisibility(View.INVISIBLE);
        avatarView = (ImageView) rootView.findViewById(R.id.my_avatar);
        avatarView.setOnClickListener(this);
        nameView = (TextView) rootView.findViewById(R.id.name_text);

        recentContactView = (TextView) rootView.findViewById(R.id.tv_recent);
        favoriteView = (TextView) rootView.findViewById(R.id.tv_favorite);
        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        talkView = (TextView) rootView.findViewById(R.id.tv_talk);
        houseView = (TextView) rootView.findViewById(R.id.tv_attention);
        aboutView = (TextView) rootView.findViewById(R.id.tv_about_we);
        bannerView = (TextView) rootView.findViewById(R.id.tv_banner);
        bannerView.setOnClickListener(this);

        userTrendsView = rootView.findViewById(R.id.trends_list_container);

        settingView = (TextView) rootView.findViewById(R.id.tv_setting);

        chatView = (TextView) rootView.findViewById(R.id.chat_cntainer);
        trendsView = (TextView) rootView.findViewById(R.id.tv_trends);

        favoritesView = (TextView) rootView.findViewById(R.id.tv_collection);
        moneyView = (TextView) rootView.findViewById(R.id.tv_money);
        inviteView = (TextView) rootView.findViewById(R.id.tv_invite);
        trendsPanelView = rootView.findViewById(R.id.new_house_trends);
        esfHomeView = (TextView) rootView.findViewById(R.id.esf_home);
        czfHomeView = (TextView) rootView.findViewById(R.id.czf_home);
        shopView = (TextView) rootView.findViewById(R.id.tv_shop);
        loubaView = (TextView) rootView.findViewById(R.id.tv_louba);

        logoutView = (TextView) rootView.findViewById(R.id.logout_view);
        loginView = (TextView) rootView.findViewById(R.id.login_view);

        houseCardView = rootView.findViewById(R.id.tv_manage_attention);

        // These entries are wired without a field because onClick tells them apart only by id.
        rootView.findViewById(R.id.tv_set_recent_contact).setOnClickListener(this);
        rootView.findViewById(R.id.my_follow_container).setOnClickListener(this);
        rootView.findViewById(R.id.tv_inbox).setOnClickListener(this);
        rootView.findViewById(R.id.trends_talk_container).setOnClickListener(this);
        rootView.findViewById(R.id.tv_trends_talk).setOnClickListener(this);
        rootView.findViewById(R.id.tv_evaluate).setOnClickListener(this);
        houseCardView.setOnClickListener(this);
        inviteView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        userTrendsView.setOnClickListener(this);
        chatView.setOnClickListener(this);
        loubaView.setOnClickListener(this);
        moneyView.setOnClickListener(this);
        favoritesView.setOnClickListener(this);
        shopView.setOnClickListener(this);
        trendsPanelView.setOnClickListener(this);
        esfHomeView.setOnClickListener(this);
        czfHomeView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        // The cast binds to getDimension, so the pixel value is truncated before the integer
        // division. For example, 16.5 px becomes 16 and then 8, and 15 px gives 7.
        cornerRadius = (int) (resources.getDimension(R.dimen.activity_vertical_margin)) / 2;
        imageLoader = ImageLoader.getInstance();

        // Empty or failing avatar URLs fall back to photopaper. RGB_565 stores two bytes per pixel
        // with no alpha. Images are cached on disk and drawn with the corner radius computed
        // above.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.photopaper)
                .showImageOnFail(R.drawable.photopaper)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc().displayer(new RoundedBitmapDisplayer(cornerRadius)).build();

        // These two views are looked up in the host activity's layout, not the fragment's.
        // hintText is dereferenced at once, so the host layout must contain tv_hint.
        titleText = (TextView) hostActivity.findViewById(R.id.title_text);
        hintText = (TextView) hostActivity.findViewById(R.id.tv_hint);
        hintText.setVisibility(View.GONE);
        // 用来刷新
        refreshHandler = new SettingHandler(this);
        contactPrefs = hostActivity.getSharedPreferences("contact", Context.MODE_PRIVATE);
        headerView.setText(resources.getString(R.string.nav_setting));
        // The first count refresh runs here. The user-type answer arrives through userCallback,
        // which holds this fragment.
        updateCounts();
        ModelManager.getInstance().getAlbumStore().getUserType(hostActivity, userCallback);
    }

    // The louba entry is shown only for user types 3 and 5
    static void updateLoubaVisibility(FragmentNavSetting setting, int userType) {
        // Takes the fragment as a parameter so a caller that holds only a reference to it can use
        // it. For example, type 4 or 0 hides the entry and type 5 shows it.
        setting.loubaView.setVisibility(userType != 3 && userType != 5 ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes action based on which View was pressed.
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // The guarded cases act only when UiUtils.redirectIfNotLoggedIn returns false, that is,
        // when the check lets the user through. The about, settings, new-house, esf, czf, shop,
        // invite, evaluate and louba entries skip that check.
        switch (view.getId()) {
            case R.id.tv_about_we: {
                EventStatistics.umengStatistics(R.id.tv_about_we);//关于我们
                AboutWeActivity.start(hostActivity);
                break;
            }
            case R.id.edit_button://跳转到修改个人信息界面
                // Started through the fragment's startActivityForResult so the result returns to
                // this fragment's onActivityResult under 20001. overridePendingTransition takes
                // effect only when called right after the start call.
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity)) {
                    EventStatistics.umengStatistics(EventStatistics.EventEnum.Edit);//编辑
                    Intent intent = new Intent(hostActivity, PersonalInfoActivity2.class);
                    startActivityForResult(intent, 20001);
                    hostActivity.overridePendingTransition(R.anim.scale_animation_zoomin, R.anim.move);
                }
                break;

            // Avatar and banner taps only run the login redirect. Its return value is ignored, and
            // nothing else happens here.
            case R.id.my_avatar://头像
            case R.id.tv_banner://横幅
                UiUtils.redirectIfNotLoggedIn(hostActivity);
                break;
            case R.id.tv_collection://跳转到我的收藏
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity)) {
                    EventStatistics.umengStatistics(R.id.tv_collection);//我的收藏
                    FavoritesNavActivity.launch(hostActivity);
                }
                break;
            case R.id.tv_inbox:
                if(!UiUtils.redirectIfNotLoggedIn(hostActivity)){
                    Trends2Activity.start(hostActivity);
                }
                break;
            case R.id.chat_cntainer://IM沟通
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity)) {
                    EventStatistics.umengStatistics(R.id.chat_cntainer);
                    Intent intent = new Intent(hostActivity, ChatCommunicationActivity.class);
                    // The same fixed extras go with every tap: userId "0", a nickname from a
                    // string resource and a constant icon key.
                    intent.putExtra("userId", "0");
                    intent.putExtra("nickName", getResources().getString(R.string.xinminfankui_help));
                    intent.putExtra("icon", "selvono.com.yijianfankui.icon");
                    startActivity(intent);
                }
                break;
            case R.id.tv_setting://更多设置
                EventStatistics.umengStatistics(R.id.tv_setting);
                // Request code 20000 ties this screen's result to the logout branch in
                // onActivityResult. There is no login check, so guests can open it too.
                startActivityForResult(new Intent(hostActivity, NavSettingActivity.class), 20000);
                UIHelper.animSwitchActivity(hostActivity, AnimDisplayMode.PUSH_LEFT);
                break;
            case R.id.tv_manage_attention://关注的新房
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity)) {
                    // 我的关注房源
                    Intent intent = new Intent(hostActivity, AttentionHouseActivity.class);
                    hostActivity.startActivity(intent);
                    UIHelper.animSwitchActivity(hostActivity, AnimDisplayMode.PUSH_LEFT);
                }
                break;
            case R.id.trends_talk_container:
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity)) {
                    TrendsTalkActivity.start(hostActivity);
                }
                break;
            case R.id.my_follow_container:
                // The tab switch needs MainActivity as host; under any other host a logged-in tap
                // does nothing.
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity) && hostActivity instanceof MainActivity) {
                    ((MainActivity) hostActivity).selectTabByType(2);
                }
                break;


            case R.id.trends_list_container:
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity)) {
                    EventStatistics.umengStatistics(R.id.trends_list_container);//我的动态
                    startActivity(new Intent(hostActivity, UserTrendsActivity.class));
                }
                break;

            case R.id.tv_set_recent_contact:
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity)) {
                    RecenltyContactActivity.start(hostActivity);
                }
                break;

            case R.id.new_house_trends:
                //我的新房
                MineNewHouse.start(hostActivity);
                break;
            case R.id.esf_home:
                EsfMineHomeActivity.start(hostActivity);
                break;
            case R.id.czf_home:
                CzfMineHomeActivity.launch(hostActivity);
                break;
            case R.id.tv_shop:
                EventStatistics.umengStatistics(R.id.tv_shop);
                MineHousesActivity.start(hostActivity);
                break;
            case R.id.tv_invite:
                EventStatistics.umengStatistics(R.id.tv_invite);
                //邀请朋友
                InviteFriendActivity.launchInvite(hostActivity);
                break;
            case R.id.tv_money:
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity)) {
                    EventStatistics.umengStatistics(R.id.tv_money);//我的金币
                    Intent intent = new Intent(hostActivity, ActivityHouseMoney_2.class);
                    Bundle bundle = new Bundle();
                    // currentUser is serialized as it stands at the moment of the click.
                    bundle.putSerializable("user", currentUser);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.tv_evaluate:
                //好评
                String appUrl = "market://details?" + "id=" + hostActivity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appUrl));
                if (intent.resolveActivity(hostActivity.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(hostActivity, R.string.no_appmarket, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_louba:
                EventStatistics.umengStatistics(R.id.tv_louba);//楼盘圈

                ManageLoubaActivity.launch(hostActivity);
                break;

            case R.id.tv_trends_talk:
                if (!UiUtils.redirectIfNotLoggedIn(hostActivity)) {
                    FriendsMessageActivity.start(hostActivity);
                }
                break;

            default:
                break;
        }
    }

    /**
     * @see android.support.v4.app.Fragment#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Only RESULT_OK from the edit-profile screen refreshes the counts; a cancelled edit
            // changes nothing.
            case 20001:
                if (resultCode == Activity.RESULT_OK) {
                    updateCounts();
                }
                break;
            case 20000:
                // Mode 1 needs the flags to equal exactly 1. Any other OK result, including null
                // data or flags of 0 or 3, clears the session and relaunches with mode 2. Both
                // paths finish the host so it is removed from the back stack; a result that is not
                // OK does nothing.
                if (resultCode == Activity.RESULT_OK && data != null && data.getFlags() == 1) {
                    ModelManager.getInstance().getAlbumStore().clearSession();
                    LaunchActivity.launchLogout(FragmentNavSetting.this.hostActivity, 1);
                    FragmentNavSetting.this.hostActivity.finish();
                } else if (resultCode == Activity.RESULT_OK) {
                    ModelManager.getInstance().getAlbumStore().clearSession();
                    LaunchActivity.launchLogout(FragmentNavSetting.this.hostActivity, 2);
                    FragmentNavSetting.this.hostActivity.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Updates the unread count
     */
    final void updateCounts() {
        // Message.obtain takes a message from the shared pool. It is filled and queued to
        // refreshHandler, which handles it when its looper reaches it, not during this call.
        Message message = Message.obtain();
        // Logged in, for example with 2 unread chats, 5 recent contacts and 7 chats: what is 3001,
        // arg1 is 2, countZuijinlianxi is 5, chat_size is 7 and obj is the current user. Logged
        // out: what is 3002, with no payload.
        if (UiUtils.isLoggedIn()) {
            UserDetail userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
            unreadImCount = ModelManager.getInstance().getCacheStore()
                    .getUnreadChats("ACTION_NAME_IM_PROMPT").size();// 获取未读消息
            int contactCount = ModelManager.getInstance().getMessageStore().getRecentContactCount();
            int chatSize = ModelManager.getInstance().getCacheStore()
                    .getChats("ACTION_NAME_IM").size();
            Bundle data = new Bundle();
            data.putInt("countZuijinlianxi", contactCount);
            data.putInt("chat_size", chatSize);
            message.setData(data);
            message.what = 3001;
            message.arg1 = unreadImCount;
            message.obj = userDetail;
            refreshHandler.sendMessage(message);
        } else {
            message.what = 3002;
            refreshHandler.sendMessage(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread starts on every resume, so counts reload each time the panel comes back to
        // the foreground. Quick repeated resumes can leave several of these threads running at
        // once.
        new SettingLoadThread(this).start();
    }

    /**
     * 广播接收者
     */
    public static class GreetSetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Static, so it holds no fragment reference. Either of the two IM actions starts a
            // SettingRefreshThread; any other action is ignored.
            if (intent.getAction().equals("ACTION_NAME_IM_SAY_HELLO") || intent.getAction().equals("ACTION_NAME_IM_PROMPT")){
                //聊聊未读消息
                new SettingRefreshThread().start();
            }
        }

    }
}
