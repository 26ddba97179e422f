/*
 * Drives the home tab: a two-column staggered wallpaper grid, a search entry, three category
 * shortcuts and ads. initView sets up the grid, the list and the adapter, and loads a banner into
 * container plus an interstitial; onDestroy releases both under the same keys. The grid stays
 * empty until setList is called with data, which it samples at random. Tapping an item opens a
 * detail screen, and every fourth position first passes through a reward video.
 */
package com.prilania.vtbwallpaperfour.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpaperfour.ui.mime.classification.ClassificationActivity;
import com.prilania.vtbwallpaperfour.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneMainFragment extends BaseFragment {
    @BindView(R.id.ll_title_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.container)
    FrameLayout container;
    private List<WallpaperEntity> listAda;
    private MainWallpaperAdapter adapter;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        // Two staggered columns; GAP_HANDLING_NONE keeps the manager from shifting items between
        // spans by itself, and the scroll listener below resets span assignments instead.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //防止出现滑动空白的情况
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
//给recyclerView设置layoutManager
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.addItemDecoration(new ItemDecorationPading(10));

        listAda = new ArrayList<>();
        adapter = new MainWallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // On every scroll event the span assignments are invalidated so items are laid
                // into columns again; the instanceof check turns this into a no-op under any other
                // layout manager.
                if (null != recycler.getLayoutManager() && recycler.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recycler.getLayoutManager();
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        recycler.setAdapter(adapter);

        //每个页面添加一个，置顶banner
        AdShowUtils.getInstance().loadBannerAd(getActivity(), "OneMainFragmentBanner", container);
        // The banner key and the interstitial key must match those used in onDestroy, or the ads
        // are not released.
        AdShowUtils.getInstance().loadInterstitialAD(getActivity(), AdShowUtils.getInstance().getInterstitialAdKey("OneMainFragment"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("OneMainFragmentBanner");
        AdShowUtils.getInstance().destoryInterstitalAd("OneMainFragment");
    }


    @Override
    public void bindEvent() {
        llSearch.setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions divisible by 4 (0, 4, 8 and so on) show a reward video first, and the
                // detail screen opens when the ad closes or fails to load, so the user reaches it
                // either way; all other positions open it at once.
                if (position % 4 == 0) {
                    AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            startDetails(listAda.get(position));
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onAdLoadError() {
                            startDetails(listAda.get(position));
                        }
                    });
                } else {
                    startDetails(listAda.get(position));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_search:
                skipAct(SearchActivity.class);
                break;
            // Each shortcut sends a category key string under "type" to the classification screen.
            case R.id.tv_one:   //头像壁纸
                startClass("touxiang_wallpaper_data");
                break;
            case R.id.tv_two: //最新壁纸
                startClass("new_wallpaper_data");
                break;
            case R.id.tv_three://表情包
                startClass("biaoqing_bao_data");
                break;
        }
    }

    private void startDetails(WallpaperEntity data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wallpaperDetails", data);
        skipAct(WallpaperDetailsActivity.class, bundle);
    }

    private void startClass(String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        skipAct(ClassificationActivity.class, bundle);
    }

    /**
     * Fills the grid with 81 random picks, since i runs from 0 through 80, drawn with replacement
     * from the given list; duplicates are therefore possible however long the list is. A null
     * argument changes nothing, and an empty one clears the grid. Before initView, this.listAda is
     * still null, so nothing is stored.
     */
    public void setList(List<WallpaperEntity> listAda) {
        if (listAda != null) {
            if (this.listAda != null) {
                this.listAda.clear();
                if (listAda != null && listAda.size() > 0) {
                    for (int i = 0; i <= 80; i++) {
                        this.listAda.add(listAda.get(new Random().nextInt(listAda.size())));
                    }
                }
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
