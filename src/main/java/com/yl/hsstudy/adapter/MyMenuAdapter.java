/*
 * Renders a settings-style menu from Menu items, choosing one of six row delegates by
 * Menu.getType: 0 for an icon-and-text entry, 1 for text with a switch, 2 for text with a value,
 * and 3 to 5 for divider lines. Entry rows start menu.getCls as an activity when it is set, then
 * report the tap through the inherited item-click listener. The switch row reports each change the
 * same way. A type outside 0 to 5 matches no delegate.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Menu;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyMenuAdapter extends MultiItemTypeAdapter<Menu> {

    public MyMenuAdapter(Context context, List<Menu> datas) {
        // The order of registration does not affect matching, because each delegate accepts
        // exactly one distinct type value.
        super(context, datas);
        addItemViewDelegate(new MenuAdapter());
        addItemViewDelegate(new SwitchAdapter());
        addItemViewDelegate(new DoubleTextAdapter());
        addItemViewDelegate(new LineWideAdapter());
        addItemViewDelegate(new LineMargin16Adapter());
        addItemViewDelegate(new LineMargin36Adapter());
    }

    /**
     * Type 5 divider row: only its layout differs from types 3 and 4, and convert binds nothing.
     */
    class LineMargin36Adapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_line_margin36;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 5;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    /**
     * Type 4 divider row using item_line_margin16; nothing is bound.
     */
    class LineMargin16Adapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_line_margin16;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 4;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    /**
     * Type 3 divider row using item_line_wide; nothing is bound.
     */
    class LineWideAdapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_line_wide;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 3;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    class DoubleTextAdapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_menu_double_text;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 2;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, final int position) {
            // The chain sets both texts and then reaches itemView to attach the click handler.
            holder.setText(R.id.tv_text, menu.getText())
                    .setText(R.id.tv_value, menu.getValue())
                    .itemView.setOnClickListener(v -> {
                //有跳转则跳转
                if (menu.getCls() != null)
                    mContext.startActivity(new Intent(mContext, menu.getCls()));

                //跳转后回调点击事件
                if (mOnItemClickListener != null) {
                    // The activity is started before the callback, and the callback gets null for
                    // the holder argument, so a listener can rely only on the view and the
                    // position.
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });
        }

    }

    class SwitchAdapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_menu_switch;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 1;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, final int position) {
            holder.setText(R.id.tv_text, menu.getText());

            SwitchButton switchButton = holder.getView(R.id.switch_btn);
            switchButton.setChecked(menu.isChecked());
            // The switch shows menu.isChecked, but nothing here writes the new state back to the
            // Menu. The callback receives the switch view and the bound position, and updating the
            // item is left to the listener.
            switchButton.setOnCheckedChangeListener((view, isChecked) -> {
                //开关变化后回调点击事件
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, null, position);
                }
            });
        }
    }

    class MenuAdapter implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_me_menu;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 0;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, final int position) {
            ImageView ivIcon = holder.getView(R.id.iv_icon);
            // An icon value of 0 means no icon, so the view is hidden with GONE; any other value
            // is used as a drawable resource id.
            if (menu.getIcon() == 0) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(menu.getIcon());
            }
            holder.setText(R.id.tv_text, menu.getText())
                    .itemView.setOnClickListener(v -> {
                //有跳转则跳转
                if (menu.getCls()!=null)
                    mContext.startActivity(new Intent(mContext, menu.getCls()));

                //跳转后回调点击事件
                if (mOnItemClickListener != null) {
                    // Same order as the value row: the optional activity start comes first, then
                    // the callback with a null holder.
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });
        }
    }
}
