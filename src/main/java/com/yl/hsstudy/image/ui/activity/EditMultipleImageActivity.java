/*
 * Shows a swipeable pager of image-editing pages, one per file path passed in the launching
 * intent, with a "current/total" counter above it. launch packs the path list into the intent
 * under "pathList", and onCreate reads that same key back. onCreate then builds the adapter from
 * the list and keeps the counter in step through the page-change listener.
 */
package com.yl.hsstudy.image.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.image.ui.fragment.PhotoProcessFragment;

import java.util.ArrayList;

public class EditMultipleImageActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private TextView mTvNum;
    /**
     * Set once from the path list size in onCreate and read by the page listener each time it
     * rebuilds the counter text.
     */
    private int mTotalPage;

    public static void launch(Context context, ArrayList<String> pathList){
        context.startActivity(new Intent(context,EditMultipleImageActivity.class)
                .putExtra("pathList", pathList));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_multiple_image);
        mViewPager = findViewById(R.id.viewPager);
        mTvNum = findViewById(R.id.tv_num);
        Intent intent = getIntent();
        if (intent != null){
            ArrayList<String> strings = intent.getStringArrayListExtra("pathList");
            mTotalPage = strings.size();
            // The pager opens on position 0, so the counter starts at 1, e.g. three paths give
            // "1/3".
            mTvNum.setText("1/" + mTotalPage);
            EditMultipleImageAdapter adapter = new EditMultipleImageAdapter(getSupportFragmentManager(), strings);
            mViewPager.setAdapter(adapter);
            // Keeps up to nine pages on each side of the current one attached instead of the
            // default one, so pages swiped away within that range keep their views.
            mViewPager.setOffscreenPageLimit(9);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Position is zero-based, so selecting the third of five pages shows "3/5".
                    mTvNum.setText(position + 1 + "/" + mTotalPage);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Builds one PhotoProcessFragment per path, in list order.
     */
    class EditMultipleImageAdapter extends FragmentPagerAdapter {

        /**
         * The adapter's own copy of the paths, filled in the constructor, so getCount and getItem
         * read this list rather than the caller's.
         */
        private ArrayList<String> mData = new ArrayList<>();

        public EditMultipleImageAdapter(FragmentManager fm,ArrayList<String> data) {
            super(fm);
            mData.clear();
            mData.addAll(data);
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoProcessFragment.newInstance("file:///" + mData.get(position));
        }

        @Override
        public int getCount() {
            return mData.size();
        }
    }
}
