/*
 * Hosts three fragment pages in a ViewPager kept in step with three radio buttons, and loads
 * wallpaper data when the views are set up. initView fills the fragment and button lists in the
 * same index order, wires both directions of syncing, then creates the presenter and asks it for
 * every wallpaper category. The result arrives in getWallpaperSuccess, is written through
 * WallpaperDao asynchronously, and once the write completes, the stored "new_wallpaper_data"
 * entries are read back and given to the first page.
 */
package com.prilania.vtbwallpaperfour.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.adapter.MainAdapter;
import com.prilania.vtbwallpaperfour.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbwallpaperfour.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbwallpaperfour.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;
    @BindView(R.id.main_page)
    ViewPager pageView;

    /**
     * Index i here must match page i in mFragmentList, because onPageSelected looks up the button
     * by page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MineMainFragment mineFra;
    private WallpaperDao dao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        dao = new WallpaperDao(mContext);
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        mineFra = MineMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(mineFra);
        radiobuttons.add(rb_one);
        radiobuttons.add(rb_two);
        radiobuttons.add(rb_mine);

        MainAdapter mFragmentVpAdapter = new MainAdapter(getSupportFragmentManager(),mFragmentList);
        // A limit of 3 covers all pages beyond the visible one among the three, so no fragment is
        // torn down while swiping.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(mFragmentVpAdapter);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached while the button is checked from code, so the change
                // does not call setCurrentItem back into the pager, and is then reattached.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rb_one.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_two.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_mine.setOnCheckedChangeListener(onCheckedChangeListener);

        // The presenter is created only after the pager and buttons are wired, so the fetched data
        // has views ready to receive it.
        createPresenter(new MainPresenter(this));
        presenter.getWallpaperAll();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getWallpaperSuccess(Map<String, List<WallpaperEntity>> objMap) {
        // The loading dialog stays up until the asynchronous insert finishes. Its listener runs on
        // the main thread, so hiding the dialog and updating the fragment there touches the UI
        // correctly.
        showLoadingDialog();
        dao.insertWallpaperAll(objMap).setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                hideLoading();
                // The first page gets the list read back from the DAO after the insert, not the
                // in-memory map. The other two categories are stored but not pushed to any page
                // here.
                oneFra.setList(dao.getWallpaperInType("new_wallpaper_data", false));
            }
        });

    }

    /**
     * 单选按钮选中时切换到对应页面
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking a button fires this listener too, with false. Only the button that
            // becomes checked moves the pager.
            if (isChecked) {
                int id = buttonView.getId();

                // Button ids map to pages 0, 1 and 2, in the same order as mFragmentList.
                if (id == R.id.rb_one) {
                    pageView.setCurrentItem(0);
                } else if (id == R.id.rb_two) {
                    pageView.setCurrentItem(1);
                }  else if (id == R.id.rb_mine) {
                    pageView.setCurrentItem(2);
                }
            }
        }
    };
}
