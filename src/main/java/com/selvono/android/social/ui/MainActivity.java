/*
 * Hosts the app's main screen: a ViewPager of four fragments with swiping turned off, so pages
 * change only when one of four RadioButton tabs is checked or when a TYPE code arrives through
 * launch and onNewIntent. onCheckedChanged keeps the tabs mutually exclusive by hand and moves the
 * pager, and selectTabByName and selectTabByType drive it by checking buttons. The menu key
 * toggles a popup at the bottom of the screen, and back needs two presses to exit, with a delayed
 * task clearing the first press after 3000 ms. An IncomingHandler delivers messages 0 and 1 to
 * handleMessage, which keeps currentCityId in step with the model's current city. Static page
 * caches are shared by every instance and reset in onDestroy.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.entity.AdvertisementEntity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.DynamicFragment;
import com.selvono.android.social.ui.fragment.FragmentCircleOwner;
import com.selvono.android.social.ui.fragment.FragmentNavMessage;
import com.selvono.android.social.ui.fragment.FragmentNavSetting;
import com.selvono.android.social.ui.fragment.HomeInformationFragment;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.utils.UIHelper.HMessage;
import com.selvono.android.social.ui.utils.UIHelper.IncomingHandler;
import com.selvono.android.social.ui.widget.NoSrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * app初始界面（首页）
 */
public class MainActivity extends BaseFragmentActivity implements OnCheckedChangeListener, HMessage
{
    RadioButton discoverTab;
    RadioButton circleTab;
    RadioButton messageTab;
    RadioButton settingTab;

    PopupWindow menuPopup;
    View rootView;

    TextView cityText;

    /**
     * Static, so it outlives this activity instance; onDestroy sets it back to null.
     */
    public static List<AdvertisementEntity> searchHouseResults;

    /**
     * Receives the messages sent with sendEmptyMessage and passes them to handleMessage, since
     * this activity implements HMessage.
     */
    private IncomingHandler<HMessage> messageHandler;

    /**
     * Starts at 0. The message 1 sent at the end of onCreate sets it to the model's current city
     * id, so later message-0 checks see a change only when the city really differs.
     */
    private int currentCityId;

    /**
     * One slot per pager page (four), shared statically by every instance. onDestroy nulls each
     * slot and resets the matching pageLoaded entry to true, the same state these initializers
     * give.
     */
    public static List[] pagesCache = new List[4];
    public static boolean[] pageLoaded = new boolean[] { true, true, true, true };

    Activity activity;

    private NoSrollViewPager pager;
    private ArrayList<Fragment> fragments;
    private HomeInformationFragment discoverFragment;
    private DynamicFragment circleFragment;
    private FragmentNavMessage messageFragment;
    private FragmentNavSetting settingFragment;
    private MainPagerAdapter pagerAdapter;

    /** 当前tab */
    int currentTab = 1;

    /**
     * Assigned near the end of onCreate; the fragment lookups in onActivityResult, onBackPressed
     * and handleMessage depend on it.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The push service gets the application context, which lives as long as the process,
        // rather than this activity.
        PushManager.getInstance().initialize(this.getApplicationContext());
        activity = this;
        setContentView(R.layout.activity_main);
        discoverTab = (RadioButton) findViewById(R.id.btn_main_discover_tab);
        circleTab = (RadioButton) findViewById(R.id.btn_main_circle_tab);
        messageTab = (RadioButton) findViewById(R.id.btn_main_message_tab);
        settingTab = (RadioButton) findViewById(R.id.btn_main_setting_tab);

        // The content root is the anchor used when menuPopup is shown at the bottom of the screen.
        rootView = findViewById(android.R.id.content);

        // All four tabs report to onCheckedChanged. Unchecking a tab also calls back, with
        // isChecked false, and that method ignores it.
        discoverTab.setOnCheckedChangeListener(this);
        circleTab.setOnCheckedChangeListener(this);
        messageTab.setOnCheckedChangeListener(this);
        settingTab.setOnCheckedChangeListener(this);

        messageHandler = new IncomingHandler<HMessage>(this);

        pager = (NoSrollViewPager) findViewById(R.id.main_pager);
        // With four pages, a limit of 4 keeps every fragment alive instead of letting pages out of
        // range be torn down when tabs switch.
        pager.setOffscreenPageLimit(4);
        fragments = new ArrayList<Fragment>();
        discoverFragment = new HomeInformationFragment();
        circleFragment = new DynamicFragment();
        messageFragment = new FragmentNavMessage();
        settingFragment = new FragmentNavSetting();

        // Adapter positions follow this order: 0 discover fragment, 1 circle, 2 message, 3
        // setting. onCheckedChanged and selectTabByType pick pages by these indexes.
        fragments.add(discoverFragment);
        fragments.add(circleFragment);
        fragments.add(messageFragment);
        fragments.add(settingFragment);

        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);

        // Swiping is off, so only the setCurrentItem calls in the tab code change pages.
        pager.disableScroll();
        // pageChangeListener is a field initializer lower in the class. Field initializers run at
        // construction, before onCreate, so it is already set here.
        pager.setOnPageChangeListener(pageChangeListener);

        LayoutInflater inflater = getLayoutInflater();
        View menuView = inflater.inflate(R.layout.layout_main_menu, null);
        cityText = (TextView) menuView.findViewById(R.id.city_text_view);
        // popupClickListener is also built at construction, so it is non-null here.
        cityText.setOnClickListener(popupClickListener);

        menuPopup = new PopupWindow(menuView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // PopupWindow dismisses on outside touches only when it has a background, so an empty
        // drawable is set together with setOutsideTouchable.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setOutsideTouchable(true);
        menuPopup.setAnimationStyle(R.style.MainMenuAnimationStyle);

        UmengUpdateAgent.update(this);
        fragmentManager = getSupportFragmentManager();
        // Message 1 only copies the current city id into currentCityId. This gives later message-0
        // checks a baseline without touching any view.
        messageHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

    }

    @Override
    protected void onResumeFragments()
    {
        super.onResumeFragments();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * Checks the button matched by name and records a code in currentTab. name must not be null,
     * and a name outside the four branches changes nothing. The checked button is set first, so
     * its onCheckedChanged call unchecks the rest and moves the pager; the setChecked(false) calls
     * that follow then change nothing. For example, "message" checks discoverTab, whose handler
     * either sends a logged-out user to login or shows page 2, and it stores 2.
     */
    final void selectTabByName(String name)
    {
        if (name.equals("message"))
        {
            discoverTab.setChecked(true);
            circleTab.setChecked(false);
            messageTab.setChecked(false);
            settingTab.setChecked(false);
            currentTab = 2;
        }
        else if (name.equals("circle"))
        {
            circleTab.setChecked(true);
            discoverTab.setChecked(false);
            messageTab.setChecked(false);
            settingTab.setChecked(false);
            currentTab = 3;
        }
        else if (name.equals("discover"))
        {
            messageTab.setChecked(true);
            discoverTab.setChecked(false);
            circleTab.setChecked(false);
            settingTab.setChecked(false);
            currentTab = 1;
        }
        else if (name.equals("setting"))
        {
            messageTab.setChecked(false);
            discoverTab.setChecked(false);
            circleTab.setChecked(false);
            settingTab.setChecked(true);
            // The stored codes 1, 2, 3 and 5 are the same type codes that selectTabByType and
            // launch accept.
            currentTab = 5;
        }
    }

    /**
     * 监听返回键，连续点击两次返回键退出程序
     */
    boolean exitPending;

    /**
     * Run by DelayedLoadTask 3000 ms after the first back press: the next press needs a new pair.
     */
    static void loadTabs(MainActivity activity)
    {
        activity.exitPending = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // The popup is dismissed, but the press still counts toward exit because the code
                // below runs either way.
                if (menuPopup.isShowing())
                {
                    menuPopup.dismiss();
                }

                // On the first press this arms exitPending, shows a toast and schedules
                // DelayedLoadTask; returning true keeps the system from handling this press. A
                // second press inside the 3000 ms window skips this block and reaches
                // super.onKeyDown, whose default back handling ends in onBackPressed.
                if (exitPending == false)
                {
                    exitPending = true;
                    Toast.makeText(this, "再按一次返回鍵退出", Toast.LENGTH_SHORT).show();
                    // A Handler created here is bound to the main thread's looper, so the reset
                    // runs on the UI thread.
                    new Handler().postDelayed(new DelayedLoadTask(this), 3000);
                    // 处理了返回，不再执行系统一次返回
                    return true;
                }

                break;
            // The menu key toggles the popup at the bottom of the content view, then still goes on
            // to super.onKeyDown.
            case KeyEvent.KEYCODE_MENU:
                if (menuPopup.isShowing())
                {
                    menuPopup.dismiss();
                }
                else
                {
                    menuPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // This is the result of a dynamic detail screen. Only when both the "detail" and
            // "position" extras are present and detail is non-null does the fragment in
            // main_fragment_container receive the changed item. position falls back to 0 if the
            // extra holds no int.
            case 10001:
                if (data != null)
                {
                    if (data.hasExtra("detail") && data.hasExtra("position"))
                    {
                        Dynamic detail = (Dynamic) data.getSerializableExtra("detail");
                        int position = data.getIntExtra("position", 0);

                        if (detail != null)
                        {
                            Fragment fragment = fragmentManager.findFragmentById(R.id.main_fragment_container);
                            // The instanceof test guards the cast below; any other fragment, or
                            // none, leaves the result unused.
                            if (fragment != null && fragment.isAdded() && fragment instanceof FragmentCircleOwner)
                            {
                                FragmentCircleOwner circleFragment = (FragmentCircleOwner) fragment;
                                circleFragment.replaceDynamic(detail, position);
                            }
                        }
                    }
                }

                break;
            // After an OK result, message 1 re-reads the current city id so currentCityId follows
            // a city chosen there.
            case 10003:
                if(resultCode == RESULT_OK)
                {
                    messageHandler.sendEmptyMessage(1);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 返回键点击事件
     */
    @Override
    public void onBackPressed()
    {
        // Back is swallowed when the current fragment is a FragmentCircleOwner whose
        // clearSearchText returns true. The short-circuit order checks null, added state and type
        // before the cast, and every other case falls through to the default handling.
        Fragment fragment = fragmentManager.findFragmentById(R.id.main_fragment_container);
        if (fragment == null || !fragment.isAdded() || !(fragment instanceof FragmentCircleOwner) || !((FragmentCircleOwner) fragment).clearSearchText())
        {
            super.onBackPressed();
        }

    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A missing TYPE extra gives -1, which matches no branch in selectTabByType, so the shown
        // page stays as it is.
        int type = intent.getIntExtra("TYPE", -1);
        selectTabByType(type);
    }

    /**
     * Maps a type code to a tab and a page: 1 gives page 0, 3 gives page 1 and 5 gives page 3,
     * each page also being set by the checked button's handler. Code 2 checks discoverTab and
     * moves to page 2 only if that button is still checked, meaning the login redirect in
     * onCheckedChanged did not uncheck it. Other codes do nothing.
     */
    public final void selectTabByType(int type)
    {
        if (type == 1)
        {
            selectTabByName("discover");
            pager.setCurrentItem(0);
        }
        else if (type == 2)
        {
            selectTabByName("message");
            if (discoverTab.isChecked())
            {
                pager.setCurrentItem(2);
            }
        }
        else if (type == 3)
        {
            selectTabByName("circle");
            pager.setCurrentItem(1);
        }
        else if (type == 5)
        {
            selectTabByName("setting");
            pager.setCurrentItem(3);
        }
    }

    /**
     * 跳转至MainActivity入口
     * @param activity
     * @param type 跳转的页卡
     */
    public static void launch(Activity activity, int type)
    {
        // The tab code travels as the TYPE extra, which onNewIntent reads back.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);

        // Code 1 uses a fade transition; every other code slides in from the right.
        if (type == 1)
        {
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.FADE);
        }
        else
        {
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
        }

        // The calling activity is finished after the switch, so it does not stay below the main
        // screen.
        activity.finish();
    }

    /**
     * Message 0 reacts to a city change. When the store's current city id differs from
     * currentCityId, it stores the new id and writes the city's name into the btn_header_back
     * TextView of the fragment in main_pager2, if that fragment is added. getCurrentCity must not
     * return null here or in case 1.
     */
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                {
                    City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
                    int decteCityId = city.getId();
                    if (currentCityId != decteCityId)
                    {
                        currentCityId = decteCityId;

                        Fragment fragment = fragmentManager.findFragmentById(R.id.main_pager2);
                        if (fragment != null && fragment.isAdded())
                        {
                            TextView cityText = (TextView) fragment.getView().findViewById(R.id.btn_header_back);
                            cityText.setText(city.getName());
                        }
                    }
                }
                // 继续执行 case 1，同步当前城市id
            case 1:
                // After case 0 the ids already match, so this changes nothing. Sent on its own,
                // message 1 adopts the store's id with no UI update: for example, currentCityId 0
                // and store city 12 leaves 12.
                int decteCityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
                if (currentCityId != decteCityId)
                {
                    currentCityId = decteCityId;
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Static state outlives the activity, so it is reset here for the next instance.
        searchHouseResults = null;

        for (int i = 0; i < pagesCache.length; i++)
        {
            pagesCache[i] = null;
            pageLoaded[i] = true;
        }

        // Frees the decoded images the shared ImageLoader holds in memory once the main screen
        // goes away.
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * 弹出菜单中城市文字的点击监听
     */
    StatisticsClickListener popupClickListener = new PopupClickListener(this);

    // 新房
    public void onNewHouse(View view)
    {
        // The house shortcuts open other screens using the activity saved in onCreate. Each takes
        // the clicked View so it can serve as a click handler.
        NewHouseListActivity.launch(activity);
    }

    // 二手
    public void onESFHouse(View view)
    {
        // Differs from onCZHouse only in the int given to CzfRealActivity2: 4 here and 1 there.
        CzfRealActivity2.launch(activity, 4);
    }

    // 出租
    public void onCZHouse(View view)
    {
        CzfRealActivity2.launch(activity, 1);
    }

    // 实景
    public void onSeeHouse(View view)
    {
        SeeHouseActivity.launch(activity);
    }

    // 雷达找房
    public void onFindHouse(View view)
    {
        RadarFindHouseByHouseTagActivity.start(activity);
    }

    // 楼盘动态
    public void onMap(View view)
    {
        DynamicLoushiListActivity.start(activity);
    }

    /**
     * onCheckedChanged监听<br>
     * 改变pager左右滑动
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Only a newly checked button acts. Each branch unchecks the other three by hand and moves
        // the pager: discover to page 2, circle to 1, message to 0 and setting to 3.
        if (isChecked)
        {
            switch (buttonView.getId())
            {
                case R.id.btn_main_discover_tab:
                    // When redirectIfNotLoggedIn returns true, the discover tab is unchecked
                    // again, so the other tabs and the current page stay as they were.
                    if (UiUtils.redirectIfNotLoggedIn(activity))
                    {
                        discoverTab.setChecked(false);
                    }
                    else
                    {
                        circleTab.setChecked(false);
                        messageTab.setChecked(false);
                        settingTab.setChecked(false);
                        pager.setCurrentItem(2);
                    }
                    break;
                case R.id.btn_main_circle_tab:
                    discoverTab.setChecked(false);
                    messageTab.setChecked(false);
                    settingTab.setChecked(false);
                    pager.setCurrentItem(1);
                    break;
                case R.id.btn_main_message_tab:
                    discoverTab.setChecked(false);
                    circleTab.setChecked(false);
                    settingTab.setChecked(false);
                    pager.setCurrentItem(0);
                    break;
                case R.id.btn_main_setting_tab:
                    discoverTab.setChecked(false);
                    messageTab.setChecked(false);
                    circleTab.setChecked(false);
                    pager.setCurrentItem(3);
                    break;
            }
        }
    }

    /**
     * 页面切换监听
     */
    ViewPager.OnPageChangeListener pageChangeListener = new MainPageChangeListener(this);
}
