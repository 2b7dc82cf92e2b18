/*
 * School search-and-switch screen with two modes. Result mode shows the tvSearch label and the
 * results list. Edit mode shows the search box, the history grid and the history label. Tapping
 * tv_search enters edit mode. Tapping iv_search or a history item records the term, sets it as the
 * presenter's condition, refreshes and returns to result mode. Search history is read from device
 * storage in initView and written back in onStop.
 */
package com.yl.hsstudy.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SearchSchoolHistoryAdapter;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.mvp.activity.ApplyListActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.contract.SwitchSchoolContract;
import com.yl.hsstudy.mvp.presenter.SwitchSchoolPresenter;
import com.yl.hsstudy.utils.DataHelper;
import com.yl.hsstudy.widget.ToolbarLayout;

import java.util.ArrayList;

public class SwitchSchoolFragment extends BaseQuickAdapterListFragment<SwitchSchoolContract.Presenter>
        implements SwitchSchoolContract.View {
    @BindView(R.id.base_toolbar)
    protected ToolbarLayout mToolbarLayout;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    private SearchSchoolHistoryAdapter mSearchSchoolHistoryAdapter;
    /**
     * Key under which DataHelper stores and loads the history list.
     */
    private String KEY_SEARCH_SCHOOL_HISTORY = "search_school_history";
    /**
     * Ordered most recent first. The history adapter wraps this same list object, so edits appear
     * after notifyDataSetChanged.
     */
    private ArrayList<String> mSearchHistoryList = new ArrayList<>();


    public static SwitchSchoolFragment newInstance() {
        SwitchSchoolFragment fragment = new SwitchSchoolFragment();
        return fragment;
    }

    @Override
    protected void initMVP() {
        mPresenter = new SwitchSchoolPresenter(this);
    }

    @Override
    protected void initView() {
        mToolbarLayout.setTitle("切换学校");
        mToolbarLayout.setMenuText("申请记录");
        // The menu opens ApplyListActivity with type "school".
        mToolbarLayout.getTvMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ApplyListActivity.class);
                intent.putExtra("type", "school");
                startActivity(intent);
            }
        });

        final FragmentActivity activity = getActivity();
        // Inside MainActivity, the back arrow is hidden in result mode and is used only to leave
        // edit mode.
        if (activity instanceof MainActivity) {
            mToolbarLayout.hideBack();
        }
        mToolbarLayout.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof MainActivity) {
                    // In MainActivity the tap acts only in edit mode and restores result mode. In
                    // any other activity it finishes the activity.
                    if (mEtSearch.getVisibility() == View.VISIBLE) {
                        mToolbarLayout.hideBack();
                        tvSearch.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mEtSearch.setVisibility(View.INVISIBLE);
                        mRvHistory.setVisibility(View.INVISIBLE);
                        tvHistory.setVisibility(View.INVISIBLE);
                        mToolbarLayout.hideBack();
                    }
                } else {
                    finishActivity();
                }
            }
        });

        // The cast assumes the stored object is an ArrayList<String>. A null result leaves the
        // list empty. clear plus addAll keeps the same list object.
        ArrayList<String> history= (ArrayList<String>) DataHelper.getDeviceData(getActivity(), KEY_SEARCH_SCHOOL_HISTORY);
        if (history!=null){
            mSearchHistoryList.clear();
            mSearchHistoryList.addAll(history);
        }
        // The adapter built here wraps mSearchHistoryList itself.
        initHistoryRv();


        // The screen always starts in result mode.
        mEtSearch.setVisibility(View.INVISIBLE);
        mRvHistory.setVisibility(View.INVISIBLE);
        tvHistory.setVisibility(View.INVISIBLE);
        tvSearch.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_search)
    public void onTvSearchClicked() {
        // Switches to edit mode and prefills the box with the label's text, which holds the last
        // searched term, placing the cursor at the end.
        mToolbarLayout.showBack();
        tvSearch.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
        String trim = tvSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            mEtSearch.setText(trim);
            mEtSearch.setSelection(mEtSearch.getText().length());
        }
        mEtSearch.setVisibility(View.VISIBLE);
        mRvHistory.setVisibility(View.VISIBLE);
        tvHistory.setVisibility(View.VISIBLE);

        // Focus is enabled and requested before showSoftInput so the keyboard attaches to the
        // search box.
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEtSearch, 0);
    }

    private void initHistoryRv() {
        mSearchSchoolHistoryAdapter = new SearchSchoolHistoryAdapter(mSearchHistoryList);
        // History terms are laid out in a three-column vertical staggered grid.
        mRvHistory.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        mSearchSchoolHistoryAdapter.bindToRecyclerView(mRvHistory);
        mSearchSchoolHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mSearchHistoryList directly because the adapter wraps that
                // list. onIVSearchClicked then re-reads the same text from the box.
                String text = mSearchHistoryList.get(position);
                mEtSearch.setText(text);
                mPresenter.setCondition(text);
                onIVSearchClicked();
            }
        });
    }

    private boolean saveHistory(ArrayList<String> list) {
        return DataHelper.saveDeviceData(getActivity(), KEY_SEARCH_SCHOOL_HISTORY, list);
    }

    @OnClick(R.id.iv_search)
    public void onIVSearchClicked() {
        mToolbarLayout.hideBack();
        String search = mEtSearch.getText().toString();
        // Caps the history. With 21 entries and a new term, the last entry is dropped (leaving 20)
        // and the new one is added (back to 21). With 20 entries nothing is dropped, so the list
        // tops out at 21.
        if (mSearchHistoryList.size() > 20 && !mSearchHistoryList.contains(search)) {
            mSearchHistoryList.remove(mSearchHistoryList.size() - 1);
        }
        // A repeated term moves to the front instead of being duplicated: ["b","a"] searched with
        // "a" becomes ["a","b"].
        if (mSearchHistoryList.contains(search)) {
            mSearchHistoryList.remove(search);
        }
        mSearchHistoryList.add(0, search);

        mSearchSchoolHistoryAdapter.notifyDataSetChanged();
        // The label keeps the term so the next tap on it prefills the box.
        tvSearch.setText(search);
        mPresenter.setCondition(search);

        tvSearch.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // Hides the keyboard before the box is made invisible. A null InputMethodManager is
        // skipped.
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(mEtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        mEtSearch.setVisibility(View.INVISIBLE);
        mRvHistory.setVisibility(View.INVISIBLE);
        tvHistory.setVisibility(View.INVISIBLE);
        // Reloads the results using the condition set just above.
        mPresenter.onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // An empty list is never written, so any previously stored history stays in place.
        if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
            saveHistory(mSearchHistoryList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_switch_school;
    }
}
