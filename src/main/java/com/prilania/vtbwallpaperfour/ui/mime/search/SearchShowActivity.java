/*
 * Shows a keyword's results in three tabs, each a SearchShowFragment tied to one category string,
 * paged by a ViewPager2 and labelled through a TabLayoutMediator. initView reads the "searchKey"
 * extra, builds the tabs, then fills each fragment with the DAO's matches for its category.
 * initTabs must come before setList, which writes to the fragment fields initTabs assigns. A
 * search typed here saves the keyword as an ordinary record and, when any match exists, refills
 * the same three fragments instead of opening a new screen.
 */
package com.prilania.vtbwallpaperfour.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.adapter.Viewpager2Adapter;
import com.prilania.vtbwallpaperfour.ui.mime.search.fra.SearchShowFragment;
import com.prilania.vtbwallpaperfour.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchShowActivity extends BaseActivity {
    @BindView(R.id.tv_search_back)
    TextView tvBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivClear;

    private Viewpager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    private SearchShowFragment fraOne;
    private SearchShowFragment fraTwo;
    private SearchShowFragment fraThree;
    private SearchRecordsDao dao;
    private WallpaperDao waDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_show);
    }

    @Override
    public void initView() {
        waDao = new WallpaperDao(mContext);
        dao = new SearchRecordsDao(mContext);
        String searchKey = getIntent().getStringExtra("searchKey");
        initTabs();
        setList(searchKey);
    }

    @Override
    public void bindEvent() {
        tvBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION) {
                    serach();
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                finish();
                break;
            case R.id.iv_search_clear:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    private void initTabs() {
        // Adapter, page limit and tab listener are set up once; later calls only rebuild the
        // fragments and the mediator.
        if (v2Adapter == null) {
            v2Adapter = new Viewpager2Adapter(this);
            // With three pages, a limit of 3 keeps all three fragments alive as the user swipes.
            viewpager.setOffscreenPageLimit(3);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on onConfigureTab giving every tab a TextView as its custom
                    // view; the selected title turns pink and an unselected one turns black.
                    TextView title = ((TextView) tab.getCustomView());
                    title.setTextColor(getResources().getColor(R.color.colorPinkFEA, null));
                    title.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView title = ((TextView) tab.getCustomView());
                    title.setTextColor(getResources().getColor(R.color.black, null));
                    title.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            viewpager.setAdapter(v2Adapter);
        }
        // Clearing first keeps the fragment count at three on repeat calls; onConfigureTab indexes
        // mTitle by position, so fragment count and title count must match.
        v2Adapter.clearAllFragment();
        List<String> mTitle = new ArrayList<>();
        mTitle.add("壁纸");
        mTitle.add("表情");
        mTitle.add("头像");

        // Each category string must match the one setList passes to the DAO for the same fragment,
        // in the same tab order.
        fraOne = SearchShowFragment.newInstance("new_wallpaper_data");
        fraTwo = SearchShowFragment.newInstance("biaoqing_bao_data");
        fraThree = SearchShowFragment.newInstance("touxiang_wallpaper_data");
        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        v2Adapter.addFragment(fraThree);
        // The old mediator is detached so only one mediator drives the tabs.
        if (mMediator != null) mMediator.detach();
        mMediator = new TabLayoutMediator(tabLayout, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = mTitle.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                textView.setTextColor(getResources().getColor(R.color.black, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        // Tells the pager about the replaced fragment set after all three are added.
        v2Adapter.notifyDataSetChanged();
    }

    private void serach() {
        // Same input rule as SearchActivity: trimmed text, and empty input only shows a toast.
        String name = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        // Saved before the match check, so unmatched keywords also enter the history list
        // SearchActivity shows.
        dao.insertOrUp("ordinary", name);
        // With no match, the tabs keep the previous results and only a toast appears.
        if (waDao.getWallpaperInLike("", name).size() > 0) {
            setList(name);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
    }

    private void setList(String keyword) {
        // Each fragment gets one DAO query with its own category and the same keyword.
        fraOne.setList(waDao.getWallpaperInLike("new_wallpaper_data", keyword));
        fraTwo.setList(waDao.getWallpaperInLike("biaoqing_bao_data", keyword));
        fraThree.setList(waDao.getWallpaperInLike("touxiang_wallpaper_data", keyword));
    }

}
