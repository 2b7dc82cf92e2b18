/*
 * Shows a list of family members held by FamilyMemberPresenter, with load-more switched off.
 * Tapping a row opens an edit screen and passes that member as the "bean" extra. Tapping a
 * relative's IconView, or any view routed to addParent, opens the invite screen for a result, and
 * an OK result asks the presenter to fetch page data again. The toolbar menu opens the invite code
 * screen.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.FamilyMemberAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.FamilyMemberContract;
import com.yl.hsstudy.mvp.presenter.FamilyMemberPresenter;
import com.yl.hsstudy.widget.IconView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 家庭成员列表
 */

public class FamilyMemberActivity extends BaseListActivity<FamilyMemberPresenter> implements FamilyMemberContract.View {

    protected IconView father;
    protected IconView momma;
    protected IconView grandad;
    protected IconView granny;
    protected IconView grandfather;
    protected IconView grandmother;
    /**
     * Lets onActivityResult recognise the result that comes back from the invite screen.
     */
    private final int REQUEST_CODE = 110;

    @Override
    protected void initMVP() {
        mPresenter = new FamilyMemberPresenter(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter shares the presenter's data list, so an adapter position indexes that same
        // list.
        MultiItemTypeAdapter adapter = new FamilyMemberAdapter(mContext, mPresenter.getDataList(), true);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                startActivity(new Intent(mContext, EditParentByParentActivity.class).putExtra("bean", mPresenter.getDataList().get(position)));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes long clicks, so no other handler sees them.
                return true;
            }
        });
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_member;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle("家庭成员");
        setMenuIcon(R.mipmap.qr_code);
        setLoadMoreEnabled(false);
        setDefaultItemDecoration();
    }

    /**
     * For an IconView, the label's text goes as "String1" and its tag as "String2", and the tag
     * must be set because toString is called on it. Any other view starts the invite screen with
     * no extras.
     */
    public void addParent(View view) {

        String tag;
        String name;
        Intent intent = new Intent(this, InviteFamilyMemberActivity.class);
        if (view instanceof IconView) {
            IconView iconView = (IconView) view;
            name = iconView.getTvName().getText().toString();
            tag = iconView.getTvName().getTag().toString();
            intent.putExtra("String1", name);
            intent.putExtra("String2", tag);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onMenuClicked() {
        startActivity(new Intent(this, InviteCodeActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Only an OK result for this request reloads the list, and every
        // other result goes to the base class.
        if (REQUEST_CODE == requestCode && -1 == resultCode) {
            mPresenter.getPageData(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
