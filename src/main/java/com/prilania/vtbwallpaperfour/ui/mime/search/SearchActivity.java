/*
 * Runs a search screen with two lists of saved keywords from one DAO: records of type "ordinary"
 * (the user's history, shown in a wrapping flow layout) and records of type "hot" (shown in a
 * two-column staggered grid). Tapping an entry or pressing the keyboard's search action sends the
 * text through serach(). That method stores it as an ordinary record, opens SearchShowActivity
 * only when the wallpaper DAO reports a match, and reloads the history. bindEvent and onResume use
 * the DAOs, lists and adapters that initView creates, so initView must run first.
 */
package com.prilania.vtbwallpaperfour.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.adapter.FlowAdapter;
import com.prilania.vtbwallpaperfour.ui.adapter.SearchHotAdapter;
import com.prilania.vtbwallpaperfour.utils.VTBStringUtils;
import com.prilania.vtbwallpaperfour.widget.view.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tv_search_back)
    TextView tvBack;
    @BindView(R.id.iv_search_delete)
    ImageView ivDelete;
    @BindView(R.id.recycler_search_one)
    RecyclerView recyclerOne;
    @BindView(R.id.recycler_search_two)
    RecyclerView recyclerTwo;
    @BindView(R.id.et_search)
    EditText etSearch; @BindView(R.id.iv_search_clear) ImageView ivClear;

    /**
     * Backing lists handed to the adapters by reference; showListOne/showListTwo clear and refill
     * them in place so the adapters keep seeing the same objects.
     */
    private List<SearchRecordsEntity> listOne;
    private List<SearchRecordsEntity> listTwo;
    private FlowAdapter adapter;
    private SearchHotAdapter adapter2;
    /**
     * Serves both history and hot keywords, told apart by the type string "ordinary" or "hot".
     */
    private SearchRecordsDao dao;
    private WallpaperDao waDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        dao = new SearchRecordsDao(mContext);
        waDao = new WallpaperDao(mContext);
        if (listOne == null) listOne = new ArrayList<>();
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        // Lets the RecyclerView size itself to the rows the wrapping layout produces.
        manager.setAutoMeasureEnabled(true);
        recyclerOne.setLayoutManager(manager);
        recyclerOne.addItemDecoration(new ItemDecorationPading(2));
        adapter = new FlowAdapter(mContext, listOne, R.layout.item_flow_search);
        recyclerOne.setAdapter(adapter);


        if (listTwo == null) listTwo = new ArrayList<>();
        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the grid does not shift items between columns on its own; the
        // scroll listener below compensates.
        manager2.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerTwo.setLayoutManager(manager2);
        // Adapter changes do not resize the RecyclerView, so notifyDataSetChanged does not force a
        // re-measure of the view itself.
        recyclerTwo.setHasFixedSize(true);
        recyclerTwo.addItemDecoration(new ItemDecorationPading(2));
        adapter2 = new SearchHotAdapter(mContext, listTwo, R.layout.item_hot_search);
        recyclerTwo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerTwo.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerTwo.getLayoutManager();
                    // Drops cached column assignments so items can be redistributed across the two
                    // columns on the next layout pass.
                    manager.invalidateSpanAssignments();
                }
            }
        });
        recyclerTwo.setAdapter(adapter2);
    }

    @Override
    public void bindEvent() {
        tvBack.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped keyword goes through the same path as typed input, so it is saved as
                // an ordinary record and the search runs on the trimmed text.
                etSearch.setText(listOne.get(position).getVtbName());
                serach();
            }
        });
        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped hot keyword is also stored in the ordinary history by serach().
                etSearch.setText(listTwo.get(position).getVtbName());
                serach();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION) {
                    serach();
                    // Runs even when serach() rejected empty input. Returning false leaves the
                    // action unconsumed.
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
            case R.id.iv_search_delete:
                // Confirm removes only the ordinary records, in the database and in the in-memory
                // list; hot records stay and cancel changes nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext, "是否清空所有历史搜索？", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        dao.deleteAll("ordinary");
                        listOne.clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.iv_search_clear:
                // Empties the input only; history is untouched.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    private void serach() {
        // Trimming makes "  cat " search and save as "cat", and whitespace-only input counts as
        // empty, so nothing is saved.
        String name = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        // Saved before the match check, so keywords with no results still show up in history.
        dao.insertOrUp("ordinary", name);
        // Navigates only when at least one row matches; "searchKey" must equal the extra name
        // SearchShowActivity reads.
        if (waDao.getWallpaperInLike("", name).size() > 0) {
            Bundle bundle=new Bundle();
            bundle.putString("searchKey",name);
            skipAct(SearchShowActivity.class,bundle);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
        // Refreshes history whatever the outcome, so the new keyword appears at once.
        showListOne();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up keywords that SearchShowActivity saved while it was
        // in front.
        showListOne();
        showListTwo();
    }

    private void showListOne() {
        listOne.clear();
        listOne.addAll(dao.getSearchRecordsAllInType("ordinary"));
        adapter.notifyDataSetChanged();
    }

    private void showListTwo() {
        listTwo.clear();
        listTwo.addAll(dao.getSearchRecordsAllInType("hot"));
        adapter2.notifyDataSetChanged();
    }
}
